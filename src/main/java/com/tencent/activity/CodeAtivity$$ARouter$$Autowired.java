/*
 * Fills CodeAtivity's fields from its launch Intent. inject casts the target and copies nine
 * string extras, each read under the same key as its field name. An absent extra leaves that field
 * null.
 */
package com.tencent.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CodeAtivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CodeAtivity, or this cast throws ClassCastException.
    CodeAtivity substitute = (CodeAtivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.regist = substitute.getIntent().getStringExtra("regist");
    substitute.code = substitute.getIntent().getStringExtra("code");
    substitute.uuid = substitute.getIntent().getStringExtra("uuid");
    substitute.wxopenid = substitute.getIntent().getStringExtra("wxopenid");
    substitute.qqopenid = substitute.getIntent().getStringExtra("qqopenid");
    substitute.wxname = substitute.getIntent().getStringExtra("wxname");
    substitute.wxiamge = substitute.getIntent().getStringExtra("wxiamge");
    substitute.update = substitute.getIntent().getStringExtra("update");
  }
}
