/*
 * Shows conversation rows built from ThesessionBean items, each with an avatar, a name, the last
 * message and a relative send time. Tapping the row content hands the position and the whole list
 * to the CallBack set through setCallBack. Tapping the slide view sends a delete request through
 * DelConversationPresenter. That request's Delco handler finds the bean in the list again and
 * removes it with removeItem, which also rebinds every row after it. addAll and clear change the
 * list without notifying RecyclerView, so callers notify afterwards.
 */
package com.belbenia.rrmmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipeHelper;

import com.belbenia.common.bean.ThesessionBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.DateUtil;
import com.belbenia.common.util.LoadingDialog;
import com.belbenia.rrmmp.main.R;
import com.belbenia.rrmmp.presenter.DelConversationPresenter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private RecentContact[] items;
    public MessageAdapter(Context context) {
        this.context=context;
        layoutInflater = LayoutInflater.from(context);

    }
    /**
     * Backing data shared by binding, counting, the row click and Delco removal; CallBack receives
     * this same list object, not a copy.
     */
    List<ThesessionBean> list = new ArrayList<>();
   Context context;
   public CallBack callBack;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item, parent,false);
        return new MessageAdapter.ViewHolder(view);
    }
      /**
       * Holds the presenter of the latest delete request only; each tap replaces it, while earlier
       * requests still report to their own Delco.
       */
      DelConversationPresenter delConversationPresenter;
    @Override
    public void onBindViewHolder(@NonNull MessageAdapter.ViewHolder holder, final int position) {
        holder.message_iamge.setImageURI(list.get(position).getRecipientPic());
        holder.message_text.setText(list.get(position).getName());
        holder.msg_item.setText(list.get(position).getMsg());
        // A null send time skips setting time_item; otherwise the string is parsed with
        // Long.valueOf, so non-numeric text throws NumberFormatException, and
        // DateUtil.descriptiveData turns the number into display text.
        if (list.get(position).getSendtime()!=null) {
            holder.time_item.setText(DateUtil.descriptiveData(Long.valueOf(list.get(position).getSendtime()))+"");
        }
        // position is captured when the row is bound, so these listeners depend on rows being
        // rebound after a removal, which removeItem triggers.
        holder.message_linyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.Back(position,list);
            }
        });
        holder.slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each request gets its own Delco holding the tapped row, which it removes when
                // the request succeeds.
                JSONObject jsonObject=new JSONObject();
                try {
                    // The id is turned into its string form before it goes into the JSON body
                    // under the key id.
                    jsonObject.put("id",list.get(position).getId()+"");
                    LoadingDialog.dismissLoadingDialog();
                    Delco delco = new Delco();
                    // The bean is kept rather than the position so that success can locate the row
                    // even if the list has shifted while the request was pending.
                    delco.bean = list.get(position);
                    delConversationPresenter = new DelConversationPresenter(delco);
                    delConversationPresenter.reqeust(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Result handler for the delete request. Both paths close the loading dialog, and only success
     * removes the row holding bean.
     */
    class Delco implements DataCall {
        ThesessionBean bean;
        @Override
        public void success(Object data, Object... args) {
            LoadingDialog.dismissLoadingDialog();
            // indexOf compares with equals and gives -1 when the bean is no longer in the list,
            // for example after clear, and then nothing is removed.
            int index = list.indexOf(bean);
            if (index >= 0) {
                removeItem(index);
            }
        }

        @Override
        public void fail(ApiException data, Object... args) {
            LoadingDialog.dismissLoadingDialog();

        }
    }
    public void addAll(List<ThesessionBean> data){
        list.addAll(data);
    }
    public void clear(){
        list.clear();
    }
    /**
     * Besides holding the row views, tells WeSwipeHelper how the row swipes: message_linyout is
     * both the swiping layout and the on-screen view, and the swipe width is the current width of
     * slide, which is 0 until slide has been laid out.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.SwipeLayoutTypeCallBack{

        SimpleDraweeView message_iamge;
        TextView message_text, msg_item,time_item,slide;

        RelativeLayout message_linyout;

        Button my;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            message_text = (TextView) itemView.findViewById(R.id.message_text);
            msg_item = (TextView) itemView.findViewById(R.id.msg_item);
            time_item =(TextView) itemView.findViewById(R.id.time_item);
            message_iamge = (SimpleDraweeView) itemView.findViewById(R.id.message_iamge);
           slide = (TextView) itemView.findViewById(R.id.item_slide);

            message_linyout = (RelativeLayout) itemView.findViewById(R.id.message_linyout);
            my=(Button)itemView.findViewById(R.id.my);
        }
        @Override
        public float getSwipeWidth() {
            return slide.getWidth()  ;
        }
        @Override
        public View needSwipeLayout() {
            return message_linyout;
        }

        @Override
        public View onScreenView() {
            return message_linyout;
        }

    }
    /**
     * The list passed is the adapter's own list object, so any change the receiver makes to it
     * changes the rows.
     */
    public interface CallBack{
        void Back(int positon, List<ThesessionBean> beanList);
    }
    public void setCallBack(CallBack callBack){
       this.callBack=callBack;
    }
    /**
     * Removes from list first, then notifies; the range refresh rebinds every later row so its
     * click listeners capture the new position. Example: with 5 rows, removing index 1 leaves 4,
     * and notifyItemRangeChanged(1, 3) rebinds rows 1 to 3. An index outside the list throws
     * IndexOutOfBoundsException from List.remove.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
    }
}
