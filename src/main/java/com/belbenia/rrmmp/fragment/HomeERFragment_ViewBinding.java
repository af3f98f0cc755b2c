/*
 * Binds HomeERFragment's 17 view fields to their layout ids and wires six click handlers, and
 * unbind reverses both. Several field names differ from their ids (state_layout to stateLayout,
 * viewpager_home to viewPager, danmu to mDanmuView, magic to magicIndicator, home_lin_tab to
 * tabView), so renaming either side means changing this mapping too. Every lookup is required: a
 * missing id or a wrong view type throws while the constructor runs. Five of the clickable views
 * (serch_linyout, ranking, gongxian_img, fangjian_img and meili_img) have no field in the
 * fragment; they are kept only here, so unbind can clear their listeners.
 */
package com.belbenia.rrmmp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenia.common.util.StateLayout;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

import master.flame.danmaku.ui.widget.DanmakuView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeERFragment_ViewBinding implements Unbinder {
  private HomeERFragment target;

  private View outTextView;
  private View serchLinyoutView;
  private View rankingView;
  private View gongxianView;
  private View fangjianView;
  private View meiliView;

  /**
   * Fields are bound in the order the layout is read, and clicks are wired as each clickable view
   * is found. Every handler is wrapped in a DebouncingOnClickListener, which drops a repeat tap
   * that arrives before the previous click has been re-enabled.
   */
  @UiThread
  public HomeERFragment_ViewBinding(final HomeERFragment target, View source) {
    this.target = target;

    View view;
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'viewPager'", ViewPager.class);
    target.mDanmuView = Utils.findRequiredViewAsType(source, R.id.danmu, "field 'mDanmuView'", DanmakuView.class);
    target.head1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'head1'", SimpleDraweeView.class);
    target.head2 = Utils.findRequiredViewAsType(source, R.id.head2, "field 'head2'", SimpleDraweeView.class);
    target.head3 = Utils.findRequiredViewAsType(source, R.id.head3, "field 'head3'", SimpleDraweeView.class);
    // outText is both a field and a click target, so it is fetched once as a plain View, cast to
    // TextView for the field, and kept in outTextView for unbind.
    view = Utils.findRequiredView(source, R.id.outText, "field 'outText' and method 'outText'");
    target.outText = Utils.castView(view, R.id.outText, "field 'outText'", TextView.class);
    outTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outText();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic, "field 'magicIndicator'", MagicIndicator.class);
    target.toutiao_ll = Utils.findRequiredViewAsType(source, R.id.toutiao_ll, "field 'toutiao_ll'", LinearLayout.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // tabView is fetched with findRequiredView and not findRequiredViewAsType, so any View type is
    // accepted and no cast is checked.
    target.tabView = Utils.findRequiredView(source, R.id.home_lin_tab, "field 'tabView'");
    target.toutiao_title = Utils.findRequiredViewAsType(source, R.id.toutiao_title, "field 'toutiao_title'", TextView.class);
    target.toutiao_name = Utils.findRequiredViewAsType(source, R.id.toutiao_name, "field 'toutiao_name'", TextView.class);
    target.toutiao_image = Utils.findRequiredViewAsType(source, R.id.toutiao_image, "field 'toutiao_image'", SimpleDraweeView.class);
    // This view is bound only for its click. The description names the method and no field, and
    // the reference lives only in serchLinyoutView.
    view = Utils.findRequiredView(source, R.id.serch_linyout, "method 'serch_linyout'");
    serchLinyoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serch_linyout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ranking, "method 'ranking'");
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ranking();
      }
    });
    // The gongxian_img, fangjian_img and meili_img ids map to the gongxian, fangjian and meili
    // methods.
    view = Utils.findRequiredView(source, R.id.gongxian_img, "method 'gongxian'");
    gongxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gongxian();
      }
    });
    view = Utils.findRequiredView(source, R.id.fangjian_img, "method 'fangjian'");
    fangjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fangjian();
      }
    });
    view = Utils.findRequiredView(source, R.id.meili_img, "method 'meili'");
    meiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.meili();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeERFragment target = this.target;
    // This method can run only once. target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartrefreshlayout = null;
    target.xBanner = null;
    target.stateLayout = null;
    target.viewPager = null;
    target.mDanmuView = null;
    target.head1 = null;
    target.head2 = null;
    target.head3 = null;
    target.outText = null;
    target.magicIndicator = null;
    target.toutiao_ll = null;
    target.txt = null;
    target.marqueeView = null;
    target.tabView = null;
    target.toutiao_title = null;
    target.toutiao_name = null;
    target.toutiao_image = null;

    // Each listener is removed before the stored view reference is dropped. Otherwise the views
    // would keep callbacks that point at the released fragment.
    outTextView.setOnClickListener(null);
    outTextView = null;
    serchLinyoutView.setOnClickListener(null);
    serchLinyoutView = null;
    rankingView.setOnClickListener(null);
    rankingView = null;
    gongxianView.setOnClickListener(null);
    gongxianView = null;
    fangjianView.setOnClickListener(null);
    fangjianView = null;
    meiliView.setOnClickListener(null);
    meiliView = null;
  }
}
