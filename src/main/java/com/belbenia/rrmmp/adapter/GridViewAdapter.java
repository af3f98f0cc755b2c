/*
 * Fills one page of a paged gift grid. The shared gift list is split into pages of eight, and this
 * adapter, fixed to page curIndex, maps its local positions to flat list indexes in getCount,
 * getItem, getPos and getItemId. getView reuses holders through view tags and, depending on the
 * sss field, shows either the price and currency icon or a lock with unlock text. It also sets a
 * marker from whether the gift's svga file name appears in filesAllName, plus a background for the
 * selected gift. setFilesAllName swaps that name list and redraws the page.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenia.common.bean.RoomGiftBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.core.db.DaoMaster;
import com.belbenia.common.core.db.UserBeanDao;
import com.belbenia.rrmmp.main.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    List<String> filesAllName;
    private LayoutInflater inflater;
    private int curIndex;     //记录当前页面的index
    private Context mContext;
    private List<RoomGiftBean.ListBean.GiftBean> mDatas;
    private int pageSize = 8;   //一个gridview显示的最大数量
    /**
     * When true, unlocked gifts also show the quantity held.
     */
    boolean isBag;
    private UserBean LOGIN_USER = null;

    /**
     * Reads the logged-in user from the local USER_BEAN database on each construction: the first
     * row with status 1, or null when there is none.
     */
    public GridViewAdapter(Context context, List<RoomGiftBean.ListBean.GiftBean> mDatas, int curIndex, boolean isBag,UserBean mLOGIN_USER,List<String> filesAllName) {
        inflater = LayoutInflater.from(context);
        this.isBag = isBag;
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.mContext = context;
        this.filesAllName = filesAllName;
        UserBeanDao userInfoDao = DaoMaster.newDevSession(context, "USER_BEAN").getUserBeanDao();
        List<UserBean> userInfos = userInfoDao.queryBuilder().where(UserBeanDao.Properties.Status.eq(1)).list();
        if (userInfos != null && userInfos.size() > 0) {
            LOGIN_USER = userInfos.get(0);
        }
    }
    public void setFilesAllName(List<String> filesAllName) {
        this.filesAllName = filesAllName;
        notifyDataSetChanged();
    }

    /**
     * Returns eight for each full page and the remainder for the last one. With 20 gifts, pages 0
     * and 1 give 8 and page 2 gives 20 - 16 = 4; with exactly 16 gifts, page 1 gives 16 - 8 = 8,
     * because 16 > 16 is false.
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
     * Converts a position on this page to the flat index, so page 2 position 3 gives 2 * 8 + 3 =
     * 19; getItem and getItemId use the same formula.
     */
    public int getPos(int pos) {
        return curIndex * pageSize + pos;
    }

    public RoomGiftBean.ListBean.GiftBean getItem(int position) {
        return mDatas.get(curIndex * pageSize + position);
    }

    public List<RoomGiftBean.ListBean.GiftBean> getDatas() {
        return mDatas;
    }

    @Override
    public long getItemId(int position) {
        return curIndex * pageSize + position;
    }

    class ViewHolder {
        public TextView tv, count, all, num, level;
        public SimpleDraweeView iv;
        public RelativeLayout item_layout;
        public LinearLayout info;
        public ImageView icon, lock, xiazai;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up only once per inflated view; recycled views return their holder from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.im_item_gridview,parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) convertView.findViewById(R.id.textView);
            viewHolder.count = (TextView) convertView.findViewById(R.id.count);
            viewHolder.num = (TextView) convertView.findViewById(R.id.num);
            viewHolder.all = (TextView) convertView.findViewById(R.id.all);
            viewHolder.iv = (SimpleDraweeView) convertView.findViewById(R.id.imageView);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.item_layout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
            viewHolder.info = (LinearLayout) convertView.findViewById(R.id.info);
            viewHolder.level = (TextView) convertView.findViewById(R.id.level);
            viewHolder.lock = (ImageView) convertView.findViewById(R.id.lock);
            viewHolder.xiazai=(ImageView)convertView.findViewById(R.id.xiazai);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


            final RoomGiftBean.ListBean.GiftBean model = getItem(position);
            viewHolder.tv.setText(model.getGiftname());
            // The price arrives as a decimal string, and the int cast truncates, so "12.9" shows
            // as 12.
            viewHolder.count.setText((int) Double.parseDouble(model.getGoldmoney()) + "");
            viewHolder.all.setVisibility(model.getState().equals("0") ? View.VISIBLE : View.GONE);
            // sss "0" shows the price info and hides the level and lock; any other value swaps
            // them and shows the name followed by 解锁.
            if (model.getSss().equals("0")) {
                viewHolder.num.setVisibility(isBag ? View.VISIBLE : View.GONE);
                viewHolder.num.setText("x" + model.getGiftnumber());
                // Purchase type 1 picks the moeny icon; any other value picks jewel.
                viewHolder.icon.setImageResource(model.getPurchasetype() == 1
                        ? R.mipmap.moeny
                        : R.mipmap.jewel
                );
                viewHolder.info.setVisibility(View.VISIBLE);
                viewHolder.level.setVisibility(View.GONE);
                viewHolder.lock.setVisibility(View.GONE);
            } else {
                viewHolder.info.setVisibility(View.GONE);
                viewHolder.level.setVisibility(View.VISIBLE);
                viewHolder.lock.setVisibility(View.VISIBLE);
                viewHolder.level.setText(model.getName() + "解锁");
            }
            String url = model.getSvgaaddress();
            if (url != null) {
                // The file name is everything after the last slash, so ".../a/b.svga" gives
                // "b.svga"; with no slash, lastIndexOf returns -1 and the whole url is kept.
                String filename = url.substring(url.lastIndexOf("/") + 1, url.length());
                if (filesAllName != null && filesAllName.size() > 0) {
                    // A match hides xiazai and stops the loop; until then each mismatch sets it
                    // visible, so after the loop it is visible only when no name matched.
                    for (int i = 0; i < filesAllName.size(); i++) {
                        if (filename.equals(filesAllName.get(i))) {
                            viewHolder.xiazai.setVisibility(View.GONE);
                            break;
                        } else {
                            viewHolder.xiazai.setVisibility(View.VISIBLE);
                            continue;
                        }
                    }
                }
            }else {
                viewHolder.xiazai.setVisibility(View.GONE);
            }
            Glide.with(convertView.getContext()).load(model.getPicture()).into(viewHolder.iv);
            // Both branches set the background, so a recycled cell never keeps an earlier
            // selection highlight.
            if (model.isSelected()) {
                viewHolder.item_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.item_selector));
            } else {
                viewHolder.item_layout.setBackgroundDrawable(null);
            }




        return convertView;
    }
}
