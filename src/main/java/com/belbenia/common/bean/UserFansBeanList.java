/*
 * Wraps a list of UserFans entries, null until assigned from outside.
 */
package com.belbenia.common.bean;

import java.util.List;

public class UserFansBeanList {
    private List<UserFans> list;

    public List<UserFans> getList() {
        return list;
    }
}
