/*
 * Shows a popup for a room invitation that the user cannot close by touching outside it. It
 * displays the inviter's avatar and name from the RoomInvitedmodel passed in, and lets the user
 * accept or decline. onViewCreated binds the views, then initView2 loads the logged-in user from
 * the local database and fills the views. The enter button sends an accept request for the room,
 * and the cancel button sends a refuse request. Every path ends in enter2 or cancel2, which call
 * the matching InvitedCb method if one is set and then dismiss the popup.
 */
package com.belbenia.rrmmp.fragment.room;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belbenia.common.bean.RoomInvitedmodel;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.common.util.UIUtils;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.RoomSendInvitedAcceptPresenter;
import com.belbenia.rrmmp.presenter.RoomSendInvitedRefusePresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BaseLazyPopupWindow;

public class IMInvitedFragment extends BaseLazyPopupWindow {
    /**
     * Set in onViewCreated and released in onDestroy; it stays null until the content view exists,
     * hence the null check there.
     */
    Unbinder unbinder;
    Context context;
    @BindView(R.id.head)
    ImageView mHead;
    @BindView(R.id.name)
    TextView mName;

    public RoomInvitedmodel model;

    /**
     * Can be set any time before the user taps a button; if it stays null, the popup still closes
     * but no listener is told.
     */
    public void setInvitedCb(InvitedCb invitedCb) {
        this.invitedCb = invitedCb;
    }

    private InvitedCb invitedCb;

    public IMInvitedFragment(Context context, RoomInvitedmodel bean) {
        super(context);
        this.context = context;
        this.model = bean;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        initView2();
    }

    /**
     * ButterKnife routes both buttons to this one handler, so the view id picks the branch.
     */
    @OnClick({R.id.cancel, R.id.enter})
    public void close(View v) {
        if (v.getId() == R.id.cancel) {
            cancel();
        } else if (v.getId() == R.id.enter) {
            accept();
        }

    }

    /**
     * Holds the first user row whose Status is 1 in the local USER_BEAN database, or null if there
     * is none; cancel skips the server call when it is null.
     */
    UserBean LOGIN_USER;


    public void initView2() {
        UserBeanDao userInfoDao = DaoMaster.newDevSession(getContext(), "USER_BEAN").getUserBeanDao();
        List<UserBean> list = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
        if (list != null && list.size() > 0) {
            LOGIN_USER = list.get(0);
        }
        // Outside touches are ignored, so the popup only closes through one of the two buttons.
        setOutSideTouchable(false);
        Glide.with(context).load(model.getHead()).into(mHead);
        mName.setText(model.getName());
    }

    private void accept() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomid", model.getRoomid());
            // The loading dialog is dismissed in both callbacks before the popup closes, so it
            // does not outlive the request.
            LoadingDialog.showLoadingDialog(getContext(), "");
            new RoomSendInvitedAcceptPresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    enter2();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    LoadingDialog.dismissLoadingDialog();
                    // A failed accept is handled as a decline, so the caller gets cancel instead
                    // of accept.
                    UIUtils.showToastSafe(data.getDisplayMessage());
                    cancel2();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            cancel2();
        }
    }

    private void cancel() {
        if (LOGIN_USER == null) {
            cancel2();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The inviter is identified by the model's userid under the key invitationid, sent
            // next to the current user's own id.
            jsonObject.put("invitationid", model.getUserid());
            jsonObject.put("userid", LOGIN_USER.getId() + "");
            new RoomSendInvitedRefusePresenter(new DataCall() {
                @Override
                public void success(Object data, Object... args) {
                    cancel2();
                }

                @Override
                public void fail(ApiException data, Object... args) {
                    UIUtils.showToastSafe(data.getDisplayMessage());
                    // Refusal ends the same way whether or not the server agreed; the error is
                    // only shown as a toast.
                    cancel2();
                }
            }).reqeust(jsonObject);
        } catch (JSONException e) {
            cancel2();
        }
    }

    /**
     * The callback runs first and then dismiss, so the listener runs while the popup is still
     * open.
     */
    private void enter2() {
        if (invitedCb != null)
            invitedCb.accept();
        dismiss();
    }

    private void cancel2() {
        if (invitedCb != null)
            invitedCb.cancel();
        dismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.im_room_pop_invited);
    }

    public interface InvitedCb {
        void accept();

        void cancel();
    }
}
