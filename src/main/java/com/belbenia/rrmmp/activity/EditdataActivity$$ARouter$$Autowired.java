/*
 * Runs when ARouter injects an EditdataActivity and copies its intent extras into the @Autowired
 * fields, each read under the field's own name. Seven string extras read as null when absent.
 * album is read as an int that falls back to the field's current value.
 */
package com.belbenia.rrmmp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditdataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast expects target to be an EditdataActivity; any other type throws ClassCastException.
    EditdataActivity substitute = (EditdataActivity)target;
    substitute.image = substitute.getIntent().getStringExtra("image");
    substitute.name = substitute.getIntent().getStringExtra("name");
    substitute.getsex = substitute.getIntent().getStringExtra("getsex");
    substitute.album = substitute.getIntent().getIntExtra("album", substitute.album);
    substitute.crity_text1 = substitute.getIntent().getStringExtra("crity_text1");
    substitute.me_brityy_text = substitute.getIntent().getStringExtra("me_brityy_text");
    substitute.mysign = substitute.getIntent().getStringExtra("mysign");
    substitute.imagelist = substitute.getIntent().getStringExtra("imagelist");
  }
}
