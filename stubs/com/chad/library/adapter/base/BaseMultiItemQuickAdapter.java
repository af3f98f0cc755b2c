// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): adapter whose layout follows each item's getItemType().
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int position) {
        T item = getItem(position);
        return item != null ? item.getItemType() : -1;
    }

    @Override
    int layoutForType(int viewType) {
        // An unregistered view type gives layout 0 in this stub, unlike the library, which returns
        // its not-found value.
        return layouts.get(viewType);
    }
}
