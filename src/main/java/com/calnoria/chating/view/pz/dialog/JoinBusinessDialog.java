/*
 * Shows the details of one shared-table order (a PzOrderBean) in a dialog: the real-name
 * requirement, companion count, fee, remark, description, time span, location with distance, and
 * rules. It also labels the confirm button from the current user's membership. Builder collects
 * the settings, and its create() builds the themed dialog, calls the setters and then create(),
 * which wires the buttons through init(). setPzOrderBean fills the text views at once and starts
 * three background requests. A config list may rewrite the real-name label. The member page,
 * parsed in issueCallBackTask, sets the confirm label and may call getPzById for a final check.
 * All of these share pzOrderBean and the view fields, so the views found in initView must exist
 * before any setter runs.
 */
package com.calnoria.chating.view.pz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.model.publish.SomethingChangEvent;
import com.calnoria.chating.model.punch.punchMainInfo;
import com.calnoria.chating.model.punch.punchPerson;
import com.calnoria.chating.tools.SPManager;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.DistanceUtils;
import com.calnoria.chating.utils.JSONUtil;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.PriceUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.vp.RoadLocationEvent;
import com.calnoria.network.api.index.data.VersionUpdateData;
import com.calnoria.network.api.index.model.IIndexModel;
import com.calnoria.network.api.index.model.IndexModel;
import com.calnoria.network.interfaces.AfterRequestSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * A Dialog whose layout is inflated in every constructor, so the view fields are ready before the
 * Builder or any caller fills them.
 */
public class JoinBusinessDialog extends Dialog {
    private DialogInterface.OnClickListener negativeButtonClickListener, positiveButtonClickListener;
    private String negativeButtonText, positiveButtonText, message, litterMessage;
    /**
     * Found once in initView. They are written both synchronously by setPzOrderBean and later by
     * network callbacks on the main thread.
     */
    private TextView tvPositive, tvMessage, tv_auth, tv_take_personal_num, tv_money, tv_desc, tv_remark, tv_useTime, tv_collectInfo, tv_location, tv_rule;
    /**
     * Holds whatever the overridden setContentView last received. init() puts it into llContent
     * when it is non-null.
     */
    private View contentView;
    private PzOrderBean pzOrderBean;
    private LinearLayout llContent;
    /**
     * Filled only by a successful getPzById response.
     */
    punchMainInfo issueOrder;
    private ImageView iv_close;
    /**
     * Source of the config list whose android_auth entry can force the real-name label.
     */
    private IIndexModel iIndexModel = new IndexModel();

    public JoinBusinessDialog(Context context) {
        super(context);
        // Must run here so the findViewById results exist before setPzOrderBean or init touch
        // them.
        initView();
    }

    public JoinBusinessDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the size comes from the LayoutParams passed to addContentView
        // instead.
        View layout = inflater.inflate(R.layout.dialog_join_business, null);
        // addContentView attaches the layout to the window. The setContentView call below is
        // overridden and would not show it.
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvPositive = layout.findViewById(R.id.positiveButton);
        // These ids come from library R classes, so the dialog_join_business layout must declare
        // views with the same ids. Otherwise findViewById returns null for them.
        tvMessage = layout.findViewById(com.mobile.auth.R.id.message);
        llContent = layout.findViewById(com.mobile.auth.R.id.content);
        tv_auth = layout.findViewById(R.id.tv_auth);
        tv_take_personal_num = layout.findViewById(R.id.tv_take_personal_num);
        tv_money = layout.findViewById(R.id.tv_money);
        tv_rule = layout.findViewById(R.id.tv_rule);

