/*
 * Copies launch extras into AddSkillActivity's fields when ARouter injects it. Each boolean falls
 * back to the field's current value when its extra is absent. Each string field takes
 * getStringExtra, which yields null for a missing key and replaces the "" default.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddSkillActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddSkillActivity substitute = (AddSkillActivity)target;
    substitute.isEdit = substitute.getIntent().getBooleanExtra("isEdit", substitute.isEdit);
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.money = substitute.getIntent().getStringExtra("money");
    substitute.open = substitute.getIntent().getBooleanExtra("open", substitute.open);
    substitute.desc = substitute.getIntent().getStringExtra("desc");
  }
}
