/*
 * Fills one page of a paged emoji grid with twelve entries per page, mapping page-local positions
 * to indexes in the shared EmojiManager entry list the same way for count, item, position and id.
 * Each cell loads its entry's image from the app assets with Glide, but only when EmojiManager
 * returns a drawable for the entry's text.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nim.uikit.business.session.emoji.EmojiManager;

import java.util.List;

public class GridViewEmojiAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private int curIndex;     //记录当前页面的index
    private Context mContext;
    private List<EmojiManager.Entry> mDatas;
    private int pageSize = 12;   //一个gridview显示的最大数量

    public GridViewEmojiAdapter(Context context, List<EmojiManager.Entry> mDatas, int curIndex) {
        inflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.mContext = context;
    }

    /**
     * Full pages hold twelve and the last page holds the remainder: with 30 entries, pages 0 and 1
     * give 12 and page 2 gives 30 - 24 = 6.
     */
    @Override
    public int getCount() {
        //判断mDatas剩余数量是否满足出现pageSize个
        return mDatas.size() > (curIndex + 1) * pageSize
                ? pageSize
                : (mDatas.size() - curIndex * pageSize);
    }

    public int getCurIndex() {
        return curIndex;
    }

    /**
     * Page 1 position 5 maps to 1 * 12 + 5 = 17 in the shared list.
     */
    public int getPos(int pos) {
        return curIndex * pageSize + pos;
    }

    public EmojiManager.Entry getItem(int position) {
        return mDatas.get(curIndex * pageSize + position);
    }

    public List<EmojiManager.Entry> getDatas() {
        return mDatas;
    }

    @Override
    public long getItemId(int position) {
        return curIndex * pageSize + position;
    }

    class ViewHolder {
        public TextView tv;
        public SimpleDraweeView iv;
        public RelativeLayout item_layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.im_item_gridview_emoji, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) convertView.findViewById(R.id.textView);
            viewHolder.iv = (SimpleDraweeView) convertView.findViewById(R.id.imageView);
            viewHolder.item_layout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        final EmojiManager.Entry model = getItem(position);
        // The returned drawable only decides whether to load; it is never set on a view.
        Drawable drawable = EmojiManager.getDrawable(convertView.getContext(), model.text);
        if (drawable != null) {
            Glide.with(convertView.getContext()).load("file:///android_asset/" + model.assetPath).into(viewHolder.iv);
        }

        return convertView;
    }
}
