/*
 * Fills ConfirmActivity's four string fields from its launch intent's string extras, read under
 * the same names as the fields.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmActivity substitute = (ConfirmActivity)target;
    // An absent extra yields null, which replaces the field's empty-string default.
    substitute.skillId = substitute.getIntent().getStringExtra("skillId");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.money = substitute.getIntent().getStringExtra("money");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
