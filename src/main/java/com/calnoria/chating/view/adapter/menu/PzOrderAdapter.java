/*
 * Binds PzOrderBean rows into a single card layout for a RecyclerView. It turns taps on a card
 * into ItemClickListener calls, member or recipe screen launches, or a join dialog.
 * onCreateViewHolder always inflates the same layout, and MasterPZOrderViewHolder.bindData decides
 * per position what to show: the tab header with a horizontal live list, or an order card filled
 * from the bean and its userVo, umsShopVo and initiator. The live list with its adapter, the
 * loading dialog and both listeners are fields of the adapter, shared by all holders. The flags
 * set through setHideFirst, setIsPj and setMerchants are only read during binding, so changing
 * them needs a rebind or notify to show.
 */
package com.calnoria.chating.view.adapter.menu;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.MqttModel;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.UserRecipeActivity;
import com.calnoria.chating.view.adapter.punch.PzMenuAdapter;
import com.calnoria.chating.view.adapter.punch.PzUserAdapter;
import com.calnoria.chating.view.pz.PzLiveAdapter;
import com.calnoria.chating.view.pz.PzMemberActivity;
import com.calnoria.chating.view.pz.data.LiveVo;
import com.calnoria.chating.view.selfview.LoadingDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.CustomMoreMsgDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for a list of PzOrderBean rows. Every row uses the same item layout. Row 0 doubles as a
 * header (unless hideFirst is set): unless isPj is set, it shows the tab strip and the live list
 * instead of an order card.
 */
public class PzOrderAdapter extends BaseAdapter<PzOrderBean> {
    private String currentId;
    /**
     * Holds the progress dialog of the most recent join request. The join callbacks dismiss
     * whatever instance it holds when they run.
     */
    LoadingDialog loadingDialog;
    /**
     * Created lazily from the first tag layout's context and then reused to inflate every tag view
     * in every row.
     */
    private LayoutInflater mInflater;
    /**
     * Read only when a row has an initiator: true hides the merchant block for such rows, false
     * forces it visible.
     */
    private boolean isMerchants;
    /**
     * Callbacks into the hosting screen. itemClick and the seat grid call into it. With no
     * listener set, itemClick ignores every tap and stType "1" cards never open the member page.
     */
    public interface ItemClickListener {
        void onFavUser(boolean isFav, String userId, int position);
        void onWatchAllFood(PzOrderBean data, int position);
        void onWatchSelectFood(PzOrderBean data, int position);
        void onImageHeadClick(String userId, int position);
        void showLocation(String lat, String lon, String name, String adress);
        void showTags(String clockId, PzOrderBean data);
        void showRate(String sellerId, String userId, PzOrderBean pzOrdderBean);
        void onRateUser(String sellerId, String userId, int i);
        void joinPz(String s, int adapterPosition, PzOrderBean data);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    ItemClickListener listener;

    public void setMerchants(boolean isMerchants) {
        this.isMerchants = isMerchants;
    }

    /**
     * Null rows get type 1 and a span size of 2, while data rows get type 0 and a span size of 1.
     * For example, mDataList [bean, null] gives span sizes 1 and 2.
     */
    public int getSpanSize(int position) {
        int spanSize = getItemViewType(position) == 0 ? 1 : 2;

        return spanSize;
    }

