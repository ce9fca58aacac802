/*
 * Shows a list of event orders in a RecyclerView as one card per non-null entry, and turns taps on
 * a card into actions. onBindViewHolder hands each entry to MasterPZOrderViewHolder.bindData.
 * bindData fills the topic, keywords, organizers, time span and check-in label, and installs click
 * handlers for detail, manage, group chat, share and check-in. Manage and check-in taps go to the
 * ItemClickListener set by the caller, while detail, chat and share start activities directly.
 * Chat and check-in taps compare the current user id from SPManager with the order's publisher and
 * with the buyers in page.records, and ask the server when no local membership status is found.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.chat.group.ChatGroupActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.business.SharePzBusinessActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.vp.PzVpFragment;
import com.calnoria.chating.view.selfview.OrderArriveDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * Pz订单适配器
 * <p/>
 */
public class PzBusinessOrderAdapter extends BaseAdapter<PzOrderBean> {
    private OnTabClickListener onTabClickListener;
    /**
     * Receives manage and check-in events. It may stay null, and each call site checks it before
     * use.
     */
    ItemClickListener listener;
    public void setItemClickListener(ItemClickListener listener){
this.listener=listener;
    }
    public interface OnTabClickListener {
        void onTabClick(int orderTab);
    }

    /**
     * Span for a position: 1 for a non-null entry (view type 0) and 2 for a null entry (view type
     * 1), so a null entry takes the width of two spans.
     */
    public int getSpanSize(int position) {
        if (getItemViewType(position) == 0) {
            return 1;
        }
        return 2;
    }
    /**
     * Updates the collect flag of the entry's user and rebinds that row. It does nothing when the
     * entry has no userVo. The entry at the given position must itself be non-null.
     */
    public void setCollectUser(int position,boolean isCollect){
        if(mDataList.get(position).userVo!=null){
            mDataList.get(position).userVo.isCollect=isCollect;
            notifyItemChanged(position);
        }

    }


    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (mDataList.get(position) != null) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View vh1;
        vh1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pz_business_order, parent, false);
        return new MasterPZOrderViewHolder(vh1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        PzOrderBean bean = mDataList.get(position);
        // The cast holds because onCreateViewHolder only ever creates MasterPZOrderViewHolder.
        MasterPZOrderViewHolder masterPzViewHolder = (MasterPZOrderViewHolder) holder;
        masterPzViewHolder.bindData(bean);
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Card for one order. Besides the bound views, it keeps the current user's check-in records
     * and statuses found during bindData, and the check-in click handler reads them later.
     */
    class MasterPZOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_topic)
        TextView tv_topic;
        @BindView(R.id.tv_keyword)
        TextView tv_keyword;
        @BindView(R.id.layout_organizer)
        LinearLayout layout_organizer;
        @BindView(R.id.tv_organizer1)
        TextView tv_organizer1;
        @BindView(R.id.tv_organizer2)
        TextView tv_organizer2;
        @BindView(R.id.tv_organizer3)
        TextView tv_organizer3;
        @BindView(R.id.tv_time_info)
        TextView tvTimeInfo;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.tv_manage)
        TextView tv_manage;
        @BindView(R.id.layout_group)
        LinearLayout layout_group;
        @BindView(R.id.layout_share)
        LinearLayout layout_share;
        @BindView(R.id.layout_arrive)
        LinearLayout layout_arrive;
        @BindView(R.id.tv_arrive)
        TextView tv_arrive;
        /**
         * The current user's departure (0) and arrival (1) records for the bound order, taken from
         * page.records by bindData. Both are null when the user has no buyer record.
         */
        PzOrderBean.ArriveVo arriveVo0,arriveVo1;
        /**
         * The current user's membership status and order status, taken from the same record. The
         * check-in handler reads both.
         */
        String memberStatus="";
        String status="";
        public MasterPZOrderViewHolder(View v) {
            super(v);
            // Fills the @BindView fields from the inflated card. This must happen before bindData
            // touches any of them.
            ButterKnife.bind(this, v);
        }

        /**
         * On each call it resets the texts and visibilities and replaces the click listeners, so a
         * recycled holder shows the new order. page.records must be non-null, because the check-in
         * lookup below iterates over it unconditionally.
         */
        public void bindData(PzOrderBean pzOrderBean) {
            if (pzOrderBean == null) {
                return;
            }

            tv_topic.setText("活动主题："+"#"+pzOrderBean.getDescription());
            if(!TextUtils.isEmpty(pzOrderBean.keyword)){
                tv_keyword.setVisibility(View.VISIBLE);
                // Several comma-separated keywords go one per line, each prefixed with "#" and
                // with no trailing newline: "a,b" gives "#a\n#b". String.split drops trailing
                // empty parts, so "a," gives just "#a".
                if(pzOrderBean.keyword.contains(",")){
                    String keywordTxt="";
                    for (int i=0;i<pzOrderBean.keyword.split(",").length;i++){
                        if(i<pzOrderBean.keyword.split(",").length-1)keywordTxt=keywordTxt+"#"+pzOrderBean.keyword.split(",")[i]+"\n";
                        else {keywordTxt=keywordTxt+"#"+pzOrderBean.keyword.split(",")[i];}
                    }
                    tv_keyword.setText(keywordTxt);
                }else {tv_keyword.setText("#"+pzOrderBean.keyword);}
            }else {tv_keyword.setVisibility(View.GONE);}
            tvTimeInfo.setText(TimeUtils.getIssueTimeDuring(pzOrderBean.getStartDate(), pzOrderBean.getEndDate()) + "");
            tv_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // PzVpFragment.mediaDataList is static and shared. It is emptied here and then
                    // gets exactly one entry for this order, with the order's media converted into
                    // MediaData items.
                    PzVpFragment.mediaDataList.clear();
                    MediaData mediaData = new MediaData();
                    mediaData.pzOrderBean = pzOrderBean;
                    mediaData.userVoNew = pzOrderBean.userVo;

                    mediaData.id = pzOrderBean.id;
                    mediaData.bmsBlogMediaVoList = new ArrayList<>();
                    if (!CommonUtil.isListEmpty(pzOrderBean.smsShareTablesMediaVoList)) {
                        for (FileUrlsEntity fileUrlsEntity : pzOrderBean.smsShareTablesMediaVoList) {
                            MediaData mediaDataItem = new MediaData();
                            mediaDataItem.fileUrl = fileUrlsEntity.fileUrl;
                            mediaDataItem.fileType = fileUrlsEntity.fileType;
                            mediaDataItem.coverUrl = fileUrlsEntity.coverUrl;
                            // duration is parsed only when non-empty. A non-numeric value makes
                            // Integer.parseInt throw NumberFormatException inside the click.
                            if (!TextUtils.isEmpty(fileUrlsEntity.duration)) {
                                mediaDataItem.duration = Integer.parseInt(fileUrlsEntity.duration);
                            }
                            mediaData.bmsBlogMediaVoList.add(mediaDataItem);
                        }
                    } else {
                        // Without media, a single item of file type "0" is built from the
                        // publisher's icon. userVo must therefore be non-null here and for the
                        // fallback URL below.
                        MediaData mediaDataItem = new MediaData();
                        mediaDataItem.fileUrl = pzOrderBean.userVo.icon;
                        mediaDataItem.fileType = "0";
                        mediaDataItem.coverUrl = pzOrderBean.userVo.icon;
                        mediaData.bmsBlogMediaVoList.add(mediaDataItem);
                    }
                    PzVpFragment.mediaDataList.add(mediaData);
                    String mUrl;
                    String mType = "0";
                    // The preview URL comes from the first media item: the file itself for a
                    // picture, the cover for a video, the cover or "" for audio, and "" for any
                    // other type. mType takes that item's fileType. Without media, the URL falls
                    // back to the icon and the type stays "0".
                    if (!CommonUtil.isListEmpty(pzOrderBean.smsShareTablesMediaVoList)) {

                        if (pzOrderBean.smsShareTablesMediaVoList.get(0).isPic()) {
                            mUrl = pzOrderBean.smsShareTablesMediaVoList.get(0).fileUrl;
                        } else if (pzOrderBean.smsShareTablesMediaVoList.get(0).isVideo()) {
                            mUrl = pzOrderBean.smsShareTablesMediaVoList.get(0).coverUrl;
                        } else if (pzOrderBean.smsShareTablesMediaVoList.get(0).isAudio()) {
                            if (!StringUtils.isEmpty(pzOrderBean.smsShareTablesMediaVoList.get(0).coverUrl))
                                mUrl = pzOrderBean.smsShareTablesMediaVoList.get(0).coverUrl;
                            else mUrl = "";

                        } else {
                            mUrl = "";
                        }
                        mType = pzOrderBean.smsShareTablesMediaVoList.get(0).fileType;
                    } else {
                        mUrl = pzOrderBean.userVo.icon;
                    }
                    // Finds this order's index in the shared list by id, defaulting to 0. With the
                    // single entry added above, a match is at index 0.
                    int currentItemPositon = 0;
                    for (int i = 0; i < PzVpFragment.mediaDataList.size(); i++) {
                        if (PzVpFragment.mediaDataList.get(i).id.equals(pzOrderBean.id)) {
                            currentItemPositon = i;
                            break;
                        }
                    }
                    // Starts the viewer with the type, the preview URL and that index; the
                    // remaining arguments are fixed.
                    Intent intent1 = PzMediaScollMixLandActivity.getCallingPzIntentOnlyView(tv_detail.getContext(), mType, mUrl, 0,
                            true, "", currentItemPositon,false);


                    tv_detail.getContext().startActivity(intent1);

                }
            });
            // Each organizer line appears with its label only when its value is non-empty. The
            // container below hides only when all three are empty; with only organizer2 set,
            // exactly one line shows.
            if (!TextUtils.isEmpty(pzOrderBean.organizer1)) {
                tv_organizer1.setVisibility(View.VISIBLE);
                tv_organizer1.setText("主办单位："+pzOrderBean.organizer1);
            } else {
                tv_organizer1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pzOrderBean.organizer2)) {
                tv_organizer2.setVisibility(View.VISIBLE);
                tv_organizer2.setText("承办单位："+pzOrderBean.organizer2);
            } else {
                tv_organizer2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pzOrderBean.organizer3)) {
                tv_organizer3.setVisibility(View.VISIBLE);
                tv_organizer3.setText("协办单位："+pzOrderBean.organizer3);
            } else {
                tv_organizer3.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(pzOrderBean.organizer1)
                    && TextUtils.isEmpty(pzOrderBean.organizer2)
                    && TextUtils.isEmpty(pzOrderBean.organizer3)) {
                layout_organizer.setVisibility(View.GONE);
            } else {
                layout_organizer.setVisibility(View.VISIBLE);
            }

            // Manage is passed to the listener without any publisher check in this adapter.
            tv_manage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onManage(pzOrderBean);
                    }
                }
            });
            layout_group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The publisher (userVo.userId equals the current user) always goes straight
                    // to the group chat. Anyone else is looked up in page.records by buyer userId.
                    // This needs page and records to be non-null.
                    if(pzOrderBean.userVo==null||!SPManager.getCurrentUserId(view.getContext()).equals(pzOrderBean.userVo.userId)){
                        // The current user's membership status from their buyer record. It stays
                        // empty when no record has a matching non-null buyer.
                        String memberStatus="";
                        for (PzOrderBean.Page.Records records:pzOrderBean.page.records){
                            if(records.buyer!=null&&records.buyer.userId.equals(SPManager.getCurrentUserId(view.getContext()))){
                                memberStatus=records.memberStatus;
                                break;
                            }
                        }
                        // With no local status, the order is fetched from the server and a toast
                        // is shown from its omsOrderVo.memberStatus. Errors and a non-zero state
                        // show nothing. A remote status of "1" has no case of its own, so it
                        // reaches the final else toast.
                        if(TextUtils.isEmpty(memberStatus)){
                            Utils.getPzById(pzOrderBean.id, new ResultCallback<String>() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(String result) {
                                    MyLog.i("getPzByIdMemberFragment", "getPzById info:" + result);
                                    if (Utils.getRestObjectFromString(result).getState() == 0) {
                                        punchMainInfo pzOrderBean1 = JSONUtil.getData("data", result, punchMainInfo.class);
                                        if (pzOrderBean1 != null && pzOrderBean1.omsOrderVo != null) {
                                            if (!TextUtils.isEmpty(pzOrderBean1.omsOrderVo.memberStatus)) {
                                                if(pzOrderBean1.omsOrderVo.memberStatus.equals("0")){
                                                    ToastUtils.showToast(AndroidApplication.getContext(),"申请审核中");
                                                } else if(pzOrderBean1.omsOrderVo.memberStatus.equals("2")){
                                                    ToastUtils.showToast(AndroidApplication.getContext(),"该企业活动席位已满，下次早点来~");
                                                }else if(pzOrderBean1.omsOrderVo.memberStatus.equals("3")){
                                                    ToastUtils.showToast(AndroidApplication.getContext(),"您已退出本次企业活动");
                                                }else if(pzOrderBean1.omsOrderVo.memberStatus.equals("4")){
                                                    ToastUtils.showToast(AndroidApplication.getContext(),"您已被发布人移除本次活动");
                                                }else if(pzOrderBean1.omsOrderVo.memberStatus.equals("6")){
                                                    ToastUtils.showToast(AndroidApplication.getContext(),"您已取消申请");
                                                }else {
                                                    ToastUtils.showToast(AndroidApplication.getContext(),"该企业活动席位已满，下次早点来～");
                                                }
                                            }
                                        }
                                    }
                                }
                            });

                        }else {
                            // Only status "1" opens the group chat. "0", "2", "3", "4" and "6"
                            // each show a fixed toast, and any other value shows the last one.
                            if(memberStatus.equals("1")){
                                ChatGroupActivity.jumpChatActivity(layout_group.getContext(),pzOrderBean.id);

                        }
                        else if(memberStatus.equals("0")){
                                ToastUtils.showToast(AndroidApplication.getContext(),"申请审核中");
                        }
                        else if(memberStatus.equals("2")){
                                ToastUtils.showToast(AndroidApplication.getContext(),"该企业活动席位已满，下次早点来~");
                        }
                        else if(memberStatus.equals("3")){
                                ToastUtils.showToast(AndroidApplication.getContext(),"您已退出本次企业活动");
                        }
                        else if(memberStatus.equals("4")){
                                ToastUtils.showToast(AndroidApplication.getContext(),"您已被发布人移除本次活动");
                        }
                        else if(memberStatus.equals("6")){
                                ToastUtils.showToast(AndroidApplication.getContext(),"您已取消申请");
                        }else {
                                ToastUtils.showToast(AndroidApplication.getContext(),"该企业活动席位已满，下次早点来～");
                        }
                        }
                    }else {
                        ChatGroupActivity.jumpChatActivity(layout_group.getContext(),pzOrderBean.id);
                    }

                }
            });
            // Share opens SharePzBusinessActivity with a copy of the order built by
            // jumpPzBusinessDetailActivity.
            layout_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PzBusinessOrderAdapter.MasterPZOrderViewHolder.this.jumpPzBusinessDetailActivity(layout_share.getContext(),pzOrderBean);

                }
            });
            // Both records are cleared before the search, so an order without the current user's
            // record cannot keep a previous order's check-in records on a recycled holder.
            arriveVo0=null;
            arriveVo1=null;
            // The first record whose buyer is the current user supplies both check-in records and
            // both statuses. Any non-null buyer must have a non-null userId, because equals is
            // called on it.
            for (PzOrderBean.Page.Records records:pzOrderBean.page.records){
                if(records.buyer!=null&&records.buyer.userId.equals(SPManager.getCurrentUserId(layout_arrive.getContext()))){
                    arriveVo0=records.arriveVo0;
                    arriveVo1=records.arriveVo1;
                    memberStatus=records.memberStatus;
                    status=records.status;
                    break;
                }
            }
            tv_arrive.setText("签到：待出发");
            // Arrival takes precedence over departure, and a record counts only when its id is
            // non-empty. So arriveVo1 with an id shows arrived even if arriveVo0 has none, and
            // with neither the label shows pending.
            if(arriveVo1!=null&&!TextUtils.isEmpty(arriveVo1.id)){
                tv_arrive.setText("签到：已到达");
            }else if(arriveVo0!=null&&!TextUtils.isEmpty(arriveVo0.id)){
                tv_arrive.setText("签到：已出发");
            }else {
                tv_arrive.setText("签到：待出发");
            }
            layout_arrive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The publisher may check in whenever both records exist and arrival is still
                    // open; no membership or order status is needed. Once arriveVo1 has an id, the
                    // tap does nothing.
                    if(pzOrderBean.userVo!=null&&pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(PzBusinessOrderAdapter.MasterPZOrderViewHolder.this.layout_arrive.getContext()))){
                        if(arriveVo0!=null&&arriveVo1!=null&&TextUtils.isEmpty(arriveVo1.id)){
                            if(TextUtils.isEmpty(arriveVo0.id)){
                                // Departure is not yet recorded, so the dialog lets the user
                                // report departure (type 0, negative button) or go straight to
                                // arrival (type 1, positive button).
                                new OrderArriveDialog.Builder(layout_arrive.getContext())
                                        .setCancelable(true)
                                        .setTitle("签到状态")
                                        .setMessage("大家都在等你，快出发吧。")
                                        .setNegativeButton("我已出发", (dialog, which) -> {
                                            dialog.dismiss();
                                            if(listener!=null){
                                                listener.onAddOrderArrive(pzOrderBean,0);
                                            }
                                        })
                                        .setPositiveButton("我已到达", (dialog, which) -> {
                                            dialog.dismiss();
                                            if(listener!=null){
                                                listener.onAddOrderArrive(pzOrderBean,1);
                                            }
                                        }).create().show();
                            }else if(TextUtils.isEmpty(arriveVo1.id)){
                                if(listener!=null){
                                    listener.onAddOrderArrive(pzOrderBean,1);
                                }
                            }
                        }
                    }else {
                        // Other users get the same flow only as members (memberStatus "1") with
                        // order status "0" or "1", using the values stored during binding.
                        if(arriveVo0!=null&&arriveVo1!=null&&memberStatus.equals("1")&&(status.equals("0")||status.equals("1"))){
                            if(TextUtils.isEmpty(arriveVo1.id)){
                                if(TextUtils.isEmpty(arriveVo0.id)){
                                    new OrderArriveDialog.Builder(layout_arrive.getContext())
                                            .setCancelable(true)
                                            .setTitle("签到状态")
                                            .setMessage("大家都在等你，快出发吧。")
                                            .setNegativeButton("我已出发", (dialog, which) -> {
                                                dialog.dismiss();
                                                if(listener!=null){
                                                    listener.onAddOrderArrive(pzOrderBean,0);
                                                }
                                            })
                                            .setPositiveButton("我已到达", (dialog, which) -> {
                                                dialog.dismiss();
                                                if(listener!=null){
                                                    listener.onAddOrderArrive(pzOrderBean,1);
                                                }
                                            }).create().show();
                                }else if(TextUtils.isEmpty(arriveVo1.id)){
                                    if(listener!=null){
                                        listener.onAddOrderArrive(pzOrderBean,1);
                                    }
                                }
                            }
                        }else {
                                // This local shadows the field and re-reads the status from
                                // page.records at click time. A member whose order status is
                                // outside "0" and "1", or who lacks check-in records, arrives here
                                // with "1" and gets the final else toast.
                                String memberStatus="";
                                for (PzOrderBean.Page.Records records:pzOrderBean.page.records){
                                    if(records.buyer!=null&&records.buyer.userId.equals(SPManager.getCurrentUserId(view.getContext()))){
                                        memberStatus=records.memberStatus;
                                        break;
                                    }
                                }
                                if(TextUtils.isEmpty(memberStatus)){
                                    // Same server lookup and toasts as in the group-chat handler;
                                    // errors and a non-zero state show nothing.
                                    Utils.getPzById(pzOrderBean.id, new ResultCallback<String>() {
                                        @Override
                                        public void onError(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onResponse(String result) {
                                            MyLog.i("getPzByIdMemberFragment", "getPzById info:" + result);
                                            if (Utils.getRestObjectFromString(result).getState() == 0) {
                                                punchMainInfo pzOrderBean1 = JSONUtil.getData("data", result, punchMainInfo.class);
                                                if (pzOrderBean1 != null && pzOrderBean1.omsOrderVo != null) {
                                                    if (!TextUtils.isEmpty(pzOrderBean1.omsOrderVo.memberStatus)) {
                                                        if(pzOrderBean1.omsOrderVo.memberStatus.equals("0")){
                                                            ToastUtils.showToast(AndroidApplication.getContext(),"申请审核中");
                                                        } else if(pzOrderBean1.omsOrderVo.memberStatus.equals("2")){
                                                            ToastUtils.showToast(AndroidApplication.getContext(),"该企业活动席位已满，下次早点来~");
                                                        }else if(pzOrderBean1.omsOrderVo.memberStatus.equals("3")){
                                                            ToastUtils.showToast(AndroidApplication.getContext(),"您已退出本次企业活动");
                                                        }else if(pzOrderBean1.omsOrderVo.memberStatus.equals("4")){
                                                            ToastUtils.showToast(AndroidApplication.getContext(),"您已被发布人移除本次活动");
                                                        }else if(pzOrderBean1.omsOrderVo.memberStatus.equals("6")){
                                                            ToastUtils.showToast(AndroidApplication.getContext(),"您已取消申请");
                                                        }else {
                                                            ToastUtils.showToast(AndroidApplication.getContext(),"该企业活动席位已满，下次早点来～");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });

                                }else {
                                    // Unlike the group-chat handler, this chain has no case for
                                    // "1".
                                    if(memberStatus.equals("0")){
                                        ToastUtils.showToast(AndroidApplication.getContext(),"申请审核中");
                                    }
                                    else if(memberStatus.equals("2")){
                                        ToastUtils.showToast(AndroidApplication.getContext(),"该企业活动席位已满，下次早点来~");
                                    }
                                    else if(memberStatus.equals("3")){
                                        ToastUtils.showToast(AndroidApplication.getContext(),"您已退出本次企业活动");
                                    }
                                    else if(memberStatus.equals("4")){
                                        ToastUtils.showToast(AndroidApplication.getContext(),"您已被发布人移除本次活动");
                                    }
                                    else if(memberStatus.equals("6")){
                                        ToastUtils.showToast(AndroidApplication.getContext(),"您已取消申请");
                                    }else {
                                        ToastUtils.showToast(AndroidApplication.getContext(),"该企业活动席位已满，下次早点来～");
                                    }
                                }
                        }


                    }

                }
            });
        }

        /**
         * Copies the order into SharePzBusinessData for the share screen. The nickname comes from
         * the logged-in user, not from the publisher. It returns without navigating when data is
         * null.
         */
        private void jumpPzBusinessDetailActivity(Context context, PzOrderBean data) {
            if (data == null) {
                return;
            }
            SharePzBusinessData data1=new SharePzBusinessData();
            data1.nickName=UserManager.getInstance().getUserInfoNew().nickName;
            data1.topic=data.getDescription();
            data1.desc=data.introduce;
            // Both date ranges are reformatted through TimeUtils.formatDateForString with the
            // pattern yyyy-MM-dd HH:mm:ss, using a new SimpleDateFormat for each call.
            data1.startDate= TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),data.startDate);
            data1.endDate= TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),data.endDate);
            // The shop and address come from umsShopVo when it is present, otherwise from the
            // order's own flat fields. The second shop name is set only from umsShopVo1.
            if(data.umsShopVo!=null){
                data1.shopName=data.umsShopVo.name;
                data1.province=data.umsShopVo.province;
                data1.city=data.umsShopVo.city;
                data1.town=data.umsShopVo.town;
                data1.address=data.umsShopVo.address;
            }else {
                data1.shopName=data.shopName;
                data1.province=data.province;
                data1.city=data.city;
                data1.town=data.town;
                data1.address=data.address;
            }
            if(data.umsShopVo1!=null){
                data1.shopName1=data.umsShopVo1.name;
            }

            // The second time range is copied only when both of its ends are non-empty.
            if(!TextUtils.isEmpty(data.startDate1)&&!TextUtils.isEmpty(data.endDate1)){
                data1.startDate1=TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),data.startDate1);
                data1.endDate1=TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),data.endDate1);
            }
            data1.money=data.money;

            data1.tags=data.tags;
            data1.collectInfo=data.collectInfo;
            data1.auth=data.auth;
            // memberNum is parsed only when it has no underscore. "5" gives 5, while "3_8" leaves
            // take_personal_num at its default. Any other non-numeric text throws
            // NumberFormatException.
            if(!TextUtils.isEmpty(data.memberNum)&&!data.memberNum.contains("_"))
                data1.take_personal_num=Integer.parseInt(data.memberNum);
            data1.remark=data.remark;
            // smsStFlowVoList is used when non-empty, otherwise smsStFlowFormList. With both
            // empty, the media list is left untouched.
            if (data.smsStFlowVoList != null && data.smsStFlowVoList.size() > 0) {
                data1.smsShareTablesMediaFormList = data.smsStFlowVoList;
            } else if (data.smsStFlowFormList != null && data.smsStFlowFormList.size() > 0) {
                data1.smsShareTablesMediaFormList = data.smsStFlowFormList;
            }
            // Requires a non-null userVo. stId and id both carry the order id.
            data1.userId = data.userVo.userId;
            data1.stId = data.id;

            data1.id = data.id;
            data1.isOpen = data.isOpen;
            if (!TextUtils.isEmpty(data.startDate1) && !TextUtils.isEmpty(data.endDate1)) {
                data1.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.startDate1);
                data1.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.endDate1);
            }
            data1.isOpen = data.isOpen;
            SharePzBusinessActivity.jumpActivity(context, data1);
        }
    }

    /**
     * Callbacks for card actions that the adapter does not perform itself.
     */
    public interface ItemClickListener {
        void onManage(PzOrderBean data);

        /**
         * type 0 reports departure and type 1 reports arrival, matching the dialog buttons and the
         * direct arrival path.
         */
        void onAddOrderArrive(PzOrderBean data,int type);

    }
}
