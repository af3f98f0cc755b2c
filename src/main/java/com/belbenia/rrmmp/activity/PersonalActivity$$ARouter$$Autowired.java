package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into PersonalActivity: the profile's id and whether closing it goes back
 * to the room.
 */
public class PersonalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalActivity substitute = (PersonalActivity)target;
    substitute.get_id = substitute.getIntent().getStringExtra("get_id");
    substitute.backRoom = substitute.getIntent().getBooleanExtra("backRoom", substitute.backRoom);
  }
}