    /**
     * Only acts when the row has a userVo. The flag flip plus notifyItemChanged makes bindData
     * redraw the follow icon: isCollect true shows icon_unsubscribe, false shows icon_subscribe.
     */
    public void setCollectUser(int position,boolean iscCollect){
        if(mDataList.get(position).userVo!=null){
            mDataList.get(position).userVo.isCollect = iscCollect;
            notifyItemChanged(position);
        }
    }
    /**
     * On row 0 (when hideFirst is off), true hides both the tab header and the card container. The
     * card fields are still filled, but inside the hidden container.
     */
    private boolean isPj;
    public void setIsPj(boolean isPj) {
        this.isPj = isPj;
    }
    /** 不要第0行的表头，第0行也是拼桌卡片 */
    private boolean hideFirst;
    public void setHideFirst(boolean hideFirst) {
        this.hideFirst = hideFirst;
    }
    /**
     * A null entry yields type 1, anything else type 0. onCreateViewHolder ignores the type, so it
     * affects only getSpanSize.
     */
    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position) == null ? 1 : 0;
    }



    /**
     * The same card layout serves every view type. The tab header and the card both live inside it
     * and are switched by visibility in bindData.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MasterPZOrderViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.pz_punch_default_white, parent,
                            false));
    }

    /**
     * Every holder is a MasterPZOrderViewHolder, so the cast holds for all positions. The bean is
     * passed to bindData as is.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PzOrderBean data = mDataList.get(position);
        MasterPZOrderViewHolder masterPZOrderViewHolder = (MasterPZOrderViewHolder) holder;
            masterPZOrderViewHolder.bindData(data);
    }


    protected int ViewType_PZItem = 2;



    /**
     * Inner class, so bindData and itemClick read the adapter's mDataList, flags, listeners and
     * shared live-list state directly.
     */
    class MasterPZOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_tab)
        LinearLayout layout_tab;
        @BindView(R.id.layout_pz)
        LinearLayout layout_pz;
        @BindView(R.id.rv_live)
        RecyclerView rv_live;



        @BindView(R.id.layout_tab_play)
        LinearLayout layout_tab_play;
        @BindView(R.id.tv_tab_play)
        TextView tv_tab_play;
        @BindView(R.id.iv_tab_play)
        ImageView iv_tab_play;

        @BindView(R.id.layout_tab_time)
        LinearLayout layout_tab_time;
        @BindView(R.id.tv_tab_time)
        TextView tv_tab_time;
        @BindView(R.id.iv_tab_time)
        ImageView iv_tab_time;

        @BindView(R.id.layout_tab_huaxiang)
        LinearLayout layout_tab_huaxiang;
        @BindView(R.id.tv_tab_huaxiang)
        TextView tv_tab_huaxiang;
        @BindView(R.id.iv_tab_huaxiang)
        ImageView iv_tab_huaxiang;

        @BindView(R.id.layout_tab_topic)
        LinearLayout layout_tab_topic;
        @BindView(R.id.tv_tab_topic)
        TextView tv_tab_topic;
        @BindView(R.id.iv_tab_topic)
        ImageView iv_tab_topic;

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_person_professional)
        TextView professionalText;
        @BindView(R.id.tv_uuid)
        TextView tvUUid;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        @BindView(R.id.tv_time_info)
        TextView tvTimeInfo;
        @BindView(R.id.tv_order_person)
        TextView tv_order_person;
        @BindView(R.id.recy_view)
        RecyclerView recyclerView;

        @BindView(R.id.rv_food_menu)
        RecyclerView rv_food_menu;

        @BindView(R.id.tv_distance_num)
        TextView tvDistanceNum;
        @BindView(R.id.tv_desc)
        TextView tvDesc;//内容主题
        @BindView(R.id.tv_age)
        TextView tv_age; //年龄

        @BindView(R.id.iv_not_end)
        ImageView stateImage;

        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.tags_user)
        TagFlowLayout flowLayout;

        @BindView(R.id.iv_focus_on_pz)
        ImageView favImage;

        @BindView(R.id.iv_settlement_type)
        ImageView payTypeImage;

        @BindView(R.id.ll_merchants_info)
        LinearLayout merchantsInfoLayout;
        @BindView(R.id.rating_bar_home)
        MyRatingBar ratingBar;
        @BindView(R.id.ll_star_home)
        LinearLayout starLayout;
        @BindView(R.id.ll_user_info)
        LinearLayout userLayout;

        @BindView(R.id.tv_title)
        TextView tvtitle;

        @BindView(R.id.tv_reMoney)
        TextView tv_reMoney;
        @BindView(R.id.tv_comment_number)
        TextView tv_comment_number;
        @BindView(R.id.tv_play_type)
        TextView tv_play_type;



        @BindView(R.id.ll_ta)
        LinearLayout ll_ta;
        @BindView(R.id.tv_time_title)
        TextView tv_time_title;
        @BindView(R.id.ll_business_rule)
        LinearLayout ll_business_rule;
        @BindView(R.id.tv_business_rule)
        TextView tv_business_rule;
        @BindView(R.id.ll_business_takeNum)
        LinearLayout ll_business_takeNum;
        @BindView(R.id.tv_business_takeNum)
        TextView tv_business_takeNum;
        @BindView(R.id.ll_business_money)
        LinearLayout ll_business_money;
        @BindView(R.id.tv_business_money)
        TextView tv_business_money;

        public MasterPZOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses getAdapterPosition, not the position given to onBindViewHolder, to decide whether
         * this is the header row. The card part runs only for beans with a non-empty id. With an
         * empty id, a recycled holder keeps whatever the previous row wrote into its views.
         */
        public void bindData(PzOrderBean data) {
            if (getAdapterPosition() == 0 && !hideFirst){
                if (!isPj){
                    layout_tab.setVisibility(View.VISIBLE);
                    layout_pz.setVisibility(View.GONE);
                    // Click listeners are re-created on every bind. The codes sent are play 1,
                    // huaxiang 2, time 3 and topic 4; note that time gets 3 even though it comes
                    // before huaxiang in the layout.
                    layout_tab_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onTabClickListener!=null) {
                                onTabClickListener.onTabClick(1);
                            }
                        }
                    });
                    layout_tab_huaxiang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onTabClickListener!=null) {
                                onTabClickListener.onTabClick(2);
                            }
                        }
                    });
                    layout_tab_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onTabClickListener!=null) {
                                onTabClickListener.onTabClick(3);
                            }
                        }
                    });
                    layout_tab_topic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(onTabClickListener!=null) {
                                onTabClickListener.onTabClick(4);
                            }
                        }
                    });
                    // Empties the adapter-wide list and installs a fresh PzLiveAdapter over it.
                    // This replaces the previous adapter in the shared field, so the response
                    // handler below always updates the adapter attached most recently.
                    liveVoList.clear();
                    pzLiveAdapter = new PzLiveAdapter(rv_live.getContext(),liveVoList,false);
                    rv_live.setAdapter(pzLiveAdapter);
                    rv_live.setFocusable(false);
                    rv_live.setHasFixedSize(true);
                    rv_live.setLayoutManager(new LinearLayoutManager(rv_live.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // On error nothing happens: the list stays empty, and rv_live keeps whatever
                    // visibility it had.
                    Utils.getLivePage("1", "20", "",new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            MyLog.i("getLivePage","response:"+response);
                            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<LiveVo>>() {
                                @Override
                                public List<LiveVo> doInBackground(IPublishProgress<Void> iPublishProgress, String... params) {
                                    // The response is parsed off the main thread. A code that is
                                    // not a decimal integer makes Integer.parseInt throw a
                                    // NumberFormatException.
                                    int code = Integer.parseInt(JSONUtil.getJSONString("code", params[0]));
                                    if (code == 0) {
                                        String data = JSONUtil.getJSONString("data", params[0]);
                                        Utils.getIntStr(JSONUtil.getJSONString("data", data));
                                        // Only code 0 produces a list, read from the "records"
                                        // array inside the "data" object. Any other code returns
                                        // null, which onPostExecute treats as an empty result.
                                        return JSONUtil.getList("records", data, LiveVo.class);
                                    } else {
                                        return null;
                                    }
                                }
                            }).setPostExecute(new IPostExecute<List<LiveVo>>() {
                                @Override
                                public void onPostExecute(List<LiveVo> data) {
                                    if(pzLiveAdapter==null){
                                        return;
                                    }
                                    // The list is cleared again before filling, so a late response
                                    // replaces entries rather than adding to them. rv_live is
                                    // hidden when zero items arrive and shown otherwise.
                                    liveVoList.clear();
                                    if (data != null) {
                                        liveVoList.addAll(data);
                                    }
                                    if(liveVoList.size()>0){
                                        rv_live.setVisibility(View.VISIBLE);
                                    }else {
                                        rv_live.setVisibility(View.GONE);
                                    }
                                    pzLiveAdapter.notifyDataSetChanged();
                                }
                            }).setViewActive(new IIsViewActive() {
                                // The view is always reported as active, so the result is
                                // delivered even after the row has scrolled away.
                                @Override
                                public boolean isViewActive() {
                                    return true;
                                }
                            }).start(response);
                        }
                    });
                    // The header row stops here, so none of the card fields are bound for it.
                    return;
                }else {
                    layout_tab.setVisibility(View.GONE);
                    layout_pz.setVisibility(View.GONE);
                }
            }else {
                // Rows other than the header, and every row when hideFirst is set, show the card
                // and hide the tab strip.
                layout_tab.setVisibility(View.GONE);
                layout_pz.setVisibility(View.VISIBLE);
            }
            // stType "1" switches the card to the business layout: rule, head count and price rows
            // are shown and the ll_ta row is hidden. Every other value, including null, falls to
            // the else branch, which reverses these visibilities.
            if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                tv_time_title.setText("活动时间：");
                ll_ta.setVisibility(View.GONE);
                ll_business_rule.setVisibility(View.VISIBLE);
                ll_business_takeNum.setVisibility(View.VISIBLE);
                ll_business_money.setVisibility(View.VISIBLE);

                // Builds the rule text from the smoke and leave flags and the remark, separated by
                // single spaces with no trailing space. For example, smoke false, leave true and
                // remark "x" give "禁止抽烟 x". If all three parts are absent, the text is "无".
                List<String> strings = new ArrayList<>();
                if (!data.smoke){
                    strings.add("禁止抽烟");
                }
                if (!data.leave){
                    strings.add("禁止中途离场");
                }
                if (!TextUtils.isEmpty(data.remark)){
                    strings.add(data.remark);
                }
                String str = "";
                for (int i = 0;i<strings.size();i++){
                    if (i < strings.size() - 1)
                        str += strings.get(i) + " ";
                    else
                        str += strings.get(i);
                }
                if (!TextUtils.isEmpty(str)){
                    tv_business_rule.setText(str);
                }else {
                    tv_business_rule.setText("无");
                }

                tv_business_takeNum.setText(data.memberNum+"人");
                // A positive money value is shown as a colored price through Html.fromHtml, and
                // zero or less shows "免费".
                if (data.money>0){
                    Spanned realText = Html.fromHtml("付费<font color=#FC8D5A>¥" + PriceUtils.formatPrice(data.money) + "/人</font>");
                    tv_business_money.setText(realText);
                }else {
                    tv_business_money.setText("免费");
                }

            }else {
                tv_time_title.setText("拼桌：");
                ll_ta.setVisibility(View.VISIBLE);
                ll_business_rule.setVisibility(View.GONE);
                ll_business_takeNum.setVisibility(View.GONE);
                ll_business_money.setVisibility(View.GONE);
            }
            // All card content below depends on a non-empty id. The visibility settings above have
            // already been applied either way.
            if (!StringUtils.isEmpty(data.id)) {

                if (!StringUtils.isEmpty(data.getDescription())) {
                    if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                        tvDesc.setText("活动主题：" + data.getDescription());
                    }else {
                        tvDesc.setText("话题：" + data.getDescription());
                    }
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }

                // The profession line hides when there is no userVo or its profession is empty.
                if (data.userVo == null || TextUtils.isEmpty(data.userVo.professional)){
                    professionalText.setVisibility(View.GONE);
                }else {
                    professionalText.setVisibility(View.VISIBLE);
                    professionalText.setText(data.userVo.professional); //个人专业类别
                }

                // With a null userVo, the avatar, name, code, age and follow icon keep their
                // previous values from the recycled holder.
                if (data.userVo != null) {
                    UiUtils.loadImage(imgHead, data.userVo.icon, imgHead.getContext());
                    imgUserTag.setImageDrawable(data.userVo.getUserDrawable(imgUserTag.getContext()));
                    tvName.setText(com.calnoria.chating.tools.Utils.getSimpleString(data.userVo.nickName));
                    tvUUid.setText("番号：" + data.userVo.inviteCode);
                    if (!TextUtils.isEmpty(data.userVo.age)) {
                        tv_age.setVisibility(View.VISIBLE);
                        tv_age.setText(data.userVo.age + "岁");
                    } else {
                        tv_age.setVisibility(View.GONE);
                    }
                    favImage.setImageResource(data.userVo.isCollect ? R.mipmap.icon_unsubscribe :
                            R.mipmap.icon_subscribe);
                    // The follow icon is hidden only when the signed-in user owns the order. If
                    // nobody is signed in, it stays visible.
                    if (UserManager.getInstance().getUserInfoNew() != null) {
                        if (StringUtils.equals(data.userVo.userId, UserManager.getInstance().getUserInfoNew().userId)) {
                            favImage.setVisibility(View.GONE);
                        } else {
                            favImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        favImage.setVisibility(View.VISIBLE);
                    }
                }

                // The default is to show the seat grid and hide the menu grid. The status switches
                // below swap them for finished orders.
                recyclerView.setVisibility(View.VISIBLE);
                rv_food_menu.setVisibility(View.GONE);
                // Empty or null status becomes "", so the string switch below never receives null,
                // which would throw a NullPointerException.
                if (TextUtils.isEmpty(data.status))
                {
                    data.status = "";
                }
                // Type "5" maps statuses 0, 1, 2 and 8 to the invitation icon, and 3 to the
                // finished icon with the menu grid shown. Every other status gets the cancel icon.
                if (data.type.equals("5")) {
                    stateImage.setVisibility(View.VISIBLE);
                    switch (data.status) {
                        case "0":
                        case "1":
                        case "2":
                        case "8":
                            stateImage.setImageResource(R.mipmap.icon_invitationtojoin);
                            break;
                        case "3":
                            stateImage.setImageResource(R.mipmap.icon_finish);
                            recyclerView.setVisibility(View.GONE);
                            rv_food_menu.setVisibility(View.VISIBLE);
                            break;
                        default:
                            stateImage.setImageResource(R.mipmap.icon_pz_cancel);
                            break;
                    }
                } else {
                    // Other types map statuses 0 and 1 to the invitation icon, 5, 6 and 7 to the
                    // disband icon, and 2 to finished with the menu grid shown. Any other status
                    // leaves the icon invisible but still taking space.
                    stateImage.setVisibility(View.VISIBLE);
                    switch (data.status) {
                        case "0":
                            stateImage.setImageResource(R.mipmap.icon_invitationtojoin);
                            break;
                        case "1":
                            stateImage.setImageResource(R.mipmap.icon_invitationtojoin);
                            break;
                        case "5":
                        case "6":
                        case "7":
                            stateImage.setImageResource(R.mipmap.icon_disband);
                            break;
                        case "2":
                            stateImage.setImageResource(R.mipmap.icon_finish);
                            recyclerView.setVisibility(View.GONE);
                            rv_food_menu.setVisibility(View.VISIBLE);
                            break;
                        default:
                            stateImage.setVisibility(View.INVISIBLE);
                            break;
                    }
                }

                tvTimeInfo.setText("" + com.calnoria.chating.tools.TimeUtils.getIssueTimeDuring(data.getStartDate(), data.getEndDate()));

                // The note is a space-separated line built as: seats and gender, tags, age range,
                // profession, education, then the verification notice.
                String note = "", sex = "", age = "";
                // The value -1 counts like 0 here. For example, boys 2 and girls -1 gives "男生2个 ",
                // and boys 0 and girls 0 falls through to "席位不限、性别不限 ". Because sex is never
                // empty, it always starts the note, followed by an extra space.
                if (data.boysNum > 0 && data.girlsNum > 0) {
                    sex = "男生" + data.boysNum + "个、女生" + data.girlsNum + "个 ";
                } else if ((data.boysNum == 0 || data.boysNum == -1) && data.girlsNum > 0) {
                    sex = "女生" + data.girlsNum + "个 ";
                } else if (data.boysNum > 0 && (data.girlsNum == 0 || data.girlsNum == -1)) {
                    sex = "男生" + data.boysNum + "个 ";
                } else {
                    sex = "席位不限、性别不限 ";
                }
                // The age range appears only when both bounds are positive. For example, 18 and 25
                // give "18-25岁", while 0 and 25 add nothing.
                if (data.ageStart > 0 && data.ageEnd > 0) {
                    age = data.ageStart + "-" + data.ageEnd + "岁";
                }
                if (!TextUtils.isEmpty(sex))note = note + sex + " ";
                // Comma-separated tags are re-joined with slashes: "a,b,c" becomes "a/b/c". A
                // value without commas is used as is.
                if (!TextUtils.isEmpty(data.tags)) {
                    String tags;
                    if(data.tags.contains(",")) {
                        String[] split = data.tags.split(",");
                        int length = split.length;
                        String labels = "";
                        for (int i = 0; i < length; i++) {
                            labels = labels + split[i] + "/";
                        }
                        tags = labels.substring(0, labels.length() - 1);
                    } else {
                        tags = data.tags;
                    }
                    note = note + tags + " ";
                }
                if (!TextUtils.isEmpty(age)) note = note + age + " ";
                if (!TextUtils.isEmpty(data.professional))
                    note = note + data.professional + " ";
                // Education codes 10 to 100 in steps of 10 each add one label. Any other value
                // adds nothing.
                if (data.education == 10) {
                    note = note + "小学 ";
                } else if (data.education == 20) {
                    note = note + "初中 ";
                } else if (data.education == 30) {
                    note = note + "高中 ";
                } else if (data.education == 40) {
                    note = note + "中专 ";
                } else if (data.education == 50) {
                    note = note + "大专 ";
                } else if (data.education == 60) {
                    note = note + "本科 ";
                } else if (data.education == 70) {
                    note = note + "研究生 ";
                } else if (data.education == 80) {
                    note = note + "硕士 ";
                } else if (data.education == 90) {
                    note = note + "博士 ";
                } else if (data.education == 100) {
                    note = note + "博士后 ";
                }
                if (!TextUtils.isEmpty(data.auth) && data.auth.equals("1")){
                    note = note+"需实名认证";
                }

                // The note is written even when it holds only the seat text.
                tv_order_person.setText(note);

                //显示标签
                if (data.userVo != null && data.userVo.labels != null) {

                    flowLayout.setVisibility(View.VISIBLE);
                    if (mInflater == null) {
                        mInflater = LayoutInflater.from(flowLayout.getContext());
                    }
                    // The TagAdapter's getView reads the label text from data.userVo.labels by
                    // position. It inflates each tag with the flow layout as parent but does not
                    // attach it.
                    flowLayout.setAdapter(new TagAdapter(data.userVo.labels) {
                        @Override
                        public View getView(FlowLayout flowLayout, int position, Object o) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item,
                                    PzOrderAdapter.MasterPZOrderViewHolder.this.flowLayout, false);
                            tv.setText(data.userVo.labels.get(position));
                            return tv;
                        }
                    });
                } else {
                    flowLayout.setVisibility(View.GONE);
                }
                // getTreatType serves both as a flag and as the image resource: 0 hides the image,
                // and any other value is passed to setImageResource as a drawable id.
                if (data.getTreatType() == 0) {
                    payTypeImage.setVisibility(View.GONE);
                } else {
                    payTypeImage.setVisibility(View.VISIBLE);
                    payTypeImage.setImageResource(data.getTreatType());
                }
                // The play-type line is hidden for graded orders, type "5" and stType "1". Types
                // "1" to "4" each set their own text. Any other type makes the line visible
                // without setting text, so it keeps the recycled holder's earlier text.
                if (data.isGrade || "5".equals(data.type)) {
                    tv_play_type.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                        tv_play_type.setVisibility(View.GONE);
                    }else {
                        tv_play_type.setVisibility(View.VISIBLE);
                        if ("1".equals(data.type)) {
                            tv_play_type.setText("AA制：一起拼桌嗨吃，按实际消费AA付款");
                        } else if ("2".equals(data.type)) {
                            tv_play_type.setText("各付各：一起拼桌嗨吃，自点菜自己付");
                        } else if ("3".equals(data.type)) {
                            tv_play_type.setText("我请客：今儿心情倍爽，我请客！");
                        } else if ("4".equals(data.type)) {
                            tv_play_type.setText("蹭饭：今天的我，人靓，心情好，等你来买单！");
                        }
                    }
                }

                // Shop data comes first from umsShopVo, then from the bean's own shopName and
                // address fields. Without either, the merchant block is hidden, though the
                // initiator block further down can show it again.
                if (data.getUmsShopVo() != null) {
                    merchantsInfoLayout.setVisibility(View.VISIBLE);
                    tvtitle.setText(data.getUmsShopVo().name);
                    // The rate is scaled by 100 before formatting, so a reRate of 0.05 passes 5.0
                    // to PriceUtils.formatPrice, followed by "%".
                    tv_reMoney.setText("消费返现" + PriceUtils.formatPrice(data.getUmsShopVo().reRate * 100.0) + "%");
                    // With an empty province, the address and the distance are cleared for this
                    // row.
                    if (!TextUtils.isEmpty(data.getUmsShopVo().province)){
                        tvAddress.setText(data.getUmsShopVo().province + data.getUmsShopVo().city + data.getUmsShopVo().town + data.getUmsShopVo().address);
                        // DistanceUtils.getDistance is given longitude first, then latitude.
                        long distance = DistanceUtils.getDistance(tvAddress.getContext(), data.getUmsShopVo().longitude, data.getUmsShopVo().latitude);
                        // Over 1000, the text is whole kilometres plus the remainder divided by 10
                        // when that remainder is at least 100. For example, 2350 gives "2.35公里",
                        // while 2050 gives "2公里" because its remainder of 50 is dropped. Exactly
                        // 1000 falls to the metre branch as "1000米".
                        if (distance > 1000) {
                            long kilometerInt = distance / 1000;
                            long kilometerxiaoshu = distance % 1000;
                            if (kilometerxiaoshu >= 100) {
                                long r = kilometerxiaoshu / 10;
                                tvDistanceNum.setText(kilometerInt + "." + r + "公里");
                            } else {
                                tvDistanceNum.setText(kilometerInt + "公里");
                            }

                        } else if (distance > -0.01) {
                            tvDistanceNum.setText(distance + "米");
                        } else {
                            tvDistanceNum.setText("--");
                        }
                    } else {
                        tvAddress.setText("");
                        tvDistanceNum.setText("");
                    }
                } else if (!TextUtils.isEmpty(data.shopName)) {
                    tv_reMoney.setText("消费返现" + PriceUtils.formatPrice(data.reRate * 100.0) + "%");
                    merchantsInfoLayout.setVisibility(View.VISIBLE);
                    tvtitle.setText(data.shopName);
                    tvAddress.setText(data.province + data.city + data.town + data.address);
                    long distance = DistanceUtils.getDistance(tvAddress.getContext(), data.longitude, data.latitude);
                    if (distance > 1000) {
                        long kilometerInt = distance / 1000;
                        long kilometerxiaoshu = distance % 1000;
                        if (kilometerxiaoshu >= 100) {
                            long r = kilometerxiaoshu / 10;
                            tvDistanceNum.setText(kilometerInt + "." + r + "公里");
                        } else {
                            tvDistanceNum.setText(kilometerInt + "公里");
                        }

                    } else if (distance > -0.01) {
                        tvDistanceNum.setText(distance + "米");
                    } else {
                        tvDistanceNum.setText("--");
                    }
                } else {
                    merchantsInfoLayout.setVisibility(View.GONE);
                }
                // Set on every card, whether or not the block is visible. For stType "1" it opens
                // the member page, but only when an ItemClickListener is set. Otherwise it opens
                // the recipe screen for the umsShopVo owner, and does nothing when umsShopVo is
                // null.
                merchantsInfoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                            if (listener != null) {
                                PzMemberActivity.jumpActivity(recyclerView.getContext(), data.getId(), data.userVo.nickName,data.userVo.userId,data.getId(),data);
                            }
                        }else {
                            if (data.umsShopVo != null) {
                                // The intent is built with the application context.
                                // FLAG_ACTIVITY_NEW_TASK is added before it is started from the
                                // view's context.
                                Intent intent = UserRecipeActivity.getCallingIntent(AndroidApplication.getContext(), data.umsShopVo.userId, null, true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                merchantsInfoLayout.getContext().startActivity(intent);
                            }
                        }
                    }
                });

                // A fresh seat adapter is built on every bind from getMenuUserList(3). It receives
                // the order id twice, together with the owner's nickname and id when userVo
                // exists.
                final PzUserAdapter adapter = new PzUserAdapter(recyclerView.getContext(), data.getMenuUserList(3),data.getId(),data.userVo != null ? data.userVo.nickName : null,data.userVo != null ? data.userVo.userId : null,data.getId());
                recyclerView.setAdapter(adapter);
                recyclerView.setFocusable(false);
                recyclerView.setHasFixedSize(true);
                // The seat grid uses three columns.
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // For stType "1", any seat opens the member page when a listener is set.
                        // Other cards need a signed-in user, and otherwise only show a toast.
                        if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")){
                            if (listener != null) {
                                PzMemberActivity.jumpActivity(recyclerView.getContext(), data.getId(), data.userVo.nickName, data.userVo.userId, data.getId(), data);
                            }
                        }else {
                            if (UserManager.getInstance().getUserInfoNew() == null) {
                                ToastUtils.showToast(recyclerView.getContext(), "请先登录");
                                return;
                            }
                            // A seat with a buyer id opens the member page. An empty seat asks the
                            // listener to join, unless the order belongs to the current user.
                            if (adapter.getDatas().get(position).buyer != null && !TextUtils.isEmpty(adapter.getDatas().get(position).buyer.userId)) {
                                PzMemberActivity.jumpActivity(recyclerView.getContext(), data.getId(), data.userVo.nickName, data.userVo.userId, data.getId(), data);
                            } else {
                                if (listener != null) {
                                    if (data.userVo.userId.equals(SPManager.getCurrentUserId(recyclerView.getContext()))){
                                        return;
                                    }
                                    listener.joinPz(data.userVo.userId, getAdapterPosition(), data);
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });

                // The menu grid gets a fresh PzMenuAdapter from getMenuList(3) when that list is
                // non-empty.
                if (data.getMenuList(3).size() > 0) {
                    PzMenuAdapter pzMenuAdapter = new PzMenuAdapter(recyclerView.getContext(), data.getMenuList(3));
                    rv_food_menu.setAdapter(pzMenuAdapter);
                    rv_food_menu.setFocusable(false);
                    rv_food_menu.setHasFixedSize(true);
                    rv_food_menu.setLayoutManager(new GridLayoutManager(rv_food_menu.getContext(), 3));
                } else {
                    // An empty menu forces the seat grid back, overriding the finished-status swap
                    // made earlier. For example, status "2" with no menu items still shows seats.
                    rv_food_menu.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // The initiator block runs last, so it overrides earlier choices. It replaces the
                // code text with the initiator's uuid and sets the merchant block visibility from
                // isMerchants alone.
                if (data.getInitiator() != null) {
                    tvUUid.setText("番号：" + data.getInitiator().getUuid());
                    if (isMerchants) {
                        merchantsInfoLayout.setVisibility(View.GONE);
                    } else {
                        merchantsInfoLayout.setVisibility(View.VISIBLE);
                    }
                    // For seller initiators, the user row and tags are hidden and the star rating
                    // is set from the menu's score when a menu exists. For others, the user row is
                    // shown and the tags follow the same labels check as above.
                    if (data.getInitiator().isSellerPower()) {
                        userLayout.setVisibility(View.GONE);
                        flowLayout.setVisibility(View.GONE);
                        if (data.getMenuVo() != null) {
                            ratingBar.setStar(data.getMenuVo().getScore(), false);
                        }
                    } else {
                        userLayout.setVisibility(View.VISIBLE);
                        flowLayout.setVisibility(data.userVo != null && data.userVo.labels != null ? View.VISIBLE : View.GONE);
                    }
                }
                //评论数
                if (data.commentNum > 0) {
                    // The comment count is shown only when positive, and hidden at zero.
                    tv_comment_number.setText(data.commentNum + "");
                    tv_comment_number.setVisibility(View.VISIBLE);
                } else {
                    tv_comment_number.setVisibility(View.GONE);
                }
            }
        }

        /**
         * A single handler serves all eight bound views and dispatches on the view id. It reads
         * the row bean from mDataList at the holder's current adapter position on each tap.
         */
        @OnClick({R.id.img_head, R.id.tags_user, R.id.iv_focus_on_pz, R.id.ll_location,
                R.id.ll_star_home, R.id.ll_baseitem, R.id.tv_join_pz, R.id.rl_comment})
        void itemClick(View view) {
            // This is a second time-based guard on top of the debouncing listener in the binding.
            if (TimeUtils.isFastClick()) {
                return;
            }
            // Without a listener, every case is skipped, including the join dialog and comment
            // navigation, which don't use the listener themselves.
            if (listener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.img_head: {
                    if (listener != null && mDataList.get(getAdapterPosition()).userVo != null) {
                        listener.onImageHeadClick(mDataList.get(getAdapterPosition()).userVo.userId, getAdapterPosition());
                    }
                    break;
                }
                case R.id.iv_focus_on_pz: {
                    if (listener != null && mDataList.get(getAdapterPosition()).userVo != null) {
                        listener.onFavUser(mDataList.get(getAdapterPosition()).userVo.isCollect,
                                mDataList.get(getAdapterPosition()).userVo.userId, getAdapterPosition());
                    }
                    break;
                }
                // The whole bean and its position are passed on, with no check on userVo.
                case R.id.ll_baseitem: {
                    //查看点餐情况
                    listener.onWatchSelectFood(mDataList.get(getAdapterPosition()), getAdapterPosition());
                    break;
                }
                case R.id.ll_star_home: {
                    // The rating dialog is requested only when the row has an initiator. It
                    // receives the seller id, the initiator's user id and the bean.
                    if (listener != null && mDataList.get(getAdapterPosition()).getInitiator() != null) {
                        listener.showRate(mDataList.get(getAdapterPosition()).getSellerId(), mDataList.get(getAdapterPosition()).getInitiator().userId, mDataList.get(getAdapterPosition()));
                    }
                    break;
                }
                case R.id.ll_location: {
                    // Passes latitude before longitude, matching showLocation's parameter order.
                    // The address is the concatenation of province, city, town and address.
                    if (listener != null && mDataList.get(getAdapterPosition()).getUmsShopVo() != null) {
                        listener.showLocation(mDataList.get(getAdapterPosition()).getUmsShopVo().latitude, mDataList.get(getAdapterPosition()).getUmsShopVo().longitude
                                , mDataList.get(getAdapterPosition()).getUmsShopVo().name
                                , mDataList.get(getAdapterPosition()).getUmsShopVo().province + mDataList.get(getAdapterPosition()).getUmsShopVo().city + mDataList.get(getAdapterPosition()).getUmsShopVo().town + mDataList.get(getAdapterPosition()).getUmsShopVo().address);
                    }
                    break;
                }
                case R.id.tv_join_pz: {
                    // Only status "0" opens the join dialog. Any other status, and an empty one,
                    // shows the bean's getStateString as a toast.
                    if (!StringUtils.isEmpty(mDataList.get(getAdapterPosition()).getStatus())) {
                        if (!mDataList.get(getAdapterPosition()).getStatus().equals("0")) {
                            ToastUtils.showToast(tvUUid.getContext(), mDataList.get(getAdapterPosition()).getStateString());
                        } else {
                            showJoinDialog(mDataList.get(getAdapterPosition()).getClockId(), tvUUid.getContext(), getAdapterPosition());
                        }
                    } else {
                        ToastUtils.showToast(tvUUid.getContext(), mDataList.get(getAdapterPosition()).getStateString());
                    }
                    break;
                }
                case R.id.rl_comment:{
                    // Opens the comment screen for this row's bean with a new Navigator.
                    Navigator navigator = new Navigator();
                    navigator.navigateToPzTopicCommentSimpleActivity(tv_comment_number.getContext(),mDataList.get(getAdapterPosition()));
                    break;
                }
                default:
                    break;
            }
        }


    }
    /**
     * Receives the tab codes 1 to 4 from the header row. If it is null, tab taps do nothing.
     */
    private OnTabClickListener onTabClickListener;
    public interface OnTabClickListener {
        void onTabClick(int type);
    }
    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }


    /**
     * One list for the whole adapter. Each header bind clears it, and the live response refills
     * it.
     */
    List<LiveVo> liveVoList = new ArrayList<>();
    /**
     * This initial instance is replaced each time the header row binds, and only the replacement
     * is attached to rv_live.
     */
    PzLiveAdapter pzLiveAdapter = new PzLiveAdapter(AndroidApplication.getContext(),liveVoList,false);
    /**
     * Shows a confirm dialog. On confirm it shows a progress dialog, sends the join request for
     * the clockId with the stored location, and dismisses the confirm dialog without waiting for
     * the reply.
     */
    private void showJoinDialog(String clockId, Context context, int position) {

        new CustomMoreMsgDialog.Builder(context)
                .setTitle("欢迎加入我的拼餐")
                .setMessage("如有违规、不适，我有权移除拼餐")
                .setNegativeButton("再想想～", (dialog, which) -> {
                    dialog.dismiss();
                })

                .setPositiveButton("我要加入", (dialog, which) -> {
                    loadingDialog = LoadingDialog.show(context, "加入中...", false, null);
                    Utils.joinPunching(clockId, "", "", SPManager.getCurrentLocation(context), new ResultCallback<String>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A failed request only dismisses the progress dialog, with no message
                            // to the user.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            // The reply is parsed before the progress dialog is dismissed. State 0
                            // counts as success, and any other state shows the server message as a
                            // toast.
                            RestObjectModel model = com.calnoria.chating.tools.Utils.getRestObjectFromString(response);
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            if (model.getState() == 0) {
                                ToastUtils.showToast(context, "已加入拼桌");
                                // On success, two events go to the default EventBus, both carrying
                                // the clockId: a SomethingChangEvent with changeType 32 and an
                                // MqttModel with type 2 holding the current user's details.
                                SomethingChangEvent event = new SomethingChangEvent();
                                event.changeType = 32;
                                event.changeValue = clockId;
                                EventBus.getDefault().post(event);
                                MqttModel data = new MqttModel();
                                data.type = 2;
                                data.entityId = clockId;
                                data.setUserInfo(SPManager.getCurrentUserDetailInfo(context));
                                EventBus.getDefault().post(data);
                                new punchPerson().setBuyerVo(SPManager.getUserRegistInfo(context));
                            } else {
                                ToastUtils.showToast(context, model.getMessage());
                            }
                        }
                    });
                    // Runs right after the request is sent, so the confirm dialog closes while the
                    // request is still pending.
                    dialog.dismiss();
                }).create().show();
    }

}
