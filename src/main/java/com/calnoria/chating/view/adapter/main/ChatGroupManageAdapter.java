/*
 * Feeds a RecyclerView from one list that stacks two sources: notice entries from sysData come
 * first, then chat rows from data. Every chat row's adapter position is therefore its data index
 * plus getSysShowSize(). getSysShowSize decides how many leading notice rows are visible: all of
 * sysData when showAllSysMsg is set, otherwise the orderNum order notices plus one collapsed row
 * for the rest. getItemViewType, onCreateViewHolder and onBindViewHolder use this split to pick
 * and fill a notice holder, a chat holder, or a footer for a null data entry. The update methods
 * find an entry by id or message type code, change the model, then notify at the position shifted
 * by the same offset, while holder clicks undo the offset before calling the listeners.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calnoria.chating.model.partner.ChatGroupLog;
import com.calnoria.chating.model.partner.ChatGroupMsg;
import com.calnoria.chating.model.partner.ChatRedBag;
import com.calnoria.chating.model.partner.MsgManageNew;
import com.calnoria.chating.model.partner.SysNotify;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.tools.GlideTools.GlideCornersTransform;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ChatGroupManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "testParAdapter";
    /**
     * View type codes returned by getItemViewType. TYPE_HEAD and TYPE_HEAD_TOP share the notice
     * layout, TYPE_ITEM is a chat row and TYPE_Foot is the footer.
     */
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_Foot = 3;
    private static final int TYPE_HEAD_TOP = 4;
    private List<MsgManageNew> data = new ArrayList<>();//存放记录
    private List<SysNotify> sysData = new ArrayList<>();//存放记录
    private ChatGroupManageAdapter.OnItemClickListener listener;//单击监听
    private ChatGroupManageAdapter.OnSysItemClickListener sysListener;//单击监听
    /**
     * Number of order notices at the front of sysData, set by setOrderData; sysData indices below
     * it are order rows.
     */
    private int orderNum = 0;
    /**
     * When true, every sysData entry is its own row; when false, the non-order entries collapse
     * into one row at index orderNum.
     */
    private boolean showAllSysMsg;

    /**
     * Drops the row's chatGroupLogVo and redraws it. position is a data index, so with 3 notice
     * rows, data index 2 refreshes adapter row 5.
     */
    public void clearBanreceive(int position) {
        data.get(position).targetVo.chatGroupLogVo = null;
        this.notifyItemChanged(position + getSysShowSize());
    }


    /**
     * Only stores the flag and sends no change notification, even though getItemCount and
     * getItemViewType both read it.
     */
    public void setShowAll(boolean b) {
        showAllSysMsg = b;
    }

    /**
     * Sets the count on the first entry whose message type is "-10", leaving its message text as
     * is. The sysData index doubles as the adapter position because notice rows lead the list.
     */
    public void setSysSubs(int subs) {
        if (sysData != null && sysData.size() > 0) {
            for (int i = 0; i < sysData.size(); i++) {
                if (StringUtils.equals(sysData.get(i).getMsg_type(), "-10")) {
                    sysData.get(i).subs = subs;
                    this.notifyItemChanged(i);
                    MyLog.i("test", "notifyItem" + i);
                    return;
                }
            }
        }
    }

    /**
     * Like setSysSubs, but adds one to the count and rewrites the entry's message from the new
     * total; for example, subs 4 becomes 5 and the text is formatted with 5.
     */
    public void addSysSubs() {
        if (sysData != null && sysData.size() > 0) {
            for (int i = 0; i < sysData.size(); i++) {
                if (StringUtils.equals(sysData.get(i).getMsg_type(), "-10")) {
                    sysData.get(i).subs++;
                    sysData.get(i).setMsg(String.format("有%d条系统通知", sysData.get(i).subs));
                    this.notifyItemChanged(i);
                    MyLog.i("test", "notifyItem" + i);
                    return;
                }
            }
        }
    }

    /**
     * Updates the first "-8" entry. An empty miniTitle keeps the old one, but the row is refreshed
     * either way.
     */
    public void notifyGroupMsgTitle(String miniTitle) {
        if (sysData != null && sysData.size() > 0) {
            for (int i = 0; i < sysData.size(); i++) {
                if (StringUtils.equals(sysData.get(i).getMsg_type(), "-8")) {
                    if (!StringUtils.isEmpty(miniTitle)) {
                        sysData.get(i).miniTitle = miniTitle;
                    }
                    this.notifyItemChanged(i);
                    MyLog.i("test", "notifyItem" + i);
                    return;
                }
            }
        }
    }

    /**
     * Copies the message, time and chat message type into the first "-8" entry only, then redraws
     * that row.
     */
    public void notifyGroupMsgShow(String msg, String createTime, String chatMsgType) {
        MyLog.i("test", "notifymsg:" + msg + " sysSize:" + sysData.size());
        if (sysData != null && sysData.size() > 0) {
            for (int i = 0; i < sysData.size(); i++) {
                if (StringUtils.equals(sysData.get(i).getMsg_type(), "-8")) {
                    sysData.get(i).setMsg(msg);
                    sysData.get(i).setCreateDate(createTime);
                    sysData.get(i).chat_msg_type = chatMsgType;
                    this.notifyItemChanged(i);
                    MyLog.i("test", "notifyItem" + i);
                    return;
                }
            }
        }
    }

    /**
     * Routes an incoming message to its chat row. For the user's own message, the row is keyed by
     * other_user_id instead of user_id. With atType "3" the row is only redrawn; otherwise its
     * text, type, time and call status are replaced, its unread count rises by one and it moves to
     * the top. A message with no matching row is ignored.
     */
    public void notifyNewMsg(ChatRedBag msg) {
        MyLog.i("testChatList", "userId:" + msg.user_id + "  userName:" + msg.nick_name + " rtc:" + msg.rtc_status);
        String userId = msg.user_id;
        if (msg.isMine()) {//自己发送的
            userId = msg.other_user_id;
        }

        int result = getPersonPosition(userId);
        if (result != -1) {
            if ("3".equals(msg.atType)) {
                this.notifyItemChanged(result + getSysShowSize());
            } else {
                data.get(result).setMsgType(msg.getMsg_type());
                data.get(result).setMsg(msg.msg);
                data.get(result).setCreateDate(msg.getCreateDate());
                data.get(result).msgCorner++;
                data.get(result).setRtcStatus(msg.rtc_status);
                this.moveItemToTop(result);
            }

        }
    }

    /**
     * position is a data index. A row below the top is removed and reinserted at data index 0,
     * with both notifications shifted by the notice offset: with 3 notice rows, data index 4 is
     * removed at adapter row 7 and inserted at row 3. Index 0, or a negative index, only refreshes
     * adapter row getSysShowSize().
     */
    public void moveItemToTop(int position) {
        if (position > 0) {
            MsgManageNew movedEntity = data.get(position);//移动返回记录
            data.remove(position);//删除旧位置元素
            this.notifyItemRemoved(position + getSysShowSize());
            data.add(0, movedEntity);//添加元素到首位
            this.notifyItemInserted(0 + getSysShowSize());
        } else {
            this.notifyItemChanged(getSysShowSize());
        }

    }

    /**
     * Zeroes the unread count of every chat row whose user id matches, not just the first, and
     * refreshes each of them.
     */
    public void clearSubForLog(String ownerId) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null && StringUtils.equals(ownerId, data.get(i).getUserId())) {
                    data.get(i).msgCorner = 0;
                    this.notifyItemChanged(getSysShowSize() + i);
                }
            }
        }
    }

    /**
     * For the user's own message, the first "-8" notice is updated in place: atType "1" shows "@"
     * plus the name, other types show the text, and atType "3" leaves the entry unchanged but
     * still refreshes it. For anyone else's message, the chat row whose user id equals the group
     * id gets the text, type, current time and one more unread. That row is redrawn where it is
     * rather than moved to the top. In both cases only the first match changes.
     */
    public void notifyGroupMsg(ChatGroupMsg group, boolean self) {
        MyLog.i("testNotify", "isMine:" + self);
        if (self) {//自己发送的
            if (sysData != null && sysData.size() > 0) {
                for (int i = 0; i < sysData.size(); i++) {
                    if (StringUtils.equals(sysData.get(i).getMsg_type(), "-8")) {

                        if (!"3".equals(group.getAtType())) {
                            if ("1".equals(group.getAtType())) {
                                sysData.get(i).setMsg("@" + group.getAtName());
                            } else {
                                sysData.get(i).setMsg(group.msg);
                            }
                            sysData.get(i).subs++;
                            sysData.get(i).chat_msg_type = group.getMsg_type();
                            sysData.get(i).setCreateDate(TimeUtils.getCurrentTimeFormat(new Date()));
                        }
                        this.notifyItemChanged(i);
                        MyLog.i("testgroupMsg", "notifyItem" + i);
                        return;
                    }
                }
            }
        } else {
            String groupId = group.getGroupId();
            MyLog.i("testNotify", "notifyGroup:" + groupId);
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) != null && StringUtils.equals(data.get(i).getUserId(), groupId)) {
                        if ("1".equals(group.getAtType())) {
                            data.get(i).setMsg("@" + group.getAtName());
                        } else {
                            data.get(i).setMsg(group.msg);
                        }
                        data.get(i).setMsgType(group.getMsg_type());
                        data.get(i).setCreateDate(TimeUtils.getCurrentTimeFormat(new Date()));
                        data.get(i).msgCorner++;
                        this.notifyItemChanged(i + getSysShowSize());
                        return;
                    }
                }

            }
        }
    }

    /**
     * Returns the data index, not the adapter position, of the first row with this group id, or -1
     * when none matches.
     */
    public int getGroupPosition(String groupId) {
        for (int i = 0; i < data.size(); i++) {
            if (StringUtils.equals(data.get(i).getGroupId(), groupId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches on user id and skips null entries such as the footer; returns a data index or -1.
     */
    public int getPersonPosition(String userId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && StringUtils.equals(data.get(i).getUserId(), userId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares userId against each row's group id, not its user id; returns a data index or -1.
     */
    public int getPersonPositionForLog(String userId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && StringUtils.equals(data.get(i).getGroupId(), userId)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnItemClickListener(ChatGroupManageAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnSystemClickListener(OnSysItemClickListener sysListener) {
        this.sysListener = sysListener;
    }

    public void getFirstTopPosition() {

    }

    boolean isShowTip = true;

    public void upTopChange(boolean b, String id) {
        getPersonPositionForLog(id);
    }

    /**
     * Scans from the end, so only the last row with this group id is removed; the removal is
     * notified at that row's adapter position.
     */
    public void delItem(String userId) {
        int num = data.size();
        for (int i = num - 1; i > -1; i--) {
            if (data.get(i) != null && StringUtils.equals(data.get(i).getGroupId(), userId)) {
                data.remove(i);
                this.notifyItemRemoved(i + getSysShowSize());
                return;
            }
        }

    }

    /**
     * The start index is taken before appending, so the inserted range begins right after the old
     * rows. With 10 chat rows and 3 notice rows, mms.size() rows are inserted from adapter
     * position 13.
     */
    public void addData(List<MsgManageNew> mms) {
        int startIndex = data.size() + getSysShowSize();
        data.addAll(mms);
        MyLog.i(TAG, "添加新数据");
        this.notifyItemRangeInserted(startIndex, mms.size());
    }

    /**
     * Empties the current list, then adopts the caller's list object itself, so later changes made
     * through either reference show up in the adapter. A null argument leaves the emptied list in
     * place. Either way, every row is redrawn.
     */
    public void setData(List<MsgManageNew> data) {
        this.data.clear();
        if (data != null) {
            this.data = data;
        }
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the notice entries by copying them in. orderNum is left unchanged and no change is
     * notified here.
     */
    public void setSysData(List<SysNotify> sysMsg) {
        sysData.clear();
        if (sysMsg != null && sysMsg.size() > 0) {
            MyLog.i("testChat", "sysMsg size:" + sysMsg.size());
            sysData.addAll(sysMsg);
        } else {
            MyLog.i("testChat", "sysMsg is null");
        }
    }

    /**
     * Order notices go first, then the rest, so orderNum marks where the non-order entries begin.
     * For example, 2 order and 3 other notices give orderNum 2 and a sysData of size 5. A null
     * list counts as empty.
     */
    public void setOrderData(List<SysNotify> sysMsg, List<SysNotify> orderMsg) {
        sysData.clear();
        orderNum = 0;
        if (orderMsg != null) {
            orderNum = orderMsg.size();
            sysData.addAll(orderMsg);
        }
        if (sysMsg != null) {
            sysData.addAll(sysMsg);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so any edits the caller makes change what the adapter
     * shows.
     */
    public List<MsgManageNew> getData() {
        return data;
    }

    /**
     * Clears both lists and resets orderNum together, but only when data is not null.
     */
    public void clearData() {
        if (data != null) {
            data.clear();
            sysData.clear();
            orderNum = 0;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Blanks the message, unread count and time of the first row whose group id equals logId,
     * while keeping the row in the list.
     */
    public void delMsg(String logId) {
        MyLog.i("test", "logId:" + logId);
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null && StringUtils.equals(data.get(i).getGroupId(), logId)) {
                    data.get(i).setMsg("");
                    data.get(i).msgCorner = 0;
                    data.get(i).setCreateDate("");
                    this.notifyItemChanged(i + getSysShowSize());
                    return;
                }
            }

        }
    }

    /**
     * Appends a null entry, which getItemViewType reports as TYPE_Foot; it lands after whatever
     * chat rows exist at the time of the call.
     */
    public void addFoodView() {
        MyLog.i("testfood", "addFoodView");
        if (data != null) {//开启foot view
            data.add(null);
            this.notifyDataSetChanged();
        }
    }


    /**
     * Count of notice rows at the top. In expanded mode it is sysData.size(). In collapsed mode it
     * is orderNum plus one when any non-order entry exists: 5 entries with orderNum 2 give 3,
     * while 2 entries with orderNum 2 give 2.
     */
    public int getSysShowSize() {
        if (showAllSysMsg) {
            return sysData.size();
        } else {
            int result = 0;
            int allSub = sysData.size();
            if (allSub - orderNum > 0) {
                result = orderNum + 1;
            } else {
                result = orderNum;
            }
            return result;
        }
    }

    /**
     * 按位置返回条目类型：置顶消息、系统消息、底部或普通条目
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Expanded mode: each sysData entry is its own row, typed by its own order flag.
        if (showAllSysMsg) {
            if (position < sysData.size()) {
                if (sysData.get(position).isOrder()) {
                    return TYPE_HEAD_TOP;
                }
                return TYPE_HEAD;
            }
            // Past the notice rows, a null data entry is the footer.
            if (data.get(position - getSysShowSize()) == null) {
                return TYPE_Foot;
            }
        } else {
            // Collapsed mode: the first orderNum rows are order notices, and the row at orderNum
            // is the single collapsed notice row when non-order entries exist.
            if (orderNum > 0) {
                if (position < orderNum) {
                    return TYPE_HEAD_TOP;
                }
            }
            if (sysData.size() - orderNum > 0) {
                if (position == orderNum) {
                    return TYPE_HEAD;//系统信息
                }
            }
            if (data.get(position - getSysShowSize()) == null) {
                return TYPE_Foot;
            }
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // The footer sentinel counts as a row because it is stored in data.
        return data.size() + getSysShowSize();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyLog.i("testCreate", "viewType:" + viewType);
        // Order and plain notices share one layout; onBindViewHolder tells them apart by position.
        if (viewType == TYPE_HEAD || viewType == TYPE_HEAD_TOP) {//系统消息布局
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_partner_sys, parent, false);
            return new SysViewHolder(itemView);
        } else if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_group_manage, parent, false);
            return new ItemViewHolder(itemView);
        } else {
            // The only type left here is TYPE_Foot, which gets the no-more footer layout.
            View footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new FoodViewHolder(footerView);
        }
    }

    /**
     * Holds one chat row. Its click handlers turn the adapter position back into a data index
     * before reading data.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_top_num)
        TextView tvTopNum;
        @BindView(R.id.tv_msg_corner)
        NumPeopleTextView tvMsgCorner;
        @BindView(R.id.card_view)
        View cardView;
        @BindView(R.id.tv_secret_receive)
        TextView tvSecretReceive;
        @BindView(R.id.ll_secret_receive)
        View llSecretReceive;
        @BindView(R.id.fl_secret)
        View flSecret;
        @BindView(R.id.tv_user_info)
        TextView tvUserInfo;
        @BindView(R.id.tv_title_min)
        TextView tvTitleMin;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        /**
         * The pending head image request, kept so that a recycled holder can cancel it before
         * starting a new load.
         */
        SimpleTarget<GlideDrawable> headTarget;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * getAdapterPosition returns -1 while updates are pending, so the layout position is tried
         * whenever the subtraction goes negative. After the listener is told, the unread count is
         * zeroed in the model and the badge is hidden directly, without a change notification. The
         * listener receives the raw adapter position.
         */
        @OnClick(R.id.card_view)
        void itemClick() {
            MyLog.i("test", "card click");
            int position = getAdapterPosition() - getSysShowSize();
            MyLog.i("test", "adapterPosition:" + getAdapterPosition() + "  sysShowSize:" + getSysShowSize() + "  layp:" + getLayoutPosition());
            if (data != null) {
                MyLog.i("test", "data size:" + data.size());
            } else {
                MyLog.i("test", "data is null");
            }
            if (position < 0) {
                position = getLayoutPosition() - getSysShowSize();
            }
            if (position < 0) return;
            if (listener != null) {
                listener.onItemClicked(tvName, data.get(position).getUserId(), data.get(position).getNickName(), data.get(position).getIconUrl(),
                        "1".equals(data.get(position).getLogType()), data.get(position).getGroupId(), getAdapterPosition());
            }
            data.get(position).msgCorner = 0;
            tvMsgCorner.setVisibility(View.INVISIBLE);
        }

        /**
         * A quick repeat tap is dropped by TimeUtils.isFastClick. The listener gets the row's
         * chatGroupLogVo, its user and the data index, not the adapter position.
         */
        @OnClick(R.id.fl_secret)
        void itemSecreClick() {
            if (TimeUtils.isFastClick()) {
                return;
            }
            int position = getAdapterPosition() - getSysShowSize();
            if (position < 0) {
                position = getLayoutPosition() - getSysShowSize();
            }
            if (position < 0) return;

            if (listener != null) {
                listener.onGoSecretRoom(false, data.get(position).targetVo.chatGroupLogVo, data.get(position).getUserVo(), position);
            }
        }

        /**
         * For rows with log type "3", a head tap is treated as a row tap; other rows report the
         * user to the listener.
         */
        @OnClick(R.id.img_head)
        void itemHeadClick() {
            int position = getAdapterPosition() - getSysShowSize();
            if (position < 0) {
                position = getLayoutPosition() - getSysShowSize();
            }
            if (position < 0) return;
            if ("3".equals(data.get(position).getLogType())) {
                itemClick();
            } else {
                if (listener != null) {
                    listener.onUserIconClicked(imgHead, data.get(position).getUserId(), data.get(position).getNickName(),
                            data.get(position).getIconUrl(), data.get(position).targetVo.userVo);
                }
            }

        }
    }

    /**
     * Holds one notice row. Its adapter position is used directly as the sysData index because
     * notice rows come first.
     */
    public class SysViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_card_msg_content)
        TextView tvCardMsgContent;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.rl_row)
        LinearLayout rlRow;
        @BindView(R.id.fl_secret)
        View flSecret;
        @BindView(R.id.tv_online)
        View tvOnLine;
        @BindView(R.id.tv_msg_corner)
        TextView tvMsgCorner;
        @BindView(R.id.tv_title_min)
        TextView tvTitleMin;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_support)
        View imgSupport;

        public SysViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only rl_row clicks act: the listener gets the position and entry, then a positive unread
         * count is zeroed and the badge hidden without a notification. A click on fl_secret passes
         * the guards and then does nothing.
         */
        @OnClick({R.id.rl_row, R.id.fl_secret})
        void itemClick(View v) {
            // A -1 adapter position during pending updates is ignored.
            int position = getAdapterPosition();
            if (position < 0) return;
            if (TimeUtils.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.rl_row:
                    if (sysListener != null) {
                        sysListener.onSysItemClick(position, sysData.get(position));
                    }
                    if (sysData.get(position).subs > 0) {
                        sysData.get(position).subs = 0;
                        tvMsgCorner.setVisibility(View.INVISIBLE);
                    }

                    break;
                case R.id.fl_secret:
                    break;
            }

        }
    }



    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ItemViewHolder) {
            int position = holder.getAdapterPosition() - getSysShowSize();
            if (position > -1) {
                data.get(position).getMsgSubs();
            }

        }
    }

    public int getTopFlagNum(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer rows have nothing to fill.
        if (getItemViewType(position) == TYPE_Foot) {
            return;
        }
        // Chat rows read data at position minus the notice count. Any other holder here is a
        // notice row and reads sysData at position directly.
        if (holder.getItemViewType() == TYPE_ITEM) {
            final int dataPosition = position - getSysShowSize();
            if (dataPosition < 0) return;
            if (data == null) return;

            final MsgManageNew object = data.get(dataPosition);
            final ChatGroupManageAdapter.ItemViewHolder itemViewHolder = (ChatGroupManageAdapter.ItemViewHolder) holder;

            // Rows without a user object return before any view is set.
            if (object.getUserVo() == null) return;
            itemViewHolder.imgUserTag.setImageDrawable(object.targetVo.userVo.getUserDrawable(itemViewHolder.imgUserTag.getContext()));
            itemViewHolder.tvUserInfo.setText(object.getUserInfo());
            itemViewHolder.tvSecretReceive.setText(object.getBanReceiveString());
            itemViewHolder.flSecret.setVisibility(object.getBanReceiveShow() ? View.VISIBLE : View.GONE);
            itemViewHolder.tvSecretReceive.setTextColor(itemViewHolder.tvSecretReceive.getResources().getColor(object.getBanReceiveColor()));
            // Glide.clear cancels this holder's earlier request, so an old image cannot land on
            // the reused row.
            if (itemViewHolder.headTarget != null) {
                Glide.clear(itemViewHolder.headTarget);
                itemViewHolder.headTarget = null;
            }
            if (!StringUtils.isEmpty(object.getIconUrl())) {
                // Requests the icon with a resize query appended, into a 100 by 100 target,
                // caching the source data on disk. The returned handle is stored for the next
                // rebind.
                itemViewHolder.headTarget = Glide.with(itemViewHolder.imgHead.getContext())
                        .load(object.getIconUrl() + "?x-oss-process=image/resize,w_150,limit_0")
                        .placeholder(R.drawable.user_circle)
                        .error(R.drawable.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>(100, 100) {
                            @Override
                            public void onResourceReady(GlideDrawable drawable,
                                                        GlideAnimation<? super GlideDrawable> anim) {
                                itemViewHolder.imgHead.setImageDrawable(drawable);
                            }
                        });
            } else {
                itemViewHolder.imgHead.setImageDrawable(itemViewHolder.imgHead.getResources().getDrawable(R.drawable.ic_launcher));
            }
            // title is preferred over topTitle. Either one is shown in corner brackets, and with
            // neither the label is hidden.
            if (data.get(dataPosition) != null && data.get(dataPosition).targetVo != null && !StringUtils.isEmpty(data.get(dataPosition).targetVo.title)) {
                itemViewHolder.tvTitleMin.setText("「" + data.get(dataPosition).targetVo.title + "」");
                itemViewHolder.tvTitleMin.setVisibility(View.VISIBLE);
            } else if (data.get(dataPosition) != null && data.get(dataPosition).targetVo != null && !StringUtils.isEmpty(data.get(dataPosition).targetVo.topTitle)) {
                itemViewHolder.tvTitleMin.setText("「" + data.get(dataPosition).targetVo.topTitle + "」");
                itemViewHolder.tvTitleMin.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.tvTitleMin.setVisibility(View.GONE);
            }

            if (object.getMsgSubs() > 0) {
                itemViewHolder.tvMsgCorner.setVisibility(View.VISIBLE);
                itemViewHolder.tvMsgCorner.setNumber(object.getMsgSubs());
            } else {
                itemViewHolder.tvMsgCorner.setVisibility(View.INVISIBLE);
            }
            itemViewHolder.tvMsg.setText(object.getShowMsg());
            itemViewHolder.tvName.setText(object.getNickName());
            itemViewHolder.tvTime.setText(object.getCreateTime());

            // Long presses are consumed here and go no further.
            itemViewHolder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        } else {
            MyLog.i(TAG, "system:" + position);
            // position indexes sysData directly, which works because notice rows lead the list.
            if (sysData == null || sysData.size() == 0) return;
            SysNotify object = sysData.get(position);
            if (object == null) return;
            SysViewHolder sysHolder = (SysViewHolder) holder;
            sysHolder.tvTime.setText(TimeUtils.getTimeDistance(object.getCreateDate()));

            sysHolder.tvOnLine.setVisibility(View.GONE);
            // The row at orderNum is always shown; after setOrderData, in collapsed mode it holds
            // the first non-order entry. Other rows show only in expanded mode or as order rows;
            // otherwise the row is hidden and binding stops.
            if (position == orderNum) {
                sysHolder.rlRow.setVisibility(View.VISIBLE);
            } else {
                if (showAllSysMsg || position < orderNum) {
                    sysHolder.rlRow.setVisibility(View.VISIBLE);
                } else {
                    sysHolder.rlRow.setVisibility(View.GONE);
                    return;
                }
            }
            // These are reset on every bind because holders are reused; the "-8" and "-9" branch
            // turns them back on.
            sysHolder.flSecret.setVisibility(View.GONE);
            sysHolder.imgSupport.setVisibility(View.GONE);
            // Type "-10" gets the launcher icon. Every other type first loads the current user's
            // image with a crop and rounded corners, which the final else branch then replaces
            // with the notice icon.
            if (StringUtils.equals(sysData.get(position).getMsg_type(), "-10")) {
                sysHolder.imgIcon.setImageDrawable(sysHolder.imgIcon.getResources().getDrawable(R.drawable.ic_launcher));
            } else {
                Glide.with(sysHolder.imgIcon.getContext())
                        .load(SPManager.getCurrentUserImg(sysHolder.imgIcon.getContext()) + "?x-oss-process=image/resize,w_150,limit_0")
                        .placeholder(R.drawable.user_circle)
                        .transform(new CenterCrop(sysHolder.imgIcon.getContext()), new GlideCornersTransform(sysHolder.imgIcon.getContext(), 46f))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(sysHolder.imgIcon);
            }
            sysHolder.tvTitleMin.setText("");
            sysHolder.tvTitleMin.setVisibility(View.GONE);
            // The badge caps at "999+": 1200 shows "999+" and 12 shows "12", while zero hides it.
            if (sysData.get(position).subs > 0) {
                if (sysData.get(position).subs > 999) {
                    sysHolder.tvMsgCorner.setText("999+");
                } else {
                    sysHolder.tvMsgCorner.setText(String.valueOf(sysData.get(position).subs));
                }
                sysHolder.tvMsgCorner.setVisibility(View.VISIBLE);
            } else {
                sysHolder.tvMsgCorner.setVisibility(View.GONE);
            }
            // The message type code picks the title and content. "-1" and "-2" show a fixed text
            // only while unread; "-4" picks its text by order_type alone and takes its title from
            // the current user's name.
            if (StringUtils.equals(sysData.get(position).getMsg_type(), "-1")) {
                sysHolder.tvCardMsgContent.setText(sysData.get(position).subs > 0 ? "新消息" : "");
                sysHolder.tvTitle.setText(sysData.get(position).title);
            } else if (StringUtils.equals(sysData.get(position).getMsg_type(), "-2")) {
                sysHolder.tvCardMsgContent.setText(sysData.get(position).subs > 0 ? "新消息" : "");
                sysHolder.tvTitle.setText(sysData.get(position).title);
            } else if (StringUtils.equals(sysData.get(position).getMsg_type(), "-3")) {
                sysHolder.tvCardMsgContent.setText(sysData.get(position).getMsg());
                sysHolder.tvTitle.setText(sysData.get(position).title);
            } else if (StringUtils.equals(sysData.get(position).getMsg_type(), "-4")) {
                if (sysData.get(position).subs > 0) {
                    if ("1".equals(sysData.get(position).order_type)) {
                        sysHolder.tvCardMsgContent.setText("餐厅排位消息");
                    } else {
                        sysHolder.tvCardMsgContent.setText("拼桌消息");
                    }
                } else {
                    if ("1".equals(sysData.get(position).order_type)) {
                        sysHolder.tvCardMsgContent.setText("餐厅排位消息");
                    } else {
                        sysHolder.tvCardMsgContent.setText("拼桌消息");
                    }
                }
                sysHolder.tvTitle.setText(SPManager.getCurrentUserName(sysHolder.tvTitle.getContext()));
            } else if (StringUtils.equals(sysData.get(position).getMsg_type(), "-7")) {
                sysHolder.tvCardMsgContent.setText(sysData.get(position).getMsg());
                sysHolder.tvTitle.setText(sysData.get(position).title);
            } else if (StringUtils.equals(sysData.get(position).getMsg_type(), "-5") || StringUtils.equals(sysData.get(position).getMsg_type(), "-6") || StringUtils.equals(sysData.get(position).getMsg_type(), "-12")) {
                sysHolder.tvCardMsgContent.setText(sysData.get(position).getMsg());
                sysHolder.tvTitle.setText(sysData.get(position).title);
            } else if (StringUtils.equals(sysData.get(position).getMsg_type(), "-8") || StringUtils.equals(sysData.get(position).getMsg_type(), "-9")) {
                if (StringUtils.equals(sysData.get(position).getMsg_type(), "-8")) {
                    sysHolder.tvOnLine.setVisibility(View.VISIBLE);
                }
                sysHolder.flSecret.setVisibility(View.VISIBLE);
                sysHolder.tvTitle.setText(sysData.get(position).title);
                if (!StringUtils.isEmpty(sysData.get(position).miniTitle)) {
                    sysHolder.tvTitleMin.setText("「" + sysData.get(position).miniTitle + "」");
                    sysHolder.tvTitleMin.setVisibility(View.VISIBLE);
                }
                if (StringUtils.equals("3", sysData.get(position).chat_msg_type)) {
                    sysHolder.imgSupport.setVisibility(View.VISIBLE);
                }
                sysHolder.tvCardMsgContent.setText(sysData.get(position).getShowMsg());
            } else if (StringUtils.equals(sysData.get(position).getMsg_type(), "-10")) {
                sysHolder.tvCardMsgContent.setText(sysData.get(position).getMsg());
                sysHolder.tvTitle.setText(sysData.get(position).title);
            } else if (StringUtils.equals(sysData.get(position).getMsg_type(), "-11")) {
                sysHolder.tvCardMsgContent.setText(sysData.get(position).getMsg());
                sysHolder.tvTitle.setText(sysData.get(position).title);
            } else {
                Glide.with(sysHolder.imgIcon.getContext())
                        .load(R.drawable.ic_sys_notify)
                        .placeholder(R.drawable.ic_sys_notify)
                        .into(sysHolder.imgIcon);
                sysHolder.tvCardMsgContent.setText(object.getMsg());
                sysHolder.tvCardMsgContent.setMaxLines(1);
                sysHolder.tvTitle.setText("通    知");
            }
        }


    }

    /**
     * Footer holder. Its text is set once at creation because onBindViewHolder returns early for
     * footer rows.
     */
    public class FoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_center)
        TextView tvCenter;

        public FoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }

    public interface OnItemClickListener {

        /**
         * adapterPos is the raw adapter position including notice rows, and ownerId receives the
         * row's group id.
         */
        void onItemClicked(TextView view, String targetId, String title, String icon, boolean isGroup, String ownerId, int adapterPos);

        /**
         * position here is a data index, not an adapter position.
         */
        void onGoSecretRoom(boolean b, ChatGroupLog chatGroupLogVo, UserDetailInfo2 userVo, int position);

        void onUserIconClicked(ImageView view, String targetId, String title, String icon, UserDetailInfo2 userVo);

        void onItemLongClick(View view, String targetId, String title, int flagNum, String updateTime);
    }

    public interface OnSysItemClickListener {
        /**
         * targetId receives the notice row's adapter position, which is also its sysData index.
         */
        void onSysItemClick(int targetId, SysNotify item);

        void onMoreArrowsClicked(int targetId, boolean b);
    }
}
