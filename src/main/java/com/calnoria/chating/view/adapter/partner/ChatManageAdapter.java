/*
 * Backs a RecyclerView whose positions run as notice rows from sysData, then conversation rows
 * from data, then an optional footer row, so every conversation index is shifted by sysData.size()
 * when the view is notified. Incoming single and group messages update the matching conversation,
 * raise its unread badge when someone else sent them, and move it to the front. Notice and
 * conversation rows share one holder and layout. Clicks and long clicks turn the holder's current
 * adapter position back into an index in the right list before they call the two listeners.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnoria.chating.model.partner.ChatRedBag;
import com.calnoria.chating.model.partner.MsgManage;
import com.calnoria.chating.model.partner.SysNotify;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 聊天列表：前面是系统/订单通知行（setOrderData），后面是会话行（MsgManage），最后是“没有更多”行
 */
public class ChatManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPE_SYS and TYPE_ITEM both get a RowHolder; only TYPE_FOOT inflates a different layout.
     */
    private static final int TYPE_SYS = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOT = 3;
    /**
     * Not final because setData stores the caller's list itself; later adds, moves and deletes
     * then change that same list.
     */
    private List<MsgManage> data = new ArrayList<>();
    private final List<SysNotify> sysData = new ArrayList<>();
    /**
     * The footer row is counted in getItemCount only while this is true; setData and clearData
     * turn it off.
     */
    private boolean showFoot;
    private OnItemClickListener listener;
    private OnSysItemClickListener sysListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnSystemClickListener(OnSysItemClickListener sysListener) {
        this.sysListener = sysListener;
    }

    public List<MsgManage> getData() {
        return data;
    }

    public void setData(List<MsgManage> data) {
        this.data = data == null ? new ArrayList<MsgManage>() : data;
        showFoot = false;
        notifyDataSetChanged();
    }

    public void addData(List<MsgManage> mms) {
        // Computed before addAll so it points at the first new row, after the notices and existing
        // conversations; with 2 notices and 5 conversations the insert starts at 7, and a shown
        // footer stays last behind the new rows.
        int start = sysData.size() + data.size();
        data.addAll(mms);
        notifyItemRangeInserted(start, mms.size());
    }

    public void clearData() {
        data.clear();
        sysData.clear();
        showFoot = false;
        notifyDataSetChanged();
    }

    /** 订单通知排在系统通知前面 */
    public void setOrderData(List<SysNotify> sysMsg, List<SysNotify> orderMsg) {
        // Order notices are added first, so they take the lowest positions.
        sysData.clear();
        if (orderMsg != null) sysData.addAll(orderMsg);
        if (sysMsg != null) sysData.addAll(sysMsg);
        notifyDataSetChanged();
    }

    public void addFoodView() {
        if (!showFoot) {
            showFoot = true;
            // showFoot is set first so getItemCount already includes the footer and getItemCount()
            // - 1 is its position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /** 系统通知（msg_type -10）的未读数 */
    public void setSysSubs(int subs) {
        // Only the first notice with msg_type "-10" is updated; notice indices equal adapter
        // positions, so notifyItemChanged(i) needs no offset.
        for (int i = 0; i < sysData.size(); i++) {
            if (StringUtils.equals(sysData.get(i).getMsg_type(), "-10")) {
                sysData.get(i).subs = subs;
                notifyItemChanged(i);
                return;
            }
        }
    }

    /** 单聊新消息：找到对方的会话，更新内容、角标并移到最前 */
    public void notifyNewMsg(ChatRedBag msg) {
        // The key is the other party: other_user_id when the user sent the message, otherwise
        // user_id.
        String userId = msg.isMine() ? msg.other_user_id : msg.user_id;
        for (int i = 0; i < data.size(); i++) {
            MsgManage mm = data.get(i);
            // Rows with log_type "1", the value onRowClick reports as isGroup, are skipped; if no
            // row matches, nothing changes.
            if (!"1".equals(mm.log_type) && StringUtils.equals(mm.user_id, userId)) {
                mm.msg = msg.msg;
                mm.msg_type = msg.getMsg_type();
                mm.create_date = msg.getCreateDate();
                mm.rtc_status = msg.rtc_status;
                if (!msg.isMine()) mm.msg_corner++;
                moveToTop(i);
                return;
            }
        }
    }

    /** 群聊新消息：按群号找到会话 */
    public void notifyGroupMsg(MsgManage msg) {
        for (int i = 0; i < data.size(); i++) {
            MsgManage mm = data.get(i);
            if (StringUtils.equals(mm.group_id, msg.group_id)) {
                mm.msg = msg.msg;
                mm.msg_type = msg.msg_type;
                mm.create_date = msg.create_date;
                // Only messages not marked mine raise the badge.
                if (!msg.mine) mm.msg_corner++;
                moveToTop(i);
                return;
            }
        }
    }

    /**
     * With 2 notices, index 3 sits at adapter position 5 and moves to position 2; the final
     * notifyItemChanged(sysData.size()) rebinds the row now on top so its new text and badge show,
     * and at index 0 only that rebind runs.
     */
    private void moveToTop(int index) {
        if (index > 0) {
            data.add(0, data.remove(index));
            notifyItemMoved(index + sysData.size(), sysData.size());
        }
        notifyItemChanged(sysData.size());
    }

    /**
     * Linear search by log_id that returns the first match or -1.
     */
    private int indexOfLog(String logId) {
        for (int i = 0; i < data.size(); i++) {
            if (StringUtils.equals(data.get(i).log_id, logId)) return i;
        }
        return -1;
    }

    public void clearSubForLog(String logId) {
        for (int i = 0; i < data.size(); i++) {
            MsgManage mm = data.get(i);
            // Matches on log_id or user_id and, unlike the other lookups, does not stop at the
            // first hit, so every matching row is cleared.
            if (StringUtils.equals(mm.log_id, logId) || StringUtils.equals(mm.user_id, logId)) {
                mm.msg_corner = 0;
                notifyItemChanged(i + sysData.size());
            }
        }
    }

    /** 清空会话内容，会话行保留 */
    public void delMsg(String logId) {
        // An unknown logId is ignored.
        int i = indexOfLog(logId);
        if (i < 0) return;
        data.get(i).msg = "";
        data.get(i).msg_corner = 0;
        data.get(i).create_date = "";
        notifyItemChanged(i + sysData.size());
    }

    public void delItem(String logId) {
        int i = indexOfLog(logId);
        if (i < 0) return;
        // A shown footer moves up by one along with the removal.
        data.remove(i);
        notifyItemRemoved(i + sysData.size());
    }

    /** 置顶或取消置顶，置顶的会话移到最前 */
    public void upTopChange(boolean top, String logId) {
        int i = indexOfLog(logId);
        if (i < 0) return;
        data.get(i).topFlag = top;
        // Unpinning only rebinds the row; it stays where it is.
        if (top) {
            moveToTop(i);
        } else {
            notifyItemChanged(i + sysData.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 notices, 3 conversations and the footer on, positions 0–1 are TYPE_SYS, 2–4
        // TYPE_ITEM and 5 TYPE_FOOT.
        if (position < sysData.size()) return TYPE_SYS;
        if (position - sysData.size() < data.size()) return TYPE_ITEM;
        return TYPE_FOOT;
    }

    @Override
    public int getItemCount() {
        return sysData.size() + data.size() + (showFoot ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOT) {
            View foot = inflater.inflate(R.layout.item_no_more, parent, false);
            ((TextView) foot.findViewById(R.id.tv_center)).setText(R.string.data_add_over);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract;
            // the footer needs no binding.
            return new RecyclerView.ViewHolder(foot) {
            };
        }
        return new RowHolder(inflater.inflate(R.layout.row_partner_sys, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are not RowHolder and are left as inflated.
        if (!(holder instanceof RowHolder)) return;
        RowHolder row = (RowHolder) holder;
        // Reset on every bind because holders are reused and neither branch below shows these
        // views.
        row.flSecret.setVisibility(View.GONE);
        row.tvTitleMin.setVisibility(View.GONE);
        if (position < sysData.size()) {
            SysNotify sys = sysData.get(position);
            row.tvTitle.setText(sys.title);
            row.tvContent.setText(sys.getShowMsg());
            // An empty date gives blank time text instead of going to TimeUtils.
            row.tvTime.setText(StringUtils.isEmpty(sys.getCreateDate()) ? "" : TimeUtils.getTimeDistance(sys.getCreateDate()));
            row.imgIcon.setImageResource(R.drawable.ic_sys_notify);
            row.setCorner(sys.subs);
        } else {
            MsgManage mm = data.get(position - sysData.size());
            row.tvTitle.setText(mm.nickName);
            row.tvContent.setText(mm.getShowMsg());
            row.tvTime.setText(mm.getCreateTime());
            row.setCorner(mm.msg_corner);
            // An empty icon URL shows a local drawable; otherwise Glide loads the URL and shows a
            // placeholder meanwhile.
            if (StringUtils.isEmpty(mm.iconUrl)) {
                row.imgIcon.setImageResource(R.drawable.ic_launcher);
            } else {
                Glide.with(row.imgIcon.getContext()).load(mm.iconUrl)
                        .placeholder(R.drawable.user_circle).into(row.imgIcon);
            }
        }
    }

    class RowHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvTitle;
        TextView tvTitleMin;
        TextView tvContent;
        TextView tvTime;
        TextView tvMsgCorner;
        View flSecret;

        RowHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitleMin = itemView.findViewById(R.id.tv_title_min);
            tvContent = itemView.findViewById(R.id.tv_card_msg_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMsgCorner = itemView.findViewById(R.id.tv_msg_corner);
            flSecret = itemView.findViewById(R.id.fl_secret);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClick();
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Subtracting the notice count gives the conversation index; notice rows, the
                    // footer and a -1 position all fall outside data, and returning false leaves
                    // the long press unconsumed.
                    int index = getAdapterPosition() - sysData.size();
                    if (index < 0 || index >= data.size() || listener == null) return false;
                    MsgManage mm = data.get(index);
                    listener.onItemLongClick(v, mm.nickName, mm.log_id, mm.topFlag ? 1 : 0, mm.create_date);
                    return true;
                }
            });
        }

        void setCorner(int subs) {
            // 1200 shows as "999+", while zero or less hides the badge with INVISIBLE, which keeps
            // its space in the layout.
            tvMsgCorner.setText(subs > 999 ? "999+" : String.valueOf(subs));
            tvMsgCorner.setVisibility(subs > 0 ? View.VISIBLE : View.INVISIBLE);
        }

        void onRowClick() {
            int position = getAdapterPosition();
            // -1 means the holder is no longer tied to an item; the click is also dropped whenever
            // TimeUtils.isFastClick() returns true.
            if (position < 0 || TimeUtils.isFastClick()) return;
            if (position < sysData.size()) {
                // The listener receives the notice before its count is zeroed.
                if (sysListener != null) sysListener.onSysItemClick(position, sysData.get(position));
                sysData.get(position).subs = 0;
            } else if (position - sysData.size() < data.size()) {
                MsgManage mm = data.get(position - sysData.size());
                if (listener != null) {
                    listener.onItemClicked(tvTitle, mm.user_id, mm.nickName, mm.log_id, "1".equals(mm.log_type), mm.group_id);
                }
                mm.msg_corner = 0;
            }
            // Hides the badge on this row at once without notifying the adapter; the stored counts
            // were zeroed above, so a later rebind shows the same.
            setCorner(0);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(TextView view, String targetId, String title, String logId, boolean isGroup, String groupId);

        void onItemLongClick(View view, String title, String logId, int topFlag, String updateTime);
    }

    public interface OnSysItemClickListener {
        void onSysItemClick(int position, SysNotify item);

        void onMoreArrowsClicked(int position, boolean isNewMsg);
    }
}
