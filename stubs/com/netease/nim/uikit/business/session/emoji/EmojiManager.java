// Stand-in for the NetEase NIM UIKit (not served): the default emoji set, a fixed list kept in memory.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EmojiManager {

    /** How many emojis the default set has: "emoticon_emoji_300" to "emoticon_emoji_329". */
    private static final int DEFAULT_COUNT = 30;

    public static class Entry {
        /** The code standing for the emoji in message text, e.g. "[emoji_300]". */
        public String text;
        /** The image under the app's assets, e.g. "emoji/default/emoji_300.gif". */
        public String assetPath;
        public String id;

        Entry(String text, String assetPath, String id) {
            this.text = text;
            this.assetPath = assetPath;
            this.id = id;
        }
    }

    private static final List<Entry> DEFAULT_ENTRIES;

    static {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < DEFAULT_COUNT; i++) {
            String name = "emoji_" + (300 + i);
            entries.add(new Entry("[" + name + "]", "emoji/default/" + name + ".gif", "emoticon_" + name));
        }
        DEFAULT_ENTRIES = Collections.unmodifiableList(entries);
    }

    private EmojiManager() {
    }

    public static List<Entry> getDefaultEntries() {
        return DEFAULT_ENTRIES;
    }

    /**
     * The image of the emoji whose code is text: its asset when the app has it, else a plain
     * round placeholder. Null when text is no emoji code.
     */
    public static Drawable getDrawable(Context context, String text) {
        Entry entry = find(text);
        if (entry == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(entry.assetPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        } catch (IOException e) {
            // no such asset: the placeholder below
        }
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setShape(GradientDrawable.OVAL);
        placeholder.setColor(Color.rgb(0xFF, 0xC1, 0x07));
        return placeholder;
    }

    static Entry find(String text) {
        for (Entry entry : DEFAULT_ENTRIES) {
            if (entry.text.equals(text)) {
                return entry;
            }
        }
        return null;
    }
}
