// Stand-in for LQR emoji (not served): hears emoji and sticker picks in an EmotionLayout.
package com.lqr.emoji;

public interface IEmotionSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName, String stickerBitmapPath);
}
