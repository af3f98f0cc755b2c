/*
 * Drives a room gift panel shown as a bottom-sheet popup, with two tabs for gifts and for the
 * user's bag. setGiftList must supply the lists, user and room id before initView runs, because
 * initView reads the user id and builds the first panel from them. setData copies one tab's
 * categories into mList, and initGiftPanel turns the current category into category chips, a
 * ViewPager of 8-item grid pages and page dots. sendGift then reads the selection held by the grid
 * adapters and the chosen seat list, and posts one send request. Missing animation files named by
 * each gift's svgaaddress are downloaded in the background into filePath, and their names are kept
 * in filesAllName.
 */
package com.belbenia.rrmmp.fragment.room;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belbenia.common.bean.BaoBean;
import com.belbenia.common.bean.BaoList;
import com.belbenia.common.bean.GivingGiftsModel;
import com.belbenia.common.bean.MaiweiUser;
import com.belbenia.common.bean.MoenyBean;
import com.belbenia.common.bean.RoomGiftBean;
import com.belbenia.common.bean.RoomInfoUpdateEvent;
import com.belbenia.common.bean.RoommoodModel;
import com.belbenia.common.bean.Sendsum;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.FileUtils;
import com.belbenia.common.util.LoadingUtils;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.im.DownloadZipService;
import com.belbenia.common.util.im.IMManager;
import com.belbenia.common.util.im.model.GiftPopNavModel;
import com.belbenia.common.util.im.model.GiftPopPeopleModel;
import com.belbenia.rrmmp.activity.RoomActivity;
import com.belbenia.rrmmp.adapter.GiftNumAdapter;
import com.belbenia.rrmmp.adapter.GiftPopNavAdapter;
import com.belbenia.rrmmp.adapter.GiftPopPeopleAdapter;
import com.belbenia.rrmmp.adapter.GridViewAdapter;
import com.belbenia.rrmmp.adapter.ViewPagerAdapter;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.main.R2;
import com.belbenia.rrmmp.presenter.GetKnapsackPresenter;
import com.belbenia.rrmmp.presenter.GetWalletPresenter;
import com.belbenia.rrmmp.presenter.GivingGiftsBeiBaoPresenter;
import com.belbenia.rrmmp.presenter.GivingGiftsPrenseter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class IMGiftFragment extends IMBasePopFragment {

    @BindView(R2.id.mDiamond)
    TextView mDiamond;

    @BindView(R2.id.mGold)
    TextView mGold;

    @BindView(R2.id.mGiftNumLayout)
    LinearLayout mGiftNumLayout;

    @BindView(R2.id.mGiftNumText)
    TextView mGiftNumText;

    /**
     * Lives inside mGiftNumPop rather than the bound layout, so it is looked up by hand in
     * initView instead of bound by ButterKnife.
     */
    RecyclerView mGiftNumRecyclerView;

    @BindView(R2.id.mGiftPanelViewPager)
    ViewPager mGiftPanelViewPager;

    @BindView(R2.id.mGiftPanelDotLayout)
    LinearLayout mGiftPanelDotLayout;

    /**
     * Content view of the count picker popup, inflated once in initView and reused by every new
     * PopupWindow built on each tap.
     */
    View mGiftNumPop;

    @BindView(R2.id.mGiftPopPeopleRecyclerView)
    RecyclerView mGiftPopPeopleRecyclerView;

    @BindView(R2.id.mGiftPopNavRecyclerView)
    RecyclerView mGiftPopNavRecyclerView;

    @BindView(R2.id.mGiftLayout)
    View mGiftLayout;

    @BindView(R2.id.mBagLayout)
    View mBagLayout;

    @BindView(R2.id.mSendGiftBtn)
    LinearLayout mSendGiftBtn;

    GiftNumAdapter mGiftNumAdapter;

    GiftPopPeopleAdapter mGiftPopPeopleAdapter;

    GiftPopNavAdapter mGiftPopNavAdapter;

    View mGiftPop;

    /**
     * Gifts of the current category only; every GridViewAdapter page is given this same list along
     * with its page index.
     */
    List<RoomGiftBean.ListBean.GiftBean> mGiftPanelDataList = new ArrayList<>();
    List<GiftPopPeopleModel> mGiftPopPeopleList = new ArrayList<>();
    List<GiftPopNavModel> mGiftPopNavList = new ArrayList<>();

    /**
     * Gifts per grid page; the page count is this divides into the category size, rounded up.
     */
    private int mGiftPanelPageSize = 8;
    private int mGiftPanelCurrPage;
    /**
     * Index of the page dot currently drawn as selected, reset to 0 whenever the panel is rebuilt
     * and moved by onPageSelected.
     */
    private int mGiftPanelCurIndex = 0;
    private int mGiftPanelPageCount;

    List<View> mGiftPanelPagerList;

    /**
     * One adapter per page of the current category; sendGift searches only these, so a gift
     * selected in a category that is no longer shown is not sent.
     */
    private List<GridViewAdapter> mGiftPanelAdapterArr = new ArrayList<>();

    /**
     * Categories for the gift tab, filled by setGiftList.
     */
    List<RoomGiftBean.ListBean> giftList = new ArrayList<>();
    /**
     * Categories for the bag tab, filled by setGiftList and replaced by the bag request in
     * initView.
     */
    List<RoomGiftBean.ListBean> bagList = new ArrayList<>();
    /**
     * Working copy of whichever tab is active, so switching tabs never changes giftList or bagList
     * themselves.
     */
    List<RoomGiftBean.ListBean> mList = new ArrayList<>();
    UserBean mUserBean;
    String roomid;

    /**
     * Index into mList of the shown category; reset to 0 by setData and set by a chip tap.
     */
    int currentGiftIndex = 0;

    /**
     * File names already present in filePath; a gift whose svgaaddress ends in one of these names
     * is not downloaded again.
     */
    private List<String> filesAllName = new ArrayList<>();
    /**
     * FIFO queue of addresses for download; its head stays in the list while it is being fetched,
     * and the list is also the lock for that queue.
     */
    private List<String> downList = new ArrayList<>();
    public static String filePath = IMManager.BLACKTECH_HOT_UPDATE_FILE_PATH;

    private DownloadZipService mDownloadZipService;
    private PopupWindow mPopupWindow_giftNum;
    private LoadingUtils mLoading;

    /**
     * Replaces the stored lists with copies of their contents, so later changes to the caller's
     * lists do not reach the panel; call it before the fragment is shown.
     */
    public void setGiftList(
            List<RoomGiftBean.ListBean> giftList,
            List<RoomGiftBean.ListBean> bagList,
            UserBean userBean,
            String roomid) {
        this.mUserBean = userBean;
        this.roomid = roomid;
        this.giftList.clear();
        this.giftList.addAll(giftList);

        this.bagList.clear();
        this.bagList.addAll(bagList);
    }

    /**
     * Inflates the panel without attaching it, leaving attachment to the dialog machinery of the
     * base class.
     */
    @Override
    public View initLayout(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_gift, container, false);
    }

    /**
     * Switches to the gift tab and rebuilds the panel from its first category.
     */
    @OnClick(R2.id.mGiftLayout)
    public void giftClick(View v){
        setData(false);
    }


    /**
     * Switches to the bag tab and rebuilds the panel from its first category.
     */
    @OnClick(R2.id.mBagLayout)
    public void bagClick(View v){
        setData(true);
    }

    /**
     * Opens the recharge screen, passing backRoom as true.
     */
    @OnClick(R2.id.go_all)
    public void go_all() {
        ARouter.getInstance().build("/main/RechargeActivity")
                .withBoolean("backRoom", true)
                .navigation();
    }

    /**
     * Registers for events here and unregisters in onDestroy, so room updates reach update for the
     * whole lifetime of the fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rebuilds the recipient row from the room's current seat state, running on the main thread;
     * the event itself is not read, which is why initView can call it with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(RoomInfoUpdateEvent e) {
        mGiftPopPeopleList.clear();
        // Entry 0 is the select-all toggle with an empty user; sendGift skips it when collecting
        // ids.
        mGiftPopPeopleList.add(new GiftPopPeopleModel(new MaiweiUser(), "全麦"));
        for (RoommoodModel m : RoomActivity.mRoomModel.getRoommood()){
            // Keeps a seat only when both switch flags parse to 1, someone is seated and that user
            // is not the logged-in one; a flag that is not numeric throws NumberFormatException.
            if (Integer.parseInt(m.getSwitchstatus()) == 1 && Integer.parseInt(m.getUserswitchstatus()) == 1 && m.getMaiUser() != null && !m.getMaiUser().getUserid().equals(LOGIN_USER.getId() + "")){
                mGiftPopPeopleList.add(new GiftPopPeopleModel(m.getMaiUser(), m.getMaiId()));
            }
        }
        mGiftPopPeopleAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the count popup, the recipient row, the category chips and the count list, shows the
     * gift tab, then asks the server for the wallet and bag contents and starts missing animation
     * downloads.
     */
    @Override
    public void initView() {

        // Creates the download helper on the first run, before it is needed to list the files
        // already on disk.
        if (filesAllName == null || mDownloadZipService==null){
            filesAllName = new ArrayList<>();
            mDownloadZipService=new DownloadZipService();
        }
        filesAllName.clear();
        // Replaces the list with the names found in filePath, so the earlier clear only matters
        // for the old list object.
        filesAllName = mDownloadZipService.getFilesAllName(filePath);


        mGiftNumPop = View.inflate(getContext(), R.layout.gift_sum, null);
        mGiftNumRecyclerView = mGiftNumPop.findViewById(R.id.gift_sum);
        // The "other" entry closes the count popup and opens a dialog with a numeric input for a
        // custom count.
        mGiftNumPop.findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null!=mPopupWindow_giftNum){
                    if (mPopupWindow_giftNum.isShowing()){
                        mPopupWindow_giftNum.dismiss();
                    }
                }
                final EditText inputServer = new EditText(getActivity());
                inputServer.setInputType(InputType.TYPE_CLASS_NUMBER);
                inputServer.setFocusable(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("输入数量").setView(inputServer).setNeutralButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The typed text goes straight into the count label, and sendGift later
                        // sends that label text as num.
                        String inputName = inputServer.getText().toString();
                        mGiftNumText.setText(inputName);
                    }
                });
                builder.show();
            }
        });

        mGiftPopPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGiftPopPeopleAdapter = new GiftPopPeopleAdapter(mGiftPopPeopleList);
        mGiftPopPeopleRecyclerView.setAdapter(mGiftPopPeopleAdapter);
        // Tapping entry 0 flips every entry to the inverse of entry 0's current state; any other
        // tap flips only that seat. Example: all off, tap 0, all five entries on; tap 2, entry 2
        // off while entry 0 stays on.
        mGiftPopPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0){
                    boolean r = !mGiftPopPeopleList.get(0).isSel();
                    for (GiftPopPeopleModel m : mGiftPopPeopleList){
                        m.setSel(r);
                    }
                }else {
                    mGiftPopPeopleList.get(position).setSel(!mGiftPopPeopleList.get(position).isSel());
                }
                mGiftPopPeopleAdapter.notifyDataSetChanged();
            }
        });

        mGiftPopNavRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mGiftPopNavAdapter = new GiftPopNavAdapter(mGiftPopNavList);
        mGiftPopNavRecyclerView.setAdapter(mGiftPopNavAdapter);
        mGiftPopNavAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped chip as selected, then rebuilds the grid pages for that
                // category.
                for (GiftPopNavModel m : mGiftPopNavList){
                    m.setSel(mGiftPopNavList.indexOf(m) == position);
                }
                currentGiftIndex = position;
                initGiftPanel();
                mGiftPopNavAdapter.notifyDataSetChanged();
            }
        });

        mGiftNumRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),  LinearLayoutManager.VERTICAL, false));

        // Each tap builds a new PopupWindow around the same content view and shows it at the
        // bottom of the fragment's view.
        mGiftNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow_giftNum = new PopupWindow(mGiftNumPop, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                mPopupWindow_giftNum.setFocusable(true);
                mPopupWindow_giftNum.setOutsideTouchable(true);
                mPopupWindow_giftNum.setAnimationStyle(R.style.anim_menu_bottombar);
                // A background drawable is set together with outside touch so that tapping outside
                // the popup dismisses it.
                mPopupWindow_giftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
                WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                // Horizontal offset is half the display width minus half of what getWidth reports;
                // with a 1080-pixel display that is 540 minus half that value.
                int xpos = manager.getDefaultDisplay().getWidth() / 2 - mPopupWindow_giftNum.getWidth() / 2;
                mPopupWindow_giftNum.showAtLocation(getView(), Gravity.BOTTOM, xpos, 0);
            }
        });
        // The adapter is built on giftNumList while it is still empty; the preset counts are added
        // further down and followed by notifyDataSetChanged.
        mGiftNumAdapter = new GiftNumAdapter(getContext(), giftNumList);
        mGiftNumRecyclerView.setAdapter(mGiftNumAdapter);
        mGiftNumAdapter.notifyDataSetChanged();
        // Picking a preset writes its count into the label and closes the popup.
        mGiftNumAdapter.setCallBack(new GiftNumAdapter.CallBack() {
            @Override
            public void Back(int i, List<Sendsum> list) {
                mGiftNumText.setText(list.get(i).getCount());
                if (null!=mPopupWindow_giftNum){
                    if (mPopupWindow_giftNum.isShowing()){
                        mPopupWindow_giftNum.dismiss();
                    }
                }
            }
        });


        // Shows the gift tab first, which builds the chips and pages before the recipient row is
        // filled below.
        setData(false);

        // Preset counts for the popup, ordered from largest to smallest, with the count of 1 last.
        giftNumList.clear();
        giftNumList.add(new Sendsum("山盟海誓", "9999"));
        giftNumList.add(new Sendsum("生生世世", "3344"));
        giftNumList.add(new Sendsum("一生一世", "1314"));
        giftNumList.add(new Sendsum("要抱抱", "520"));
        giftNumList.add(new Sendsum("要抱抱", "188"));
        giftNumList.add(new Sendsum("天长地久", "99"));
        giftNumList.add(new Sendsum("66大顺", "66"));
        giftNumList.add(new Sendsum("十全十美", "10"));
        giftNumList.add(new Sendsum("一心一意", "1"));

        mGiftPopPeopleAdapter.notifyDataSetChanged();
        mGiftNumAdapter.notifyDataSetChanged();

        // Fills the recipient row right away instead of waiting for the first room event.
        update(null);


        // 更新钻石和金币
            try {
                // Wallet request keyed by the user id as a string; on success the diamond and gold
                // labels show the returned amounts, and a failure leaves them unchanged.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userid", mUserBean.getId() + "");

                new GetWalletPresenter(new DataCall<MoenyBean>() {
                    @Override
                    public void success(MoenyBean data, Object... args) {
                        mDiamond.setText(data.getDiamonds() + "");
                        mGold.setText(data.getGoldCoin() + "");
                    }
                    @Override
                    public void fail(ApiException data, Object... args) {
                    }
                }).reqeust(jsonObject);
            } catch (JSONException e) {
            }

        // 更新背包
            try {
                // Bag request; its key is user_id, unlike the userid key used by the wallet
                // request.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", mUserBean.getId() + "");
                new GetKnapsackPresenter(new DataCall<BaoList>() {
                    @Override
                    public void success(BaoList data, Object... args) {
                        // Wraps the whole bag into one category whose items are GiftBean objects
                        // built from the bag entries, so the bag tab reuses the gift grid.
                        RoomGiftBean.ListBean listBean = new RoomGiftBean.ListBean();
                        listBean.setCatname("全部");
                        List<RoomGiftBean.ListBean.GiftBean> gift = new ArrayList<>();
                        for (BaoBean baoBean : data.getList()) {
                            RoomGiftBean.ListBean.GiftBean g = new RoomGiftBean.ListBean.GiftBean();
                            g.setGiftname(baoBean.getGoodname());
                            g.setGoldmoney(baoBean.getMoney());
                            // Count, money type and good id are parsed as integers, so a
                            // non-numeric value throws NumberFormatException inside this callback.
                            g.setGiftnumber(Integer.parseInt(baoBean.getNum()));
                            g.setPurchasetype(Integer.parseInt(baoBean.getMoneytype()));
                            g.setPicture(baoBean.getPic());
                            g.setId(Integer.parseInt(baoBean.getGoodid()));
                            g.setStatus(baoBean.getStatus());
                            gift.add(g);
                        }
                        listBean.setGift(gift);
                        // Replaces bagList only; if the bag tab is already showing, mList keeps
                        // its earlier copy until setData runs again.
                        bagList.clear();
                        bagList.add(listBean);
                    }

                    @Override
                    public void fail(ApiException data, Object... args) {

                    }
                }).reqeust(jsonObject);
            } catch (JSONException e) {
            }
        // Queues a download of every gift animation not yet on disk.
        downLoadNewSvaga();

    }

    /**
     * Preset send counts shown in the count popup, filled in initView.
     */
    List<Sendsum> giftNumList = new ArrayList<>();

    /**
     * Checks each gift of every gift-tab category and queues the address whose file name is not in
     * filesAllName; the one-element array serves only as a local found flag.
     */
    private void downLoadNewSvaga(){
        for (RoomGiftBean.ListBean listBean : giftList) {
            for (final RoomGiftBean.ListBean.GiftBean bean : listBean.getGift()) {
                final int[] type = new int[1];
                final String svgaaddress = bean.getSvgaaddress();
                if (svgaaddress != null) {
                    // File name is everything after the last slash, so "a/b/c.svga" becomes
                    // "c.svga", and an address without a slash is used whole.
                    String substring = svgaaddress.substring(svgaaddress.lastIndexOf("/") + 1, svgaaddress.length());
                    for (int i = 0; i < filesAllName.size(); i++) {
                        if (substring.equals(filesAllName.get(i))) {
                            type[0] = 1;
                            break;
                        }
                    }
                    //不存在，下载
                    if (type[0] != 1) {
                        download(svgaaddress);
                        type[0] = 100;
                    }
                }
            }
        }
    }

    /**
     * Which tab is active; passed to each GridViewAdapter and used by sendGift to pick the
     * request.
     */
    boolean isBag;
    private void setData(boolean isBag){
        this.isBag = isBag;
        mGiftLayout.setActivated(!isBag);
        mBagLayout.setActivated(isBag);

        // Every tab switch starts from the first category, so an index from the other tab never
        // reaches into a shorter list.
        currentGiftIndex = 0;

        mList.clear();
        mList.addAll(isBag ? bagList : giftList);

        initGiftPanel();
    }

    /**
     * 判断文件夹是否存在,如果不存在则创建文件夹
     *
     * @param path
     */
    public static void isExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            //File对象的mkdirs()创建一个路径，包括中间不存在的文件夹
            file.mkdirs();
        }
    }

    /**
     * With no categories, it clears the chips, pages and dots and sets an empty pager. Otherwise
     * it rebuilds chips for mList, loads the current category and creates one grid page and one
     * dot per 8 gifts.
     */
    private void initGiftPanel() {
        // A fresh download helper replaces the one from initView on every rebuild.
        mDownloadZipService = new DownloadZipService();
        if (mList.isEmpty()) {
            mGiftPopNavList.clear();
            mGiftPopNavAdapter.notifyDataSetChanged();
            mGiftPanelAdapterArr.clear();
            mGiftPanelDataList.clear();
            mGiftPanelPagerList = new ArrayList<>();
            mGiftPanelDotLayout.removeAllViews();
            mGiftPanelViewPager.setAdapter(new ViewPagerAdapter(mGiftPanelPagerList, getContext()));
            return;
        }
        mGiftPopNavList.clear();
        for (RoomGiftBean.ListBean l : mList){
            GiftPopNavModel nav = new GiftPopNavModel();
            nav.setName(l.getCatname());
            // Chip selection follows currentGiftIndex, which must be within mList before this
            // runs, since get(currentGiftIndex) below throws otherwise.
            nav.setSel(mList.indexOf(l) == currentGiftIndex);
            mGiftPopNavList.add(nav);
        }
        mGiftPopNavAdapter.notifyDataSetChanged();

        mGiftPanelDataList.clear();
        mGiftPanelDataList.addAll(mList.get(currentGiftIndex).getGift());
        mGiftPanelAdapterArr.clear();
        // Pages are the gift count over 8, rounded up: 17 gifts give ceil(2.125) = 3 pages, and 0
        // gifts give 0 pages.
        mGiftPanelPageCount = (int)Math.ceil(mGiftPanelDataList.size()*1.0/mGiftPanelPageSize);
        mGiftPanelPagerList = new ArrayList<>();
        mGiftPanelDotLayout.removeAllViews();
        mGiftPanelCurIndex = 0;

        for(int i = 0; i < mGiftPanelPageCount; i++){
            final int j = i;
            // One dot per page, with only the first one drawn as selected to match page 0.
            mGiftPanelDotLayout.addView(LayoutInflater.from(getContext()).inflate(R.layout.im_dot, null));
            if(i == 0){
                mGiftPanelDotLayout.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
            }

            final GridView gridview = (GridView) LayoutInflater.from(getContext()).inflate(R.layout.im_bottom_vp_gridview, mGiftPanelViewPager, false);
            // Each page adapter receives the whole category list plus its page index j, together
            // with the tab flag and the shared file name list.
            final GridViewAdapter gridAdapter = new GridViewAdapter(getContext(),mGiftPanelDataList, j,isBag,LOGIN_USER,filesAllName);
            gridview.setAdapter(gridAdapter);
            mGiftPanelAdapterArr.add(gridAdapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
                        // On any tap, every unlocked gift (getSss equal to "0") of this adapter
                        // whose animation is not on disk starts its own download thread; locked
                        // gifts are skipped.
                        for(final RoomGiftBean.ListBean.GiftBean b : gridAdapter.getDatas()) {
                            final int[] type = new int[1];
                            final boolean unLock = b.getSss().equals("0");
                            if(!unLock){
                                continue;
                            }
                            final String svgaaddress = b.getSvgaaddress();
                            if (svgaaddress != null) {
                                final String substring = svgaaddress.substring(svgaaddress.lastIndexOf("/") + 1, svgaaddress.length());
                                for (int i1 = 0; i1 < filesAllName.size(); i1++) {
                                    if (substring.equals(filesAllName.get(i1))) {
                                        type[0] = 1;
                                        break;
                                    }
                                }
                                //不存在，下载
                                if (type[0] != 1) {
                                    // These downloads run directly on new threads rather than
                                    // through the download queue.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                isExist(filePath);
                                                URL url = new URL(svgaaddress);
                                                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                                                con.setReadTimeout(5000);
                                                con.setConnectTimeout(5000);
                                                con.setRequestProperty("Charset", "UTF-8");
                                                con.setRequestMethod("GET");
                                                if (con.getResponseCode() == 200) {
                                                    InputStream is = con.getInputStream();//获取输入流
                                                    FileOutputStream fileOutputStream = null;//文件输出流
                                                    // Data goes to a .tmp file and is renamed to the
                                                    // final name only after it has been fully written
                                                    // and closed.
                                                    File tmp = new File(filePath + substring + ".tmp");
                                                    try {
                                                        if (is != null) {
                                                            FileUtils fileUtils = new FileUtils();
                                                            fileOutputStream = new FileOutputStream(tmp);
                                                            byte[] buf = new byte[1024];
                                                            int ch = -1;
                                                            while ((ch = is.read(buf)) != -1) {
                                                                fileOutputStream.write(buf, 0, ch);
                                                            }
                                                        }
                                                        if (fileOutputStream != null) {
                                                            fileOutputStream.flush();
                                                            fileOutputStream.close();
                                                            tmp.renameTo(new File(filePath + substring));
                                                        }
                                                    } finally {
                                                        try {
                                                            if (fileOutputStream != null) {
                                                                fileOutputStream.close();
                                                            }
                                                        } finally {
                                                            // After a successful rename the .tmp path no longer
                                                            // exists; if the rename fails or the copy throws,
                                                            // this removes the leftover .tmp file.
                                                            tmp.delete();
                                                            if (is != null) {
                                                                is.close();
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    // The name is added as soon as the thread starts, before the
                                    // transfer finishes, so the adapter already sees it and the
                                    // next tap does not start a second download.
                                    filesAllName.add(substring);
                                    gridAdapter.setFilesAllName(filesAllName);
                                    gridAdapter.notifyDataSetChanged();
                                    type[0] = 100;
                                }
                            }
                        }

                    // The item that getPos maps the tapped cell to is toggled and every other item
                    // of this adapter is cleared, so each adapter holds at most one selected gift.
                    for(RoomGiftBean.ListBean.GiftBean model : gridAdapter.getDatas()){
                        if(gridAdapter.getPos(i) == gridAdapter.getDatas().indexOf(model)){
                            if(model.isSelected()){
                                model.setSelected(false);
                            }else {
                                model.setSelected(true);
                            }
                        }else {
                            model.setSelected(false);
                        }
                    }
                    gridAdapter.notifyDataSetChanged();
                }
            });

            mGiftPanelPagerList.add(gridview);
        }
        // An empty category still gets one page, a centred text, so the pager never shows blank.
        if(mGiftPanelPageCount == 0){
            TextView empty = new TextView(getContext());
            empty.setText("该分类暂无相关礼物");
            empty.setTextColor(getResources().getColor(R.color.white));
            empty.setTextSize(14);
            empty.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            empty.setGravity(Gravity.CENTER);
            // -1 for both sizes is MATCH_PARENT, which makes the text fill the page.
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(-1,-1);
            empty.setLayoutParams(p);
            mGiftPanelPagerList.add(empty);
        }
        // A new pager adapter is set on every rebuild, which returns the pager to its first page
        // to match the dot reset above.
        mGiftPanelViewPager.setAdapter(new ViewPagerAdapter(mGiftPanelPagerList, getContext()));
        mGiftPanelViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes every page so selection changes made on another page are drawn.
                for (GridViewAdapter v : mGiftPanelAdapterArr) {
                    v.notifyDataSetChanged();
                }
                // Moves the highlight from the old dot to the new one; the null checks cover
                // positions that have no dot, such as the empty-category page.
                View c1 = mGiftPanelDotLayout.getChildAt(mGiftPanelCurIndex);
                if (c1 != null) {
                    View c = c1.findViewById(R.id.v_dot);
                    if (c != null) {
                        c.setBackgroundResource(R.drawable.dot_normal);
                    }
                }
                View c2 = mGiftPanelDotLayout.getChildAt(position);
                if (c2 != null) {
                    View c = c2.findViewById(R.id.v_dot);
                    if (c != null) {
                        c.setBackgroundResource(R.drawable.dot_selected);
                    }
                }
                mGiftPanelCurIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Stays true while a send request is in flight, so repeated taps are ignored until the
     * callback resets it.
     */
    boolean isSend = false;
    private String TAG = "IMGiftFragment";
    @OnClick(R2.id.mSendGiftBtn)
    public void sendGift(){

        // A second tap during a send does nothing.
        if (isSend){
            return;
        }

        // Sends the first selected gift found across the current category's pages, then returns;
        // if none is selected it shows a toast.
        for (GridViewAdapter adapter : mGiftPanelAdapterArr){
            for (RoomGiftBean.ListBean.GiftBean model : adapter.getDatas()){
                if (model.isSelected()){
                    String roomUser = "";
                    // Collects the ids of selected seats, skipping entry 0. Example: seats with
                    // ids 12 and 34 give "12,34,", trimmed to "12,34" below.
                    for (GiftPopPeopleModel m : mGiftPopPeopleList){
                        int index = mGiftPopPeopleList.indexOf(m);
                        if (index != 0 && m.isSel()){
                            roomUser = roomUser + m.getUser().getUserid() + ",";
                        }
                    }
                    // Either check stops the send with a toast: no seat selected, or a gift whose
                    // status is not 1.
                    if (roomUser.length() == 0){
                        UIUtils.showToastSafe("请选择麦序");
                        return;
                    } else if (model.getStatus() != 1){
                        UIUtils.showToastSafe("礼物已被冻结");
                        return;
                    }
                    // The button stays disabled after a success because the panel is dismissed;
                    // only the fail callbacks enable it again.
                    mSendGiftBtn.setClickable(false);
                    roomUser = roomUser.substring(0, roomUser.length() - 1);

                    if (isBag){
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("roomid", roomid + "");
                            jsonObject.put("userId", mUserBean.getId() + "");
                            jsonObject.put("roomUser", roomUser + "");
                            jsonObject.put("giftId", model.getId() + "");
                            // num is the label text as shown, a preset count or whatever was typed
                            // in the custom dialog.
                            jsonObject.put("num", mGiftNumText.getText() + "");
                            jsonObject.put("type", 2 + "");
                            ((RoomActivity)getActivity()).showLoading();
                            isSend = true;
                            // Bag gifts go through the bag presenter; the fields are the same as
                            // for a normal gift.
                            new GivingGiftsBeiBaoPresenter(new DataCall() {
                                @Override
                                public void success(Object data, Object... args) {
                                    Log.e(TAG, "背包礼物" + model.getGiftname());
                                    isSend = false;
                                    // Clears the selection so the same gift is not still picked if
                                    // the panel is shown again.
                                    model.setSelected(false);
                                    ((RoomActivity)getActivity()).hideLoading();
                                    dismiss();
                                }

                                @Override
                                public void fail(ApiException data, Object... args) {
                                    isSend = false;
                                    // Re-enables the button and shows the server's message so the
                                    // user can retry.
                                    mSendGiftBtn.setClickable(true);
                                    ((RoomActivity)getActivity()).hideLoading();
                                    UIUtils.showToastSafe(data.getDisplayMessage());
                                }
                            }).reqeust(jsonObject);
                        } catch (JSONException e) {
                            isSend = false;
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("roomid", roomid + "");
                            jsonObject.put("userId", mUserBean.getId() + "");
                            jsonObject.put("roomUser", roomUser + "");
                            jsonObject.put("giftId", model.getId() + "");
                            jsonObject.put("num", mGiftNumText.getText() + "");
                            jsonObject.put("type", 2 + "");
                            isSend = true;
                            ((RoomActivity)getActivity()).showLoading();
                            // Normal gifts go through the gift presenter with the same fields and
                            // the same callbacks.
                            new GivingGiftsPrenseter(new DataCall<GivingGiftsModel>() {
                                @Override
                                public void success(GivingGiftsModel data, Object... args) {
                                    Log.e(TAG, "礼物" + model.getGiftname());
                                    model.setSelected(false);
                                    isSend = false;
                                    ((RoomActivity)getActivity()).hideLoading();
                                    dismiss();
                                }

                                @Override
                                public void fail(ApiException data, Object... args) {
                                    ((RoomActivity)getActivity()).hideLoading();
                                    isSend = false;
                                    mSendGiftBtn.setClickable(true);
                                    UIUtils.showToastSafe(data.getDisplayMessage());
                                }
                            }).reqeust(jsonObject);
                        } catch (JSONException e) {
                            isSend = false;
                            e.printStackTrace();
                        }
                    }
                    // Only one selected gift is sent per tap.
                    return;
                }
            }
        }
        UIUtils.showToastSafe("请选择礼物");
    }

    /**
     * Shows the dialog only when it is not already added, so a second call does not add the
     * fragment twice.
     */
    @Override
    public void show(FragmentManager manager) {
        if(!isAdded()) show(manager, TAG);
    }

    /**
     * With animation it hides the bottom sheet through its behaviour, if one exists; without it,
     * it dismisses right away.
     */
    @Override
    public void close(boolean isAnimation) {
        if(isAnimation){
            if (mBehavior != null) {
                mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
        } else {
            dismiss();
        }
    }

    /**
     * Converts dp to pixels with the display density and truncates the result: 10 dp at density
     * 3.0 gives 30 px.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * Adds an address to the queue and starts fetching only when the queue was empty before; later
     * addresses wait until the running chain reaches them.
     */
    public void download(final String svgaAddress) {
        synchronized (downList) {
            downList.add(svgaAddress);
            if (downList.size() == 1) {
                String svgaaddress = downList.get(0);
                String substring = svgaaddress.substring(svgaaddress.lastIndexOf("/") + 1, svgaaddress.length());
                downLoad(svgaaddress, substring);
            }
        }
    }

    /**
     * Fetches one file on a background thread, then removes the finished head of downList and
     * starts the next entry, so queued addresses download one at a time.
     */
    public void downLoad(final String svgaaddress, final String substring) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection con = null;
                try {
                    isExist(filePath);
                    Log.e("IMGiftFragment正在后台下载", "-> " + svgaaddress);
                    URL url = new URL(svgaaddress);
                    con = (HttpURLConnection) url.openConnection();
                    con.setReadTimeout(5000);
                    con.setConnectTimeout(5000);
                    con.setRequestProperty("Charset", "UTF-8");
                    con.setRequestMethod("GET");
                    if (con.getResponseCode() == 200) {
                        InputStream is = con.getInputStream();//获取输入流
                        FileOutputStream fileOutputStream = null;//文件输出流
                        // Same scheme as the tap download: write to .tmp, rename after close, then
                        // delete any leftover .tmp.
                        File tmp = new File(filePath + substring + ".tmp");
                        try {
                            if (is != null) {
                                FileUtils fileUtils = new FileUtils();
                                fileOutputStream = new FileOutputStream(tmp);
                                byte[] buf = new byte[1024];
                                int ch = -1;
                                while ((ch = is.read(buf)) != -1) {
                                    fileOutputStream.write(buf, 0, ch);
                                }
                            }
                            if (fileOutputStream != null) {
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                tmp.renameTo(new File(filePath + substring));
                            }
                        } finally {
                            try {
                                if (fileOutputStream != null) {
                                    fileOutputStream.close();
                                }
                            } finally {
                                tmp.delete();
                                if (is != null) {
                                    is.close();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                } finally {
                    if (con != null) {
                        con.disconnect();
                    }
                }
                // Runs after success or failure alike, so one failed address does not stall the
                // rest of the queue.
                synchronized (downList) {
                    // Drop the finished entry, then continue with the next queued one
                    if (downList.size() != 0) {
                        downList.remove(0);
                    }
                    if (downList.size() != 0) {
                        String svgaaddress1 = downList.get(0);
                        String substring1 = svgaaddress1.substring(svgaaddress1.lastIndexOf("/") + 1, svgaaddress1.length());
                        downLoad(svgaaddress1, substring1);
                    }
                }
            }
        }).start();
        // The name is added on the main thread as soon as the thread has been started, not when
        // the file has arrived.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                filesAllName.add(substring);
            }
        });
    }

}
