/*
 * Lists share-table orders in a RecyclerView with PzOrderBean.SmsShareTablesVo rows, all inflated
 * from one layout and filled by the inner holder's bindData. At adapter position 0, unless
 * hideFirst is set, the row becomes a header: it shows filter tabs styled from static state on
 * PzVpFragment and a horizontal live strip loaded from the network, then returns without showing
 * that row's order. Other rows turn the order into text, status images, member and menu grids, and
 * a distance line. Clicks go to itemClick, which opens other screens or calls the network to
 * follow a user, pin or add an item to the live promotion, or share. The adapter-wide fields
 * pzOrderBean, liveVoList and pzLiveAdapter are shared by all holders and rewritten as rows bind.
 */
package com.calnoria.chating.view.live;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.event.RefreshLiveSaleEvent;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.share.ShareModel;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.punch.PzMenuAdapter;
import com.calnoria.chating.view.adapter.punch.PzUserAdapter;
import com.calnoria.chating.view.pz.vp.PzVpFragment;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.pz.PzLiveAdapter;
import com.calnoria.chating.view.pz.business.SharePzBusinessActivity;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.data.LiveVo;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.MyRatingBar;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.food.FoodModel;
import com.calnoria.network.api.food.IFoodModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivePzAdapter extends BaseAdapter<PzOrderBean.SmsShareTablesVo> {
    /**
     * Receives detail, location and success callbacks. Every use is null-checked, so without it
     * those clicks do nothing.
     */
    ItemClickListener listener;
    private LayoutInflater mInflater;
    /**
     * Each flag below changes how rows render; the setters only store the value, so callers must
     * set them before the rows bind (or call notify) for the change to show.
     */
    private boolean isMain;
    private boolean isMy;
    private boolean isPj;
    private boolean isMerchants;
    private boolean isOtherHome;
    private boolean hideFirst;
    /**
     * Shared across all holders and rewritten at the start of each bindData and by shareGetPzById.
     */
    PzOrderBean.SmsShareTablesVo pzOrderBean;
    /**
     * Used only by addLiveFood to post the add-to-live request.
     */
    private IFoodModel iFoodModel = new FoodModel();
    /**
     * Backing list of the header's live strip. It is cleared and refilled by the header bind and
     * its network response, and shared with pzLiveAdapter.
     */
    List<LiveVo> liveVoList = new ArrayList<>();
    /**
     * Replaced by a new adapter each time the header row binds; this first instance only keeps the
     * field non-null before then.
     */
    PzLiveAdapter pzLiveAdapter = new PzLiveAdapter(AndroidApplication.getContext(), liveVoList, false);
    private String currentId;
    private OnTabClickListener onTabClickListener;


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setMerchants(boolean merchants) {
        isMerchants = merchants;
    }

    public void setOtherHome(boolean otherHome) {
        isOtherHome = otherHome;
    }

    /**
     * For a grid of width 2: non-null rows (type 0) take one span, and null rows (type 1) span the
     * full width. For example, [null, a, b] puts the null row on its own line and a and b side by
     * side.
     */
    public int getSpanSize(int position) {
        switch (getItemViewType(position)) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Updates the cached follow flag and redraws just that row. If the row has no userVo nothing
     * happens and no redraw is requested.
     */
    public void setCollectUser(int position, boolean isCollect) {
        if(mDataList.get(position).userVo != null){
            mDataList.get(position).userVo.isCollect = isCollect;
            notifyItemChanged(position);
        }


    }

    public void setIsPj(boolean isPj) {
        this.isPj = isPj;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }

    public void setHideFirst(boolean hideFirst) {
        this.hideFirst = hideFirst;
    }

    public void setIsMy(boolean isMy) {
        this.isMy = isMy;
    }


    /**
     * View type only records whether the slot is null; it does not pick a layout, because
     * onCreateViewHolder always inflates the same one.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) == null) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * viewType is ignored; both null and non-null rows get a MasterPZOrderViewHolder, and bindData
     * handles the null case.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_live_pz, parent, false);
        return new MasterPZOrderViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // vo may be null; bindData hides the order part and returns early for it.
        PzOrderBean.SmsShareTablesVo vo = mDataList.get(position);
        ((MasterPZOrderViewHolder) holder).bindData(vo);
    }


    /**
     * Inner (non-static) class so bindData and itemClick can read the adapter's flags, data list
     * and listeners directly.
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


        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_ali_auth)
        TextView tv_ali_auth;
        @BindView(R.id.tv_uuid)
        TextView tvUUid;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tv_time;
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
        TextView tvDesc;
        @BindView(R.id.iv_not_end)
        ImageView stateImage;
        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;
        @BindView(R.id.tv_ageTag)
        TextView tv_ageTag;
        @BindView(R.id.iv_sex)
        ImageView iv_sex;
        @BindView(R.id.tags_user)
        TagFlowLayout flowLayout;
        @BindView(R.id.iv_focus_on)
        ImageView iv_focus_on;
        @BindView(R.id.tv_focus_on)
        TextView tv_focus_on;
        @BindView(R.id.ll_focus_on)
        LinearLayout ll_focus_on;
        @BindView(R.id.tv_top)
        TextView tv_top;//置顶
        @BindView(R.id.tv_sale)
        TextView tv_sale;//首推

        @BindView(R.id.iv_settlement_type)
        ImageView payTypeImage;
        @BindView(R.id.rating_bar_home)
        MyRatingBar ratingBar;
        @BindView(R.id.ll_star_home)
        LinearLayout starLayout;
        @BindView(R.id.ll_user_info)
        LinearLayout userLayout;//展示用户信息或者店铺信息(主播用户身份)
        @BindView(R.id.tv_play_type)
        TextView tv_play_type;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.ll_ta)
        LinearLayout ll_ta;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.ll_location_comment)
        RelativeLayout ll_location_comment;
        @BindView(R.id.tv_time_title)
        TextView tv_time_title;


        @BindView(R.id.img_head) //头像
        ImageView imgHead;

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


        /**
         * The binding object returned here is not kept, so its unbind is never called from this
         * class.
         */
        public MasterPZOrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PzOrderBean.SmsShareTablesVo data) {
            // pzOrderBean is one adapter-wide field that every bind overwrites, so it holds
            // whichever row was bound last, shared by all holders. shareGetPzById points it at
            // the shared item before jumpPzBusinessDetailActivity reads it.
            pzOrderBean = data;
            // Position comes from the adapter at bind time, so the header decision follows the
            // row's current slot, not the data item.
            int position = getAdapterPosition();
            if ((position) == 0 && !hideFirst) {
                // With isPj the first row hides both the tab bar and the order part, yet execution
                // falls through and still fills the hidden views from data.
                if (isPj) {
                    layout_tab.setVisibility(View.GONE);
                    layout_pz.setVisibility(View.GONE);
                } else {
                    layout_tab.setVisibility(View.VISIBLE);
                    layout_pz.setVisibility(View.GONE);

                    // Static filter state on PzVpFragment drives the tab styling. -1, or an
                    // empty day, means no filter is picked; anything else marks the tab active
                    // with the orange arrow.
                    if (PzVpFragment.playPosition != -1) {
                        tv_tab_play.setTextColor(Color.parseColor("#FD7C53"));
                        iv_tab_play.setBackgroundResource(R.mipmap.icon_down_orange);
                    } else {
                        tv_tab_play.setTextColor(Color.parseColor("#9CA0AB"));
                        iv_tab_play.setBackgroundResource(R.mipmap.icon_down_gray);
                    }

                    if (PzVpFragment.selectTabPosHX != -1) {
                        tv_tab_huaxiang.setTextColor(Color.parseColor("#FD7C53"));
                        iv_tab_huaxiang.setBackgroundResource(R.mipmap.icon_down_orange);
                    } else {
                        tv_tab_huaxiang.setTextColor(Color.parseColor("#9CA0AB"));
                        iv_tab_huaxiang.setBackgroundResource(R.mipmap.icon_down_gray);
                    }

                    if (!TextUtils.isEmpty(PzVpFragment.day)) {
                        tv_tab_time.setTextColor(Color.parseColor("#FD7C53"));
                        iv_tab_time.setBackgroundResource(R.mipmap.icon_down_orange);
                    } else {
                        tv_tab_time.setTextColor(Color.parseColor("#9CA0AB"));
                        iv_tab_time.setBackgroundResource(R.mipmap.icon_down_gray);
                    }

                    // Tab clicks report fixed codes: 1 play, 2 huaxiang, 3 time, 4 topic. The
                    // listener must map these back to the right filter.
                    layout_tab_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onTabClickListener != null) {
                                onTabClickListener.onTabClick(1);
                            }
                        }
                    });

                    layout_tab_huaxiang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onTabClickListener != null) {
                                onTabClickListener.onTabClick(2);
                            }
                        }
                    });


                    layout_tab_time.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onTabClickListener != null) {
                                onTabClickListener.onTabClick(3);
                            }
                        }
                    });

                    layout_tab_topic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onTabClickListener != null) {
                                onTabClickListener.onTabClick(4);
                            }
                        }
                    });

                    // Hidden first so that, when isOtherHome is set, the strip stays hidden and no
                    // request is made.
                    rv_live.setVisibility(View.GONE);
                    if (!isOtherHome) {
                        rv_live.setVisibility(View.VISIBLE);
                        // Clearing before the request means the strip shows empty until the
                        // response arrives, instead of showing the previous list.
                        liveVoList.clear();
                        // A fresh adapter is made on every header bind, each sharing liveVoList,
                        // so the async callback below notifies whichever adapter is current when
                        // it finishes.
                        pzLiveAdapter = new PzLiveAdapter(rv_live.getContext(), liveVoList, false);
                        rv_live.setAdapter(pzLiveAdapter);
                        rv_live.setFocusable(false);
                        rv_live.setHasFixedSize(true);
                        rv_live.setLayoutManager(new LinearLayoutManager(rv_live.getContext(), LinearLayoutManager.HORIZONTAL, false));


                        // Errors are ignored, leaving the strip visible but empty.
                        Utils.getLivePage("1", "20", "", new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {
                            }

                            @Override
                            public void onResponse(String response) {
                                MyLog.i("getLivePage", "response:" + response);

                                MyAsyncTask.newBuilder()
                                        .setDoInBackground(new IDoInBackground<String, Void, List<LiveVo>>() {
                                            @Override
                                            public List<LiveVo> doInBackground(IPublishProgress<Void> progress, String... param) {
                                                // Parsing runs off the main thread. A code other
                                                // than 0 returns null, which the post step turns
                                                // into an empty list and a hidden strip. A missing
                                                // or non-numeric code makes parseInt throw inside
                                                // the task.
                                                int result = Integer.parseInt(JSONUtil.getJSONString("code", param[0]));
                                                if (result == 0) {
                                                    String dataString = JSONUtil.getJSONString("data", param[0]);
                                                    // The result of getIntStr is discarded; only the
                                                    // records list under data is returned.
                                                    Utils.getIntStr(JSONUtil.getJSONString("data", dataString));
                                                    return JSONUtil.getList("records", dataString, LiveVo.class);
                                                }
                                                return null;
                                            }


                                        }).setPostExecute(new IPostExecute<List<LiveVo>>() {
                                    @Override
                                    public void onPostExecute(List<LiveVo> userVoList) {
                                        // pzLiveAdapter is never set to null in this class after
                                        // construction, so this check only guards against outside
                                        // changes.
                                        if (pzLiveAdapter == null) {
                                            return;
                                        }
                                        liveVoList.clear();
                                        if (userVoList != null) {
                                            liveVoList.addAll(userVoList);
                                        }

                                        // isOtherHome is read again when the response arrives, so
                                        // if it changed during the request the strip follows the
                                        // newer value.
                                        if (!isOtherHome) {
                                            if (liveVoList.size() > 0) {
                                                rv_live.setVisibility(View.VISIBLE);
                                            } else {
                                                rv_live.setVisibility(View.GONE);
                                            }
                                        } else {
                                            rv_live.setVisibility(View.GONE);
                                        }

                                        pzLiveAdapter.notifyDataSetChanged();
                                    }
                                }).setViewActive(new IIsViewActive() {
                                    @Override
                                    public boolean isViewActive() {
                                        // Always reports the view as active, so the post step runs
                                        // even if the row or screen has gone.
                                        return true;
                                    }
                                }).start(response);
                            }
                        });

                    }


                    // The header row stops here, so the order at position 0 is never drawn when
                    // the tab bar is shown.
                    return;

                }

            } else {
                layout_tab.setVisibility(View.GONE);
                // Non-header rows show the order part only when both the row and its user exist. A
                // row with data but no userVo is still filled below, but stays hidden.
                if (data == null || data.userVo == null) {
                    layout_pz.setVisibility(View.GONE);
                } else {
                    layout_pz.setVisibility(View.VISIBLE);
                }
            }
            if (data == null) {
                return;
            }
            // stType "1" switches the row to the business layout: activity-time title, rules,
            // member count and price instead of the ll_ta section.
            if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")) {
                tv_time_title.setText("活动时间：");
                ll_ta.setVisibility(View.GONE);
                ll_business_rule.setVisibility(View.VISIBLE);
                ll_business_takeNum.setVisibility(View.VISIBLE);
                ll_business_money.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                // Tags are comma separated; a value without commas becomes a one-element list.
                if (!TextUtils.isEmpty(data.tags)) {
                    if (data.tags.contains(",")) {
                        for (String s : data.tags.split(",")) {
                            list.add(s);
                        }
                    } else {
                        list.add(data.tags);
                    }
                }
                String text = "";
                if (!TextUtils.isEmpty(data.auth) && data.auth.equals("1")) {
                    text = "需实名认证 ";
                }

                // Joins the auth prefix and the tags with single spaces and no trailing space. For
                // example, auth "1" and tags "a,b" give "需实名认证 a b", and no auth and no tags fall
                // back to "无".
                for (int i = 0; i < list.size(); i++) {
                    if (i < list.size() - 1) {
                        text += list.get(i) + " ";
                    } else {
                        text += list.get(i);
                    }


                }

                if (!TextUtils.isEmpty(text)) {
                    tv_business_rule.setText(text);
                } else {
                    tv_business_rule.setText("无");
                }


                // memberNum "-1" means no limit; any other value is shown with the person suffix,
                // and empty shows as zero people.
                if (!TextUtils.isEmpty(data.memberNum)) {
                    if (data.memberNum.equals("-1")) {
                        tv_business_takeNum.setText("不限");
                    } else {
                        tv_business_takeNum.setText(data.memberNum + "人");
                    }

                } else {
                    tv_business_takeNum.setText("0人");
                }

                // A positive money value is formatted by PriceUtils and shown per person in an
                // HTML-coloured span; zero or negative shows as free.
                if (data.money > 0) {
                    Spanned titleStr = Html.fromHtml("付费<font color=#FC8D5A>¥" + PriceUtils.formatPrice(data.money) + "/人</font>");
                    tv_business_money.setText(titleStr);
                } else {
                    tv_business_money.setText("免费");
                }

            } else {
                tv_time_title.setText("拼桌：");
                ll_ta.setVisibility(View.VISIBLE);
                ll_business_rule.setVisibility(View.GONE);
                ll_business_takeNum.setVisibility(View.GONE);
                ll_business_money.setVisibility(View.GONE);
            }


            // Everything below runs only for rows with an id; a row without one keeps whatever the
            // recycled views showed before.
            if (!StringUtils.isEmpty(data.id)) {
                if (!StringUtils.isEmpty(data.description)) {
                    tvDesc.setText("话题：#" + data.description);
                    tvDesc.setVisibility(View.VISIBLE);
                } else {
                    tvDesc.setVisibility(View.GONE);
                }


                if (data.userVo != null) {
                    if (data.userVo.aliAuth()) {
                        tv_ali_auth.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_ali_auth.setText("已实名");
                        tv_ali_auth.setBackgroundResource(R.drawable.solid_radius_6fcf60_6);
                    } else {
                        tv_ali_auth.setTextColor(Color.parseColor("#A9B6E1"));
                        tv_ali_auth.setText("未实名");
                        tv_ali_auth.setBackgroundResource(R.drawable.solid_radius_e8eeff_6);
                    }

                    UiUtils.loadImage(imgHead, data.userVo.icon, imgHead.getContext());
                    imgUserTag.setImageDrawable(data.userVo.getUserDrawable(imgUserTag.getContext()));
                    tvName.setText(Utils.getSimpleString(data.userVo.nickName));
                    tvUUid.setText(("番号 " + data.userVo.inviteCode));

                    if (!TextUtils.isEmpty(data.userVo.ageTag)) {
                        tv_ageTag.setVisibility(View.VISIBLE);
                        tv_ageTag.setText(data.userVo.ageTag);
                    } else {
                        tv_ageTag.setVisibility(View.GONE);
                    }


//当前用户是店铺
                    iv_sex.setVisibility(View.GONE);
                    if (data.userVo.isBusinessAuth() || data.userVo.isSellerPower()) {
                        iv_sex.setVisibility(View.GONE);
                    } else { //用户

                        if (!StringUtils.isEmpty(data.userVo.sex)) {
                            if ("0".equals(data.userVo.sex)) { //男
                                iv_sex.setVisibility(View.VISIBLE);
                                iv_sex.setBackgroundResource(R.mipmap.icon_sex_boy);
                            } else {
                                iv_sex.setVisibility(View.VISIBLE);
                                iv_sex.setBackgroundResource(R.mipmap.icon_sex_girl);
                            }
                        } else {
                            iv_sex.setVisibility(View.GONE);
                        }
                    }

                    // The icon names look reversed against the state (collected shows the unfocus
                    // icon); the same mapping is used in itemClick's follow callbacks, so change
                    // all of them together.
                    iv_focus_on.setBackgroundResource(data.userVo.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
                    tv_focus_on.setText(data.userVo.isCollect ? "已关注" : "关注");
                }

                // Default split: member grid shown, menu grid hidden. Only the finished status
                // below swaps them.
                recyclerView.setVisibility(View.VISIBLE);
                rv_food_menu.setVisibility(View.GONE);
                ll_location_comment.setVisibility(View.VISIBLE);
                // A null or empty status is replaced by "" so the string switch below cannot throw
                // on null; "" falls to the default case.
                if (TextUtils.isEmpty(data.status)) {
                    data.status = "";
                }

                // data.type is read without a null check. Type "5" and the other types use
                // different status codes: under "5", 3 is finished and 7 disbanded; otherwise 2 is
                // finished and 5, 6 or 7 disbanded.
                if (data.type.equals("5")) {
                    stateImage.setVisibility(View.VISIBLE);
                    switch (data.status) {
                        case "0":
                        case "1":
                        case "2":
                        case "8":
                            // pzOrderBean was set to data at the top of this bind, so these checks
                            // see the same stType as data.
                            if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                stateImage.setImageResource(R.mipmap.icon_invitationtojoin_business);
                            } else {
                                stateImage.setImageResource(R.mipmap.icon_invitationtojoin3);
                            }
                            break;
                        case "7":
                            if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                stateImage.setImageResource(R.mipmap.icon_disband_business);
                            } else {
                                stateImage.setImageResource(R.mipmap.icon_disband3);
                            }
                            break;
                        case "3":
                            if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")) {
                                stateImage.setImageResource(R.mipmap.icon_business_finish);
                            } else {
                                // Inside the type "5" switch this condition is always true, so the
                                // evaluated-finish image is used for any non-business type "5"
                                // row.
                                if (data.isGrade || "5".equals(data.type)) {
                                    stateImage.setImageResource(R.mipmap.icon_pj_finish);
                                } else {
                                    stateImage.setImageResource(R.mipmap.icon_finish);
                                }
                            }

                            // A finished row shows the ordered menu in place of the members; on
                            // another user's home page the location and comment area is also
                            // hidden.
                            recyclerView.setVisibility(View.GONE);
                            rv_food_menu.setVisibility(View.VISIBLE);
                            if (isOtherHome) {
                                ll_location_comment.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                stateImage.setImageResource(R.mipmap.icon_pz_cancel_business);
                            } else {
                                stateImage.setImageResource(R.mipmap.icon_pz_cancel3);
                            }
                            break;
                    }
                } else {
                    stateImage.setVisibility(View.VISIBLE);
                    switch (data.status) {
                        case "0":
                        case "1":
                            if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                stateImage.setImageResource(R.mipmap.icon_invitationtojoin_business);
                            } else {
                                stateImage.setImageResource(R.mipmap.icon_invitationtojoin3);
                            }
                            break;
                        case "5":
                        case "6":
                        case "7":
                            if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) {
                                stateImage.setImageResource(R.mipmap.icon_disband_business);
                            } else {
                                stateImage.setImageResource(R.mipmap.icon_disband3);
                            }
                            break;
                        case "2":
                            if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")) {
                                stateImage.setImageResource(R.mipmap.icon_business_finish);
                            } else {
                                if (data.isGrade || "5".equals(data.type)) {
                                    stateImage.setImageResource(R.mipmap.icon_pj_finish);
                                } else {
                                    stateImage.setImageResource(R.mipmap.icon_finish);
                                }
                            }

                            recyclerView.setVisibility(View.GONE);
                            rv_food_menu.setVisibility(View.VISIBLE);
                            if (isOtherHome) {
                                ll_location_comment.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            // Unknown statuses for non-"5" types keep the space but show no image,
                            // so the layout does not shift.
                            stateImage.setVisibility(View.INVISIBLE);
                            break;
                    }
                }

                // Both time labels use the same start–end text, one without a prefix.
                tvTimeInfo.setText("" + TimeUtils.getIssueTimeDuring(data.startDate, data.endDate));
                tv_time.setText("用餐：" + TimeUtils.getIssueTimeDuring(data.startDate, data.endDate));
                String s = "";
                // Member text from boysNum and girlsNum, where 0 and -1 both mean none. For
                // example, boys 2 and girls 3 give "2位男生、3位女生 ", boys 0 and girls 4 give "4位女生 ",
                // and both 0 give the unlimited text.
                if (data.boysNum > 0 && data.girlsNum > 0) {
                    s = data.boysNum + "位男生、" + data.girlsNum + "位女生 ";
                } else if ((data.boysNum == 0 || data.boysNum == -1) && data.girlsNum > 0) {
                    s = data.girlsNum + "位女生 ";
                } else if ((data.girlsNum == 0 || data.girlsNum == -1) && data.boysNum > 0) {
                    s = data.boysNum + "位男生 ";
                } else {
                    s = "席位不限、性别不限 ";

                }

                String age = "";
                // Age range where -1 marks an open end: 18 and 25 give "18-25岁", -1 and 30 give
                // "30岁以下", 20 and -1 give "20岁以上". Any other mix gives no age text.
                if (data.ageStart > 0 && data.ageEnd > 0) {
                    age = data.ageStart + "-" + data.ageEnd + "岁";
                } else if (data.ageStart == -1 && data.ageEnd > 0) {
                    age = data.ageEnd + "岁以下";
                } else if (data.ageStart > 0 && data.ageEnd == -1) {
                    age = data.ageStart + "岁以上";
                } else {
                    age = "";

                }
                // s is never empty here, so a second space is always added after the member part.
                if (!TextUtils.isEmpty(s)) {
                    s = s + " ";
                }
                if (!TextUtils.isEmpty(data.tags)) {
                    String tags = "";
                    // Commas become slashes: "a,b,c" builds "a/b/c/" and the last character is cut
                    // to give "a/b/c".
                    if (data.tags.contains(",")) {
                        String[] split = data.tags.split(",");
                        for (String str : split) {
                            tags = tags + str + "/";
                        }
                        tags = tags.substring(0, tags.length() - 1);
                    } else {
                        tags = data.tags;
                    }
                    s = s + tags + " ";
                }

                if (!TextUtils.isEmpty(age)) {
                    s = s + age + " ";
                }
                if (!TextUtils.isEmpty(data.professional)) {
                    s = s + data.professional + " ";
                }
                // Education is stored in steps of 10 from 10 to 100; any other value, including 0,
                // adds nothing.
                if (data.education == 10) {
                    s = s + "小学 ";
                } else if (data.education == 20) {
                    s = s + "初中 ";
                } else if (data.education == 30) {
                    s = s + "高中 ";
                } else if (data.education == 40) {
                    s = s + "中专 ";
                } else if (data.education == 50) {
                    s = s + "大专 ";
                } else if (data.education == 60) {
                    s = s + "本科 ";
                } else if (data.education == 70) {
                    s = s + "研究生 ";
                } else if (data.education == 80) {
                    s = s + "硕士 ";
                } else if (data.education == 90) {
                    s = s + "博士 ";
                } else if (data.education == 100) {
                    s = s + "博士后 ";
                }

                if (!TextUtils.isEmpty(data.auth) && data.auth.equals("1")) {
                    s = s + "需实名认证";
                }


                tv_order_person.setText(s);

                // The tag flow is shown whenever labels is non-null, even if the list is empty.
                // mInflater is created once and reused for every row after that.
                if (data.userVo != null && data.userVo.labels != null) {
                    flowLayout.setVisibility(View.VISIBLE);
                    if (mInflater == null) {
                        mInflater = LayoutInflater.from(flowLayout.getContext());
                    }
                    TagAdapter tagAdapter = new TagAdapter(data.userVo.labels) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object o) {
                            TextView tv = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item, flowLayout, false);
                            // Reads the label from data captured at this bind, not from the object
                            // passed in, so it shows the labels of the row that built this
                            // adapter.
                            tv.setText(data.userVo.labels.get(position));
                            return tv;
                        }
                    };
                    flowLayout.setAdapter(tagAdapter);

                } else {
                    flowLayout.setVisibility(View.GONE);
                }

                // getTreatType returns a drawable id, or 0 for none, and that id is used directly
                // as the image resource.
                if (data.getTreatType() == 0) {
                    payTypeImage.setVisibility(View.GONE);
                } else {
                    payTypeImage.setVisibility(View.VISIBLE);
                    payTypeImage.setImageResource(data.getTreatType());
                }


                // Evaluated or type "5" rows and business rows hide the play-type line. Types 1 to
                // 4 each have a fixed description, and any other type leaves the previous text in
                // place.
                if (data.isGrade || "5".equals(data.type)) {
                    tv_play_type.setVisibility(View.GONE);
                } else {

                    if (!TextUtils.isEmpty(data.stType) && data.stType.equals("1")) {
                        tv_play_type.setVisibility(View.GONE);
                    } else {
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

                // distance stays 0 when there is no shop information or no longitude, and that 0
                // also makes the distance label clickable below.
                long distance = 0;
                if (data.umsShopVo != null) {
                    // Shop details are used only when province is set; a shop without a province
                    // leaves the address and distance labels as the recycled view last had them.
                    if (!TextUtils.isEmpty(data.umsShopVo.province)) {
                        tvAddress.setText("餐厅：" + data.umsShopVo.name);

                        distance = DistanceUtils.getDistance(tvAddress.getContext(), data.umsShopVo.longitude, data.umsShopVo.latitude);
                        // Meters over 1000 are shown in km with two decimal digits taken from the
                        // remainder. For example, 2350 gives dis 2 and dis2 350, so "2.35公里". 2050
                        // has a remainder under 100 and shows "2公里", which drops the hundreds
                        // entirely. Exactly 1000 falls to the meter branch.
                        if (distance > 1000) {
                            long dis = (distance / 1000);
                            long dis2 = (distance % 1000);
                            if (dis2 >= 100) {
                                tvDistanceNum.setText("距您" + (dis) + "." + (dis2 / 10) + "公里" + "  ·  " + data.umsShopVo.address);
                            } else {
                                tvDistanceNum.setText("距您" + (dis) + "公里" + "  ·  " + data.umsShopVo.address);
                            }
                        } else if (distance > -0.01) {
                            tvDistanceNum.setText("距您" + (distance) + "米" + "  ·  " + data.umsShopVo.address);
                        } else {
                            tvDistanceNum.setText(data.umsShopVo.name);
                        }
                    }
                } else if (!TextUtils.isEmpty(data.shopName)) {
                    tvAddress.setText("餐厅：" + data.shopName);
                    if (TextUtils.isEmpty(data.longitude)) {
                        tvDistanceNum.setText("暂无位置");
                    } else {
                        distance = DistanceUtils.getDistance(tvAddress.getContext(), data.longitude, data.latitude);
                        if (distance > 1000) {
                            long dis = (distance / 1000);
                            long dis2 = (distance % 1000);
                            if (dis2 >= 100) {
                                tvDistanceNum.setText("距您" + (dis) + "." + (dis2 / 10) + "公里" + "  ·  " + data.address);
                            } else {
                                tvDistanceNum.setText("距您" + (dis) + "公里" + "  ·  " + data.address);
                            }
                        } else if (distance > -0.01) {
                            tvDistanceNum.setText("距您" + (distance) + "米" + "  ·  " + data.address);
                        } else {
                            tvDistanceNum.setText(data.shopName);
                        }
                    }

                }

                // Zero or negative distance (unknown location or no shop) makes the label post
                // event 46 when tapped; a positive distance removes that handler.
                if (distance <= 0) {
                    tvDistanceNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new SomethingChangEvent(46, ""));
                        }
                    });
                } else {
                    tvDistanceNum.setOnClickListener(null);
                    tvDistanceNum.setClickable(false);
                }
                // data.id is passed twice, in two different argument slots. The grid spans three
                // columns. Its clicks report the member's position inside this grid, not the row's
                // adapter position, to onJumpDetail.
                PzUserAdapter adapter = new PzUserAdapter(recyclerView.getContext(), data.getMenuUserList2(2, data.type, data.status), data.id, data.userVo != null ? data.userVo.nickName : null, data.userVo != null ? data.userVo.userId : null, data.id);
                recyclerView.setAdapter(adapter);
                recyclerView.setFocusable(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                        if (listener != null) {
                            listener.onJumpDetail(position);
                        }

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });


                // getMenuList(3) is called twice, building the list once for the size check and
                // again for the adapter. An empty menu forces the member grid back on, even for
                // finished rows.
                if (data.getMenuList(3).size() > 0) {
                    PzMenuAdapter menuAdapter = new PzMenuAdapter(recyclerView.getContext(), data.getMenuList(3));
                    rv_food_menu.setAdapter(menuAdapter);
                    rv_food_menu.setFocusable(false);
                    rv_food_menu.setHasFixedSize(true);
                    rv_food_menu.setLayoutManager(new GridLayoutManager(rv_food_menu.getContext(), 3));
                } else {
                    rv_food_menu.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                // Runs after the label block. Seller accounts therefore end with both userLayout
                // and the tag flow hidden, and all others with the tag flow visible only when
                // labels is set.
                if (data.userVo != null) {
                    // Sets the same number text as the userVo block above, using a StringBuilder.
                    tvUUid.setText(new StringBuilder("番号 ").append(data.userVo.inviteCode));
                    if (data.userVo.isSellerPower()) {
                        userLayout.setVisibility(View.GONE);
                        flowLayout.setVisibility(View.GONE);
                    } else {
                        userLayout.setVisibility(View.VISIBLE);
                        flowLayout.setVisibility(data.userVo.labels != null ? View.VISIBLE : View.GONE);
                    }

                }

                // Without pmsFoodLiveVo the top button keeps the recycled text; itemClick checks
                // for it before acting.
                if (data.pmsFoodLiveVo != null) {
                    if (data.pmsFoodLiveVo.isTop) {
                        tv_top.setText("取消置顶");
                    } else {
                        tv_top.setText("置顶首位");
                    }
                }

                // The bottom action bar (top and sale buttons) is only shown when isMy is set.
                if (isMy) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }

            }
        }


        @OnClick({R.id.img_head, R.id.tags_user, R.id.ll_location, R.id.ll_focus_on, R.id.ll_tie_yx, R.id.ll_baseitem, R.id.ll_chat, R.id.tv_share, R.id.tv_top, R.id.tv_sale})
        void itemClick(View v) {
            // Second guard on top of the debouncing listener; a click within the fast-click window
            // is dropped.
            if (TimeUtils.isFastClick()) {
                return;
            }
            // Every case looks the row up through getAdapterPosition when it runs. Inside dialog
            // callbacks that happens when the button press arrives, not at the original tap.
            switch (v.getId()) {
                case R.id.tv_share:
                    // Shares by the row's id; shareGetPzById later decides between business and
                    // table sharing from the response and the matching row.
                    shareGetPzById(tv_share.getContext(), mDataList.get(getAdapterPosition()).id);

                    break;
                case R.id.img_head:
                    Navigator navigator = new Navigator();
                    // userVo is not null-checked here, nor in the focus, tie_yx and chat cases.
                    navigator.navigateToUserMenuPage(v.getContext(), mDataList.get(getAdapterPosition()).userVo.userId, null, null);

                    break;
                case R.id.tv_top:
                    // Pinning needs a live-promotion record with an id. Without one the user is
                    // told to add the activity to the live room first.
                    if (mDataList.get(getAdapterPosition()).pmsFoodLiveVo == null || TextUtils.isEmpty(mDataList.get(getAdapterPosition()).pmsFoodLiveVo.id)) {
                        ToastUtils.showToast(v.getContext(), "请先将该活动添加至直播间推广");
                    } else {
                        // Only pinning asks for confirmation; unpinning calls updateLiveFoodTop
                        // straight away.
                        if (!mDataList.get(getAdapterPosition()).pmsFoodLiveVo.isTop) {

                            CustomDialog.Builder builder2 = new CustomDialog.Builder(v.getContext());
                            builder2.setMessage("置顶该活动至首位");
                            builder2.setNegativeButton("再想想", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }

                            });

                            builder2.setPositiveButton("确认",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The row is looked up again when confirm is pressed,
                                            // so if the list changed since the tap, the item now
                                            // at this holder's position is the one sent.
                                            updateLiveFoodTop(v.getContext(), mDataList.get(getAdapterPosition()), tv_top);
                                        }
                                    });
                            builder2.create().show();
                        } else {
                            updateLiveFoodTop(v.getContext(), mDataList.get(getAdapterPosition()), tv_top);

                        }
                    }

                    break;
                case R.id.tv_sale:
                    CustomDialog.Builder builder2 = new CustomDialog.Builder(v.getContext());
                    builder2.setMessage("该活动添加至直播间推广");
                    builder2.setNegativeButton("再想想", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }

                    });

                    builder2.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Adds the row to the live promotion by its id. On success
                                    // addLiveFood shows a toast, posts a refresh event and calls
                                    // onShowSuccess.
                                    addLiveFood(v.getContext(), mDataList.get(getAdapterPosition()).id);
                                    dialog.dismiss();
                                }
                            });
                    builder2.create().show();

                    break;
                case R.id.ll_location:
                    if (listener != null) {
                        // The inner check repeats the outer one. With a shop the location comes
                        // from the shop, otherwise from the row's own fields. In both cases the
                        // address is province, city, town and address joined with no separators.
                        if (mDataList.get(getAdapterPosition()).umsShopVo != null) {
                            if (mDataList.get(getAdapterPosition()).umsShopVo != null) {
                                listener.showLocation(mDataList.get(getAdapterPosition()).umsShopVo.latitude, mDataList.get(getAdapterPosition()).umsShopVo.longitude,
                                        mDataList.get(getAdapterPosition()).umsShopVo.name, mDataList.get(getAdapterPosition()).umsShopVo.province +
                                                mDataList.get(getAdapterPosition()).umsShopVo.city + mDataList.get(getAdapterPosition()).umsShopVo.town + mDataList.get(getAdapterPosition()).umsShopVo.address);
                            }
                        } else {
                            listener.showLocation(mDataList.get(getAdapterPosition()).latitude, mDataList.get(getAdapterPosition()).longitude,
                                    mDataList.get(getAdapterPosition()).shopName, mDataList.get(getAdapterPosition()).province +
                                            mDataList.get(getAdapterPosition()).city + mDataList.get(getAdapterPosition()).town + mDataList.get(getAdapterPosition()).address);
                        }

                    }

                    break;
                case R.id.ll_focus_on: //关注

                    // Unfollowing needs confirmation, following does not. Both send the same
                    // collectUser call, so the server toggles, and the local flag flips only after
                    // an ok response.
                    if (mDataList.get(getAdapterPosition()).userVo.isCollect) {

                        CustomDialog.Builder builder = new CustomDialog.Builder(tv_focus_on.getContext());
                        builder.setMessage("确认取消关注吗？");
                        builder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        });

                        builder.setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // item is fixed when the user confirms, so the response
                                        // updates that object even if the holder is later
                                        // recycled.
                                        final PzOrderBean.SmsShareTablesVo item = mDataList.get(getAdapterPosition());
                                        Utils.collectUser(item.userVo.userId, new ResultCallback<String>() {
                                            @Override
                                            public void onError(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                if (Utils.getRestObjectFromString(response).isOk()) {
                                                    ToastUtils.showToast(tv_focus_on.getContext(), item.userVo.isCollect ? "已取消关注" : "已关注");
                                                    item.userVo.isCollect = !item.userVo.isCollect;
                                                    int pos = getAdapterPosition();
                                                    // The icon and text are only changed if this holder
                                                    // still shows the same item object. Otherwise the
                                                    // next bind shows the flipped flag from the data.
                                                    if (pos != RecyclerView.NO_POSITION && mDataList.get(pos) == item) {
                                                        iv_focus_on.setBackgroundResource(item.userVo.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
                                                        tv_focus_on.setText(item.userVo.isCollect ? "已关注" : "关注");
                                                    }
                                                }
                                            }
                                        });

                                    }
                                });
                        builder.create().show();

                    } else {

                        // Same toggle without a dialog. The toast text is chosen from the old flag
                        // before it is flipped, so following shows the followed message.
                        final PzOrderBean.SmsShareTablesVo item = mDataList.get(getAdapterPosition());
                        Utils.collectUser(item.userVo.userId, new ResultCallback<String>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {
                                if (Utils.getRestObjectFromString(response).isOk()) {
                                    ToastUtils.showToast(tv_focus_on.getContext(), item.userVo.isCollect ? "已取消关注" : "已关注");
                                    item.userVo.isCollect = !item.userVo.isCollect;
                                    int pos = getAdapterPosition();
                                    if (pos != RecyclerView.NO_POSITION && mDataList.get(pos) == item) {
                                        iv_focus_on.setBackgroundResource(item.userVo.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
                                        tv_focus_on.setText(item.userVo.isCollect ? "已关注" : "关注");
                                    }
                                }
                            }
                        });


                    }
                    break;
                case R.id.ll_tie_yx: {//印象
                    // Opens the picture-label preview for the row's user.
                    PreviewLablePictureActivity.jumpActivity(v.getContext(), mDataList.get(getAdapterPosition()).userVo.userId);

                    break;
                }
                case R.id.ll_baseitem:
                    if (listener != null) {
                        // The row's adapter position is passed, which can be NO_POSITION (-1) if
                        // the row was removed between the tap and this call.
                        listener.onJumpDetail(getAdapterPosition());
                    }
                    break;
                case R.id.ll_chat:
                    ChatActivity.jumpChatActivity(v.getContext(), mDataList.get(getAdapterPosition()).userVo.userId, mDataList.get(getAdapterPosition()).userVo.nickName);

                    break;
            }
        }
    }


    /**
     * Only used by the header row's tab clicks. It is read when a tab is clicked, so setting it
     * after binding still works.
     */
    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }


    /**
     * Sends the opposite of the current isTop value. The local flag is flipped only after a
     * response with state 0, so a failed request leaves the label and data unchanged.
     */
    public void updateLiveFoodTop(Context context, PzOrderBean.SmsShareTablesVo vo, TextView tv_top) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", vo.pmsFoodLiveVo.id);
        map.put("isTop", (!vo.pmsFoodLiveVo.isTop) + "");
        map.put("type", "1");
        Utils.updateLiveFood(map, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("updateLiveFoodTop", "" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    vo.pmsFoodLiveVo.isTop = !vo.pmsFoodLiveVo.isTop;
                    // Other screens are told to refresh through RefreshLiveSaleEvent before the
                    // toast and label update.
                    EventBus.getDefault().post(new RefreshLiveSaleEvent());
                    if (vo.pmsFoodLiveVo.isTop) {
                        ToastUtils.showToast(context, "已置顶");
                    } else {
                        ToastUtils.showToast(context, "已取消置顶");
                    }

                    // tv_top is the view captured at click time; if its holder has been reused,
                    // the label of whatever row it now shows is changed.
                    if (tv_top != null) {
                        if (vo.pmsFoodLiveVo.isTop) {
                            tv_top.setText("取消置顶");
                        } else {
                            tv_top.setText("置顶首位");
                        }
                    }

                }
            }
        });
    }


    /**
     * Builds a JSON array with one object of foodId and type "1". put only throws for invalid
     * values, so the catch is not expected to run with a String id.
     */
    private void addLiveFood(Context context, String id) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("foodId", id);
            jsonObject.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonArray.put(jsonObject);
        iFoodModel.addLiveFood(context, jsonArray, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData commonResultData) {
                // Only a non-null, successful result has any effect; failure and parse errors are
                // ignored without user feedback.
                if (commonResultData != null && commonResultData.isSuccess()) {
                    ToastUtils.showToast(context, "该活动已添加至直播间推广");
                    EventBus.getDefault().post(new RefreshLiveSaleEvent());
                    if (listener != null) {
                        listener.onShowSuccess();
                    }
                }
            }

            @Override
            public void failure() {

            }

            @Override
            public void parsingError(String jsonData) {

            }
        });


    }


    /**
     * The parameter named type carries the row id, both for the lookup request and for matching
     * against mDataList.
     */
    public void shareGetPzById(Context context, String type) {

        Utils.getPzById(type, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("shareGetPzById", "getPzById info:" + response);
                // A response with state 0 and a parsable data object is needed; anything else ends
                // with no share screen.
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    punchMainInfo info = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (info != null) {
                        // Points the shared pzOrderBean at the row with this id so the business
                        // branch reads it. If no row matches, pzOrderBean keeps the last bound row
                        // and the business check runs on that row.
                        for (PzOrderBean.SmsShareTablesVo vo : mDataList) {
                            if (vo != null && TextUtils.equals(vo.id, type)) {
                                pzOrderBean = vo;
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(pzOrderBean.stType) && pzOrderBean.stType.equals("1")) { //分享拼店
                            jumpPzBusinessDetailActivity(context);
                        } else { //分享拼桌

                            ShareModel shareModel = new ShareModel();
                            // The table branch shares the fetched info object, not the local row,
                            // with entity type 43.
                            shareModel.issueOrder = info;
                            shareModel.entityType = String.valueOf(43);
                            Navigator navigator = new Navigator();
                            navigator.navigateToSharePage(context, shareModel, null);
                        }


                    }


                }
            }
        });
    }

    /**
     * Reads everything from the shared pzOrderBean, so shareGetPzById must set it first. The
     * sharer's nickname comes from the signed-in user, not from the row.
     */
    private void jumpPzBusinessDetailActivity(Context context) {

        if (pzOrderBean == null) {
            return;
        }
        SharePzBusinessData data = new SharePzBusinessData();
        data.nickName = UserManager.getInstance().getUserInfoNew().nickName;

        data.topic = pzOrderBean.description;
        data.desc = pzOrderBean.introduce;
        data.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.startDate);
        data.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), pzOrderBean.endDate);
        // Shop fields come from umsShopVo when present, otherwise from the row's own address
        // fields, matching the order used for location clicks.
        if (pzOrderBean.umsShopVo != null) {
            data.shopName = pzOrderBean.umsShopVo.name;
            data.province = pzOrderBean.umsShopVo.province;
            data.city = pzOrderBean.umsShopVo.city;
            data.town = pzOrderBean.umsShopVo.town;
            data.address = pzOrderBean.umsShopVo.address;
        } else {
            data.shopName = pzOrderBean.shopName;
            data.province = pzOrderBean.province;
            data.city = pzOrderBean.city;
            data.town = pzOrderBean.town;
            data.address = pzOrderBean.address;
        }
        data.money = pzOrderBean.money;
        data.tags = pzOrderBean.tags;
        data.collectInfo = pzOrderBean.collectInfo;
        data.auth = pzOrderBean.auth;
        // The member count is parsed only when it is set and has no underscore. "-1" parses to -1,
        // and a non-numeric value would make parseInt throw.
        if (!TextUtils.isEmpty(pzOrderBean.memberNum) && !pzOrderBean.memberNum.contains("_")) {
            data.take_personal_num = Integer.parseInt(pzOrderBean.memberNum);
        }

        data.remark = pzOrderBean.remark;
        // The flow list wins when it has items; the form list is used only as a fallback, and with
        // neither the media list is left unset.
        if (pzOrderBean.smsStFlowVoList != null && pzOrderBean.smsStFlowVoList.size() > 0) {
            data.smsShareTablesMediaFormList = pzOrderBean.smsStFlowVoList;
        } else if (pzOrderBean.smsStFlowFormList != null && pzOrderBean.smsStFlowFormList.size() > 0) {
            data.smsShareTablesMediaFormList = pzOrderBean.smsStFlowFormList;
        }
        // userVo is read without a null check.
        data.userId = pzOrderBean.userVo.userId;
        data.stId = pzOrderBean.id;
        data.id = pzOrderBean.id;
        data.isOpen = pzOrderBean.isOpen;

        SharePzBusinessActivity.jumpActivity(context, data);
    }

    /**
     * Implemented by the hosting screen. onJumpDetail gets either the row's adapter position (base
     * item) or the member's position in the inner grid (member click).
     */
    public interface ItemClickListener {

        void onJumpDetail(int position);

        void showLocation(String lat, String lon, String shopName, String shopAddress);

        void onShowSuccess();

    }


    public interface OnTabClickListener {


        /**
         * Receives 1 for play, 2 for huaxiang, 3 for time and 4 for topic, as sent by the header
         * row.
         */
        void onTabClick(int position);

    }

}
