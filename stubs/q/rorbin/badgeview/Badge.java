// Stand-in for BadgeView (not served): a count badge placed over a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge bindTarget(View targetView);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** 0 hides the badge, a negative number shows a dot, a positive one shows the number. */
    Badge setBadgeNumber(int badgeNumber);
}