        tv_desc = layout.findViewById(R.id.tv_desc);
        tv_collectInfo = layout.findViewById(R.id.tv_collectInfo);
        tv_remark = layout.findViewById(R.id.tv_remark);
        tv_useTime = layout.findViewById(R.id.tv_useTime);
        tv_location = layout.findViewById(com.zaaach.citypicker.R.id.tv_location);
        iv_close = layout.findViewById(R.id.iv_close);
        // Calls the overridden setter, so this only stores layout in contentView. Builder.create
        // replaces it with the builder's own view, which may be null.
        setContentView(layout);
    }

    /**
     * 初始化控件的显示状态
     */
    private void init() {
        // The close icon always dismisses, whatever positive-button settings exist.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Only whether positiveButtonText is null is checked here; the button's label is set later
        // by issueCallBackTask. If there is text but no listener, the button stays visible with no
        // click handler.
        if (positiveButtonText != null) {
            if (positiveButtonClickListener != null) {
                tvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(JoinBusinessDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
        } else {
            tvPositive.setVisibility(View.GONE);
        }
        if (contentView != null) {
            // Replaces whatever the layout put in the content area, and the extra view fills it in
            // both directions.
            llContent.removeAllViews();
            llContent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void create() {
        super.create();
        init();
    }


    /**
     * 设置拼桌信息并刷新显示
     */
    public void setPzOrderBean(PzOrderBean pzOrderBean) {
        this.pzOrderBean = pzOrderBean;
        // A null order stores null and leaves every view as it was, with no requests sent.
        if (pzOrderBean != null) {
            // Reads pzOrderBean.id, so it must come after the assignment above. The result arrives
            // asynchronously and sets the confirm label.
            getMemberPage();
            //1是实名认证
            if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                tv_auth.setText("·实名认证");
            } else {
                tv_auth.setText("·实名认证不限");
            }
            // Scans the config entries for a name ending in android_auth, and the last non-empty
            // match wins. The default is "0,0". If the second comma field is "1", the label is
            // forced to require real-name auth whatever the order says. For example, "0,1" gives
            // splits[1] = "1" and forces it. Any other value falls back to the order's auth flag.
            iIndexModel.getVersionUpdate(getContext(), new AfterRequestSuccessListener<VersionUpdateData>() {

                @Override
                public void success(VersionUpdateData response) {
                    if (response != null) {
                        String value = "0,0";
                        for (VersionUpdateData.VersionUpdate versionUpdate : response.data) {
                            if (versionUpdate.attrName.endsWith("android_auth")) {
                                if (!TextUtils.isEmpty(versionUpdate.attrValue)) {
                                    value = versionUpdate.attrValue;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(value) && value.contains(",")) {
                            String[] splits = value.split(",");
                            if (splits[1].equals("1")) {
                                tv_auth.setText("·实名认证");
                            } else {
                                if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                                    tv_auth.setText("·实名认证");
                                } else if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                                    tv_auth.setText("·实名认证");
                                } else {
                                    tv_auth.setText("·实名认证不限");
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                                tv_auth.setText("·实名认证");
                            } else if (!TextUtils.isEmpty(pzOrderBean.auth) && pzOrderBean.auth.equals("1")) {
                                tv_auth.setText("·实名认证");
                            } else {
                                tv_auth.setText("·实名认证不限");
                            }
                        }
                    }
                }

                // On failure or a parsing error, the label set from the order stays.
                @Override
                public void failure() {
                }

                @Override
                public void parsingError(String message) {
                }
            });

            // Shows the information-collection line only when the order asks for it.
            if (pzOrderBean.collectInfo) {
                tv_collectInfo.setVisibility(View.VISIBLE);
            } else {
                tv_collectInfo.setVisibility(View.GONE);
            }

            tv_take_personal_num.setVisibility(View.VISIBLE);
            // Integer.parseInt throws NumberFormatException on a null or non-numeric memberNum, so
            // the field must hold a decimal integer. For example, "02" is shown as 2.
            tv_take_personal_num.setText("·可携带同伴人数" + Integer.parseInt(this.pzOrderBean.memberNum) + "人");
            // Zero or a negative amount both show the free label.
            if (pzOrderBean.money > 0) {
                tv_money.setText("·参会费用¥" + PriceUtils.formatPrice(pzOrderBean.money));
            } else {
                tv_money.setText("·参会费用免费");
            }
            if (!TextUtils.isEmpty(this.pzOrderBean.remark)) {
                tv_remark.setText("" + pzOrderBean.remark);
            } else {
                tv_remark.setText("无");
            }
            tv_desc.setText("#" + pzOrderBean.getDescription());
            // The start and end dates are turned into one display string by TimeUtils.
            tv_useTime.setText("" + TimeUtils.getIssueTimeDuring(pzOrderBean.getStartDate(), pzOrderBean.getEndDate()));

            // Stays 0 when no distance is computed, and the click handler below reads that as "no
            // location".
            long disValue = 0;
            if (pzOrderBean.getUmsShopVo() != null) {
                // The shop's coordinates are used only when its province is filled in. Otherwise
                // tv_location keeps its layout text.
                if (!TextUtils.isEmpty(pzOrderBean.getUmsShopVo().province)) {
                    disValue = DistanceUtils.getDistance(getContext(), pzOrderBean.getUmsShopVo().longitude, pzOrderBean.getUmsShopVo().latitude);

                    // Splits metres into whole km and a remainder, and shows two decimals only
                    // when the remainder is at least 100. For example, 2345 gives 2 and 345, and
                    // 345 / 10 = 34, so "2.34". 1050 gives remainder 50, so just "1". Exactly 1000
                    // falls through to the metre branch.
                    if (disValue > 1000) {
                        long totalValue = disValue / 1000;
                        long graglamValue = disValue % 1000;
                        if (graglamValue >= 100) {
                            tv_location.setText(pzOrderBean.getUmsShopVo().name + " · 距您" + totalValue + "." + graglamValue / 10 + "公里");
                        } else {
                            tv_location.setText(pzOrderBean.getUmsShopVo().name + " · 距您" + totalValue + "公里");
                        }
                    } else if (disValue > -0.01) {
                        tv_location.setText(pzOrderBean.getUmsShopVo().name + " · 距您" + disValue + "米");
                    } else {
                        tv_location.setText(pzOrderBean.getUmsShopVo().name);
                    }
                }
            } else if (!TextUtils.isEmpty(pzOrderBean.shopName)) {
                if (!TextUtils.isEmpty(pzOrderBean.longitude)) {
                    disValue = DistanceUtils.getDistance(getContext(), pzOrderBean.longitude, pzOrderBean.latitude);
                    if (disValue > 1000) {
                        long totalValue = disValue / 1000;
                        long graglamValue = disValue % 1000;
                        if (graglamValue >= 100) {
                            tv_location.setText(pzOrderBean.shopName + " · 距您" + totalValue + "." + graglamValue / 10 + "公里");
                        } else {
                            tv_location.setText(pzOrderBean.shopName + " · 距您" + totalValue + "公里");
                        }
                    } else if (disValue > -0.01) {
                        tv_location.setText(pzOrderBean.shopName + " · 距您" + disValue + "米");
                    } else {
                        tv_location.setText(pzOrderBean.shopName);
                    }
                } else {
                    tv_location.setText("暂无位置");
                }

            }

            // Copied into a final local so the anonymous listener can read it.
            long finalDisValue = disValue;
            tv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A distance of 0 or less posts SomethingChangEvent code 46. Otherwise it
                    // posts a RoadLocationEvent with the shop's coordinates if there is a shop, or
                    // else the order's. Note that the constructor takes latitude first.
                    if (finalDisValue <= 0) {
                        EventBus.getDefault().post(new SomethingChangEvent(46, ""));
                    } else if (pzOrderBean.getUmsShopVo() != null) {
                        RoadLocationEvent event = new RoadLocationEvent(pzOrderBean.getUmsShopVo().latitude, pzOrderBean.getUmsShopVo().longitude);
                        EventBus.getDefault().post(event);
                    } else {
                        RoadLocationEvent event = new RoadLocationEvent(pzOrderBean.latitude, pzOrderBean.longitude);
                        EventBus.getDefault().post(event);
                    }

                }
            });

            List<String> ruleList = new ArrayList<>();
            if (!TextUtils.isEmpty(pzOrderBean.prohibitions)) {
                // Splits the comma list; String.split drops trailing empty pieces, so "a," gives
                // one rule.
                if (pzOrderBean.prohibitions.contains(",")) {
                    String[] rules = pzOrderBean.prohibitions.split(",");
                    for (String rule : rules) {
                        ruleList.add(rule);
                    }
                } else {
                    ruleList.add(pzOrderBean.prohibitions);
                }
            }
            String rule = "";
            // Every rule gets a "·" prefix, with a newline between rules but none after the last.
            // For example, "a,b" becomes "·a\n·b".
            for (int i = 0; i < ruleList.size(); i++) {
                if (i < ruleList.size() - 1) {
                    rule += "·" + ruleList.get(i) + "\n";
                } else {
                    rule += "·" + ruleList.get(i);
                }
            }
            // Empty only when the list is empty, which then shows the "none" text.
            if (!TextUtils.isEmpty(rule)) {
                tv_rule.setText(rule);
            } else {
                tv_rule.setText("无");
            }
        }
    }

    /**
     * 设置确定按钮文字
     */
    public void setPositiveButtonText(String positiveButtonText) {
        // Only affects visibility, and only if set before create().
        this.positiveButtonText = positiveButtonText;
    }

    /**
     * 设置取消按钮文字
     */

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }


    /**
     * 设置Dialog内容布局
     */
    @Override
    public void setContentView(View v) {
        // Stores the view instead of replacing the window content. The real layout was already
        // attached in initView by addContentView.
        contentView = v;
    }

    /**
     * 设置确定按钮的点击事件
     */
    public void setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
        // Read once by init(), so a listener set after create() is never attached.
        this.positiveButtonClickListener = listener;
    }

    /**
     * 设置取消按钮的点击事件
     */

    public void setNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
        this.negativeButtonClickListener = listener;
    }

    /**
     * 设置Dialog消失的事件
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        // Also fires when the close icon dismisses the dialog.
        this.setOnDismissListener(listener);
    }


    /***
     * Builder 内部类
     */
    public static class Builder {
        // 上下文
        private Context context;
        // 取消按钮的点击事件
        private DialogInterface.OnClickListener negativeButtonClickListener;
        // Dialog消失的监听
        private DialogInterface.OnDismissListener dismissListener;
        // 确认按钮的点击事件
        private DialogInterface.OnClickListener positiveButtonClickListener;
        // 确认按钮显示的文字
        private String positiveButtonText;
        // 取消按钮显示的文字
        private String negativeButtonText;
        // Dialog中央区域的布局
        private View contentView;
        //拼桌信息
        private PzOrderBean pzOrderBean;
        //是否可以取消
        private boolean isCancelable;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置拼桌信息
         */
        public Builder setPzOrderBean(PzOrderBean pzOrderBean) {
            this.pzOrderBean = pzOrderBean;
            return this;
        }

        /**
         * 设置是否可以取消
         */
        public JoinBusinessDialog.Builder setCancelable(boolean isTrue) {
            // Defaults to false, so without this call the dialog cannot be cancelled by back or an
            // outside touch.
            this.isCancelable = isTrue;
            return this;
        }

        /**
         * 设置Dialog内容部分的布局
         */
        public JoinBusinessDialog.Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * 设置确认按钮显示的文字和点击事件
         */
        public JoinBusinessDialog.Builder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            // context.getText can return styled text, so the cast requires the string resource to
            // be plain text.
            this.positiveButtonText = (String) context.getText(resId);
            this.positiveButtonClickListener = listener;

            return this;
        }

        /**
         * 设置确认按钮显示的文字和点击事件
         */
        public JoinBusinessDialog.Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;

            return this;
        }


        /**
         * 设置Dialog消失的监听
         */
        public JoinBusinessDialog.Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;

            return this;
        }

        /**
         * 设置取消按钮显示的文字和点击事件
         */
        public JoinBusinessDialog.Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(resId);
            this.negativeButtonClickListener = listener;

            return this;
        }

        /**
         * 设置取消按钮显示的文字和点击事件
         */
        public JoinBusinessDialog.Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;

            return this;
        }

        /***
         * 创建Dialog
         */
        public JoinBusinessDialog create() {
            // The order matters here. setPzOrderBean starts the requests, and the texts and
            // listeners must be in place before dialog.create() runs init().
            JoinBusinessDialog dialog = new JoinBusinessDialog(this.context, R.style.MyDialogStyle);
            dialog.setContentView(this.contentView);
            dialog.setPzOrderBean(pzOrderBean);
            dialog.setCancelable(isCancelable);
            dialog.setNegativeButtonClickListener(this.negativeButtonClickListener);
            dialog.setPositiveButtonClickListener(this.positiveButtonClickListener);
            dialog.setDismissListener(this.dismissListener);
            dialog.setNegativeButtonText(this.negativeButtonText);
            dialog.setPositiveButtonText(this.positiveButtonText);
            // Runs init(), so the returned dialog is wired and ready to show.
            dialog.create();

            return dialog;
        }
    }

    //获取拼桌成员列表
    public void getMemberPage() {
        // Asks for the first page with up to 1000 members in one response, with user data
        // included, for this order's id.
        Map<String, Object> map = new ArrayMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", "1000");
        map.put("returnUser", "1");
        map.put("stId", pzOrderBean.id);
        Utils.GetDefaultMapJsonRequest(map, "/product/shareTables/member/page", new ResultCallback<String>() {

            @Override
            public void onResponse(String response) {
                MyLog.i("test", "issue:" + response);
                // Parsing is done off the main thread, while the button text is changed in
                // onPostExecute on the main thread. Request errors are ignored, so the button
                // keeps its layout text.
                new issueCallBackTask().execute(new String[]{response});
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Turns the member-page JSON into punchPerson records and chooses the confirm-button label
     * from them.
     */
    private class issueCallBackTask extends AsyncTask<String, Void, List<punchPerson>> {

        @Override
        protected List<punchPerson> doInBackground(String... params) {
            // Integer.parseInt throws if "code" is missing or not numeric. Any code other than 0
            // returns null, which onPostExecute ignores.
            if (Integer.parseInt(JSONUtil.getJSONString("code", params[0])) == 0) {
                String data1 = JSONUtil.getJSONString("data", params[0]);
                return JSONUtil.getList("records", data1, punchPerson.class);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<punchPerson> result) {
            super.onPostExecute(result);
            if (result == null) {
                return;
            }
            String userId = SPManager.getCurrentUserId(AndroidApplication.getContext());
            boolean findmyself = false;
            String status = "";
            String headerStatus = "";
            String isGrade = "";
            String headerId = "";
            // headerStatus and isGrade come together from the first record with a non-empty
            // status. The loop stops at the current user's record and keeps that record's
            // memberStatus.
            for (punchPerson itemPunchPerson : result) {
                if (TextUtils.isEmpty(headerStatus)) {
                    headerStatus = itemPunchPerson.status;
                    isGrade = itemPunchPerson.isGrade ? "1" : "";
                }
                if (TextUtils.isEmpty(headerId) && itemPunchPerson.buyer != null) {
                    headerId = itemPunchPerson.buyer.userId;
                }
                if (itemPunchPerson.buyer != null && itemPunchPerson.buyer.userId.equals(userId)) {
                    findmyself = true;
                    status = itemPunchPerson.memberStatus;
                    break;
                }
            }

            // This default label stays for any status not matched below.
            tvPositive.setText("我已阅读本次会议规则，同意加入");
            if (findmyself) {
                // A joined status is checked before the dissolved check, so a joined user always
                // sees the joined label. A dissolved table is status 5 or 6, or 7 when graded, and
                // is checked before the personal statuses 0, 2, 3 and 4.
                if (status.equals("1")) {
                    tvPositive.setText("您已加入，请准时赴约，查看活动详情");
                } else if (headerStatus.equals("5")
                        || headerStatus.equals("6")
                        || (isGrade.equals("1")
                        && headerStatus.equals("7"))) {
                    tvPositive.setText("拼桌已解散");
                } else if (status.equals("0")) {
                    tvPositive.setText("您已申请，等待发布人审核");
                } else if (status.equals("2")) {
                    tvPositive.setText("该企业活动席位已满，下次早点来～");
                } else if (status.equals("3")) {
                    tvPositive.setText("您已退出本次企业活动");
                } else if (status.equals("4")) {
                    tvPositive.setText("您已被发布人移除本次活动");
                }
            } else {
                // Here status is still empty, because it is set only when the user's record is
                // found. So an open table (0 or 1, or 8 when graded) always goes on to getPzById.
                if (headerStatus.equals("0")
                        || headerStatus.equals("1")
                        || (isGrade.equals("1")
                        && headerStatus.equals("8"))) {
                    if (!TextUtils.isEmpty(status)) {
                        if (status.equals("1")) {
                            tvPositive.setText("您已加入，请准时赴约，查看活动详情");
                        } else {
                            getPzById(pzOrderBean.id);
                        }
                    } else {
                        getPzById(pzOrderBean.id);
                    }
                } else if (headerStatus.equals("5")
                        || headerStatus.equals("6")
                        || (isGrade.equals("1")
                        && headerStatus.equals("7"))) {
                    // A dissolved table uses the same test as above, but with different wording
                    // for users who are not members.
                    tvPositive.setText("该企业活动人脉圈已解散");
                }
            }
        }
    }

    /**
     * Loads the full order details. The label changes only when its member status is "4", meaning
     * removed; otherwise it keeps the default. Errors and a non-zero state are ignored.
     */
    public void getPzById(String id) {
        Utils.getPzById(id, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                MyLog.i("getPzByIdMemberFragment", "getPzById info:" + response);
                if (Utils.getRestObjectFromString(response).getState() == 0) {
                    issueOrder = JSONUtil.getData("data", response, punchMainInfo.class);

                    if (issueOrder != null) {
                        if (tvPositive != null) {
                            if (issueOrder.omsOrderVo != null && !TextUtils.isEmpty(issueOrder.omsOrderVo.memberStatus)
                                    && issueOrder.omsOrderVo.memberStatus.equals("4")) {
                                tvPositive.setText("您已被发布人移除本次活动");
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }
}
