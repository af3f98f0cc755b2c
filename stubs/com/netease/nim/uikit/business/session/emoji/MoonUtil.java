// Stand-in for the NetEase NIM UIKit (not served): shows message text with its emoji codes drawn as images.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

public final class MoonUtil {

    private MoonUtil() {
    }

    /**
     * Sets text on the view (a TextView), each emoji code replaced by its image at the text's size.
     */
    public static void coverEmoji(Context context, View view, String text) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        if (text == null) {
            textView.setText(null);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        int size = (int) (textView.getTextSize() * 1.2f);
        for (EmojiManager.Entry entry : EmojiManager.getDefaultEntries()) {
            int start = text.indexOf(entry.text);
            while (start >= 0) {
                Drawable drawable = EmojiManager.getDrawable(context, entry.text);
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                    spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), start,
                            start + entry.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = text.indexOf(entry.text, start + entry.text.length());
            }
        }
        textView.setText(spannable);
    }
}
