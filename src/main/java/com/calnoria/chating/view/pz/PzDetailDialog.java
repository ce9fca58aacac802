/*
 * Shows a bottom dialog with the details of one shared-table or tasting activity and lets the
 * viewer join it, view its members, comments, menu and route, or pay a pending order. The caller
 * hands in a PzOrderBean through setPzOrderBean before initData runs. initData fills the labels
 * from that bean and starts three requests: the member page, the comment count and a config lookup
 * for the identity-check label; the member result is stored in fateList by issueCallBackTask,
 * which also draws avatars and picks the bottom panel. A join click runs the chain unpaid-order
 * check, joinPunch, clickJoinPz, clickJoinPzStatus, checkAuth, possibly openRealCheck, then
 * joinPunching, which posts an EventBus event and dismisses the dialog. payOrder is a side branch
 * that fetches one unpaid order and opens BespokenOrderActivity with its unpaid dishes.
 */
package com.calnoria.chating.view.pz;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.dataNew.UserManager;
import com.calnoria.chating.dataNew.UserRoleData;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.menu.FoodCartInfo;
import com.calnoria.chating.model.menu.MenuCard;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.user.UserLocation;
import com.calnoria.chating.model.publish.CommentData;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.navigation.Navigator;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.CommonUtil;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.issue.ShowAllFoodListForWatch;
import com.calnoria.chating.view.activity.menu.BespokenOrderActivity;
import com.calnoria.chating.view.activity.menu.SellerOrderCardActivity;
import com.calnoria.chating.view.fragment.location.goRoadSelectDiaglotFragment;
import com.calnoria.chating.view.order.pz.PzOrderDetailActivity;
import com.calnoria.chating.view.pz.business.ApplyPzBusinessMembersActivity;
import com.calnoria.chating.view.pz.data.NoPayOrderVo;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.DiscussionAvatar.DiscussionAvatarView;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.RequestAliFaceDialog;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PzDetailDialog extends BaseBottomDialog {

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.tv_pz_topic_title)
    TextView tv_pz_topic_title;

    @BindView(R.id.tv_pz_time_info_title)
    TextView tv_pz_time_info_title;

    @BindView(R.id.tv_pz_topic)
    TextView tv_pz_topic;

    @BindView(R.id.tv_pz_time_info)
    TextView tv_pz_time_info;

    @BindView(R.id.tv_pz_distance_num)
    TextView tv_pz_distance_num;

    @BindView(R.id.tv_pz_order_person)
    TextView tv_pz_order_person;

    @BindView(R.id.tv_ali_auth)
    TextView tv_ali_auth;

    @BindView(R.id.flow_join_layout)
    DiscussionAvatarView avatarView;

    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;

    @BindView(R.id.tv_rule)
    TextView tv_rule;

    @BindView(R.id.rl_pz_operate)
    RelativeLayout rl_pz_operate;

    @BindView(R.id.rl_pz_operate_status)
    RelativeLayout rl_pz_operate_status;

    @BindView(R.id.tv_pz_operate_status)
    TextView tv_pz_operate_status;

    @BindView(R.id.tv_pz_operate)
    TextView tv_pz_operate;

    @BindView(R.id.tv_pz_status)
    TextView tv_pz_status;

    @BindView(R.id.tv_see_all2)
    TextView tv_see_all2;

    @BindView(R.id.tv_pz_type)
    TextView tv_pz_type;

    /**
     * Last activity fetched by clickJoinPz or getPzById; both overwrite it. Only its
     * omsOrderVo.memberStatus is read, to detect a user the host has removed.
     */
    punchMainInfo issueOrder;

    /**
     * Config source shared by initData and checkAuth; both read the same android_auth attribute
     * from getVersionUpdate, one to label the dialog, the other to decide the join path.
     */
    private IIndexModel iIndexModel = new IndexModel();

    /**
     * The activity on display. Almost every view update, click and request in this class reads it.
     */
    private PzOrderBean pzOrderBean;
    
    /**
     * Members of the activity, replaced as a whole by issueCallBackTask each time the member page
     * loads. It is empty until that response arrives, so a member or join click made earlier sees
     * no members at all.
     */
    private List<punchPerson> fateList = new ArrayList<>();
    
    /**
     * Must run before initData, or initData skips all bean-driven setup. The bean is kept by
     * reference, and the tv_see_all click later writes smsShareTablesVo into it.
     */
    public void setPzOrderBean(PzOrderBean pzOrderBean){
        this.pzOrderBean = pzOrderBean;
    }

    /**
     * Total comment count written by the background step of getChatMsgRecord and read in its post
     * step. When the response code is not 0 it keeps its previous value, 0 at first.
     */
    int totalCommentSize = 0;

    /**
     * Fills the dialog once the views are bound. Only the window and background setup run
     * unconditionally; with a null bean the labels keep their layout text and no request is sent.
     */
    @Override
    public void initData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dim amount of 0 with FLAG_DIM_BEHIND set leaves the content behind the dialog
        // undarkened while the flag itself stays on.
        params.dimAmount = 0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        // Picks one of the bgUrl drawables at random on every initData, so reopening the dialog
        // can show a different background.
        iv_bg.setBackgroundResource(getRandomBg());
        if (pzOrderBean != null){

            // The join button text depends on two flags: isPj picks tasting or shared-table
            // wording, and isOpen picks the paused text or the join prompt. issueCallBackTask sets
            // the same text again for users not in the member list.
            if (pzOrderBean.isPj()) {
                if (!pzOrderBean.isOpen) {
                    tv_pz_operate.setText("该品鉴活动已暂停加入");
                } else {
                    tv_pz_operate.setText("加入美食品鉴活动");
                }
            }else{
                if (!pzOrderBean.isOpen) {
                    tv_pz_operate.setText("该拼桌已暂停加入");
                } else {
                    tv_pz_operate.setText("加入拼桌一起吃");
                }
            }

            // Both requests answer asynchronously and update views later; the member page also
            // fills fateList, which the join and member clicks read.
            getMemberPage();
            getChatMsgRecord();
            if (pzOrderBean.isPj()){
                tv_see_all2.setText("品鉴菜谱");
                tv_pz_topic_title.setText("品鉴话题：");
                tv_pz_time_info_title.setText("品鉴时间：");
            }else {
                tv_see_all2.setText("看看大家吃什么");
                tv_pz_topic_title.setText("话       题：");
                tv_pz_time_info_title.setText("用       餐：");
            }

            //topic
            tv_pz_topic.setText("#" + pzOrderBean.getDescription());
            // pzTimeInfo
            tv_pz_time_info.setText(
                    TimeUtils.getIssueTimeDuring(pzOrderBean.getStartDate(), pzOrderBean.getEndDate()) + "");

            // 获取商家信息
            if (pzOrderBean.getUmsShopVo() != null){
                // With shop info present, the shop's own coordinates and name are used; otherwise
                // the activity's bean-level shopName, longitude and latitude are used.
                if (!TextUtils.isEmpty(pzOrderBean.getUmsShopVo().longitude)){
                    long distance = DistanceUtils.getDistance(getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);
                    // Distances above 1000 are shown in kilometres with two truncated decimals:
                    // 2345 gives km 2, m 345 and m / 10 = 34, so the text ends in 2.34公里; 2050
                    // gives m 50, under 100, so it shows only 2公里. Exactly 1000 falls to the metre
                    // branch.
                    if(distance > 1000){
                        long km = distance / 1000;
                        long m = distance % 1000;
                        if(m >= 100){
                            tv_pz_distance_num.setText(pzOrderBean.getUmsShopVo().name + " · " + km + "." + (m / 10) + "公里");
                        }else {
                            tv_pz_distance_num.setText(pzOrderBean.getUmsShopVo().name + " · " + km + "公里");
                        }
                    }else if(distance > -0.01){
                        tv_pz_distance_num.setText(pzOrderBean.getUmsShopVo().name + " · " + distance + "米");
                    }else{
                        tv_pz_distance_num.setText(pzOrderBean.getUmsShopVo().name);
                    }
                } else {
                    tv_pz_distance_num.setText(pzOrderBean.getUmsShopVo().name);
                }

            }else{
                // If shopName is empty in this fallback branch, tv_pz_distance_num is not set and
                // keeps its layout text.
                if (!TextUtils.isEmpty(pzOrderBean.shopName)) {
                    if (TextUtils.isEmpty(pzOrderBean.longitude)) {
                        tv_pz_distance_num.setText(pzOrderBean.shopName);
                    } else {
                        long distance = DistanceUtils.getDistance(getContext(), pzOrderBean.longitude, pzOrderBean.latitude);
                        if (distance > 1000) {
                            long km = distance / 1000;
                            long m = distance % 1000;
                            if (m >= 100) {
                                tv_pz_distance_num.setText(pzOrderBean.shopName + " · " + km + "." + (m / 10) + "公里");
                            } else {
                                tv_pz_distance_num.setText(pzOrderBean.shopName + " · " + km + "公里");
                            }
                        } else if (distance > -0.01) {
                            tv_pz_distance_num.setText(pzOrderBean.shopName + " · " + distance + "米");
                        } else {
                            tv_pz_distance_num.setText(pzOrderBean.shopName);
                        }
                    }
                }
            }

            // Builds the member requirements line piece by piece, each piece ending in a space. A
            // count of -1 is treated like 0. Example: boysNum 2 and girlsNum 3 give 2位男生、3位女生 here
            // and, further down, (仅5个席位).
            String personRequest = "";
            if(pzOrderBean.boysNum>0 && pzOrderBean.girlsNum>0){
                personRequest = pzOrderBean.boysNum + "位男生、" + pzOrderBean.girlsNum + "位女生" + " ";
            }else if((pzOrderBean.boysNum==0 || pzOrderBean.boysNum==-1) && pzOrderBean.girlsNum>0){
                personRequest = pzOrderBean.girlsNum + "位女生 ";
            }else if(pzOrderBean.boysNum>0 && (pzOrderBean.girlsNum == 0 || pzOrderBean.girlsNum == -1)){
                personRequest = pzOrderBean.boysNum + "位男生" + " ";
            }else{
                personRequest = "席位不限、性别不限" + " ";
            }
            // A memberNum of exactly 1 replaces whatever the gender counts produced above.
            if(!TextUtils.isEmpty(pzOrderBean.memberNum) && pzOrderBean.memberNum.equals("1")){
                personRequest = "仅我一人品鉴" + " ";
            }
            if(!TextUtils.isEmpty(personRequest)){
                personRequest = personRequest + " ";
            }

            // Comma-separated tags are rejoined with slashes: a,b,c becomes a/b/c, with the slash
            // left after the last tag by the loop cut off by the substring. A tag string without
            // commas is used as it is.
            if (!TextUtils.isEmpty(pzOrderBean.tags)){
                String tags = "";
                if (pzOrderBean.tags.contains(",")) {
                    String[] array = pzOrderBean.tags.split(",");
                    for (int i = 0, length = array.length; i < length; i++) {
                        String s = array[i];
                        tags += s + "/";
                    }
                    tags = tags.substring(0, tags.length() - 1);
                } else {
                    tags = pzOrderBean.tags;
                }
                personRequest = personRequest + tags + " ";
            }

            if (!TextUtils.isEmpty(pzOrderBean.ageTag)){
                personRequest = personRequest + pzOrderBean.ageTag + " ";
            }

            if (!TextUtils.isEmpty(pzOrderBean.professional)){
                personRequest = personRequest + pzOrderBean.professional + " ";
            }

            // education is a code in steps of 10 from 10 to 100, each mapped to a schooling level;
            // any other value, including 0, adds nothing to the line.
            if (pzOrderBean.education == 10) {
                personRequest = personRequest + "小学 ";
            } else if (pzOrderBean.education == 20) {
                personRequest = personRequest + "初中 ";
            } else if (pzOrderBean.education == 30) {
                personRequest = personRequest + "高中 ";
            } else if (pzOrderBean.education == 40) {
                personRequest = personRequest + "中专 ";
            } else if (pzOrderBean.education == 50) {
                personRequest = personRequest + "大专 ";
            } else if (pzOrderBean.education == 60) {
                personRequest = personRequest + "本科 ";
            } else if (pzOrderBean.education == 70) {
                personRequest = personRequest + "研究生 ";
            } else if (pzOrderBean.education == 80) {
                personRequest = personRequest + "硕士 ";
            } else if (pzOrderBean.education == 90) {
                personRequest = personRequest + "博士 ";
            } else if (pzOrderBean.education == 100) {
                personRequest = personRequest + "博士后 ";
            }

            // Unlike the other pieces this one has no trailing space, so the seat count appended
            // below follows it directly.
            if(!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")){
                personRequest = personRequest + "需实名认证";
            }


            // The seat total is only appended when both counts are positive; a 0 or -1 on either
            // side leaves it out.
            if(pzOrderBean.boysNum>0 && pzOrderBean.girlsNum>0){
                personRequest += "(仅" + (pzOrderBean.boysNum + pzOrderBean.girlsNum) + "个席位)";
            }

            tv_pz_order_person.setText(personRequest);
            // Fetches app config to set the real-person verification label. checkAuth repeats the
            // same lookup but acts on the result instead of only labelling it.
            iIndexModel.getVersionUpdate(getContext(), new AfterRequestSuccessListener<VersionUpdateData>() {
                @Override
                public void success(VersionUpdateData info) {
                    if (info == null) {
                        return;
                    }
                    // Default used when no attribute matches or its value is empty. The loop has
                    // no break, so if several attribute names end in android_auth, the last
                    // non-empty value wins.
                    String androidAuthStr = "0,0";
                    for (VersionUpdateData.VersionUpdate data : info.data) {
                        if (data.attrName.endsWith("android_auth")) {
                            if (!TextUtils.isEmpty(data.attrValue)) {
                                androidAuthStr = data.attrValue;
                            }
                        }
                    }
                    // The value is read as two comma-separated fields and only the second one
                    // matters: 1 means verification is required whatever this activity's auth
                    // says. Otherwise auth equal to 1 decides. Example: 0,1 shows the required
                    // label even when auth is 0.
                    if (!TextUtils.isEmpty(androidAuthStr) && androidAuthStr.contains(",")) {
                        String[] split = androidAuthStr.split(",");
                        if (split[1].equals("1")) {
                            tv_ali_auth.setText("需要实人认证");
                        } else {
                            if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                                tv_ali_auth.setText("需要实人认证");
                            }else if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                                tv_ali_auth.setText("需要实人认证");
                            } else {
                                tv_ali_auth.setText("无需实人认证");
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                            tv_ali_auth.setText("需要实人认证");
                        }else if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                            tv_ali_auth.setText("需要实人认证");
                        } else {
                            tv_ali_auth.setText("无需实人认证");
                        }
                    }
                }

                // A request failure or a parse error leaves tv_ali_auth with its layout text.
                @Override
                public void failure() {

                }

                @Override
                public void parsingError(String error) {

                }
            });

            // Collects the prohibitions, split on commas, and then the remark, and joins them with
            // slashes. Example: prohibitions a,b and remark c give a/b/c; with neither present,
            // the rule shows 无.
            List<String> jinji = new ArrayList<>();
            String rule = "";
            if (!TextUtils.isEmpty(pzOrderBean.prohibitions)){
                if (pzOrderBean.prohibitions.contains(",")){
                    String[] array = pzOrderBean.prohibitions.split(",");
                    for (String s : array) {
                        jinji.add(s);
                    }
                }else{
                    jinji.add(pzOrderBean.prohibitions);
                }
            }
            if (!TextUtils.isEmpty(pzOrderBean.remark)){
                jinji.add(pzOrderBean.remark);
            }

            // The index test leaves the slash off the last item, so the joined text needs no
            // trimming.
            for (int i = 0;i<jinji.size();i++){
                if (i<jinji.size()-1){
                    rule += jinji.get(i) + "/";
                }else{
                    rule += jinji.get(i);
                }
            }

            if (!TextUtils.isEmpty(rule)){
                tv_rule.setText(rule);
            }else{
                tv_rule.setText("无");
            }

            // Inside this branch type is 5, so ("5").equals(type) is true in every case and every
            // label uses tasting wording. This branch maps status 3 to ended and 8 to inviting;
            // the other branch has no case for 3 or 8, so those statuses leave tv_pz_status
            // unchanged there.
            if (pzOrderBean.type.equals("5")){
                switch (pzOrderBean.status) {
                    case "0":
                        if(pzOrderBean.isGrade || ("5").equals(pzOrderBean.type)){
                            tv_pz_status.setText("品鉴活动邀约中");
                        }else{
                            tv_pz_status.setText("拼桌邀约中");
                        }
                        break;
                    case "1":
                        if(pzOrderBean.isGrade || ("5").equals(pzOrderBean.type)){
                            tv_pz_status.setText("品鉴活动邀约中");
                        }else{
                            tv_pz_status.setText("拼桌邀约中");
                        }
                        break;
                    case "3":
                    case "2":
                        if(pzOrderBean.isGrade || ("5").equals(pzOrderBean.type)){
                            tv_pz_status.setText("品鉴活动已结束");
                        }else{
                            tv_pz_status.setText("拼桌已结束");
                        }
                        break;
                    case "5":
                    case "7":
                        if(pzOrderBean.isGrade || ("5").equals(pzOrderBean.type)){
                            tv_pz_status.setText("品鉴活动已解散");
                        }else{
                            tv_pz_status.setText("拼桌已解散");
                        }
                        break;
                    case "6":
                        if(pzOrderBean.isGrade || ("5").equals(pzOrderBean.type)){
                            tv_pz_status.setText("品鉴活动已取消");
                        }else{
                            tv_pz_status.setText("拼桌已取消");
                        }
                        break;
                    case "8":
                        if(pzOrderBean.isGrade || ("5").equals(pzOrderBean.type)){
                            tv_pz_status.setText("品鉴活动邀约中");
                        }else{
                            tv_pz_status.setText("拼桌邀约中");
                        }
                        break;
                    case "10":
                        if(pzOrderBean.isGrade || ("5").equals(pzOrderBean.type)){
                            tv_pz_status.setText("品鉴活动已取消");
                        }else{
                            tv_pz_status.setText("拼桌已取消");
                        }
                        break;
                }
            }else{
                // Outside type 5 the wording follows isGrade alone.
                switch (pzOrderBean.status) {
                    case "0":
                        if(pzOrderBean.isGrade){
                            tv_pz_status.setText("品鉴活动邀约中");
                        }else{
                            tv_pz_status.setText("拼桌邀约中");
                        }
                        break;
                    case "1":
                        if(pzOrderBean.isGrade){
                            tv_pz_status.setText("品鉴活动邀约中");
                        }else{
                            tv_pz_status.setText("拼桌邀约中");
                        }
                        break;
                    case "2":
                        if(pzOrderBean.isGrade || ("5").equals(pzOrderBean.type)){
                            tv_pz_status.setText("品鉴活动已结束");
                        }else{
                            tv_pz_status.setText("拼桌已结束");
                        }
                        break;
                    case "5":
                    case "7":
                        if(pzOrderBean.isGrade){
                            tv_pz_status.setText("品鉴活动已解散");
                        }else{
                            tv_pz_status.setText("拼桌已解散");
                        }
                        break;
                    case "6":
                        if(pzOrderBean.isGrade){
                            tv_pz_status.setText("品鉴活动已取消");
                        }else{
                            tv_pz_status.setText("拼桌已取消");
                        }
                        break;
                    case "10":
                        if(pzOrderBean.isGrade){
                            tv_pz_status.setText("品鉴活动已取消");
                        }else{
                            tv_pz_status.setText("拼桌已取消");
                        }
                        break;
                }
            }

            // isGrade takes precedence over type, so a graded activity is labelled as tasting
            // whatever its type; a type outside 1 to 5 leaves the label unchanged.
            if (pzOrderBean.isGrade){
                tv_pz_type.setText("美食品鉴");
            }else if ("1".equals(pzOrderBean.type)){
                tv_pz_type.setText("AA制度");
            }else if ("2".equals(pzOrderBean.type)){
                tv_pz_type.setText("各付各");
            }else if ("3".equals(pzOrderBean.type)){
                tv_pz_type.setText("ta请客");
            }else if ("4".equals(pzOrderBean.type)){
                tv_pz_type.setText("蹭饭");
            }else if ("5".equals(pzOrderBean.type)){
                tv_pz_type.setText("美食品鉴");
            }
        }

    }

    /**
     * Dispatches every clickable view of the dialog. Each case reads pzOrderBean directly, and the
     * member and join cases also rely on fateList, which is only filled after the member page
     * arrives.
     */
    @OnClick({R.id.tv_comment_num, R.id.tv_pz_distance_num, R.id.tv_pz_operate,R.id.tv_see_all,R.id.tv_see_all2,R.id.layout_join_member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_num:// 评论
                new Navigator().navigateToPzTopicCommentSimpleActivity(tv_comment_num.getContext(), pzOrderBean);
                break;
            case R.id.layout_join_member:// 拼桌成员
                boolean isMaster = false;
                // isMaster becomes true only when the entry at index 0 has the current user's
                // buyerId; an empty fateList leaves it false.
                for (int i = 0; i < fateList.size(); i++) {
                    if(i==0 && fateList.get(i).buyerId.equals(SPManager.getCurrentUserId(getContext()))){
                        isMaster = true;
                    }
                }
                // The host opens the member management screen. Others open the member view with
                // the host's nickname and id, taken from userVo, else from buyer; when both are
                // null nothing opens.
                if(isMaster){
                    ApplyPzBusinessMembersActivity.jumpActivity(getContext(),pzOrderBean.getId(),true,true);
                    break;
                }
                if(pzOrderBean.userVo != null){
                    PzMemberControlActivity.jumpActivity(getContext(),pzOrderBean.getId(),
                            pzOrderBean.userVo.nickName,pzOrderBean.userVo.userId,pzOrderBean.getId(),pzOrderBean,true);
                }else if(pzOrderBean.buyer != null){
                    PzMemberControlActivity.jumpActivity(getContext(),pzOrderBean.getId(),
                            pzOrderBean.buyer.nickName,pzOrderBean.buyer.userId,pzOrderBean.getId(),pzOrderBean,true);
                }
                break;
            case R.id.tv_pz_distance_num:// 去这里
                // This uses the activity's bean-level latitude and longitude, not umsShopVo's. A
                // distance above 0 opens the route picker with those coordinates; 0 or less opens
                // the location permission screen with the default reason text.
                long distance = DistanceUtils.getDistance(getContext(), pzOrderBean.longitude, pzOrderBean.latitude);
                if (distance > 0) {
                    goRoadSelectDiaglotFragment.newInstance(Utils.getDoubleStr(pzOrderBean.latitude),Utils.getDoubleStr(pzOrderBean.longitude)).show(getChildFragmentManager(), "road");
                } else {
                    new Navigator().navigateToGetLocationPower(getActivity(),getResources().getString(R.string.location_reason_default),false);
                }
                break;
            case R.id.tv_pz_operate:// 拼桌
                // A paused activity stops the click here with a toast, before any request is sent.
                boolean open = pzOrderBean.isOpen;
                if(!open){
                    showToastMessage("拼桌已暂停，暂时无法加入");
                    return;
                }
                // A join is only attempted once the unpaid-order check has answered. An empty or
                // null result, including a non-zero response code, goes straight to joinPunch.
                // Otherwise a dialog offers to pay, and only the first pending order is opened. A
                // request error ends the click with a toast.
                Utils.getNoPayOrderList(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        MyLog.i("test", "response錯誤:" + e.toString());
                        ToastUtils.showToast(getContext(), "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String s) {
                        MyLog.i("getNoPayOrderList", "response:" + s);
                        // The response text passed to start arrives as strings[0] in
                        // doInBackground, where data.records is parsed into the pending order
                        // list.
                        MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<NoPayOrderVo>>() {
                            @Override
                            public List<NoPayOrderVo> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                                int code = Integer.parseInt(JSONUtil.getJSONString("code", strings[0]));
                                if (code == 0) {
                                    return JSONUtil.getList("records", JSONUtil.getJSONString("data", strings[0]), NoPayOrderVo.class);
                                }
                                return null;
                            }
                        }).setPostExecute(new IPostExecute<List<NoPayOrderVo>>() {
                            @Override
                            public void onPostExecute(final List<NoPayOrderVo> list) {
                                if (CommonUtil.isListEmpty(list)) {
                                    joinPunch();
                                } else {
                                    // The dialog states how many orders are pending. 再想想 only
                                    // closes it, and in that case no join is attempted.
                                    new CustomDialog.Builder(getContext())
                                            .setMessage("您有" + list.size() + "个订单待支付").setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("去支付", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            payOrder(list.get(0).order_id);
                                        }
                                    }).create().show();
                                }
                            }
                        }).setViewActive(() -> thisViewActive()).start(s);
                    }
                });

                break;
            case R.id.tv_see_all:
                // PzOrderDetailActivity gets the bean with a nested smsShareTablesVo; when that is
                // missing it is built once from the bean's own fields. Plain assignment means
                // userVo, umsShopVo and the lists are shared with the bean, not copied, and later
                // clicks reuse the object already filled in.
                if (pzOrderBean.smsShareTablesVo == null) {
                    pzOrderBean.smsShareTablesVo = new PzOrderBean.SmsShareTablesVo();
                    pzOrderBean.smsShareTablesVo.id = pzOrderBean.id;
                    pzOrderBean.smsShareTablesVo.memberNum = pzOrderBean.memberNum;
                    pzOrderBean.smsShareTablesVo.userId = pzOrderBean.userId;
                    pzOrderBean.smsShareTablesVo.description = pzOrderBean.description;
                    pzOrderBean.smsShareTablesVo.introduce = pzOrderBean.introduce;
                    pzOrderBean.smsShareTablesVo.page = pzOrderBean.page;
                    pzOrderBean.smsShareTablesVo.type = pzOrderBean.type;
                    pzOrderBean.smsShareTablesVo.status = pzOrderBean.status;
                    pzOrderBean.smsShareTablesVo.stType = pzOrderBean.stType;
                    pzOrderBean.smsShareTablesVo.userVo = pzOrderBean.userVo;
                    pzOrderBean.smsShareTablesVo.createDate = pzOrderBean.createDate;
                    pzOrderBean.smsShareTablesVo.startDate = pzOrderBean.startDate;
                    pzOrderBean.smsShareTablesVo.endDate = pzOrderBean.endDate;
                    pzOrderBean.smsShareTablesVo.isGrade = pzOrderBean.isGrade;
                    pzOrderBean.smsShareTablesVo.shopName = pzOrderBean.shopName;
                    pzOrderBean.smsShareTablesVo.province = pzOrderBean.province;
                    pzOrderBean.smsShareTablesVo.city = pzOrderBean.city;
                    pzOrderBean.smsShareTablesVo.town = pzOrderBean.town;
                    pzOrderBean.smsShareTablesVo.address = pzOrderBean.address;
                    pzOrderBean.smsShareTablesVo.latitude = pzOrderBean.latitude;
                    pzOrderBean.smsShareTablesVo.longitude = pzOrderBean.longitude;
                    pzOrderBean.smsShareTablesVo.money = pzOrderBean.money;
                    pzOrderBean.smsShareTablesVo.collectInfo = pzOrderBean.collectInfo;
                    pzOrderBean.smsShareTablesVo.remark = pzOrderBean.remark;
                    pzOrderBean.smsShareTablesVo.smsStFlowFormList = pzOrderBean.smsStFlowFormList;
                    pzOrderBean.smsShareTablesVo.smsStFlowVoList = pzOrderBean.smsStFlowVoList;
                    pzOrderBean.smsShareTablesVo.umsShopVo = pzOrderBean.umsShopVo;
                    pzOrderBean.smsShareTablesVo.pmsFoodLiveVo = pzOrderBean.pmsFoodLiveVo;
                    pzOrderBean.smsShareTablesVo.sex = pzOrderBean.sex;
                    pzOrderBean.smsShareTablesVo.ageTag = pzOrderBean.ageTag;
                    pzOrderBean.smsShareTablesVo.ageStart = pzOrderBean.ageStart;
                    pzOrderBean.smsShareTablesVo.professional = pzOrderBean.professional;
                    pzOrderBean.smsShareTablesVo.education = pzOrderBean.education;
                    pzOrderBean.smsShareTablesVo.boysNum = pzOrderBean.boysNum;
                    pzOrderBean.smsShareTablesVo.girlsNum = pzOrderBean.girlsNum;
                    pzOrderBean.smsShareTablesVo.prohibitions = pzOrderBean.prohibitions;
                    pzOrderBean.smsShareTablesVo.tags = pzOrderBean.tags;
                    pzOrderBean.smsShareTablesVo.auth = pzOrderBean.auth;
                    pzOrderBean.smsShareTablesVo.isOpen = pzOrderBean.isOpen;
                    pzOrderBean.smsShareTablesVo.smsShareTablesMediaVoList = pzOrderBean.smsShareTablesMediaVoList;
                }

                // The activity id is passed in both id positions, followed by the status and the
                // whole bean.
                Intent intent = PzOrderDetailActivity.getCallingIntent(getContext(), pzOrderBean.id,
                        pzOrderBean.id, pzOrderBean.status,pzOrderBean);
                getContext().startActivity(intent);
                break;
            case R.id.tv_see_all2:
                // Opens the menu view keyed by stId and the activity id, passing the bean's
                // status, isGrade and the bean itself along.
                intent = ShowAllFoodListForWatch.getCallingIntent(getContext(), pzOrderBean.stId, pzOrderBean.id, true,true,pzOrderBean.status,pzOrderBean.isGrade,pzOrderBean);
                getContext().startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the full order for orderCode and opens BespokenOrderActivity with its unpaid dishes.
     * It is reached only from the pay button of the pending-order dialog. A network error shows a
     * toast; a non-zero code stops with no message.
     */
    private void payOrder(String orderCode){
        Utils.getOrderDetail(orderCode, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getOrderDetail", "onResponse:" + response);
                MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, PzOrderBean>() {
                    @Override
                    public PzOrderBean doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                        int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                        PzOrderBean pzOrderBean = null;
                        if (code == 0) {
                            pzOrderBean = JSONUtil.getData(JSONUtil.getJSONString("data", strings[0]), PzOrderBean.class);
                            return pzOrderBean;
                        }
                        return null;
                    }
                }).setPostExecute(new IPostExecute<PzOrderBean>() {
                    @Override
                    public void onPostExecute(final PzOrderBean pzOrderBean) {
                        // The parameter shadows the field, so every pzOrderBean from here on is
                        // the fetched order, not the activity shown in the dialog.
                        if (pzOrderBean == null) return;
                        // An order counts as bespoke when its type is 1 or 3 and either stType is
                        // 1 or 3 with smsShareTablesVo.userId equal to the current user, or stType
                        // is 4 with that userId different. Example: type 3, stType 4 and a vo
                        // owned by someone else give true. A null smsShareTablesVo makes each
                        // stType clause false.
                        boolean isBespoke = (pzOrderBean.type.equals("1") || pzOrderBean.type.equals("3")) &&
                                ((pzOrderBean.stType.equals("1") && pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) ||
                                        (pzOrderBean.stType.equals("3") && pzOrderBean.smsShareTablesVo != null && pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId)) ||
                                        pzOrderBean.stType.equals("4") && pzOrderBean.smsShareTablesVo != null && !pzOrderBean.smsShareTablesVo.userId.equals(UserManager.getInstance().getUserInfoNew().userId));
                        List<MenuCard> checkMenu = new ArrayList<>();
                        // Bespoke orders collect unpaid dishes from every member of the activity,
                        // up to 100 members, rather than from this order only. The screen opens
                        // only after that member request returns code 0 with a non-null list; an
                        // error does nothing.
                        if (isBespoke){
                            Map<String, Object> map = new ArrayMap<>();
                            map.put("pageNum", 1);
                            map.put("pageSize", "100");
                            map.put("returnUser", "1");
                            map.put("stId", pzOrderBean.stId);
                            Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {
                                @Override
                                public void onResponse(String response) {
                                    MyLog.i("test", "issue:" + response);
                                    int code = Integer.parseInt(JSONUtil.getJSONString("code", response));
                                    if (code == 0) {
                                        String str = JSONUtil.getJSONString("data", response);
                                        List<punchPerson> list = JSONUtil.getList("records", str, punchPerson.class);
                                        // Every ordered item with noPaidNum above 0 becomes a
                                        // MenuCard whose selectNum is that count; for example an
                                        // item with noPaidNum 2 yields a card with selectNum 2,
                                        // while fully paid items are skipped.
                                        if (list != null){
                                            for (punchPerson b : list){
                                                for (FoodCartInfo foodCartInfo : b.omsOrderItemVoList){
                                                    if (foodCartInfo.noPaidNum > 0){
                                                        MenuCard card = new MenuCard();
                                                        card.selectNum = foodCartInfo.noPaidNum;
                                                        card.title = foodCartInfo.title;
                                                        card.icon = foodCartInfo.icon;
                                                        card.id = foodCartInfo.foodId;
                                                        card.price = foodCartInfo.price + "";
                                                        checkMenu.add(card);
                                                    }
                                                }
                                            }
                                            // Both paths put the same extras on the same screen;
                                            // only the contents of checkMenu differ between them.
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

                                @Override
                                public void onError(Request request, Exception e) {

                                }
                            });
                        }else {
                            // Non-bespoke orders take unpaid items from this order's
                            // omsOrderItemVoList alone.
                            for (FoodCartInfo b : pzOrderBean.omsOrderItemVoList){
                                if (b.noPaidNum > 0){
                                    MenuCard card = new MenuCard();
                                    card.selectNum = b.noPaidNum;
                                    card.title = b.title;
                                    card.icon = b.icon;
                                    card.price = b.price + "";
                                    card.id = b.foodId + "";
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
                }).setViewActive(new IIsViewActive() {
                    @Override
                    public boolean isViewActive() {
                        return thisViewActive();
                    }
                }).start(response);
            }

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getContext(), "网络异常，请稍后重试");
            }
        });
    }

    /**
     * First gate of the join: the host, taken from userVo, else buyer, is told they have already
     * joined, and a seller account is refused. Everyone else goes on to clickJoinPz with the
     * activity id.
     */
    public void joinPunch(){
        String masterId = pzOrderBean.userVo != null ? pzOrderBean.userVo.userId
                : (pzOrderBean.buyer != null ? pzOrderBean.buyer.userId : null);
        if (masterId != null && masterId.equals(SPManager.getCurrentUserId(getContext()))) {
            ToastUtils.showToast(getContext(),"已加入，发起人无需重复加入");
        } else {
            if(UserManager.getInstance().getUserInfoNew().isSellerPower()){
                ToastUtils.showToast(getContext(),"暂不支持商家加入拼桌");
            }else {
                clickJoinPz(pzOrderBean.id);
            }
        }
    }
    
    /**
     * 
     * @param stId 这里需要的是拼桌活动的id
     */
    public void clickJoinPz(String stId) {
        // Refetches the activity before joining, so the removal check uses fresh server data:
        // memberStatus 4 on the returned omsOrderVo stops with a toast, and any other value goes
        // to clickJoinPzStatus. A non-zero state, null data or a network error ends the click with
        // no message.
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    if (issueOrder != null) {
                        if (issueOrder.omsOrderVo != null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus) && issueOrder.omsOrderVo.memberStatus.equals("4")) {
                            ToastUtils.showToast(getContext(),"您已被发起人移除拼桌");
                        } else {
                            clickJoinPzStatus();
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Decides from fateList whether the current user may apply. The scan keeps the first non-empty
     * status with its isGrade and stops at the current user's own entry, taking its memberStatus;
     * isNotMember is set true when that entry is found.
     */
    private void clickJoinPzStatus() {
        if (fateList == null) return;
        boolean isNotMember = false;
        String currentId = SPManager.getCurrentUserId(AndroidApplication.getContext());
        String memberStatus = "";
        String status = "";
        String buyerId = "";
        boolean isGrade = false;
        for (punchPerson punchPerson : fateList) {
            if (TextUtils.isEmpty(status)) {
                status = punchPerson.status;
                isGrade = punchPerson.isGrade;
            }
            if (TextUtils.isEmpty(buyerId) && punchPerson.buyer != null) {
                buyerId = punchPerson.buyer.userId;
            }

            if (punchPerson.buyer != null && punchPerson.buyer.userId.equals(currentId)) {
                isNotMember = true;
                memberStatus = punchPerson.memberStatus;
                break;
            }
        }
        // memberStatus 6 skips every other check and goes straight to verification and joining.
        if(memberStatus.equals("6")){
            checkAuth();
            return;
        }
        // For a listed user, statuses 1, 0, 2, 3 and 4 each give a toast and end the click; any
        // other value, such as 5, ends it with no message.
        if (isNotMember) {
            if (memberStatus.equals("1")) {
                ToastUtils.showToast(getContext(),"你已加入拼桌");
            } else if (memberStatus.equals("0")) {
                ToastUtils.showToast(getContext(),"您已申请,等待发起人审核");
            } else if (memberStatus.equals("2")) {
                ToastUtils.showToast(getContext(),"该拼桌席位已满，下次早点来~");
            } else if (memberStatus.equals("3")) {
                ToastUtils.showToast(getContext(),"您已退出拼桌");
            } else if (memberStatus.equals("4")) {
                ToastUtils.showToast(getContext(),"您已被发起人移除拼桌");
            }
        } else {
            // Open activities are statuses 0, 1 and 2, and 8 for graded ones. Example: user not
            // listed, status 1 and no removal flag on the bean's omsOrderVo lead to checkAuth.
            if (status.equals("0")
                    || status.equals("1")
                    || status.equals("2")
                    || (isGrade && status.equals("8"))) {// 可参与的活动
                if (memberStatus.equals("1")) {
                    ToastUtils.showToast(getContext(),"你已加入拼桌");
                } else if (memberStatus.equals("0")) {
                    ToastUtils.showToast(getContext(),"您已申请,等待发起人审核");
                } else if (memberStatus.equals("2")) {
                    ToastUtils.showToast(getContext(),"该拼桌席位已满，下次早点来~");
                } else if (memberStatus.equals("3")) {
                    ToastUtils.showToast(getContext(),"您已退出拼桌");
                } else if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {// 被移除
                    ToastUtils.showToast(getContext(),"您已被发起人移除拼桌");
                } else {
                    checkAuth();
                }
            } else if (status.equals("5") || status.equals("6") || status.equals("7")) {//已解散
                if (status.equals("6")) {
                    if (pzOrderBean.isPj()) {
                        ToastUtils.showToast(getContext(),"品鉴活动已解散");
                    } else {
                        ToastUtils.showToast(getContext(),"拼桌已取消");
                    }
                } else {
                    if (pzOrderBean.isPj()) {
                        ToastUtils.showToast(getContext(),"品鉴活动已解散");
                    } else {
                        ToastUtils.showToast(getContext(),"拼桌已解散");
                    }
                }
            } else {
                // Any other status, for example 3, only reports a removal and otherwise ends the
                // click silently.
                if (pzOrderBean.omsOrderVo != null && !TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) && pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                    ToastUtils.showToast(getContext(),"您已被发起人移除拼桌");
                }
            }
        }
    }

    /**
     * Joins directly when UserRoleData reports the user already verified. Otherwise it applies the
     * same android_auth rule as initData: a second field of 1, or activity auth 1, leads to
     * openRealCheck, anything else joins. If the config request fails or cannot be parsed, the
     * click ends with nothing shown.
     */
    private void checkAuth() {
        if (UserRoleData.aliAuth()) {
            joinPunching();
        } else {
            iIndexModel.getVersionUpdate(getContext(), new AfterRequestSuccessListener<VersionUpdateData>() {
                @Override
                public void success(VersionUpdateData info) {
                    if (info == null) {
                        return;
                    }
                    String androidAuthStr = "0,0";
                    for (VersionUpdateData.VersionUpdate data : info.data) {
                        if (data.attrName.endsWith("android_auth")) {
                            if (!TextUtils.isEmpty(data.attrValue)) {
                                androidAuthStr = data.attrValue;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(androidAuthStr) && androidAuthStr.contains(",")) {
                        String[] split = androidAuthStr.split(",");
                        if (split[1].equals("1")) {
                            openRealCheck();
                        } else {
                            if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                                openRealCheck();
                            } else {
                                joinPunching();
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                            openRealCheck();
                        } else {
                            joinPunching();
                        }
                    }
                }

                @Override
                public void failure() {

                }

                @Override
                public void parsingError(String error) {

                }
            });
        }
    }

    /**
     * Rechecks aliAuth first, so a verified user joins without seeing the prompt.
     */
    private void openRealCheck() {
        if (UserRoleData.aliAuth()) {
            joinPunching();
            return;
        }

        // The confirm button opens RequestAliFaceDialog, which cannot be cancelled; joinPunching
        // runs only when it reports success, and a failed check or the 取消 button ends the flow.
        new CustomDialog.Builder(getContext())
                .setTitle("").setMessage("该拼桌需要实人认证")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("去认证", (dialog, which) -> {
                    dialog.dismiss();
                    RequestAliFaceDialog dialogAli = new RequestAliFaceDialog();
                    dialogAli.setCancelable(false);
                    dialogAli.setOnRequestAliFaceListener(new RequestAliFaceDialog.OnRequestAliFaceListener() {
                        @Override
                        public void onFaceEnd(boolean isSuccess) {
                            if (isSuccess) {
                                joinPunching();
                            }
                        }
                    });
                    dialogAli.show(getFragmentManager(), "aliFace");
                }).create().show();
    }

    /**
     * Sends the join request with the activity id, the saved current location and two empty
     * strings. On success it toasts that the host must review, with verification wording when auth
     * is 1, posts a SomethingChangEvent with changeType 32 and the activity id on the default
     * EventBus so subscribers can react, and dismisses the dialog.
     */
    final void joinPunching() {
        UserLocation s = SPManager.getCurrentLocation(getContext());
        Utils.joinPunching(pzOrderBean.id, "", "", s, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                RestObjectModel joinPunchingRespond = Utils.getRestObjectFromString(response);
                if (joinPunchingRespond.getState() == 0) {//成功

                    if(!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")){
                        ToastUtils.showToast(getContext(),"实人认证已通过，请等待发起人审核");
                    }else{
                        ToastUtils.showToast(getContext(),"等待发起人审核");
                    }

                    SomethingChangEvent event = new SomethingChangEvent();
                    event.changeType = 32;
                    event.changeValue = pzOrderBean.id;
                    EventBus.getDefault().post(event);
                    PzDetailDialog.this.dismiss();
                } else {
                    // The server message is shown as is. A network error shows a toast.
                    ToastUtils.showToast(getContext(),"" + joinPunchingRespond.getMessage());

                }
            }

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getContext(), "网络异常，请稍后重试");
            }
        });
    }
    
    /**
     * Requests up to 1000 members of the activity, page 1, with returnUser 1, and parses the
     * result in issueCallBackTask. A network error is ignored, leaving fateList and the bottom
     * panels as they were.
     */
    public void getMemberPage() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", "1000");
        map.put("returnUser", "1");
        map.put("stId", pzOrderBean.getId());

        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);
                new issueCallBackTask().execute(response);
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Called from issueCallBackTask for a user not in the list while the activity is open. A
     * removal flag, memberStatus 4 on omsOrderVo, swaps the join button for the removed message;
     * otherwise the join button is shown.
     */
    public void getPzById(String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                if (model.getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);
                    // A null tv_pz_operate skips the whole view update, so a late response does
                    // not touch views that are gone.
                    if (issueOrder != null && tv_pz_operate != null) {
                        if (issueOrder.omsOrderVo != null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus) && issueOrder.omsOrderVo.memberStatus.equals("4")) {
                            rl_pz_operate.setVisibility(View.GONE);
                            rl_pz_operate_status.setVisibility(View.VISIBLE);
                            tv_pz_operate_status.setText("您已被发起人\n移除拼桌");
                        } else {
                            rl_pz_operate.setVisibility(View.VISIBLE);
                            rl_pz_operate_status.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Loads the first page of 20 comments to learn the total count; the post step reads only
     * totalCommentSize.
     */
    public void getChatMsgRecord() {
        Utils.getShareTablesComment(
                "", pzOrderBean.getId(), 20, 1, new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        MyLog.e("test", "response" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        MyLog.i("test", "getShareTablesComment response" + response);
                        MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<CommentData>>() {
                            @Override
                            public List<CommentData> doInBackground(IPublishProgress<Void> publishProgress, String... strings) {
                                int code = Utils.getIntStr(JSONUtil.getJSONString("code", strings[0]));
                                if (code == 0) {
                                    String data = JSONUtil.getJSONString("data", strings[0]);
                                    // Written on the background thread and read in onPostExecute.
                                    // Totals above 99 show as 99+, so 150 reads 评论99+ and 42 reads
                                    // 42, each after the tasting or topic prefix chosen by isPj.
                                    totalCommentSize = Utils.getIntStr(JSONUtil.getJSONString("total", data));
                                    List<CommentData> allMsgListInfo = JSONUtil
                                            .getList("records", data, CommentData.class);
                                    return allMsgListInfo;
                                }
                                return null;
                            }
                        }).setPostExecute(new IPostExecute<List<CommentData>>() {
                            @Override
                            public void onPostExecute(List<CommentData> commentData) {
                                if (pzOrderBean.isPj()){
                                    if (totalCommentSize > 99) {
                                        tv_comment_num.setText("品鉴评论99+");
                                    } else {
                                        tv_comment_num.setText("品鉴评论" + totalCommentSize);
                                    }
                                }else {
                                    if (totalCommentSize > 99) {
                                        tv_comment_num.setText("话题评论99+");
                                    } else {
                                        tv_comment_num.setText("话题评论" + totalCommentSize);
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
     * 14 entries; bg_pz_detail1 appears twice, so it is drawn with chance 2 in 14 and each other
     * image with 1 in 14.
     */
    private int[] bgUrl = new int[]{R.mipmap.bg_pz_detail1, R.mipmap.bg_pz_detail2, R.mipmap.bg_pz_detail3, R.mipmap.bg_pz_detail4, R.mipmap.bg_pz_detail5,
            R.mipmap.bg_pz_detail6, R.mipmap.bg_pz_detail1, R.mipmap.bg_pz_detail7, R.mipmap.bg_pz_detail8, R.mipmap.bg_pz_detail9, R.mipmap.bg_pz_detail10, R.mipmap
            .bg_pz_detail11, R.mipmap.bg_pz_detail12, R.mipmap.bg_pz_detail13};
    /**
     * Math.random returns a value in [0, 1), so the index runs from 0 to length minus 1; for
     * example 0.99 times 14 truncates to 13, the last entry.
     */
    public int getRandomBg() {
        int random = (int) (Math.random() * bgUrl.length);
        return bgUrl[random];
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_detail;
    }

    /**
     * Parses the member page off the main thread, then on the main thread stores the members,
     * shows avatars and decides which bottom panel is visible and what it says.
     */
    private class issueCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... strings) {
            int i = Integer.parseInt(JSONUtil.getJSONString("code", strings[0]));
            if (i == 0) {
                String str = JSONUtil.getJSONString("data", strings[0]);
                List<punchPerson> allMsgListInfo = JSONUtil
                        .getList("records", str, punchPerson.class);
                return allMsgListInfo;
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<punchPerson> list) {
            super.onPostExecute(list);
            // request failed or returned an error code
            if (list == null) {
                return;
            }

            // fateList is refilled in place, so later clicks and clickJoinPzStatus see the newest
            // member list.
            fateList.clear();
            fateList.addAll(list);

            // Only members with a buyer contribute an icon, and at most the first 3 icons are
            // shown: 5 members with buyers give icons 1 to 3.
            List<String> infoList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).buyer != null) {
                    infoList.add(list.get(i).buyer.icon);
                }
            }
            // The avatar update is skipped when the host activity is null or destroyed; the panel
            // logic below still runs.
            if (getActivity() != null && !getActivity().isDestroyed()) {
                if (infoList.size() > 3) {
                    avatarView.initDatas(infoList.subList(0, 3));
                } else {
                    avatarView.initDatas(infoList);
                }
            }

            // 底部内容
            String currentId = SPManager.getCurrentUserId(AndroidApplication.getContext());
            String memberStatus = "";
            String status = "";
            String buyerId = "";
            boolean isGrade = false;
            boolean isNotMember = false;
            // Same scan as clickJoinPzStatus: the first non-empty status with its isGrade, plus
            // the current user's memberStatus if the user is listed.
            for (punchPerson punchPerson : list) {
                if (TextUtils.isEmpty(status)) {
                    status = punchPerson.status;
                    isGrade = punchPerson.isGrade;
                }
                if (TextUtils.isEmpty(buyerId) && punchPerson.buyer != null) {
                    buyerId = punchPerson.buyer.userId;
                }

                if (punchPerson.buyer != null && punchPerson.buyer.userId.equals(currentId)) {
                    isNotMember = true;
                    memberStatus = punchPerson.memberStatus;
                    break;
                }
            }

            // Both panels start hidden, and the branches below decide which, if any, to show.
            rl_pz_operate.setVisibility(View.GONE);
            rl_pz_operate_status.setVisibility(View.GONE);
            // The bean's own status wins over the member list: 5, 6, 7 or 10 show the status
            // panel. tv_pz_status gets the cancelled text for all four, while the panel says
            // cancelled for 6, 7 and 10 and dissolved for 5.
            if (pzOrderBean.status.equals("5") || pzOrderBean.status.equals("6") || pzOrderBean.status.equals("7") || pzOrderBean.status.equals("10")) {
                rl_pz_operate.setVisibility(View.GONE);
                rl_pz_operate_status.setVisibility(View.VISIBLE);
                if(pzOrderBean.isGrade  || ("5").equals(pzOrderBean.type)) {
                    tv_pz_status.setText("品鉴活动已取消");
                }else{
                    tv_pz_status.setText("拼桌已取消");
                }
                if (pzOrderBean.status.equals("6") || pzOrderBean.status.equals("7") || pzOrderBean.status.equals("10")){
                    if(pzOrderBean.isPj()){
                        tv_pz_operate_status.setText("品鉴活动已取消");
                    }else{
                        tv_pz_operate_status.setText("拼桌已取消");
                    }
                }else{
                    if(pzOrderBean.isPj()){
                        tv_pz_operate_status.setText("品鉴活动已解散");
                    }else{
                        tv_pz_operate_status.setText("拼桌已解散");
                    }
                }
            } else {
                // memberStatus 6 shows the join button even for a listed user, in line with
                // clickJoinPzStatus, which sends 6 straight to checkAuth.
                if (memberStatus.equals("6")) {
                    rl_pz_operate.setVisibility(View.VISIBLE);
                    rl_pz_operate_status.setVisibility(View.GONE);
                } else if (isNotMember) {
                    rl_pz_operate.setVisibility(View.GONE);
                    if (memberStatus.equals("1")) {
                        rl_pz_operate_status.setVisibility(View.VISIBLE);
                        if(pzOrderBean.isPj()){
                            tv_pz_operate_status.setText("您已加入\n查看品鉴活动");
                        }else{
                            tv_pz_operate_status.setText("您已加入\n查看社交活动");
                        }
                        // Tapping the joined message opens SellerOrderCardActivity.
                        tv_pz_operate_status.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), SellerOrderCardActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else if (status.equals("5") || status.equals("6") || (isGrade && status.equals("7"))) {//已解散
                        tv_pz_operate.setVisibility(View.GONE);
                        rl_pz_operate_status.setVisibility(View.VISIBLE);
                        if (status.equals("6")) {
                            if (pzOrderBean.isPj()) {
                                tv_pz_operate_status.setText("品鉴活动已取消");
                            } else {
                                tv_pz_operate_status.setText("拼桌已取消");
                            }
                        } else {
                            if(pzOrderBean.isPj()){
                                tv_pz_operate_status.setText("品鉴活动已解散");
                            }else{
                                tv_pz_operate_status.setText("拼桌已解散");
                            }
                        }
                    } else if (memberStatus.equals("0")) {
                        rl_pz_operate_status.setVisibility(View.VISIBLE);
                        tv_pz_operate_status.setText("您已申请\n等待发起人审核");
                    } else if (memberStatus.equals("2")) {
                        rl_pz_operate_status.setVisibility(View.VISIBLE);
                        if(pzOrderBean.isPj()){
                            tv_pz_operate_status.setText("该品鉴活动席位已满\n下次早点来~");
                        }else{
                            tv_pz_operate_status.setText("该拼桌席位已满\n下次早点来~");
                        }
                    } else if (memberStatus.equals("3")) {
                        rl_pz_operate_status.setVisibility(View.VISIBLE);
                        if(pzOrderBean.isPj()){
                            tv_pz_operate_status.setText("您已退出品鉴活动");
                        }else{
                            tv_pz_operate_status.setText("您已退出拼桌");
                        }
                    } else if (memberStatus.equals("4")) {
                        rl_pz_operate_status.setVisibility(View.VISIBLE);
                        if(pzOrderBean.isPj()){
                            tv_pz_operate_status.setText("您已被发起人\n移除品鉴活动");
                        }else{
                            tv_pz_operate_status.setText("您已被发起人\n移除拼桌");
                        }
                    }else if (status.equals("2") || status.equals("3")) {// 已结束
                        rl_pz_operate_status.setVisibility(View.VISIBLE);
                        if (!memberStatus.equals("5")) {
                            if(pzOrderBean.isPj()){
                                tv_pz_operate_status.setText("品鉴活动已结束");
                            }else{
                                tv_pz_operate_status.setText("拼桌已结束");
                            }
                        } else {
                            if(pzOrderBean.isPj()){
                                tv_pz_operate_status.setText("该品鉴活动席位已满\n下次早点来~");
                            }else{
                                tv_pz_operate_status.setText("该拼桌席位已满\n下次早点来~");
                            }
                        }
                    } else {
                        rl_pz_operate_status.setVisibility(View.GONE);
                    }
                } else {
                    // A user not in the list gets the join button text again, then one of three
                    // outcomes chosen by the list status.
                    if(pzOrderBean.isPj()){
                        if (!pzOrderBean.isOpen) {
                            tv_pz_operate.setText("该品鉴活动已暂停加入");
                        } else {
                            tv_pz_operate.setText("加入美食品鉴活动");
                        }
                    }else{
                        if (!pzOrderBean.isOpen) {
                            tv_pz_operate.setText("该拼桌已暂停加入");
                        } else {
                            tv_pz_operate.setText("加入拼桌一起吃");
                        }
                    }

                    // Open statuses show the join button and then call getPzById, which may
                    // replace it with the removed message.
                    if (status.equals("0")
                            || status.equals("1")
                            || (isGrade && status.equals("8"))) {// 可参与的活动
                        rl_pz_operate.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(memberStatus)) {
                            if (!memberStatus.equals("1")) {
                                getPzById(pzOrderBean.getId());
                            }
                        } else {
                            rl_pz_operate_status.setVisibility(View.GONE);
                            getPzById(pzOrderBean.getId());
                        }
                    } else if (status.equals("5") || status.equals("6") || (isGrade && status.equals("7"))) {//已解散
                        // The join text view itself is hidden here, not only its panel.
                        tv_pz_operate.setVisibility(View.GONE);
                        rl_pz_operate_status.setVisibility(View.VISIBLE);
                        if (status.equals("6")) {
                            if(pzOrderBean.isPj()){
                                tv_pz_operate_status.setText("品鉴活动已取消");
                            }else {
                                tv_pz_operate_status.setText("拼桌已取消");
                            }
                        } else {
                            if(pzOrderBean.isPj()){
                                tv_pz_operate_status.setText("品鉴活动已解散");
                            }else {
                                tv_pz_operate_status.setText("拼桌已解散");
                            }
                        }
                    } else {
                        // For other statuses the join view is hidden unless omsOrderVo marks the
                        // user removed with memberStatus 4; in that case nothing changes and both
                        // panels stay hidden.
                        if (pzOrderBean.omsOrderVo == null || TextUtils.isEmpty(pzOrderBean.omsOrderVo.memberStatus) || !pzOrderBean.omsOrderVo.memberStatus.equals("4")) {
                            tv_pz_operate.setVisibility(View.GONE);
                            // Ended statuses 2 and 3 show the ended text, or the full-seats text
                            // when memberStatus is 5; other statuses leave the status panel
                            // hidden.
                            if (status.equals("2") || status.equals("3")) {// 已结束
                                rl_pz_operate_status.setVisibility(View.VISIBLE);
                                if (!memberStatus.equals("5")) {
                                    if(pzOrderBean.isPj()){
                                        tv_pz_operate_status.setText("品鉴活动已结束");
                                    }else{
                                        tv_pz_operate_status.setText("拼桌已结束");
                                    }
                                } else {
                                    if(pzOrderBean.isPj()){
                                        tv_pz_operate_status.setText("该品鉴席位已满\n下次早点来~");
                                    }else{
                                        tv_pz_operate_status.setText("该拼桌席位已满\n下次早点来~");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}
