/*
 * Event with two separate flags, success and cancel, fixed by the constructor. A subscriber must
 * check both, since neither one implies the other.
 */
package com.belbenia.common.bean;

public class WxPayEvent extends BaseEvent {
    private boolean success;
    private boolean cancel;

    public WxPayEvent(boolean success, boolean cancel) {
        this.success = success;
        this.cancel = cancel;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isCancel() {
        return cancel;
    }
}
