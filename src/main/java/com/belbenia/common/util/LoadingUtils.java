package com.belbenia.common.util;

/**
 * Loading helper of the room pop-ups. The gift pop-up only declares one and shows the room's own
 * loading dialog instead, so it needs no members.
 */
public class LoadingUtils {
}
