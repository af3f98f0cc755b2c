// Stand-in for BasePopup 2.x (not served): a PopupWindow around content the subclass builds; the content is built in the constructor.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupWindow {
    private final Context mContext;
    private View mContentView;
    private InnerPopupWindow mPopupWindow;
    private Animation mShowAnimation;
    private boolean mOutSideTouchable = true;

    public BasePopupWindow(Context context) {
        this(context, false);
    }

    /**
     * lazy: wait with onCreateContentView() and onViewCreated(view) until the first show.
     */
    BasePopupWindow(Context context, boolean lazy) {
        mContext = context;
        Activity activity = findActivity(context);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        if (isShowing()) {
                            mPopupWindow.realDismiss();
                        }
                        onDestroy();
                    }
                }
            });
        }
        if (!lazy) {
            initView();
        }
    }

    private void initView() {
        mContentView = onCreateContentView();
        mPopupWindow = new InnerPopupWindow(mContentView);
        applyOutSideTouchable();
        onViewCreated(mContentView);
    }

    public abstract View onCreateContentView();

    public void onViewCreated(View contentView) {
    }

    public View createPopupById(int layoutId) {
        // A throw-away parent gives the root its layout params, which size the popup.
        FrameLayout parent = new FrameLayout(mContext);
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    public Context getContext() {
        return mContext;
    }

    protected int dipToPx(float dip) {
        return (int) (dip * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        mOutSideTouchable = touchable;
        applyOutSideTouchable();
        return this;
    }

    private void applyOutSideTouchable() {
        if (mPopupWindow != null) {
            mPopupWindow.setOutsideTouchable(mOutSideTouchable);
        }
    }

    public BasePopupWindow setShowAnimation(Animation showAnimation) {
        mShowAnimation = showAnimation;
        return this;
    }

    /** Shows the popup in the middle of the window. */
    public void showPopupWindow() {
        show(Gravity.CENTER, 0, 0);
    }

    /** Shows the popup with its top left corner at (x, y) of the window. */
    public void showPopupWindow(int x, int y) {
        show(Gravity.TOP | Gravity.START, x, y);
    }

    private void show(int gravity, int x, int y) {
        if (mPopupWindow == null) {
            initView();
        }
        if (mPopupWindow.isShowing()) {
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View anchor = activity.getWindow().getDecorView();
        mPopupWindow.showAtLocation(anchor, gravity, x, y);
        if (mShowAnimation != null) {
            mContentView.startAnimation(mShowAnimation);
        }
    }

    private boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /** Every close, an outside tap included, comes through here. */
    public void dismiss() {
        if (isShowing()) {
            mPopupWindow.realDismiss();
        }
    }

    public void onDismiss() {
    }

    public void onDestroy() {
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class InnerPopupWindow extends PopupWindow {
        InnerPopupWindow(View content) {
            super(content, widthOf(content), heightOf(content), true);
            // No dimmed backdrop is drawn behind the content here; the library shades the rest of
            // the window by default.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    BasePopupWindow.this.onDismiss();
                }
            });
        }

        @Override
        public void dismiss() {
            BasePopupWindow.this.dismiss();
        }

        void realDismiss() {
            super.dismiss();
        }
    }

    private static int widthOf(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        return lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width;
    }

    private static int heightOf(View content) {
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        return lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
    }
}
