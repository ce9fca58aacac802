/*
 * Bottom dialog that lets the user rate a sent order as liked or disliked and submit that rating.
 * The caller passes the order id through setData before the user confirms. Tapping either icon
 * updates the shared evaluate field and swaps both icons' images and label colours. Confirm sends
 * id and evaluate through Utils.remarkSendOrder, and cancel just dismisses. An optional listener
 * hears of a successful rating.
 */
package com.calnoria.chating.view.order.send;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.order.RefreshOrderEvent;

import org.greenrobot.eventbus.EventBus;

public class SendOrderRemarkDialog extends BaseBottomDialog {

    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.iv_nolike)
    ImageView iv_nolike;
    @BindView(R.id.tv_nolike)
    TextView tv_nolike;

    /**
     * Order id sent with the rating. It stays null unless setData is called before confirm, and it
     * is passed to the request as it stands.
     */
    String id;
    /**
     * Starts as the like label, so confirming without tapping either icon submits a like.
     */
    String evaluate = "超喜欢";

    public void setData(String id){
        this.id = id;
    }

    @OnClick({R.id.iv_like, R.id.iv_nolike ,R.id.tv_cancel_common, R.id.tv_common_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each choice gives the chosen icon its active image and dark text, and gives the
            // other icon its second image and grey text. This keeps the two highlights exclusive
            // and in step with evaluate.
            case R.id.iv_like:
                iv_like.setBackgroundResource(R.mipmap.icon_send_order_like);
                iv_nolike.setBackgroundResource(R.mipmap.icon_send_order_nolike2);
                tv_like.setTextColor(Color.parseColor("#161A2A"));
                tv_nolike.setTextColor(Color.parseColor("#9CA0AB"));
                evaluate = "超喜欢";
                break;
            case R.id.iv_nolike:
                iv_like.setBackgroundResource(R.mipmap.icon_send_order_like2);
                iv_nolike.setBackgroundResource(R.mipmap.icon_send_order_nolike);
                tv_like.setTextColor(Color.parseColor("#9CA0AB"));
                tv_nolike.setTextColor(Color.parseColor("#161A2A"));
                evaluate = "不喜欢";
                break;
            case R.id.tv_cancel_common:
                dismiss();
                break;
            case R.id.tv_common_confirm:
                remarkSendOrder();
                break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_send_order_remark;
    }

    /**
     * The dialog stays open when the state is not 0 (with no message) or the request fails (with a
     * message). On success, the listener is told first, then a RefreshOrderEvent is posted, and
     * only then does the dialog close.
     */
    private void remarkSendOrder(){
        Utils.remarkSendOrder(id, evaluate, new ResultCallback<String>() {
            @Override
            public void onResponse(String response) {
                RestObjectModel restObject = Utils.getRestObjectFromString(response);
                if (restObject.getState()==0){
                    showToastMessage("感谢您的评价~");
                    if (listener!=null){
                        listener.onRemarkSendOrder(true);
                    }
                    EventBus.getDefault().post(new RefreshOrderEvent());
                    dismiss();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("评价失败，请稍后重试");
            }
        });

    }

    /**
     * Optional. remarkSendOrder checks it for null before calling, so the dialog works without
     * one.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener{
        /**
         * Only ever called with true, after a state 0 response.
         */
        void onRemarkSendOrder(boolean isSuccess);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
