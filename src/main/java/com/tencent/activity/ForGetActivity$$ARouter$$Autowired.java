/*
 * ARouter injector for ForGetActivity. inject copies six string extras from the activity's intent
 * into its @Autowired fields, each read under a key equal to the field name; an absent extra
 * leaves the field null.
 */
package com.tencent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForGetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast directly, so inject works only on a ForGetActivity.
    ForGetActivity substitute = (ForGetActivity)target;
    substitute.registr = substitute.getIntent().getStringExtra("registr");
    substitute.wxopenid = substitute.getIntent().getStringExtra("wxopenid");
    substitute.qqopenid = substitute.getIntent().getStringExtra("qqopenid");
    substitute.wxname = substitute.getIntent().getStringExtra("wxname");
    substitute.wxiamge = substitute.getIntent().getStringExtra("wxiamge");
    substitute.update = substitute.getIntent().getStringExtra("update");
  }
}
