package com.belbenia.rrmmp.fragment.room;

import com.belbenia.common.util.view.MyFrameAnimation;

/**
 * The egg pop-up's name for the app's frame animation: the same thing as MyFrameAnimation.
 */
public class FrameAnimation extends MyFrameAnimation {
}
