/*
 * Shop screen with a headwear page and a vehicle page. Whichever item a page posts as a sticky
 * DressBean becomes the preview frame, with its price and currency icon, and either the buy panel
 * or a level notice. Tapping the buy text sends the stored item's id, the page type and the
 * receiver as JSON through an inline WDPresenter to buyDressup, with a loading dialog closed in
 * both callbacks. Registration with EventBus comes after all views are set up, and destoryData
 * unregisters.
 */
package com.belbenia.rrmmp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbenia.common.bean.DressBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.WDPresenter;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.core.http.IAppRequest;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.TabFragmentPagerAdapter;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.fragment.persona.HeadwearFragment;
import com.belbenia.rrmmp.fragment.persona.VehicleFragment;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.third.Helper;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个性装扮: the headwear and vehicle shop. The item chosen in a tab arrives as a sticky DressBean
 * and is shown on the user's head ("me_head" extra) with its price; an item the user's level
 * does not reach ("2") shows the level it needs instead of the buy button. A purchase is for the
 * user in the "receiver" extra when there is one (bought from a room's user card), else for the
 * buyer.
 */
@Route(path = "/main/PersonalityActivity")
public class PersonalityActivity extends WDActivity {

    @BindView(R.id.vehicle)
    TextView vehicle;
    @BindView(R.id.headwear)
    TextView headwear;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.one_view)
    TextView one_view;
    @BindView(R.id.two_view)
    TextView two_view;
    @BindView(R.id.pictureframe_image)
    SimpleDraweeView pictureframe_image;
    @BindView(R.id.heard_iamge)
    ImageView heard_iamge;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.purchase)
    LinearLayout purchase;
    @BindView(R.id.insufficient_level)
    LinearLayout insufficient_level;
    @BindView(R.id.purchase_text)
    TextView purchase_text;
    @BindView(R.id.diamond)
    ImageView diamond;
    @BindView(R.id.gold)
    ImageView gold;
    @BindView(R.id.text_gradds)
    TextView text_gradds;

    private String receiver;
    private String me_head;
    /**
     * The item on show; null until a tab has chosen one.
     */
    private DressBean dressBean;
    /**
     * Page 0 is headwear, page 1 vehicles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personality;
    }

    @Override
    protected void initView() {
        // May be null or empty. purchase then falls back to the logged-in user as receiver.
        receiver = getIntent().getStringExtra("receiver");
        me_head = getIntent().getStringExtra("me_head");
        Helper.loadHead(this, me_head, heard_iamge);
        gold.setImageResource(R.mipmap.moeny);
        diamond.setImageResource(R.mipmap.jewel);
        // Both panels start hidden, so neither the buy panel nor the level notice shows before an
        // item has been chosen.
        purchase.setVisibility(View.GONE);
        insufficient_level.setVisibility(View.GONE);

        // Swipes and label taps both reach selectTab through this listener.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        fragments.add(new HeadwearFragment());
        fragments.add(new VehicleFragment());
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.setCurrentItem(0);
        // setCurrentItem(0) on a fresh pager fires no page-selected callback, so the first styling
        // is applied directly.
        selectTab(0);
        headwear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        vehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });
        // Buying starts from the text view, not from the whole purchase panel.
        purchase_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchase();
            }
        });
        // A DressBean already posted by a tab is delivered during this call, so every field it
        // touches must be bound by now.
        EventBus.getDefault().register(this);
    }

    /**
     * Only indexes 0 and 1 light a tab. Any other value greys both.
     */
    private void selectTab(int index) {
        one_view.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        two_view.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        headwear.setTextColor(getResources().getColor(index == 0 ? R.color.black_color : R.color.heseltine));
        vehicle.setTextColor(getResources().getColor(index == 1 ? R.color.black_color : R.color.heseltine));
    }

    /**
     * Posted by the tabs when an item is chosen, and for the selected one when a tab comes into
     * view.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setDressBeanEvent(DressBean dressBeanEvent) {
        // Kept so purchase sends the id of the item on show, not of whatever is later tapped but
        // not posted.
        dressBean = dressBeanEvent;
        Glide.with(this).load(dressBeanEvent.getImgurl()).into(pictureframe_image);
        price.setText(dressBeanEvent.getMoney());
        // 1 金币, otherwise 钻石
        if ("1".equals(dressBeanEvent.getMoneytype())) {
            gold.setVisibility(View.VISIBLE);
            diamond.setVisibility(View.GONE);
        } else {
            gold.setVisibility(View.GONE);
            diamond.setVisibility(View.VISIBLE);
        }
        // Example: status "2" with gradetype 1 and gradeid 5 reads "贵族等级达到5级才能购买". Any other
        // gradetype reads "等级达到LV5才能购买".
        if ("2".equals(dressBeanEvent.getStatus())) {
            purchase.setVisibility(View.GONE);
            insufficient_level.setVisibility(View.VISIBLE);
            if (dressBeanEvent.getGradetype() == 1) {
                text_gradds.setText("贵族等级达到" + dressBeanEvent.getGradeid() + "级才能购买");
            } else {
                text_gradds.setText("等级达到LV" + dressBeanEvent.getGradeid() + "才能购买");
            }
        } else {
            // Every status other than "2", including null, shows the buy panel.
            purchase.setVisibility(View.VISIBLE);
            insufficient_level.setVisibility(View.GONE);
        }
    }

    //购买
    private void purchase() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", "" + LOGIN_USER.getId());
            // Uses the last item delivered, whichever tab posted it.
            jsonObject.put("dressup_id", dressBean.getId());
            // 2 头饰, 1 座驾, as in the user's own dress-up lists
            jsonObject.put("type", mViewPager.getCurrentItem() == 0 ? "2" : "1");
            // Example: with no "receiver" extra and user id 42, receiver is "42", a purchase for
            // oneself.
            jsonObject.put("receiver", TextUtils.isEmpty(receiver) ? "" + LOGIN_USER.getId() : receiver);
            // Each of the two callbacks dismisses this dialog, so it never stays up after an
            // answer.
            LoadingDialog.showLoadingDialog(this, "购买中");
            // reqeust hands jsonObject on as args[0], which getModel below turns into the request
            // body.
            new WDPresenter<IAppRequest>(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe("购买成功");
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    UIUtils.showToastSafe(data.getDisplayMessage());
                }
            }) {
                @Override
                protected Observable getModel(Object... args) {
                    JSONObject arg = (JSONObject) args[0];
                    // The JSON is sent as the raw body text, marked as UTF-8 JSON.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), arg.toString());
                    return iRequest.buyDressup(body);
                }
            }.reqeust(jsonObject);
        } catch (JSONException e) {
            // Only the put calls can throw here, and then no request and no dialog start.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    //我的装扮
    @OnClick(R.id.me_per)
    public void me_per() {
        // Passes the same head picture on, so the wardrobe screen shows the same head as here.
        ARouter.getInstance().build("/main/MePersonalityActivity").withString("pic", me_head).navigation();
    }

    @Override
    protected void destoryData() {
        // Stops further DressBean deliveries to this finishing screen.
        EventBus.getDefault().unregister(this);
        // The choice made here must not show up on the next visit.
        EventBus.getDefault().removeStickyEvent(DressBean.class);
    }
}
