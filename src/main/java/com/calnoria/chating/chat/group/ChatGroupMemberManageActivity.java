/*
 * Shows the settings screen of one group, identified by the "stId" intent extra, and lets its
 * owner edit it or a member leave it. Each time the activity resumes, getPzById reloads the group
 * record. If the current user owns the group, the management rows and the close button are shown;
 * otherwise only the exit button is shown. After the record loads, the member list is requested,
 * parsed in the background by callBack into userVoList, and drawn as a six-column grid. Edits to
 * pause, price and name are sent as partial JSON through updateTable, which reloads on failure;
 * dissolving or leaving posts CLOSE_GROUP_CHAT on RxBus and finishes.
 */
package com.calnoria.chating.chat.group;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.Base.rxbus.RxBus;
import com.calnoria.chating.chat.group.adapter.ChatGroupSmallAdapter;
import com.calnoria.chating.chat.group.data.GroupMemberData;
import com.calnoria.chating.chat.group.dialog.ChatGroupBanSettingDialog;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.InitiatePzActivity;
import com.calnoria.chating.view.pz.business.InputTextActivity;
import com.calnoria.chating.view.selfview.CustomDialog;
import com.calnoria.chating.view.selfview.asynctask.IDoInBackground;
import com.calnoria.chating.view.selfview.asynctask.IIsViewActive;
import com.calnoria.chating.view.selfview.asynctask.IPostExecute;
import com.calnoria.chating.view.selfview.asynctask.IPublishProgress;
import com.calnoria.chating.view.selfview.asynctask.MyAsyncTask;
import com.calnoria.chating.view.selfview.dialog.CreateMoneyDialog;
import com.calnoria.network.api.CommonResultData;
import com.calnoria.network.api.pz.IPzModel;
import com.calnoria.network.api.pz.PzModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//圈子管理界面
public class ChatGroupMemberManageActivity extends BaseActivity {

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.rv_persons)
    RecyclerView rv_persons;
    /**
     * Group record from the last successful getPzById, null until then; itemClick checks it for
     * null, and callBack reads it because the member request is only made once it is set.
     */
    punchMainInfo issueOrder;
    /**
     * Replaced by a new adapter on every member load, so it only reflects the latest list.
     */
    ChatGroupSmallAdapter adapter;
    @BindView(R.id.iv_name_arrow)
    ImageView iv_name_arrow;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_pause_join)
    LinearLayout ll_pause_join;
    @BindView(R.id.switch_pause_join)
    CheckBox switch_pause_join;
    @BindView(R.id.ll_ban)
    LinearLayout ll_ban;
    @BindView(R.id.tv_ban)
    TextView tv_ban;
    @BindView(R.id.ll_post_activity)
    LinearLayout ll_post_activity;
    @BindView(R.id.tv_close_group)
    TextView tv_close_group;
    /**
     * Matches the InputTextActivity result for the name edit in onActivityResult.
     */
    private final int RequestCode_Title = 259;

    /**
     * Group id read in initIntent from the "stId" extra that jumpChatActivity sets; null if the
     * activity is started without it.
     */
    private String stId;

    /**
     * Full member list from the last load; the same list object is handed to the grid adapter and
     * the ban dialog, and callBack refills it in place rather than replacing it.
     */
    List<GroupMemberData> userVoList = new ArrayList<>();
    private boolean banAll=false;//全员禁言是否设置

    @BindView(R.id.ll_setting_price)
    LinearLayout ll_setting_price;
    @BindView(R.id.tv_setting_price)
    TextView tv_setting_price;
    /**
     * Price shown in tv_setting_price, taken from the record and overwritten by the price dialog
     * before the update request is sent.
     */
    private double money;

    @BindView(R.id.tv_exit_group)
    TextView tv_exit_group;
    /**
     * Current group name, used to prefill InputTextActivity and replaced by its result.
     */
    private String description;

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_chat_group_member_manage;
    }

    @Override
    protected void initIntent() {
        stId = getIntent().getStringExtra("stId");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // A checked switch means joining is paused, so isOpen is sent as the inverse: checked
        // sends {"isOpen": false} and unchecked sends {"isOpen": true}.
        switch_pause_join.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                JSONObject json = new JSONObject();
                try {
                    json.put("isOpen", !isChecked);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                updateTable(json);
            }
        });
    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the record and members whenever the screen returns to the
        // foreground, including after the name editor or the task screen closes.
        getPzById(stId);
    }

    public void getPzById(String stId) {
        Utils.getPzById(stId, new ResultCallback<String>() {
            @Override
            public void onResponse(String data) {
                MyLog.i("getPzById", "getPzById info:" + data);
                // A state of 0 counts as success; any other state leaves the screen as it was,
                // with no message.
                if (Utils.getRestObjectFromString(data).getState() == 0) {
                    issueOrder = JSONUtil.getData("data", data, punchMainInfo.class);
                    if (issueOrder != null) {
                        // Ownership is decided by comparing the record owner's userId with the
                        // stored current user id; the same test is repeated in itemClick and
                        // callBack.
                        if (issueOrder.userVo.userId.equals(SPManager.getCurrentUserId(ChatGroupMemberManageActivity.this))) {
                            topTitle.setText("会员管理");
                            iv_name_arrow.setVisibility(View.VISIBLE);
                            ll_pause_join.setVisibility(View.VISIBLE);
                            ll_ban.setVisibility(View.VISIBLE);
                            ll_setting_price.setVisibility(View.VISIBLE);
                            ll_post_activity.setVisibility(View.VISIBLE);
                            tv_close_group.setVisibility(View.VISIBLE);
                            tv_exit_group.setVisibility(View.GONE);
                        } else {
                            topTitle.setText("聊天信息");
                            iv_name_arrow.setVisibility(View.GONE);
                            ll_pause_join.setVisibility(View.GONE);
                            ll_ban.setVisibility(View.GONE);
                            ll_setting_price.setVisibility(View.GONE);
                            ll_post_activity.setVisibility(View.GONE);
                            tv_close_group.setVisibility(View.GONE);
                            tv_exit_group.setVisibility(View.VISIBLE);
                        }
                        // Uses the same inverse mapping as the switch listener: isOpen false shows
                        // the switch as checked.
                        switch_pause_join.setChecked(!issueOrder.isOpen);

                        description = issueOrder.description;
                        tv_name.setText(issueOrder.description);
                        money = issueOrder.money;
                        // A positive price is drawn orange-red and zero or below is drawn grey;
                        // for example, money 12.5 gives the orange-red colour with "¥" before the
                        // formatted amount.
                        if(money > 0){
                            tv_setting_price.setTextColor(Color.parseColor("#EB5222"));
                        }else {
                            tv_setting_price.setTextColor(Color.parseColor("#9CA0AB"));
                        }
                        tv_setting_price.setText("¥" + PriceUtils.formatPrice(money));
                        // The member request waits for the record because callBack reads
                        // issueOrder to choose the leading grid items; it passes the fixed
                        // arguments "500" and "1".
                        Utils.getChatGroupMember("500", "1",ChatGroupMemberManageActivity.this.stId,callBack);
                    }
                }
            }

            // Network errors are ignored and the previously shown values stay on screen.
            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * A single model instance serves updateTable, dealBatch and banSendAll.
     */
    private IPzModel iPzModel = new PzModel();

    /**
     * 修改
     */
    private void updateTable(JSONObject requestParams) {
        // The caller has already changed the UI, so success needs no action; every failure path
        // shows a toast and reloads the record, which restores the server's values in the switch,
        // price and name.
        iPzModel.updateTables(AndroidApplication.getContext(), stId, requestParams, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData model) {
                // A null result is handled as a failed update.
                if (model == null || !model.isSuccess()) {
                    showToastMessage("修改失败");
                    getPzById(stId);
                }
            }

            @Override
            public void failure() {
                showToastMessage("修改失败");
                getPzById(stId);
            }

            @Override
            public void parsingError(String message) {
                showToastMessage("修改失败");
                getPzById(stId);
            }
        });
    }

    @OnClick({R.id.top_plane, R.id.ll_name,
            R.id.ll_post_activity,
            R.id.ll_ban,
            R.id.ll_report,
            R.id.tv_close_group,
            R.id.tv_exit_group,
            R.id.ll_setting_price})
    void itemClick(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                onBackPressed();
                break;
            case R.id.ll_name:
                // Only the owner may rename the group; non-owners see the row without its arrow,
                // and the click is ignored for them and before the record has loaded.
                if (!(issueOrder != null && issueOrder.userVo.userId.equals(SPManager.getCurrentUserId(this)))) {
                    return;
                }
                // The edited text comes back through onActivityResult under RequestCode_Title.
                InputTextActivity.jumpActivity(this, "企业活动名称",description, RequestCode_Title);
                break;
            case R.id.ll_setting_price:
                createMoneyDialog();
                break;
            case R.id.ll_post_activity:
                //发布任务
                Intent intentInsBusiness = new Intent(this, InitiatePzActivity.class);
                // Opens the task screen with isBusiness set to true; no group id is passed in this
                // intent.
                intentInsBusiness.putExtra("isBusiness", true);
                startActivity(intentInsBusiness);
                break;
            case R.id.ll_ban:
                showChatGroupBanSettingDialog();
                break;
            case R.id.ll_report:
                ChatGroupCompaintActivity.jumpActivity(this);
                break;
            case R.id.tv_close_group:
                // Dissolving needs confirmation; only the positive button calls stopPunching, and
                // the negative button just closes the dialog.
                new CustomDialog.Builder(this)
                        .setMessage("是否解散企业活动圈子？")
                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                stopPunching();
                            }
                        })
                        .create().show();
                break;
            case R.id.tv_exit_group:
                new CustomDialog.Builder(this)
                        .setMessage("是否退出圈子？")
                        .setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Finds the membership entry whose user is the current user and
                                // sends its entry id, not the user id, to dealBatch with state
                                // "3". If the member list has not loaded or the user is not found,
                                // nothing is sent and the dialog simply closes.
                                for (GroupMemberData data : userVoList){
                                    if(data.userVo.userId.equals(SPManager.getCurrentUserId(ChatGroupMemberManageActivity.this))){
                                        dealBatch("3", data.id);
                                        break;
                                    }
                                }
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Dissolves the group on the server. On success it posts true under the "CLOSE_GROUP_CHAT" tag
     * so any subscriber to that tag is notified, then finishes; otherwise it shows the server's
     * message.
     */
    private void stopPunching(){
        Utils.stopPunching(stId,new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                RestObjectModel restObjectModel = Utils.getRestObjectFromString(response);
                if(restObjectModel.isOk()){
                    showToastMessage("已解散");
                    RxBus.getDefault().post(true, "CLOSE_GROUP_CHAT");
                    finish();
                }else {
                    showToastMessage(restObjectModel.getMessage());
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * 移除成员或退圈
     *
     * @param state
     * @param ids
     */
    private void dealBatch(String state, String ids) {
        // The batch endpoint takes an array, so the single id is wrapped in a one-element
        // JSONArray; here the only caller is the exit flow.
        JSONArray array = new JSONArray();
        array.put(ids);
        // Only a successful result shows "已退出", posts the close event and finishes; a non-success
        // result and failure() are silent, and parsingError shows the message it receives.
        iPzModel.dealMemberBatch(state, array, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData model) {
                if (model != null) {
                    boolean code = model.isSuccess();
                    if (code) {
                        showToastMessage("已退出");
                        RxBus.getDefault().post(true, "CLOSE_GROUP_CHAT");
                        finish();
                    }
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String message) {
                showToastMessage(message);
            }
        });
    }

    private void createMoneyDialog() {
        // The dialog is prefilled with the current price as text, so a price of 0 shows as "0.0";
        // the remaining arguments are passed through unchanged.
        CreateMoneyDialog dialog = CreateMoneyDialog.getInstance("调整价格(单人)",
                money + "", "请输入", "", 999);
        dialog.setOnChangeCommitListener(new CreateMoneyDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String number) {
                // Empty input sets the price to 0; other text is parsed with Double.parseDouble,
                // which throws NumberFormatException for text that is not a number.
                if(!TextUtils.isEmpty(number)){
                    money = Double.parseDouble(number);
                }else{
                    money = 0;
                }
                // The label is updated locally right away. If the server update below fails, the
                // saved values are reloaded.
                if(money > 0){
                    tv_setting_price.setTextColor(Color.parseColor("#EB5222"));
                }else {
                    tv_setting_price.setTextColor(Color.parseColor("#9CA0AB"));
                }
                tv_setting_price.setText("¥" + PriceUtils.formatPrice(money));
                // Only the money field is sent, so the other group settings stay untouched on the
                // server.
                JSONObject json = new JSONObject();
                try {
                    json.put("money", money);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                updateTable(json);
            }
        });
        dialog.show(this.getSupportFragmentManager(), "createMoneyDialog");
    }

    /**
     * Shared by the first load in getPzById and the reload after banSendAll; the raw response is
     * passed to the background task as params[0].
     */
    ResultCallback<String> callBack = new ResultCallback<String>() {
        @Override
        public void onResponse(String data) {
            MyLog.i("getChatGroupMember",""+data);
            MyAsyncTask.newBuilder().setDoInBackground(new IDoInBackground<String, Void, List<GroupMemberData>>() {
                @Override
                public List<GroupMemberData> doInBackground(IPublishProgress<Void> publishProgress, String... params) {
                    // Runs off the main thread: a code of 0 yields the "records" list inside
                    // "data", and any other code yields null, which onPostExecute treats as an
                    // empty list.
                    int code = Utils.getIntStr(JSONUtil.getJSONString("code",params[0]));
                    if (code == 0) {
                        return JSONUtil.getList("records", JSONUtil.getJSONString("data", params[0]), GroupMemberData.class);
                    } else return null;

                }
            }).setPostExecute(new IPostExecute<List<GroupMemberData>>() {
                @Override
                public void onPostExecute(List<GroupMemberData> result) {
                    // The list is cleared and refilled in place so that the object already given
                    // to the ban dialog and adapter gets the new members.
                    userVoList.clear();
                    if(result!=null) userVoList.addAll(result);
                    // banAll becomes true only if the list is non-empty and every member has
                    // banSend set; 4 of 4 banned gives true and 3 of 4 gives false. An empty list
                    // leaves banAll unchanged.
                    int size=0;
                    for(GroupMemberData data:userVoList){
                        if(data.banSend) size++;
                    }
                    if(userVoList.size()>0 && size==userVoList.size()){
                        banAll=true;
                    } else if(userVoList.size()>0){
                        banAll=false;
                    }

                    // The grid list starts with one item built with flags (true,false,false), and
                    // the owner gets a second item with (false,true,false). After these come at
                    // most nine members, plus a trailing item with (false,false,true) when there
                    // are more than nine; for example, an owner with 12 members gets 2 + 9 + 1 =
                    // 12 cells.
                    List<GroupMemberData> data = new ArrayList<>();
                    if(issueOrder.userVo.userId.equals(SPManager.getCurrentUserId(ChatGroupMemberManageActivity.this))){
                        data.add(0,new GroupMemberData(true,false,false));
                        data.add(1,new GroupMemberData(false,true,false));
                    }
                    else{
                        data.add(0,new GroupMemberData(true,false,false));
                    }
                    if(userVoList.size()>9) {
                        data.addAll(userVoList.subList(0, 9));
                        data.add(new GroupMemberData(false,false,true));
                    } else {
                        data.addAll(userVoList);
                    }
                    // The adapter gets the trimmed grid list and the full member list, along with
                    // the group id.
                    adapter = new ChatGroupSmallAdapter(rv_persons.getContext(),data,userVoList,stId);
                    rv_persons.setAdapter(adapter);
                    rv_persons.setFocusable(false);
                    rv_persons.setHasFixedSize(true);
                    // Six columns per row, so the 12-cell example above fills two rows.
                    rv_persons.setLayoutManager(new GridLayoutManager(rv_persons.getContext(), 6));
                }
            }).setViewActive(new IIsViewActive() {
                @Override
                public boolean isViewActive() {
                    // Supplies thisViewActive() as the task's view-active check.
                    return thisViewActive();
                }
            }).start(data);
        }

        @Override
        public void onError(Request request, Exception e) {

        }
    };

    public void showChatGroupBanSettingDialog(){
        // The dialog starts from the current banAll and the full member list. Its callback stores
        // the choice, sets the label to "已设置" and sends the setting to the server.
        ChatGroupBanSettingDialog setting = new ChatGroupBanSettingDialog();
        setting.setData(banAll,userVoList,new ChatGroupBanSettingDialog.CheckListListener() {
            @Override
            public void onCheck(boolean isBanAll) {
                banAll = isBanAll;
                tv_ban.setText("已设置");
                banSendAll(banAll);
            }
        });
        setting.show(this.getSupportFragmentManager(), "ChatGroupBanSettingDialog");
    }

    /**
     * Sends the chosen flag for every loaded member's entry id; with no members loaded it only
     * shows "请选择" and sends nothing.
     */
    private void banSendAll(boolean banSend){
        JSONArray array = new JSONArray();
        for(GroupMemberData item:userVoList){
            array.put(item.id);
        }
        if(array.length()==0) {
            showToastMessage("请选择");
            return;
        }
        iPzModel.banSend(banSend, array, new AfterRequestSuccessListener<CommonResultData>() {
            @Override
            public void success(CommonResultData model) {
                if (model != null) {
                    boolean code = model.isSuccess();
                    if (code) {
                        if(banSend)
                            showToastMessage("已全员禁言");
                        else
                            showToastMessage("已解除全员禁言");
                        // A successful change reloads the members through callBack, which
                        // recomputes banAll from the server's banSend values; failure() and
                        // parsingError do nothing.
                        Utils.getChatGroupMember("500", "1",stId,callBack);
                    }
                }
            }

            @Override
            public void failure() {
            }

            @Override
            public void parsingError(String message) {
            }
        });
    }

    /**
     * 跳转到活动圈子设置界面
     * @param context
     * @param stId
     */
    public static void jumpChatActivity(Context context, String stId) {
        // The only launcher shown for this screen; the extra key must stay "stId" to match
        // initIntent.
        Intent intent = new Intent(context, ChatGroupMemberManageActivity.class);
        intent.putExtra("stId", stId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the name-edit request is handled, and resultCode is not checked; a return without a
        // "content" extra changes nothing.
        switch (requestCode) {
            case RequestCode_Title:
                if (data == null || data.getStringExtra("content") == null) {
                    return;
                }
                description = data.getStringExtra("content");
                // Text longer than 60 characters is rejected with a toast before the label or the
                // server is updated; for example, 61 characters triggers "内容过长" and no request is
                // sent.
                if(!TextUtils.isEmpty(description) && description.length()>60){
                    showToastMessage("内容过长");
                    return;
                }
                tv_name.setText(description);
                JSONObject json = new JSONObject();
                try {
                    json.put("description", description);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the description field is sent; on failure updateTable reloads the record,
                // which restores the saved name.
                updateTable(json);
                break;
        }
    }
}
