// Stand-in for BasePopup 2.x (not served): a popup whose content is built on its first show instead of in the constructor.
package razerdp.basepopup;

import android.content.Context;

public abstract class BaseLazyPopupWindow extends BasePopupWindow {

    public BaseLazyPopupWindow(Context context) {
        super(context, true);
    }
}
