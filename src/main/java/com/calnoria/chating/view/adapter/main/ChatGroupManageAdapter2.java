/*
 * Shows one flat list in three bands: the sysData rows first, then the conversation rows in data,
 * then footNum footer rows. Each position is mapped by subtracting the sizes of the bands before
 * it. Notification rows and conversation rows share RowHolder and row_partner_sys, while footers
 * use item_no_more. Taps and long taps on conversation rows are turned back into an index into
 * data and passed to OnItemClickListener; taps on notification or footer rows reach no callback.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnoria.chating.model.partner.ChatGroupLog;
import com.calnoria.chating.model.partner.MsgManageNew;
import com.calnoria.chating.model.partner.SysNotify;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 饭圈列表：头部通知行（setOrderData），会话行（MsgManageNew），末尾若干“没有更多”行。
 * 回调里的 position 是 getData() 的下标
 */
public class ChatGroupManageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Notification rows use the literal type 1; types 1 and 2 both inflate a RowHolder, and only
     * type 3 differs.
     */
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOT = 3;
    private List<MsgManageNew> data = new ArrayList<>();
    private final List<SysNotify> sysData = new ArrayList<>();
    /**
     * Number of footer rows added through addFoodView; setData and clearData reset it to 0.
     */
    private int footNum;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<MsgManageNew> getData() {
        return data;
    }

    public void setData(List<MsgManageNew> data) {
        // Keeps the caller's list object itself, or a new empty list for null, and drops any
        // footers.
        this.data = data == null ? new ArrayList<MsgManageNew>() : data;
        footNum = 0;
        notifyDataSetChanged();
    }

    public void addData(List<MsgManageNew> mms) {
        // New rows go after the current conversation rows and before any footers: with 2
        // notification rows and 5 conversation rows, they start at position 7.
        int start = sysData.size() + data.size();
        data.addAll(mms);
        notifyItemRangeInserted(start, mms.size());
    }

    public void clearData() {
        data.clear();
        sysData.clear();
        footNum = 0;
        notifyDataSetChanged();
    }

    public void setOrderData(List<SysNotify> sysMsg, List<SysNotify> orderMsg) {
        sysData.clear();
        // Order rows are placed before system rows; a null list adds nothing.
        if (orderMsg != null) sysData.addAll(orderMsg);
        if (sysMsg != null) sysData.addAll(sysMsg);
        notifyDataSetChanged();
    }

    public void addFoodView() {
        footNum++;
        // After the increment, getItemCount() - 1 is the new last position, which is where the
        // footer appears.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 2 notifications, 5 conversations and 1 footer give 8 items; positions 0–1 are
        // type 1, 2–6 are TYPE_ITEM and 7 is TYPE_FOOT.
        if (position < sysData.size()) return 1;
        return position - sysData.size() < data.size() ? TYPE_ITEM : TYPE_FOOT;
    }

    @Override
    public int getItemCount() {
        return sysData.size() + data.size() + footNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOT) {
            View foot = inflater.inflate(R.layout.item_no_more, parent, false);
            ((TextView) foot.findViewById(R.id.tv_center)).setText(R.string.data_add_over);
            return new RecyclerView.ViewHolder(foot) {
            };
        }
        return new RowHolder(inflater.inflate(R.layout.row_partner_sys, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are plain ViewHolders and need no binding.
        if (!(holder instanceof RowHolder)) return;
        RowHolder row = (RowHolder) holder;
        // Reset first because a recycled holder may still show the bracketed title of an earlier
        // row.
        row.tvTitleMin.setVisibility(View.GONE);
        if (position < sysData.size()) {
            SysNotify sys = sysData.get(position);
            row.tvTitle.setText(sys.title);
            row.tvContent.setText(sys.getShowMsg());
            if (!StringUtils.isEmpty(sys.inviteCode)) {
                row.tvTitleMin.setText("「" + sys.inviteCode + "」");
                row.tvTitleMin.setVisibility(View.VISIBLE);
            }
            row.tvTime.setText("");
            // INVISIBLE rather than GONE, the same as for conversation rows with no unread count.
            row.tvCorner.setVisibility(View.INVISIBLE);
            row.flSecret.setVisibility(View.GONE);
            row.imgIcon.setImageResource(R.drawable.ic_launcher);
            return;
        }
        MsgManageNew mm = data.get(position - sysData.size());
        row.tvTitle.setText(mm.getNickName());
        row.tvContent.setText(mm.getShowMsg2());
        row.tvTime.setText(mm.getCreateTime());
        // The badge shows the getMsgSubs() count and is hidden for zero or less, while still
        // keeping its space.
        row.tvCorner.setText(String.valueOf(mm.getMsgSubs()));
        row.tvCorner.setVisibility(mm.getMsgSubs() > 0 ? View.VISIBLE : View.INVISIBLE);
        row.flSecret.setText(mm.getBanReceiveString());
        row.flSecret.setVisibility(mm.getBanReceiveShow() ? View.VISIBLE : View.GONE);
        if (mm.targetVo != null && !StringUtils.isEmpty(mm.targetVo.title)) {
            row.tvTitleMin.setText("「" + mm.targetVo.title + "」");
            row.tvTitleMin.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(mm.getIconUrl())) {
            row.imgIcon.setImageResource(R.drawable.ic_launcher);
        } else {
            Glide.with(row.imgIcon.getContext()).load(mm.getIconUrl())
                    .placeholder(R.drawable.user_circle).into(row.imgIcon);
        }
    }

    class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgIcon;
        TextView tvTitle;
        TextView tvTitleMin;
        TextView tvContent;
        TextView tvTime;
        TextView tvCorner;
        TextView flSecret;

        RowHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitleMin = itemView.findViewById(R.id.tv_title_min);
            tvContent = itemView.findViewById(R.id.tv_card_msg_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCorner = itemView.findViewById(R.id.tv_msg_corner);
            flSecret = itemView.findViewById(R.id.fl_secret);
            itemView.setOnClickListener(this);
            imgIcon.setOnClickListener(this);
            flSecret.setOnClickListener(this);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // getAdapterPosition() is -1 when the holder is no longer laid out, which also
                    // gives a negative index here, so the tap is ignored.
                    int index = getAdapterPosition() - sysData.size();
                    if (index < 0 || index >= data.size() || listener == null) return false;
                    listener.onItemLongClick(data.get(index).id);
                    // Returns true only when the long tap reached the listener, so other long taps
                    // stay unconsumed.
                    return true;
                }
            });
        }

        @Override
        public void onClick(View v) {
            int index = getAdapterPosition() - sysData.size();
            if (index < 0 || index >= data.size() || listener == null) return;
            MsgManageNew mm = data.get(index);
            if (v == flSecret) {
                // The fast-click guard applies only to the secret-room button.
                if (TimeUtils.isFastClick()) return;
                listener.onGoSecretRoom(false, mm.targetVo == null ? null : mm.targetVo.chatGroupLogVo, mm.getUserVo(), index);
            } else if (v == imgIcon) {
                listener.onUserIconClicked(imgIcon, mm.getUserId(), mm.getNickName(), mm.getIconUrl(), mm.getUserVo());
            } else {
                listener.onItemClicked(tvTitle, mm.getUserId(), mm.getNickName(), mm.id, "1".equals(mm.getLogType()), mm.getGroupId(), index);
                // Clears the unread mark on the model and hides the badge directly, without
                // notifying the adapter.
                mm.msgCorner = 0;
                tvCorner.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(TextView view, String targetId, String title, String sessionId, boolean isGroup, String groupId, int position);

        void onGoSecretRoom(boolean b, ChatGroupLog chatGroupLogVo, UserDetailInfo2 userVo, int position);

        void onUserIconClicked(ImageView view, String targetId, String title, String icon, UserDetailInfo2 userVo);

        /**
         * Long taps pass the row's id field here.
         */
        void onItemLongClick(String groupId);
    }
}
