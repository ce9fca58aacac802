/*
 * Shows a bottom-sheet summary of one business activity order and runs the join, pay, follow,
 * comment and navigation actions started from it. The caller passes the order in through
 * setPzOrderBean before the dialog is shown. initData then fills the fixed views from that bean
 * and starts three requests whose callbacks update the comment counters, the food-list label and
 * the join panels. The member list from getMemberPage is kept in issueDates, and both
 * issueCallBackTask (which lays out the join panels) and clickJoinPzStatus (which handles the join
 * tap) read it to work out the current user's membership. Joining goes from a check for unpaid
 * orders, through a fresh order lookup, to either the free join request in payShareTables (after
 * an optional face check) or one of the join or pay activities.
 */
package com.calnoria.chating.view.pz;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.chat.ChatActivity;
import com.calnoria.chating.chat.group.ChatGroupActivity;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.ActivityUtils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.menu.BespokenOrderActivity;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.msg.label.PreviewLablePictureActivity;
import com.calnoria.chating.view.pz.business.ApplyPzBusinessMembersActivity;
import com.calnoria.chating.view.pz.business.PzBusinessDetailActivity;
import com.calnoria.chating.view.pz.business.SharePzBusinessActivity;
import com.calnoria.chating.view.pz.business.TablesProcessMedia;
import com.calnoria.chating.view.pz.business.data.SharePzBusinessData;
import com.calnoria.chating.view.pz.business.diancai.BusinessShowAllFoodListForWatch;
import com.calnoria.chating.view.pz.business.join.JoinBusinessPzActivity;
import com.calnoria.chating.view.pz.business.join.PayJoinPzBusinessDialogActivity;
import com.calnoria.chating.view.pz.data.NoPayOrderVo;
import com.calnoria.chating.view.pz.dialog.JoinBusinessDialog;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PzBusinessDetailDialog extends BaseBottomDialog {

    @BindView(R.id.layout_organizer)
    LinearLayout layout_organizer;

    @BindView(R.id.tv_organizer1)
    TextView tv_organizer1;

    @BindView(R.id.ll_organizer1)
    LinearLayout ll_organizer1;

    @BindView(R.id.tv_organizer2)
    TextView tv_organizer2;

    @BindView(R.id.ll_organizer2)
    LinearLayout ll_organizer2;

    @BindView(R.id.tv_organizer3)
    TextView tv_organizer3;

    @BindView(R.id.ll_organizer3)
    LinearLayout ll_organizer3;

    @BindView(R.id.img_head)
    ImageView headImage;

    @BindView(R.id.tv_name)
    TextView nameText;

    @BindView(R.id.tv_attention_age)
    TextView ageText;

    @BindView(R.id.ftl_tags)
    TagFlowLayout flowLayout;

    @BindView(R.id.ll_focus_on)
    LinearLayout ll_focus_on;

    @BindView(R.id.iv_focus_on)
    ImageView iv_focus_on;

    @BindView(R.id.img_user_tag)
    ImageView imgUserTag;

    @BindView(R.id.iv_sex)
    ImageView iv_sex;

    @BindView(R.id.tv_uuid)
    TextView tvUUid;

    @BindView(R.id.tv_ali_auth)
    TextView tv_ali_auth;

    @BindView(R.id.tv_focus_on)
    TextView tv_focus_on;

    @BindView(R.id.tv_memberNum1)
    TextView tv_memberNum1;

    @BindView(R.id.tv_business_rule)
    TextView tv_business_rule;

    @BindView(R.id.tv_business_money)
    TextView tv_business_money;

    @BindView(R.id.tv_time_info)
    TextView tvTimeInfo;

    @BindView(R.id.tv_distance_num)
    TextView tvDistanceNum;

    @BindView(R.id.tv_topic)
    TextView tv_topic;

    @BindView(R.id.tv_topic_comment)
    TextView tv_topic_comment;

    @BindView(R.id.tv_keyword)
    TextView tv_keyword;

    /**
     * rl_join_business, rl_join_business_status and rl_join_business_success are switched by
     * issueCallBackTask and getPzById. They are the join button, a text panel that explains why
     * joining is not possible, and the entry to the group chat shown to accepted members; the code
     * usually makes only one of them visible at a time.
     */
    @BindView(R.id.rl_join_business)
    RelativeLayout rl_join_business;

    @BindView(R.id.rl_join_business_status)
    RelativeLayout rl_join_business_status;

    @BindView(R.id.tv_join_business_status)
    TextView tv_join_business_status;

    @BindView(R.id.rl_join_business_success)
    RelativeLayout rl_join_business_success;

    @BindView(R.id.tv_join_business)
    TextView tv_join_business;

    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;

    @BindView(R.id.ll_business_takeNum)
    LinearLayout ll_business_takeNum;

    @BindView(R.id.ll_business_money)
    LinearLayout ll_business_money;

    @BindView(R.id.ll_business_rule)
    LinearLayout ll_business_rule;

    @BindView(R.id.ll_haibao)
    LinearLayout ll_haibao;

    @BindView(R.id.tv_see_all_business)
    TextView tv_see_all_business;

    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;

    /**
     * The order shown by the dialog, set through setPzOrderBean before the dialog is shown,
     * because initData reads its id without a null check. Several handlers change its fields in
     * place (userVo.isCollect, empty address parts, hidePostBtn), so the object the caller passed
     * in sees those edits.
     */
    private PzOrderBean pzOrderBean;
    /**
     * Created on first use in initBusinessView from the tag layout's context and then reused by
     * the tag adapter for every label view.
     */
    private LayoutInflater mInflater;
    String payStatus;

    /**
     * Total comment count from the comment page response. It is written in the background step of
     * getShareTablesComment and read in that task's post step to fill both comment labels; it
     * stays 0 until a response with code 0 arrives.
     */
    int totalCommentSize = 0;

    /**
     * Members of this activity as last loaded by getMemberPage, replaced as a whole in
     * issueCallBackTask. Until that response arrives the list is empty, so the join tap and the
     * member-list tap both treat the current user as a non-member.
     */
    private List<punchPerson> issueDates = new ArrayList<>();
    /**
     * Used only by checkAuth, to read the remote config that can force a face check before a free
     * join.
     */
    private IIndexModel iIndexModel = new IndexModel();

    /**
     * Must be called before the dialog is shown. The reference is stored as is, so later edits
     * made by this dialog land on the caller's object.
     */
    public void setPzOrderBean(PzOrderBean bean) {
        this.pzOrderBean = bean;
    }

    @Override
    public void initData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // dimAmount 0 together with FLAG_DIM_BEHIND keeps the dim flag on but makes the dim fully
        // transparent, so the screen behind the sheet is not darkened.
        lp.dimAmount = 0f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
        initBusinessView();
        getShareTablesComment();
        getShareTablesMember(pzOrderBean.id);
        getMemberPage();
    }

    @OnClick({R.id.tv_see_all_business, R.id.ll_haibao, R.id.tv_join_business, R.id.fl_comment, R.id.ll_topic,
            R.id.ll_focus_on, R.id.iv_share, R.id.rl_join_business_success,
            R.id.img_head, R.id.tv_comment_num,
            R.id.layout_join_member, R.id.layout_dialog, R.id.ll_chat,
            R.id.ll_rule, R.id.ll_tie_yx})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_see_all_business) {
            seeFood();
        } else if (view.getId() == R.id.ll_haibao ||
                view.getId() == R.id.ll_topic ||
                view.getId() == R.id.ll_rule) {
            // The poster, topic and rule rows all open the full detail screen (isShare false).
            jumpPzBusinessDetailActivity(pzOrderBean, false);
        } else if (view.getId() == R.id.tv_join_business) {
            // A closed activity stops here before any network call. Status "2" selects a different
            // wording of the paused message, and any other status gets the general one.
            if (!pzOrderBean.isOpen) {
                if (pzOrderBean.status.equals("2")) {
                    showToastMessage("该企业活动人脉圈已暂停加入");
                } else {
                    showToastMessage("该企业活动已暂停加入");
                }
                return;
            }
            // The initiator cannot join their own activity. The check compares userVo.userId with
            // the user id stored in SPManager and is skipped when userVo is null.
            if (pzOrderBean.userVo != null && pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(getContext()))) {
                ToastUtils.showToast(getContext(), "已加入，发起人无需重复加入");
                return;
            }

            // Pending unpaid orders take priority. If any exist the user is offered to pay the
            // first one; otherwise joining continues through clickJoinPz. A network error ends the
            // flow with a toast.
            Utils.getNoPayOrderList(new ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    MyLog.i("test", "response錯誤:" + e.toString());
                    ToastUtils.showToast(getContext(), "网络异常，请稍后重试");
                }

                @Override
                public void onResponse(String response) {

                    MyLog.i("getNoPayOrderList", "response:" + response);

                    MyAsyncTask.newBuilder().
                            setDoInBackground(new IDoInBackground<String, Void, List<NoPayOrderVo>>() {
                                @Override
                                public List<NoPayOrderVo> doInBackground(IPublishProgress<Void> publishProgress,
                                                                         String... params) {
                                    // Code 0 yields the records list inside data; any other code
                                    // yields null. Integer.parseInt needs a numeric code string
                                    // here.
                                    if (Integer.parseInt(JSONUtil.getJSONString("code", params[0])) == 0) {
                                        return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]),
                                                NoPayOrderVo.class);
                                    } else {
                                        return null;
                                    }
                                }
                            }).
                            setPostExecute(new IPostExecute<List<NoPayOrderVo>>() {

                                @Override
                                public void onPostExecute(List<NoPayOrderVo> noPayOrderVos) {
                                    // Only the count and the first unpaid order are used. Choosing
                                    // to pay goes to payOrder with that order's id and does not
                                    // resume the join afterwards; choosing to wait just closes the
                                    // prompt.
                                    if (!CommonUtil.isListEmpty(noPayOrderVos)) {
                                        new CustomDialog.Builder(getContext()).setMessage("您有" + noPayOrderVos.size() +
                                                "个订单待支付").
                                                setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                    }
                                                })
                                                .setPositiveButton("去支付", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        dialogInterface.dismiss();
                                                        payOrder(noPayOrderVos.get(0).order_id);
                                                    }
                                                }).create().show();
                                    } else {
                                        // With no unpaid orders, joining continues with a fresh
                                        // lookup of this activity by its id.
                                        clickJoinPz(pzOrderBean.id);
                                    }
                                }
                            }).setViewActive(new IIsViewActive() {
                        @Override
                        public boolean isViewActive() {
                            // Lets MyAsyncTask check that the dialog is still active before it
                            // delivers the parsed result to the post step.
                            return thisViewActive();
                        }
                    }).start(response);
                }
            });

        } else if (view.getId() == R.id.fl_comment) {
            // Opens the topic comment screen, but only when an order is set; the tv_comment_num
            // branch below opens the same screen without that check.
            if (pzOrderBean == null) {
                return;
            }
            new Navigator().navigateToPzTopicCommentSimpleActivity(getContext(), pzOrderBean);
        } else if (view.getId() == R.id.ll_focus_on) {
            // Unfollowing asks for confirmation first; following happens at once. The same
            // collectUser call is used in both directions, and onFavUserClick flips the local flag
            // when the server reports success.
            if (pzOrderBean != null && pzOrderBean.userVo.isCollect) {
                new CustomDialog.Builder(getContext()).setMessage("确认取消关注吗？").
                        setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                onFavUserClick();
                            }
                        }).create().show();

            } else {
                onFavUserClick();
            }
        } else if (view.getId() == R.id.rl_join_business_success) {
            // Accepted members open the group chat keyed by the activity id.
            ChatGroupActivity.jumpChatActivity(getContext(), pzOrderBean.id);
        } else if (view.getId() == R.id.img_head) {
            new Navigator().navigateToUserMenuPage(getContext(), pzOrderBean.userVo.userId, null, null);
        } else if (view.getId() == R.id.tv_comment_num) {
            new Navigator().navigateToPzTopicCommentSimpleActivity(tv_comment_num.getContext(), pzOrderBean);
        } else if (view.getId() == R.id.layout_join_member) {
            boolean status = false;
            // Only index 0 is compared with the current user, so the manager list opens only when
            // the current user is the first member returned by getMemberPage. Otherwise the
            // member-control screen opens with the initiator from userVo, or from buyer when
            // userVo is null, and nothing happens when both are null.
            for (int i = 0; i < issueDates.size(); i++) {
                if (i == 0 && issueDates.get(i).buyerId.equals(SPManager.getCurrentUserId(getContext()))) {
                    status = true;
                }
            }
            if (status) {//管理人员
                ApplyPzBusinessMembersActivity.jumpActivity(getContext(), pzOrderBean.getId(), true, false);
            } else {
                if (pzOrderBean.userVo != null) {
                    PzMemberControlActivity.jumpActivity(getContext(), pzOrderBean.getId(), pzOrderBean.userVo.nickName, pzOrderBean.userVo.userId, pzOrderBean.getId(), pzOrderBean, true);
                } else if (pzOrderBean.buyer != null) {
                    PzMemberControlActivity.jumpActivity(getContext(), pzOrderBean.getId(), pzOrderBean.buyer.nickName, pzOrderBean.buyer.userId, pzOrderBean.getId(), pzOrderBean, true);
                }
            }
        } else if (view.getId() == R.id.layout_dialog) {
            // A tap on layout_dialog closes the sheet.
            dismiss();
        } else if (view.getId() == R.id.ll_chat) {
            // Both chat and ll_tie_yx need userVo to be present, since they pass its userId
            // without a check.
            ChatActivity.jumpChatActivity(getContext(), pzOrderBean.userVo.userId, pzOrderBean.userVo.nickName);
        } else if (view.getId() == R.id.ll_tie_yx) {
            PreviewLablePictureActivity.jumpActivity(getContext(), pzOrderBean.userVo.userId);
        } else if (view.getId() == R.id.iv_share) {
            // Sharing reuses the detail builder with isShare true, which opens the share screen
            // instead of the detail screen.
            jumpPzBusinessDetailActivity(pzOrderBean, true);
        }
    }

    /**
     * Loads the order, collects its unpaid items and opens the order screen to pay them. An error
     * shows a toast; a non-zero code does nothing.
     */
    private void payOrder(String orderId) {
        Utils.getOrderDetail(orderId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getContext(), "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getOrderDetail", "onResponse:" + response);

                MyAsyncTask.newBuilder().
                        setDoInBackground(new IDoInBackground<String, Void, PzOrderBean>() {

                            @Override
                            public PzOrderBean doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                // Only a code of 0 yields a parsed order; any other code returns
                                // null, and the post step then does nothing.
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                if (code == 0) {
                                    return JSONUtil.getData(JSONUtil.getJSONString("data", params[0]), PzOrderBean.class);
                                }
                                return null;
                            }
                        }).setPostExecute(new IPostExecute<PzOrderBean>() {

                    @Override
                    public void onPostExecute(PzOrderBean pzOrderBean) {

                        if (pzOrderBean != null) {
                            // Decides whether the unpaid items must be collected from all members.
                            // type must be "1" or "3". Then stType "1" or "3" needs
                            // smsShareTablesVo present and owned by the current user, stType "4"
                            // needs it present and owned by someone else, and stType "2" or any
                            // other value gives false. For example type "1", stType "4" and a
                            // share owned by another user gives true.
                            boolean isMulti = (pzOrderBean.type.equals("1") || pzOrderBean.type.equals("3")) &&
                                    (pzOrderBean.stType.equals("1") ?
                                            (pzOrderBean.smsShareTablesVo == null ? false :
                                                    pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) :
                                            pzOrderBean.stType.equals("2") ? false : pzOrderBean.stType.equals("3") ?
                                                    (pzOrderBean.smsShareTablesVo == null ? false :
                                                            pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId))
                                                    : (pzOrderBean.stType.equals("4") ? (pzOrderBean.smsShareTablesVo == null ? false :
                                                    !pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) :
                                                    false));
                            List<MenuCard> checkMenu = new ArrayList<>();

                            // In the multi case, unpaid items are gathered from up to the first
                            // 100 members of the linked activity stId. A request error is ignored,
                            // and the pay screen opens only when the code is 0 and the records
                            // parse to a non-null list.
                            if (isMulti) {
                                Map map = new ArrayMap();
                                map.put("pageNum", 1);
                                map.put("pageSize", "100");
                                map.put("returnUser", "1");
                                map.put("stId", pzOrderBean.stId);
                                Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        MyLog.i("test", "issue:" + response);
                                        if (Integer.parseInt(JSONUtil.getJSONString("code", response)) == 0) {
                                            List<punchPerson> issueDates = JSONUtil.getList("records", JSONUtil.getJSONString("data", response)
                                                    , punchPerson.class);
                                            if (issueDates != null) {
                                                for (punchPerson person : issueDates) {
                                                    for (FoodCartInfo food : person.omsOrderItemVoList) {
                                                        // Only lines with noPaidNum above 0 become cards,
                                                        // each carrying that unpaid quantity. For example, a
                                                        // member with items of noPaidNum 2 and 0 adds one
                                                        // card with selectNum 2.
                                                        if (food.noPaidNum > 0) {
                                                            MenuCard card = new MenuCard();
                                                            card.selectNum = food.noPaidNum;
                                                            card.title = food.title;
                                                            card.icon = food.icon;
                                                            card.id = food.foodId;
                                                            card.price = "" + food.price;
                                                            checkMenu.add(card);
                                                        }
                                                    }
                                                }
                                                // The pay screen gets the cards, the shop owner id
                                                // and shop id from umsShopVo (read without a null
                                                // check), both fromOrder flags set to true, and the
                                                // loaded order itself.
                                                Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                                intent.putExtra("checkMenu", (Serializable) checkMenu);
                                                intent.putExtra("userId", pzOrderBean.umsShopVo.userId);
                                                intent.putExtra("shopId", pzOrderBean.umsShopVo.id);
                                                intent.putExtra("fromOrder", true);
                                                intent.putExtra("fromOrder2", true);
                                                intent.putExtra("orderBean", pzOrderBean);
                                                startActivity(intent);
                                            }
                                        }

                                    }
                                });
                            } else {
                                // In the single case, only the order's own item list is scanned
                                // with the same noPaidNum rule; here the card id is built as a
                                // string from foodId.
                                for (FoodCartInfo food : pzOrderBean.omsOrderItemVoList) {
                                    if (food.noPaidNum > 0) {
                                        MenuCard card = new MenuCard();
                                        card.selectNum = food.noPaidNum;
                                        card.title = food.title;
                                        card.icon = food.icon;
                                        card.price = "" + food.price;
                                        card.id = "" + food.foodId;
                                        checkMenu.add(card);
                                    }
                                }
                                Intent intent = new Intent(AndroidApplication.getContext(), BespokenOrderActivity.class);
                                intent.putExtra("checkMenu", (Serializable) checkMenu);
                                intent.putExtra("userId", pzOrderBean.umsShopVo.userId);
                                intent.putExtra("shopId", pzOrderBean.umsShopVo.id);
                                intent.putExtra("fromOrder", true);
                                intent.putExtra("fromOrder2", true);
                                intent.putExtra("orderBean", pzOrderBean);
                                startActivity(intent);
                            }


                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });
    }

    //关注或取消关注发起人
    public void onFavUserClick() {
        if (pzOrderBean == null) {
            return;
        }

        // A network error is ignored, which leaves the icon and text unchanged.
        Utils.collectUser(pzOrderBean.userVo.userId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // A response that arrives after the dialog is gone is dropped before any view or
                // flag is touched.
                if (!thisViewActive()) {
                    return;
                }
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.isOk()) {
                    // The local flag flips only after the server confirms. The icon mapping is the
                    // same one initBusinessView uses: a followed initiator shows
                    // icon_order_unfocus_blue next to the followed label.
                    pzOrderBean.userVo.isCollect = !pzOrderBean.userVo.isCollect;
                    showToastMessage(pzOrderBean.userVo.isCollect ? "已关注" : "已取消关注");
                    iv_focus_on.setBackgroundResource(pzOrderBean.userVo.isCollect ?
                            R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
                    tv_focus_on.setText(!pzOrderBean.userVo.isCollect ? "关注" : "已关注");
                }
            }
        });
    }

    private void seeFood() {
        // Nothing opens when the activity has no food. Otherwise the food list for this activity
        // opens with an explode transition built from the hosting activity.
        if (!pzOrderBean.hasFood) {
            return;
        }
        if (pzOrderBean != null && pzOrderBean.userVo.userId.equals(SPManager.getCurrentUserId(getContext()))) {
            startActivity(BusinessShowAllFoodListForWatch.getCallingIntent(getContext(), pzOrderBean.id, pzOrderBean), ActivityUtils.getTransitionExplodeBundle(getActivity()));
        } else {
            startActivity(BusinessShowAllFoodListForWatch.getCallingIntent(getContext(), pzOrderBean.id, pzOrderBean), ActivityUtils.getTransitionExplodeBundle(getActivity()));
        }
    }

    private void initBusinessView() {
        // Fills every fixed section from pzOrderBean without network calls. Each optional field
        // hides its view when it is empty, so no placeholder rows show for missing data.
        if (pzOrderBean == null) {
            return;
        }
        // Each of the three organizer rows is shown only when its text is non-empty; the label and
        // its row change together.
        if (!TextUtils.isEmpty(pzOrderBean.organizer1)) {
            tv_organizer1.setVisibility(View.VISIBLE);
            ll_organizer1.setVisibility(View.VISIBLE);
            tv_organizer1.setText("" + pzOrderBean.organizer1);
        } else {
            tv_organizer1.setVisibility(View.GONE);
            ll_organizer1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(pzOrderBean.organizer2)) {
            tv_organizer2.setVisibility(View.VISIBLE);
            ll_organizer2.setVisibility(View.VISIBLE);
            tv_organizer2.setText("" + pzOrderBean.organizer2);
        } else {
            tv_organizer2.setVisibility(View.GONE);
            ll_organizer2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(pzOrderBean.organizer3)) {
            tv_organizer3.setVisibility(View.VISIBLE);
            ll_organizer3.setVisibility(View.VISIBLE);
            tv_organizer3.setText("" + pzOrderBean.organizer3);
        } else {
            tv_organizer3.setVisibility(View.GONE);
            ll_organizer3.setVisibility(View.GONE);
        }

        // The organizer block as a whole is hidden only when all three organizer names are empty.
        if (TextUtils.isEmpty(pzOrderBean.organizer1) && TextUtils.isEmpty(pzOrderBean.organizer2) && TextUtils.isEmpty(pzOrderBean.organizer3)) {
            layout_organizer.setVisibility(View.GONE);
        } else {
            layout_organizer.setVisibility(View.VISIBLE);
        }
        if (pzOrderBean.userVo != null) {
            if (!TextUtils.isEmpty(pzOrderBean.userVo.nickName)) {
                // An empty nickname is replaced by a fixed placeholder name; a present one is
                // passed through Utils.getSimpleString first.
                nameText.setText(Utils.getSimpleString(pzOrderBean.userVo.nickName));
            } else {
                nameText.setText("小番同学");
            }
            // The URL gets a resize suffix asking for width 150, so only a small head image is
            // loaded, and the source is cached on disk.
            Glide.with(getContext())
                    .load(pzOrderBean.userVo.icon + "?x-oss-process=image/resize,w_" + 150 + ",limit_0")
                    .error(R.drawable.ic_launcher)
                    .error(R.mipmap.icon_default_head)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(headImage);
            imgUserTag.setImageDrawable(pzOrderBean.userVo.getUserDrawable(imgUserTag.getContext()));
            iv_focus_on.setBackgroundResource(pzOrderBean.userVo.isCollect ? R.mipmap.icon_order_unfocus_blue : R.mipmap.icon_order_focus_blue);
            tv_focus_on.setText(pzOrderBean.userVo.isCollect ? "已关注" : "关注");
            tvUUid.setText("番号 " + pzOrderBean.userVo.inviteCode);

            // The real-name badge changes text, text colour and background together, depending on
            // userVo.aliAuth().
            if (pzOrderBean.userVo.aliAuth()) {
                tv_ali_auth.setTextColor(Color.parseColor("#FFFFFF"));
                tv_ali_auth.setText("已实名");
                tv_ali_auth.setBackgroundResource(R.drawable.solid_radius_6fcf60_6);
            } else {
                tv_ali_auth.setTextColor(Color.parseColor("#A9B6E1"));
                tv_ali_auth.setText("未实名");
                tv_ali_auth.setBackgroundResource(R.drawable.solid_radius_e8eeff_6);
            }
            // The sex icon stays hidden for business-authorised or seller accounts and when sex is
            // empty. Sex "0" shows the boy icon, and any other non-empty value shows the girl
            // icon.
            iv_sex.setVisibility(View.GONE);
            if (pzOrderBean.userVo.isBusinessAuth() || pzOrderBean.userVo.isSellerPower()) {
                iv_sex.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmpty(pzOrderBean.userVo.sex)) {
                    if ("0".equals(pzOrderBean.userVo.sex)) {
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
            if (!TextUtils.isEmpty(pzOrderBean.userVo.ageTag)) {
                ageText.setVisibility(View.VISIBLE);
                ageText.setText(pzOrderBean.userVo.ageTag);
            } else {
                ageText.setVisibility(View.GONE);
            }
            // A null label list hides the tag row, while an empty list still shows it with no
            // tags. Each tag view is inflated from tags_flowlayout_item without being attached,
            // and the flow layout adds it.
            if (pzOrderBean.userVo != null && pzOrderBean.userVo.labels != null) {
                flowLayout.setVisibility(View.VISIBLE);
                if (mInflater == null) {
                    mInflater = LayoutInflater.from(flowLayout.getContext());
                }
                TagAdapter tagAdapter = new TagAdapter(pzOrderBean.userVo.labels) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        TextView tvTag = (TextView) mInflater.inflate(R.layout.tags_flowlayout_item, flowLayout, false);
                        tvTag.setText(pzOrderBean.userVo.labels.get(position));
                        return tvTag;
                    }
                };
                flowLayout.setAdapter(tagAdapter);
            } else {
                flowLayout.setVisibility(View.GONE);
            }
        }

        List<String> rules = new ArrayList<>();
        // The rule line is prohibitions split on commas, followed by remark. With auth "1" it is
        // prefixed with the real-name requirement, and the parts are joined by single spaces. For
        // example, auth "1", prohibitions "A,B" and remark "C" give the prefix followed by "A B
        // C". An empty result shows the default "no seat or gender limit" text.
        if (!TextUtils.isEmpty(pzOrderBean.prohibitions)) {
            if (pzOrderBean.prohibitions.contains(",")) {
                String[] prohibitionList = pzOrderBean.prohibitions.split(",");
                for (String rule : prohibitionList) {
                    rules.add(rule);
                }
            } else {
                rules.add(pzOrderBean.prohibitions);
            }
        }
        if (!TextUtils.isEmpty(pzOrderBean.remark)) {
            rules.add(pzOrderBean.remark);
        }

        String realName = "";
        if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
            realName = "需实名认证 ";
        }

        for (int i = 0; i < rules.size(); i++) {
            if (i < rules.size() - 1) {
                realName += rules.get(i) + " ";
            } else {
                realName += rules.get(i);
            }
        }
        if (!TextUtils.isEmpty(realName)) {
            tv_business_rule.setText(realName);
        } else {
            tv_business_rule.setText("席位不限、性别不限");
        }
        // memberNum1 of "-1", "0" or empty shows the unlimited-seats text. Any other value is
        // shown highlighted inside a "only N seats" sentence, so "12" reads as 12 seats.
        if (!TextUtils.isEmpty(pzOrderBean.memberNum1)) {
            if (pzOrderBean.memberNum1.equals("-1")) {
                tv_memberNum1.setText("不限席位");
            } else if (!pzOrderBean.memberNum1.equals("0")) {
                Spanned text = Html.fromHtml("仅<font color=#FC8D5A>" + pzOrderBean.memberNum1 + "</font>个席位");
                tv_memberNum1.setText(text);
            } else {
                tv_memberNum1.setText("不限席位");
            }

        } else {
            tv_memberNum1.setText("不限席位");
        }

        // A positive money value shows a highlighted per-person price formatted by PriceUtils;
        // zero or less shows the free label.
        if (pzOrderBean.money > 0) {
            Spanned text = Html.fromHtml("付费<font color=#FC8D5A>¥" + PriceUtils.formatPrice(pzOrderBean.money) + "/人" + "</font>");
            tv_business_money.setText(text);
        } else {
            tv_business_money.setText("免费");
        }

        tvTimeInfo.setText("" + TimeUtils.getIssueTimeDuring(pzOrderBean.getStartDate(), pzOrderBean.getEndDate()));

        // Distance and address come from umsShopVo when it exists and has an address. Otherwise
        // they come from the bean's own location fields, but only when shopName is set; in all
        // other cases tvDistanceNum keeps its layout text.
        if (pzOrderBean.getUmsShopVo() != null) {
            if (!TextUtils.isEmpty(pzOrderBean.getUmsShopVo().address)) {
                // Empty address parts are set to "" on the shop object itself, so the string
                // concatenation below never inserts the word null.
                if (TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {
                    pzOrderBean.getUmsShopVo().province = "";
                }
                if (TextUtils.isEmpty(pzOrderBean.getUmsShopVo().city)) {
                    pzOrderBean.getUmsShopVo().city = "";
                }
                if (TextUtils.isEmpty(pzOrderBean.getUmsShopVo().town)) {
                    pzOrderBean.getUmsShopVo().town = "";
                }
                if (TextUtils.isEmpty(pzOrderBean.getUmsShopVo().address)) {
                    pzOrderBean.getUmsShopVo().address = "";
                }
                // Distances over 1000 m are shown in km. For 2345 m, yushu is 345 and 345/10 is
                // 34, giving "2.34km". For 2050 m, yushu is 50, which is under 100, giving "2km".
                // Exactly 1000 m stays in metres.
                long distanceNum = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);
                if (distanceNum > 1000) {
                    long yushu = distanceNum % 1000;
                    if (yushu >= 100) {
                        tvDistanceNum.setText(distanceNum / 1000 + "." + yushu / 10 + "km" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                    } else {
                        tvDistanceNum.setText(distanceNum / 1000 + "km" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                    }
                } else if (distanceNum > -0.01) {
                    tvDistanceNum.setText(distanceNum + "m" + " · " + pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                } else {
                    tvDistanceNum.setText(pzOrderBean.getUmsShopVo().province + pzOrderBean.getUmsShopVo().city + pzOrderBean.getUmsShopVo().town + pzOrderBean.getUmsShopVo().address);
                }
            }

        } else {
            if (!TextUtils.isEmpty(pzOrderBean.shopName)) {
                // This branch applies the same blank-to-empty filling and the same distance
                // formatting to the bean's own province, city, town, address and coordinates.
                if (TextUtils.isEmpty(pzOrderBean.province)) {
                    pzOrderBean.province = "";
                }
                if (TextUtils.isEmpty(pzOrderBean.city)) {
                    pzOrderBean.city = "";
                }
                if (TextUtils.isEmpty(pzOrderBean.town)) {
                    pzOrderBean.town = "";
                }
                if (TextUtils.isEmpty(pzOrderBean.address)) {
                    pzOrderBean.address = "";
                }
                long distanceNum = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.longitude, pzOrderBean.latitude);
                if (distanceNum > 1000) {
                    long yushu = distanceNum % 1000;
                    if (yushu >= 100) {
                        tvDistanceNum.setText(distanceNum / 1000 + "." + yushu / 10 + "km" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                    } else {
                        tvDistanceNum.setText(distanceNum / 1000 + "km" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                    }
                } else if (distanceNum > -0.01) {
                    tvDistanceNum.setText(distanceNum + "m" + " · " + pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                } else {
                    tvDistanceNum.setText(pzOrderBean.province + pzOrderBean.city + pzOrderBean.town + pzOrderBean.address);
                }
            }
        }
        tvDistanceNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long distance = 0;
                // The tap handler chooses the shop coordinates only when umsShopVo has a non-empty
                // province. Otherwise it uses the bean's coordinates, even if umsShopVo exists.
                boolean atShop = pzOrderBean.getUmsShopVo() != null && !TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province);

                if (atShop) {
                    distance = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);
                } else {
                    distance = DistanceUtils.getDistance(tvDistanceNum.getContext(), pzOrderBean.longitude, pzOrderBean.latitude);
                }

                // A distance of 0 or less leads to the location-permission screen, on the
                // assumption that no position is available. Otherwise the route chooser opens with
                // the chosen latitude and longitude. In the bean case it also requires shopName,
                // so without it the tap does nothing.
                if (distance <= 0) {
                    new Navigator().navigateToGetLocationPower(getActivity(), getResources().getString(R.string.location_reason_default), false);
                } else if (atShop) {
                    goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(pzOrderBean.getUmsShopVo().latitude),
                            Utils.getDoubleStr(pzOrderBean.getUmsShopVo().longitude)).show(getFragmentManager(), "road");
                } else if (!TextUtils.isEmpty(pzOrderBean.shopName)) {
                    goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(pzOrderBean.latitude),
                            Utils.getDoubleStr(pzOrderBean.longitude)).show(getFragmentManager(), "road");
                }
            }
        });
        tv_topic.setText("活动主题：#" + pzOrderBean.getDescription());
        if (!TextUtils.isEmpty(pzOrderBean.keyword)) {
            tv_keyword.setVisibility(View.VISIBLE);
            String keyword = "";
            // A comma-separated keyword list is rendered one per line, each prefixed with "#". For
            // example "food,music" becomes "#food", a newline, then "#music". A single keyword
            // gets one "#".
            if (pzOrderBean.keyword.contains(",")) {
                for (int i = 0; i < pzOrderBean.keyword.split(",").length; i++) {
                    if (i < pzOrderBean.keyword.split(",").length - 1) {
                        keyword += "#" + pzOrderBean.keyword.split(",")[i] + "\n";
                    } else {
                        keyword += "#" + pzOrderBean.keyword.split(",")[i];
                    }
                }
                tv_keyword.setText(keyword);
            } else {
                tv_keyword.setText("#" + pzOrderBean.keyword);
            }
        } else {
            tv_keyword.setVisibility(View.GONE);
        }

        // When the activity has no flow entries the poster row ll_haibao is hidden; otherwise it
        // keeps its layout visibility.
        if (pzOrderBean.smsStFlowVoList != null && pzOrderBean.smsStFlowVoList.size() > 0) {
            List<FileUrlsEntity> showList = new ArrayList<>();
            List<FileUrlsEntity> allShowList = new ArrayList<>();
            for (TablesProcessMedia data : pzOrderBean.smsStFlowVoList) {
                if (!CommonUtil.isListEmpty(data.smsShareTablesMediaVoList)) {
                    for (FileUrlsEntity url : data.smsShareTablesMediaVoList) {
                        if (showList.size() < 3) {
                            showList.add(url);
                        }
                        allShowList.add(url);
                    }
                }

            }

        } else {
            ll_haibao.setVisibility(View.GONE);
        }

    }

    public int getScreenRealWidth() {
        // getRealSize includes the system bars, so this is the full display width in pixels for
        // the current rotation. It needs the dialog to be attached to an activity.
        Point point = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    private void getShareTablesMember(String stId) {
        // Loads the first 200 members of stId. The result only drives the food-list label in
        // MemberCallBackTask, and errors are ignored, which leaves the label as laid out.
        Map map = new ArrayMap();
        map.put("pageNum", 1);
        map.put("pageSize", "200");
        map.put("returnUser", "1");
        map.put("stId", stId);
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);
                new MemberCallBackTask().execute(response);
            }
        });
    }

    private void getShareTablesComment() {
        // Asks for the first page of 20 comments of this activity. Only the total count from the
        // response is used; the records are parsed but not shown here.
        Utils.getShareTablesComment("", pzOrderBean.id, 20, 1, new ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "getShareTablesComment response" + response);
                MyAsyncTask.newBuilder().
                        setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                            @Override
                            public List<CommentData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", params[0]));
                                if (code == 0) {
                                    String data = JSONUtil.getJSONString("data", params[0]);
                                    // total is read from the data object in the background step
                                    // and stored in the field for the post step to use.
                                    totalCommentSize = Utils.getIntStr(JSONUtil.getJSONString("total", data));

                                    return JSONUtil.getList("records", data, CommentData.class);
                                }
                                return null;
                            }
                        }).setPostExecute(new IPostExecute<List<CommentData>>() {
                    @Override
                    public void onPostExecute(List<CommentData> data) {
                        if (tv_topic_comment != null) {
                            // The badge and the label share one count. For 42 the badge shows "42"
                            // and the label ends in 42. For 150 both show "99+". For 0 the badge
                            // is hidden and its text cleared, and the label shows the bare title.
                            if (totalCommentSize > 0) {
                                tv_topic_comment.setVisibility(View.VISIBLE);
                                if (totalCommentSize > 99) {
                                    tv_topic_comment.setText("99+");
                                } else {
                                    tv_topic_comment.setText(totalCommentSize + "");
                                }
                            } else {
                                tv_topic_comment.setVisibility(View.GONE);
                                tv_topic_comment.setText(null);
                            }

                            if (totalCommentSize == 0) {
                                tv_comment_num.setText("话题评论");
                            } else if (totalCommentSize < 100) {
                                tv_comment_num.setText("话题评论" + totalCommentSize);
                            } else {
                                tv_comment_num.setText("话题评论99+");
                            }
                        }
                    }
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }
        });

    }

    /**
     * Fetches the activity again right before joining, so that a removal by the initiator is
     * caught even if the member list is old.
     */
    public void clickJoinPz(String stId) {
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                // Both state 0 and a parsed data object are required. Otherwise, and on a network
                // error, the tap ends silently with no message.
                if (restObjectModel.getState() == 0) {
                    punchMainInfo info = JSONUtil.getData(
                            "data",
                            response,
                            punchMainInfo.class);
                    if (info != null) {
                        // memberStatus "4" on the user's own order shows the removed-by-initiator
                        // message and stops. Any other value hands over to clickJoinPzStatus,
                        // which works from issueDates.
                        if (info.omsOrderVo != null && !TextUtils.isEmpty(info.omsOrderVo.memberStatus) && info.omsOrderVo.memberStatus.equals("4")) {
                            ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
                        } else {
                            clickJoinPzStatus();
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads up to 1000 members so that issueCallBackTask can find the current user anywhere in the
     * list. Errors are ignored, and then issueDates stays as it was.
     */
    public void getMemberPage() {
        Map map = new ArrayMap();
        map.put("pageNum", 1);
        map.put("pageSize", "1000");
        map.put("returnUser", "1");
        map.put("stId", pzOrderBean.id);
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);
                new issueCallBackTask().execute(response);
            }
        });
    }

    /**
     * Only ever switches to the removed state. Any other answer leaves the panels as
     * issueCallBackTask set them, and since it is called from there after the panels are set, a
     * removal reported here overrides the join button shown just before.
     */
    public void getPzById(String stId) {
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if (restObjectModel.getState() == 0) {
                    punchMainInfo info = JSONUtil.getData(
                            "data",
                            response,
                            punchMainInfo.class);
                    if (info != null) {
                        // The null check skips the update when the response arrives after the
                        // panel field has been cleared.
                        if (rl_join_business_status != null) {
                            if (info.omsOrderVo != null && !TextUtils.isEmpty(info.omsOrderVo.memberStatus) && info.omsOrderVo.memberStatus.equals("4")) {
                                rl_join_business_status.setVisibility(View.VISIBLE);
                                tv_join_business_status.setText("您已被发布人\n移除本次活动");
                                rl_join_business.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Decides the outcome of a join tap from issueDates and pzOrderBean. It mirrors the panel
     * rules in issueCallBackTask but shows a toast instead of changing the panels, except for
     * status "6" and the open-join cases, which continue to jumpJoinBusinessPzActivity.
     */
    private void clickJoinPzStatus() {
        if (issueDates == null) {
            return;
        }
        String userId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        String memberStatus = "";
        boolean isMember = false;
        String status = "";
        boolean isGrade = false;
        String buyerId = "";
        // status and isGrade come from the first member record. The scan stops at the record whose
        // buyer is the current user and takes memberStatus from it. If no record matches,
        // memberStatus stays empty.
        for (punchPerson pn : issueDates) {
            if (TextUtils.isEmpty(status)) {
                status = pn.status;
                isGrade = pn.isGrade;
            }
            if (TextUtils.isEmpty(buyerId) && pn.buyer != null) {
                buyerId = pn.buyer.userId;
            }
            if (pn.buyer != null && pn.buyer.userId.equals(userId)) {
                isMember = true;
                memberStatus = pn.memberStatus;
                break;
            }
        }
        // memberStatus "6" skips all other checks and continues straight to the join flow.
        if (memberStatus.equals("6")) {
            jumpJoinBusinessPzActivity(pzOrderBean);
            return;
        }
        // A found member gets a toast that depends on memberStatus "0" to "4". Any other value
        // ends the tap with no message.
        if (isMember) {//已加入
            if (memberStatus.equals("1")) {
                ToastUtils.showToast(getContext(), "你已加入企业活动人脉圈");
            } else if (memberStatus.equals("0")) {
                ToastUtils.showToast(getContext(), "您已申请，等待发布人审核");
            } else if (memberStatus.equals("2")) {
                ToastUtils.showToast(getContext(), "该企业活动席位已满，下次早点来~");
            } else if (memberStatus.equals("3")) {
                ToastUtils.showToast(getContext(), "您已退出本次企业活动");
            } else if (memberStatus.equals("4")) {
                ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
            }
        } else {
            // For a non-member memberStatus is still empty, so the outcome depends on the order's
            // omsOrderVo: status "4" gives the removed message, and anything else continues to
            // jumpJoinBusinessPzActivity.
            if (status.equals("0") || status.equals("1") || status.equals("2") || (isGrade && status.equals("8"))) {
                if (memberStatus.equals("1")) {
                    ToastUtils.showToast(getContext(), "你已加入企业活动人脉圈");
                } else if (memberStatus.equals("0")) {
                    ToastUtils.showToast(getContext(), "您已申请，等待发布人审核");
                } else if (memberStatus.equals("2")) {
                    ToastUtils.showToast(getContext(), "该企业活动席位已满，下次早点来~");
                } else if (memberStatus.equals("3")) {
                    ToastUtils.showToast(getContext(), "您已退出本次企业活动");
                } else {
                    if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                        ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
                    } else {
                        jumpJoinBusinessPzActivity(pzOrderBean);
                    }
                }

            } else if (status.equals("5") || status.equals("6") || status.equals("7")) {
                ToastUtils.showToast(getContext(), "该企业活动人脉圈已解散");
            } else {
                // When issueDates is still empty, status stays empty and only this branch can run,
                // so the tap shows the removed message or nothing.
                if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                    ToastUtils.showToast(getContext(), "您已被发布人移除本次活动");
                }
            }
        }
    }

    public void joinBusinessDialog() {
        // Shows the terms dialog for this activity; agreeing dismisses it and continues into the
        // same join flow as a direct join.
        new JoinBusinessDialog.Builder(getContext()).
                setPzOrderBean(pzOrderBean).setNegativeButton("再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        })
                .setPositiveButton("我已阅读，同意加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        jumpJoinBusinessPzActivity(pzOrderBean);
                    }
                }).create().show();
    }

    private void jumpJoinBusinessPzActivity(PzOrderBean data) {
        // Builds the join data from the activity and picks the next step: a free join with a
        // possible face check, the pay screen, or the full join form.
        if (data == null) {
            return;
        }
        SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = data.getDescription();
        sharePzBusinessData.desc = data.introduce;
        // Dates are reformatted through TimeUtils with a new yyyy-MM-dd HH:mm:ss format object on
        // each call.
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.startDate);
        sharePzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.endDate);
        if (data.umsShopVo != null) {
            sharePzBusinessData.shopName = data.umsShopVo.name;
        }
        if (data.umsShopVo1 != null) {
            sharePzBusinessData.shopName1 = data.umsShopVo1.name;
        }
        sharePzBusinessData.money = data.money;

        sharePzBusinessData.tags = data.tags;
        sharePzBusinessData.collectInfo = data.collectInfo;
        sharePzBusinessData.auth = data.auth;
        // memberNum is parsed only when it is non-empty and contains no "_". Otherwise
        // take_personal_num keeps the value SharePzBusinessData starts with.
        if (!TextUtils.isEmpty(data.memberNum) && !data.memberNum.contains("_")) {
            sharePzBusinessData.take_personal_num = Integer.parseInt(data.memberNum);
        }
        sharePzBusinessData.remark = data.remark;
        sharePzBusinessData.smsShareTablesMediaFormList = data.smsStFlowFormList;

        // userVo must be non-null here, because its userId is copied without a check.
        sharePzBusinessData.userId = data.userVo.userId;
        sharePzBusinessData.stId = data.id;
        sharePzBusinessData.isOpen = data.isOpen;

        if (!TextUtils.isEmpty(data.startDate1) && !TextUtils.isEmpty(data.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.endDate1);
        }

        if (!TextUtils.isEmpty(data.startDate1) && !TextUtils.isEmpty(data.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.endDate1);
        }

        // Chooses the next step. With collectInfo false and memberNum "0" or "-1" and money 0, it
        // goes to checkAuth and may join directly. With collectInfo false, memberNum "0" and money
        // 30, it opens the pay screen for 30 with count 1. Anything else, such as memberNum "5" or
        // collectInfo true, opens the full join form.
        if (!sharePzBusinessData.collectInfo && ((sharePzBusinessData.take_personal_num == 0 && sharePzBusinessData.money == 0) ||
                (sharePzBusinessData.take_personal_num == -1 && sharePzBusinessData.money == 0))) {
            checkAuth(sharePzBusinessData);
        } else if (!sharePzBusinessData.collectInfo && sharePzBusinessData.take_personal_num == 0 && sharePzBusinessData.money > 0) {
            startActivity(PayJoinPzBusinessDialogActivity.getIntent(getContext(), sharePzBusinessData.money, "", "-1", "", "", sharePzBusinessData.stId, 1));
        } else {
            JoinBusinessPzActivity.jumpActivity(getContext(), sharePzBusinessData);
        }
    }

    private void checkAuth(SharePzBusinessData data) {
        // An account that already passed aliAuth joins at once. Otherwise the remote config
        // decides whether a face check comes first.
        if (UserRoleData.aliAuth()) {
            payShareTables(data.stId);
        } else {
            // android_auth 配置的第二位为 1 时强制人脸认证
            iIndexModel.getVersionUpdate(getContext(), new AfterRequestSuccessListener<VersionUpdateData>() {
                @Override
                public void success(VersionUpdateData data1) {
                    if (data1 != null) {
                        // Starts as "0,0", so when no matching setting is found the second field
                        // is "0" and the per-activity auth flag decides.
                        String android_auth = "0,0";
                        // Every attribute whose name ends with android_auth is checked and no loop
                        // break follows, so the last non-empty match wins.
                        for (VersionUpdateData.VersionUpdate attr : data1.data) {
                            if (attr.attrName.endsWith("android_auth")) {//实名认证配置
                                if (!TextUtils.isEmpty(attr.attrValue)) {
                                    android_auth = attr.attrValue;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(android_auth) && android_auth.contains(",")) {
                            // A second field of "1", for example "0,1", forces the face check for
                            // every free join, whatever the activity's own auth setting.
                            if (android_auth.split(",")[1].equals("1")) {
                                openRealCheck(data, false);
                            } else {
                                // Otherwise a face check is needed only when the activity requires
                                // real-name auth and the user lacks it; in every other case the
                                // join request is sent directly.
                                if (data.isAuth() && !UserRoleData.aliAuth()) {
                                    openRealCheck(data, false);
                                } else {
                                    payShareTables(data.stId);
                                }
                            }
                        } else {
                            if (data.isAuth() && !UserRoleData.aliAuth()) {
                                openRealCheck(data, false);
                            } else {
                                payShareTables(data.stId);
                            }
                        }
                    }
                }

                // A failed or unparsable config request leaves the user with no feedback and no
                // join.
                @Override
                public void failure() {

                }

                @Override
                public void parsingError(String s) {

                }
            });
        }
    }

    private void openRealCheck(SharePzBusinessData data, boolean isPay) {
        // The face dialog cannot be cancelled, so the user has to finish it. On success, isPay
        // chooses between opening the pay screen and sending the free join request; on failure
        // nothing follows.
        RequestAliFaceDialog mDialog = new RequestAliFaceDialog();
        mDialog.setCancelable(false);
        mDialog.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
            @Override
            public void onFaceEnd(boolean isSuccess) {
                if (isSuccess) {
                    if (isPay) {
                        Intent intent = PayJoinPzBusinessDialogActivity.getIntent(getContext(), data.money, "", "-1", "", "", data.stId, 1);
                        startActivity(intent);
                    } else {
                        payShareTables(data.stId);
                    }
                }
            }
        });
        mDialog.show(getFragmentManager(), "aliFace");
    }

    /**
     * 加入活动支付活动
     */
    public void payShareTables(String stId) {
        // Asks the server to join stId with one seat; appType, payType and num are fixed values.
        HashMap map = new HashMap();
        map.put("appType", "2");
        map.put("payType", "0");
        map.put("stId", stId);
        map.put("num", 1);
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/pay", new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Log.i("test", "加入企业活动：" + response);
                RestObjectModel complainInfo = Utils.getRestObjectFromString(response);
                // On state 0 a waiting-for-approval toast is shown. Two events are posted so that
                // other screens can refresh, and the sheet closes. Any other state shows the
                // server's message, and a network error is ignored.
                if (complainInfo.getState() == 0) {
                    showToastMessage("已加入，等待发起人审核");
                    SomethingChangEvent tem = new SomethingChangEvent();
                    // changeType 32 carries the activity id as changeValue.
                    tem.changeType = 32;
                    tem.changeValue = stId;
                    EventBus.getDefault().post(tem);

                    EventBus.getDefault().post(new SomethingChangEvent(0, "PayJoinPzBusinessSuccessEvent"));
                    dismiss();
                } else {
                    showToastMessage(complainInfo.getMessage());
                }
            }
        });
    }

    /**
     * Builds the share data for the detail or share screen. Unlike the join builder, it falls back
     * to the bean's own shop names and address when umsShopVo is missing.
     */
    private void jumpPzBusinessDetailActivity(PzOrderBean data, boolean isShare) {
        if (data == null) {
            return;
        }
        SharePzBusinessData sharePzBusinessData = new SharePzBusinessData();
        sharePzBusinessData.nickName = UserManager.getInstance().getUserInfoNew().nickName;
        sharePzBusinessData.topic = data.getDescription();
        sharePzBusinessData.desc = data.introduce;
        sharePzBusinessData.startDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.startDate);
        sharePzBusinessData.endDate = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.endDate);
        if (data.umsShopVo != null) {
            sharePzBusinessData.shopName = data.umsShopVo.name;
        } else if (!TextUtils.isEmpty(data.shopName)) {
            sharePzBusinessData.shopName = data.shopName;
        }
        if (data.umsShopVo1 != null) {
            sharePzBusinessData.shopName1 = data.umsShopVo1.name;
        } else if (!TextUtils.isEmpty(data.shopName1)) {
            sharePzBusinessData.shopName1 = data.shopName1;
        }
        // The address comes from umsShopVo only when its province is non-empty; otherwise the
        // bean's own address fields are copied, even if they are null.
        if (data.getUmsShopVo() != null && !TextUtils.isEmpty(data.getUmsShopVo().province)) {
            sharePzBusinessData.province = data.getUmsShopVo().province;
            sharePzBusinessData.city = data.getUmsShopVo().city;
            sharePzBusinessData.town = data.getUmsShopVo().town;
            sharePzBusinessData.address = data.getUmsShopVo().address;
        } else {
            sharePzBusinessData.province = data.province;
            sharePzBusinessData.city = data.city;
            sharePzBusinessData.town = data.town;
            sharePzBusinessData.address = data.address;
        }
        sharePzBusinessData.money = data.money;
        sharePzBusinessData.prohibitions = data.prohibitions;
        sharePzBusinessData.collectInfo = data.collectInfo;
        sharePzBusinessData.auth = data.auth;
        if (!TextUtils.isEmpty(data.memberNum) && !data.memberNum.contains("_")) {
            sharePzBusinessData.take_personal_num = Integer.parseInt(data.memberNum);
        }
        sharePzBusinessData.remark = data.remark;
        // The media list prefers smsStFlowVoList and falls back to smsStFlowFormList. When both
        // are empty, the field keeps the value SharePzBusinessData starts with.
        if (data.smsStFlowVoList != null && data.smsStFlowVoList.size() > 0) {
            sharePzBusinessData.smsShareTablesMediaFormList = data.smsStFlowVoList;
        } else if (data.smsStFlowFormList != null && data.smsStFlowFormList.size() > 0) {
            sharePzBusinessData.smsShareTablesMediaFormList = data.smsStFlowFormList;
        }
        sharePzBusinessData.userId = data.userVo.userId;
        sharePzBusinessData.stId = data.id;
        sharePzBusinessData.isOpen = data.isOpen;

        if (!TextUtils.isEmpty(data.startDate1) && !TextUtils.isEmpty(data.endDate1)) {
            sharePzBusinessData.startDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.startDate1);
            sharePzBusinessData.endDate1 = TimeUtils.formatDateForString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), data.endDate1);
        }

        sharePzBusinessData.organizer1 = data.organizer1;
        sharePzBusinessData.organizer2 = data.organizer2;
        sharePzBusinessData.organizer3 = data.organizer3;

        sharePzBusinessData.smsShareTablesMediaVoList = data.smsShareTablesMediaVoList;
        // Sets hidePostBtn on the bean itself before it is handed to the detail screen, so the
        // flag remains on this dialog's order afterwards.
        data.hidePostBtn = true;
        if (isShare) {
            SharePzBusinessActivity.jumpActivity(getActivity(), sharePzBusinessData);
        } else {
            PzBusinessDetailActivity.jumpActivity(getActivity(), sharePzBusinessData, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_business_detail;
    }

    /**
     * Parses the member page from getMemberPage, stores it in issueDates and then sets the three
     * join panels for the current user.
     */
    private class issueCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... voids) {
            // A code other than 0 returns null, and the post step then clears issueDates.
            if (Integer.parseInt(JSONUtil.getJSONString("code", voids[0])) == 0) {
                return JSONUtil.getList("records", JSONUtil.getJSONString("data", voids[0])
                        , punchPerson.class);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<punchPerson> issueDates) {
            super.onPostExecute(issueDates);

            // issueDates is cleared before the null check, so a failed response leaves it empty
            // rather than holding the previous list.
            PzBusinessDetailDialog.this.issueDates.clear();
            if (issueDates != null) {
                PzBusinessDetailDialog.this.issueDates.addAll(issueDates);
            }
            // Stops when the panel field is null, so a response that arrives after the views are
            // gone updates only the list.
            if (rl_join_business == null) {
                return;
            }

            // All three panels are hidden first; each branch below then shows only the ones its
            // case needs.
            rl_join_business.setVisibility(View.GONE);
            rl_join_business_status.setVisibility(View.GONE);
            rl_join_business_success.setVisibility(View.GONE);

            boolean isMember = false;
            String status = "";
            String buyerId = "";
            boolean isGrade = false;
            String memberStatus = "";
            String userId = SPManager.getCurrentUserId(AndroidApplication.getContext());
            // Scans in the same way as clickJoinPzStatus: status and isGrade come from the first
            // record, and memberStatus comes from the current user's record if there is one.
            for (punchPerson pn : PzBusinessDetailDialog.this.issueDates) {
                if (TextUtils.isEmpty(status)) {
                    status = pn.status;
                    isGrade = pn.isGrade;
                }
                if (TextUtils.isEmpty(buyerId) && pn.buyer != null) {
                    buyerId = pn.buyer.userId;
                }
                if (pn.buyer != null && pn.buyer.userId.equals(userId)) {
                    isMember = true;
                    memberStatus = pn.memberStatus;
                    break;
                }
            }
            // memberStatus "6" shows only the join button, the same outcome as the direct join in
            // clickJoinPzStatus.
            if (memberStatus.equals("6")) {
                rl_join_business.setVisibility(View.VISIBLE);
                rl_join_business_status.setVisibility(View.GONE);
                return;
            }
            if (isMember) {//已加入
                rl_join_business_status.setVisibility(View.GONE);
                if (memberStatus.equals("0")) {//审核中
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("您已申请\n等待发布人审核");
                } else if (memberStatus.equals("1")) {//申请成功
                    rl_join_business_status.setVisibility(View.GONE);
                    // For an accepted member the activity's own status decides. "5", "6" or "7"
                    // shows the disbanded text, "3" or "10" shows the seats-full text, and a
                    // closed activity shows the paused text. Only when none of these apply is the
                    // group-chat entry shown.
                    if (pzOrderBean.status.equals("5") || pzOrderBean.status.equals("6") || pzOrderBean.status.equals("7")) {//解散
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("该企业活动人脉圈\n已解散");
                    } else if (pzOrderBean.status.equals("3")) {//满员
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("该企业活动席位已满\n下次早点来~");
                    } else if (pzOrderBean.status.equals("10")) {//满员
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("该企业活动席位已满\n下次早点来~");
                    } else if (!pzOrderBean.isOpen) {
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("该企业活动人脉圈\n已暂停加入");
                    } else {
                        rl_join_business.setVisibility(View.GONE);
                        rl_join_business_success.setVisibility(View.VISIBLE);
                    }
                } else if (memberStatus.equals("2")) {//席位已满
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("该企业活动席位已满\n下次早点来~");
                } else if (memberStatus.equals("3")) {//已退群
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("您已退出本次企业活动");
                } else if (memberStatus.equals("4")) {//已被移除
                    rl_join_business.setVisibility(View.GONE);
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("您已被发布人\n移除本次活动");
                }

            } else {//没有加入
                // A closed activity shows the paused text to non-members before the member-record
                // status is looked at.
                if (!pzOrderBean.isOpen) {
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("该企业活动人脉圈\n已暂停加入");
                    return;
                }
                // Status "0" or "1", or "8" for a graded activity, offers joining. For a
                // non-member memberStatus is empty, so the button gets the join text and getPzById
                // is called; the final else then hides the button only when the order's omsOrderVo
                // reports "4".
                if (status.equals("0") || status.equals("1") || (isGrade && status.equals("8"))) {
                    if (memberStatus.equals("1")) {//申请成功
                        rl_join_business.setVisibility(View.GONE);
                    } else {
                        // getPzById answers asynchronously and may later replace the button with
                        // the removed panel.
                        getPzById(pzOrderBean.id);
                        if (!pzOrderBean.isOpen) {
                            tv_join_business.setText("该企业活动人脉圈\n已暂停加入");
                            rl_join_business.setVisibility(View.VISIBLE);
                        } else {
                            tv_join_business.setText("我要参加本次企业活动");
                            rl_join_business.setVisibility(View.VISIBLE);
                        }

                        if (memberStatus.equals("0")) {//审核中
                            rl_join_business_status.setVisibility(View.VISIBLE);
                            tv_join_business_status.setText("您已申请\n等待发布人审核");
                            rl_join_business.setVisibility(View.GONE);
                        } else if (memberStatus.equals("1")) {//申请成功
                            rl_join_business_status.setVisibility(View.GONE);
                        } else if (memberStatus.equals("2")) {//席位已满
                            rl_join_business_status.setVisibility(View.VISIBLE);
                            tv_join_business_status.setText("该企业活动席位已满\n下次早点来~");
                            rl_join_business.setVisibility(View.GONE);
                        } else if (memberStatus.equals("3")) {//已退群
                            rl_join_business_status.setVisibility(View.VISIBLE);
                            tv_join_business_status.setText("您已退出本次企业活动");
                            rl_join_business.setVisibility(View.GONE);
                        } else {
                            if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                                rl_join_business_status.setVisibility(View.VISIBLE);
                                tv_join_business_status.setText("您已被发布人\n移除本次活动");
                                rl_join_business.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (status.equals("5") || status.equals("6") || (isGrade && status.equals("7"))) {
                    rl_join_business_status.setVisibility(View.VISIBLE);
                    tv_join_business_status.setText("该企业活动人脉圈已解散");
                    rl_join_business.setVisibility(View.GONE);
                } else {
                    // Any other status, including the empty status of an empty member list, shows
                    // the removed text when omsOrderVo reports "4". Otherwise it shows the join
                    // button and asks getPzById to confirm.
                    if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                        rl_join_business_status.setVisibility(View.VISIBLE);
                        tv_join_business_status.setText("您已被发布人\n移除本次活动");
                        rl_join_business.setVisibility(View.GONE);
                    } else {
                        tv_join_business.setText("加入企业活动人脉圈");
                        rl_join_business.setVisibility(View.VISIBLE);
                        getPzById(pzOrderBean.id);
                    }
                }
            }
        }
    }

    /**
     * Parses the 200-member page from getShareTablesMember and uses only its first record,
     * together with hasFood, to set the food-list label.
     */
    private class MemberCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... voids) {
            if (Integer.parseInt(JSONUtil.getJSONString("code", voids[0])) == 0) {
                return JSONUtil.getList("records", JSONUtil.getJSONString("data", voids[0])
                        , punchPerson.class);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<punchPerson> punchPeople) {
            super.onPostExecute(punchPeople);
            // A null label field means the views are gone, so nothing is updated.
            if (tv_see_all_business == null) {
                return;
            }
            // An empty or failed page leaves the label as laid out. With members present, hasFood
            // selects the blue "tap to view" text or the grey "no food" text.
            if (punchPeople != null && punchPeople.size() > 0) {
                punchPerson punchPerson = punchPeople.get(0);
                payStatus = punchPerson.getPayStatusString(getContext());
                if (pzOrderBean.hasFood) {
                    tv_see_all_business.setText("点击查看");
                    tv_see_all_business.setTextColor(Color.parseColor("#87A4FF"));
                } else {
                    tv_see_all_business.setText("无配餐");
                    tv_see_all_business.setTextColor(Color.parseColor("#979797"));

                }
            }

        }
    }
}
