/*
 * Binds the edit-profile activity's views to its fields and sends clicks on eight views to its
 * handler methods, then undoes both in unbind. The constructor looks up every view by id in the
 * source hierarchy and fails at once if a required id is absent. Each click listener debounces
 * repeated taps. The eight clickable views are kept in this object's own fields, because six of
 * them have no field on the activity. unbind must run exactly once; it clears the activity's
 * fields and detaches every listener.
 */
package com.belbenia.rrmmp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class EditdataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind uses that to detect an
   * already-cleared binding.
   */
  private EditdataActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach them even after the activity's
   * fields are nulled.
   */
  private View preserveView;

  private View sexLinyoutView;

  private View backView;

  private View camreLinyoutView;

  private View cityView;

  private View nameLinyoutView;

  private View individuationView;

  private View brityLinyoutView;

  @UiThread
  public EditdataActivity_ViewBinding(EditdataActivity target) {
    // Searches the window's whole decor view, so it only works after the activity has set its
    // content view; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditdataActivity_ViewBinding(final EditdataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted description names the field
    // in the error raised when the id is missing or the view has another type.
    target.image_heard = Utils.findRequiredViewAsType(source, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    target.me_name = Utils.findRequiredViewAsType(source, R.id.me_name, "field 'me_name'", TextView.class);
    target.me_sex = Utils.findRequiredViewAsType(source, R.id.me_sex, "field 'me_sex'", TextView.class);
    target.city_text = Utils.findRequiredViewAsType(source, R.id.city, "field 'city_text'", TextView.class);
    // preserve is both a field and a click target, so the view is found once, cast for the field,
    // and given the listener on that same instance.
    view = Utils.findRequiredView(source, R.id.preserve, "field 'preserve' and method 'preserve'");
    target.preserve = Utils.castView(view, R.id.preserve, "field 'preserve'", TextView.class);
    preserveView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap within one frame calls preserve() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preserve();
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_linyout, "field 'sex_linyout' and method 'sex_linyout'");
    target.sex_linyout = Utils.castView(view, R.id.sex_linyout, "field 'sex_linyout'", LinearLayout.class);
    sexLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex_linyout();
      }
    });
    target.individuation_text = Utils.findRequiredViewAsType(source, R.id.individuation_text, "field 'individuation_text'", TextView.class);
    target.add_recyc = Utils.findRequiredViewAsType(source, R.id.add_recyc, "field 'add_recyc'", RecyclerView.class);
    target.max_image = Utils.findRequiredViewAsType(source, R.id.max_image, "field 'max_image'", TextView.class);
    target.me_brityy = Utils.findRequiredViewAsType(source, R.id.me_brityy, "field 'me_brityy'", TextView.class);
    // Only the method is bound here; the activity has no field for the back view.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.camre_linyout, "method 'camre_linyout'");
    camreLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.camre_linyout();
      }
    });
    // The clickable city row uses id lint_ciry, while the city text field uses the separate id
    // city.
    view = Utils.findRequiredView(source, R.id.lint_ciry, "method 'setLinyout_city'");
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLinyout_city();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_linyout, "method 'name_linyout'");
    nameLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name_linyout();
      }
    });
    view = Utils.findRequiredView(source, R.id.individuation, "method 'individuation'");
    individuationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.individuation();
      }
    });
    view = Utils.findRequiredView(source, R.id.brity_linyout, "method 'brity_linyout'");
    brityLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brity_linyout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditdataActivity target = this.target;
    // A repeated unbind throws instead of failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.image_heard = null;
    target.me_name = null;
    target.me_sex = null;
    target.city_text = null;
    target.preserve = null;
    target.sex_linyout = null;
    target.individuation_text = null;
    target.add_recyc = null;
    target.max_image = null;
    target.me_brityy = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from views
    // that may outlive it.
    preserveView.setOnClickListener(null);
    preserveView = null;
    sexLinyoutView.setOnClickListener(null);
    sexLinyoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    camreLinyoutView.setOnClickListener(null);
    camreLinyoutView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    nameLinyoutView.setOnClickListener(null);
    nameLinyoutView = null;
    individuationView.setOnClickListener(null);
    individuationView = null;
    brityLinyoutView.setOnClickListener(null);
    brityLinyoutView = null;
  }
}
