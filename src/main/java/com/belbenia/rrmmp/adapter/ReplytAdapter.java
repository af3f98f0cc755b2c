package com.belbenia.rrmmp.adapter;

import android.content.Context;

import com.belbenia.common.bean.CriticalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All replies of a comment, page by page as they are loaded, shown as in DiscussAdapter.
 */
public class ReplytAdapter extends DiscussAdapter {

    public ReplytAdapter(Context context) {
        super(new ArrayList<CriticalBean>(), context);
    }

    /**
     * Does not notify; the caller refreshes.
     */
    public void addALL(List<CriticalBean> data) {
        list.addAll(data);
    }

    public void clear() {
        list.clear();
    }

    public List<CriticalBean> getList() {
        return list;
    }
}
