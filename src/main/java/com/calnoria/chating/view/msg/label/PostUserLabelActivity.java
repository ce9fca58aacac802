/*
 * Lets the user pick impression labels for the user whose id arrives in the launching intent, then
 * posts them. Seventeen preset labels sit in myYxList in the same index order as tv_label1 to
 * tv_label17. selectLabelView toggles them, mirrors each pick in chooseList and caps it at three.
 * tv_label18 holds an optional custom label: its text comes from a dialog and its on/off state
 * lives in isSelectDefine. Taps on sex and age-band views in onClick set labelSex and labelAge,
 * and the post button runs addLabel. addLabel checks all of this, builds one string list and sends
 * it with the user id through Utils.addLabel, closing the screen on a zero state reply.
 */
package com.calnoria.chating.view.msg.label;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fernandocejas.android10.sample.data.net.okhttp.callback.ResultCallback;
import com.squareup.okhttp.Request;
import com.calnoria.chating.Base.BaseV4Activity;
import com.calnoria.chating.model.RestObjectModel;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.msg.label.data.LabelData;
import com.calnoria.chating.view.selfview.dialog.CreateTextDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Screen state lives only in the fields below and the bound views' backgrounds, so view looks and
 * list contents must be changed together.
 */
public class PostUserLabelActivity extends BaseV4Activity {
    @BindView(R.id.top_title)
    TextView titleText;
    /**
     * Check marks beside the two sex options; onClick shows the chosen one and hides the other.
     */
    @BindView(R.id.iv_label_boy_select)
    ImageView iv_label_boy_select;
    @BindView(R.id.iv_label_girl_select)
    ImageView iv_label_girl_select;

    /**
     * The five age-band containers (ll_90, ll_95, ll_98, ll_00, layout_unknow_age); onClick gives
     * exactly one of them the stroked background.
     */
    @BindView(R.id.ll_90)
    RelativeLayout ll_90;
    @BindView(R.id.ll_95)
    RelativeLayout ll_95;
    @BindView(R.id.ll_98)
    RelativeLayout ll_98;
    @BindView(R.id.ll_00)
    RelativeLayout ll_00;
    @BindView(R.id.layout_unknow_age)
    RelativeLayout layout_unknow_age;

    @BindView(R.id.tv_label_boy)
    TextView tv_label_boy;
    @BindView(R.id.tv_label_girl)
    TextView tv_label_girl;

    /**
     * tv_label1 to tv_label17 map by position to myYxList indexes 0 to 16, so reordering either
     * the views or the list entries changes which label is submitted.
     */
    @BindView(R.id.tv_label1)
    TextView tv_label1;
    @BindView(R.id.tv_label2)
    TextView tv_label2;
    @BindView(R.id.tv_label3)
    TextView tv_label3;
    @BindView(R.id.tv_label4)
    TextView tv_label4;
    @BindView(R.id.tv_label5)
    TextView tv_label5;
    @BindView(R.id.tv_label6)
    TextView tv_label6;
    @BindView(R.id.tv_label7)
    TextView tv_label7;
    @BindView(R.id.tv_label8)
    TextView tv_label8;
    @BindView(R.id.tv_label9)
    TextView tv_label9;
    @BindView(R.id.tv_label10)
    TextView tv_label10;
    @BindView(R.id.tv_label11)
    TextView tv_label11;
    @BindView(R.id.tv_label12)
    TextView tv_label12;
    @BindView(R.id.tv_label13)
    TextView tv_label13;
    @BindView(R.id.tv_label14)
    TextView tv_label14;
    @BindView(R.id.tv_label15)
    TextView tv_label15;
    @BindView(R.id.tv_label16)
    TextView tv_label16;
    @BindView(R.id.tv_label17)
    TextView tv_label17;
    /**
     * The custom label view: hidden or shown by the dialog callback, and toggled by its own click
     * listener rather than by selectLabelView.
     */
    @BindView(R.id.tv_label18)
    TextView tv_label18;
    /**
     * An empty string means no sex was chosen; addLabel rejects the post while it stays empty.
     */
    String labelSex = "";
    /**
     * An empty string means no age band was chosen; addLabel rejects the post while it stays
     * empty.
     */
    String labelAge = "";
    /**
     * Preset labels whose isSelect flag is flipped in place; index i belongs to tv_label(i+1).
     */
    List<LabelData> myYxList = new ArrayList<>();

    /**
     * Picked preset labels in the order they were tapped; addLabel submits them in this order.
     */
    List<LabelData> chooseList = new ArrayList<>();
    /**
     * True while the custom label in tv_label18 is marked for submission.
     */
    private boolean isSelectDefine = false;
    private LayoutInflater mInflater;
    /**
     * Read from the "userId" extra that jumpActivity puts into the intent; it is sent unchanged as
     * the userId parameter.
     */
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView because Android rejects feature
        // requests once content has been set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparenceStateBar();
        setStatusBarLightMode(true);

        setContentView(R.layout.activity_post_user_label);
        // Binding must follow setContentView so the annotated fields find their views; the
        // listeners below dereference those fields, so they must come after this.
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        // The entry order here is the index contract used by selectLabelView's switch; there are
        // 17 entries, indexes 0 to 16.
        myYxList.add(new LabelData("美食疗愈师"));
        myYxList.add(new LabelData("鸡娃料理社"));
        myYxList.add(new LabelData("C9联盟"));
        myYxList.add(new LabelData("社牛"));
        myYxList.add(new LabelData("米其林主厨"));
        myYxList.add(new LabelData("贪吃工程师"));
        myYxList.add(new LabelData("好情绪研究所"));
        myYxList.add(new LabelData("美食品鉴师"));
        myYxList.add(new LabelData("艺术家"));
        myYxList.add(new LabelData("吃货"));
        myYxList.add(new LabelData("蹭吃蹭喝小分队"));
        myYxList.add(new LabelData("社恐"));
        myYxList.add(new LabelData("卷王"));
        myYxList.add(new LabelData("平行宇宙小食客"));
        myYxList.add(new LabelData("探店主播"));
        myYxList.add(new LabelData("憨厚多金大佬"));
        myYxList.add(new LabelData("酒肉皆知已"));

        // Each of the seventeen preset views passes its fixed index to selectLabelView; for
        // example, a tap on tv_label5 calls selectLabelView(4).
        tv_label1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(0);
            }
        });
        tv_label2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(1);
            }
        });
        tv_label3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(2);
            }
        });
        tv_label4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(3);
            }
        });
        tv_label5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(4);
            }
        });
        tv_label6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(5);
            }
        });
        tv_label7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(6);
            }
        });
        tv_label8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(7);
            }
        });
        tv_label9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(8);
            }
        });
        tv_label10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(9);
            }
        });
        tv_label11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(10);
            }
        });
        tv_label12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(11);
            }
        });
        tv_label13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(12);
            }
        });
        tv_label14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(13);
            }
        });
        tv_label15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(14);
            }
        });
        tv_label16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(15);
            }
        });
        tv_label17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLabelView(16);
            }
        });
        // The custom label toggles only isSelectDefine and its own background. It is not added to
        // chooseList, so the three-label cap in selectLabelView does not count it; addLabel checks
        // it separately.
        tv_label18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelectDefine = !isSelectDefine;
                if (isSelectDefine) {
                    tv_label18.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                } else {
                    tv_label18.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                }
            }
        });

    }

    /**
     * Toggles the preset at pos and keeps chooseList, the entry's isSelect flag and the view's
     * background in agreement. pos must be 0 to 16, or myYxList.get throws.
     */
    private void selectLabelView(int pos) {
        // The flag is flipped first and the branch follows the new value: true means the user is
        // selecting, false means deselecting.
        myYxList.get(pos).isSelect = !myYxList.get(pos).isSelect;
        if (myYxList.get(pos).isSelect) {
            // With three already chosen, the flip is undone so isSelect never reads true for an
            // entry missing from chooseList. For example, after picks at 0, 2 and 5, a tap at 7
            // leaves index 7 unselected and shows the limit toast.
            if (chooseList.size() >= 3) {
                myYxList.get(pos).isSelect = false;
                showToastMessage("最多只能选择3个标签");
                return;
            }
            // The same LabelData object is stored, so the later remove finds it again.
            chooseList.add(myYxList.get(pos));

            // Only indexes 0 to 16 have a case; any other pos would change the list without
            // changing any view.
            switch (pos) {
                case 0:
                    tv_label1.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 1:
                    tv_label2.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 2:
                    tv_label3.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 3:
                    tv_label4.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 4:
                    tv_label5.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 5:
                    tv_label6.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 6:
                    tv_label7.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 7:
                    tv_label8.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 8:
                    tv_label9.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 9:
                    tv_label10.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 10:
                    tv_label11.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 11:
                    tv_label12.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 12:
                    tv_label13.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 13:
                    tv_label14.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 14:
                    tv_label15.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 15:
                    tv_label16.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
                case 16:
                    tv_label17.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                    break;
            }
        } else {
            // Deselecting removes the entry that was added when it was selected, so chooseList
            // shrinks and frees room under the cap.
            chooseList.remove(myYxList.get(pos));
            switch (pos) {
                case 0:
                    tv_label1.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 1:
                    tv_label2.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 2:
                    tv_label3.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 3:
                    tv_label4.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 4:
                    tv_label5.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 5:
                    tv_label6.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 6:
                    tv_label7.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 7:
                    tv_label8.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 8:
                    tv_label9.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 9:
                    tv_label10.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 10:
                    tv_label11.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 11:
                    tv_label12.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 12:
                    tv_label13.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 13:
                    tv_label14.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 14:
                    tv_label15.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 15:
                    tv_label16.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
                case 16:
                    tv_label17.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                    break;
            }
        }
    }


    /**
     * Opens the input dialog for the custom label. Non-empty text shows tv_label18 with that text;
     * empty text hides it again and clears isSelectDefine.
     */
    public void showPostLableDialog() {
        // Only the dialog's title text here is set to a readable value; the other arguments are
        // passed as shown.
        CreateTextDialog dialog = CreateTextDialog.getInstance(null, "", "自定义虚拟标签", "", 10);
        dialog.setShowInputNum(true);
        dialog.setOnChangeCommitListener(new CreateTextDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String content) {
                // A non-empty result shows the text but leaves isSelectDefine unchanged. A custom
                // label that was already selected therefore stays selected with the new text.
                if (!StringUtils.isEmpty(content)) {
                    tv_label18.setVisibility(View.VISIBLE);
                    tv_label18.setText(content);
                } else {
                    // Clearing isSelectDefine along with hiding the view keeps addLabel from
                    // sending an empty custom label that can no longer be tapped.
                    tv_label18.setVisibility(View.GONE);
                    tv_label18.setText(content);
                    isSelectDefine = false;
                    tv_label18.setBackgroundResource(R.drawable.solid_radius_dotted_9ca0ab_white_10);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "showRuleInputDialog");
    }

    /**
     * Builds the label list in a fixed order: chosen presets in tap order, then sex, then age
     * band, then the custom text if it is selected. For example, presets A and B, sex picked and
     * the custom label on gives [A, B, sex, age, custom]. Every failed check returns before any
     * request is made.
     */
    private void addLabel() {
        List<String> label = new ArrayList<>();
        for (LabelData data : chooseList) {
            label.add(data.label);
        }
        // Sex is checked before age, and both before the impression count, so the user sees at
        // most one toast per tap and in this order.
        if (TextUtils.isEmpty(labelSex)) {
            ToastUtils.showToast(PostUserLabelActivity.this, "请选择性别");
            return;
        } else if (TextUtils.isEmpty(labelAge)) {
            ToastUtils.showToast(PostUserLabelActivity.this, "请选择年龄层");
            return;
        } else {
            label.add(labelSex);
            label.add(labelAge);
        }
        // At least one preset is required; the custom label alone does not satisfy this check.
        if (chooseList.size() == 0) {
            ToastUtils.showToast(PostUserLabelActivity.this, "请添加印象");
            return;
        } else if (chooseList.size() > 3) {
            ToastUtils.showToast(PostUserLabelActivity.this, "最多添加3个印象");
            return;
        } else if (chooseList.size() > 2 && isSelectDefine) {
            ToastUtils.showToast(PostUserLabelActivity.this, "最多添加3个印象");
            return;
        }
        if (isSelectDefine) {
            // The text is read from the view at send time, so it is whatever the dialog last set.
            label.add(tv_label18.getText().toString());
        }
        // The label value is the List itself, not a joined string; how it is encoded is up to
        // Utils.addLabel.
        Map<String, Object> params = new ArrayMap<>();
        params.put("userId", userId);
        params.put("label", label);
        Utils.addLabel(params, new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                showToastMessage("添加失败");
            }

            @Override
            public void onResponse(String response) {
                // The raw reply is logged before parsing, so it is recorded even when parsing
                // fails or the state is non-zero.
                MyLog.i("addLabel", "" + response);
                RestObjectModel model = Utils.getRestObjectFromString(response);
                // State 0 counts as success and closes the screen. Any other state keeps the
                // screen open and shows the server's message, with "" + turning a null message
                // into the text "null".
                if (model.getState() == 0) {
                    showToastMessage("添加成功");
                    finish();
                } else {
                    showToastMessage("" + model.getMessage());
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler for the back, post, new-label, sex and age-band views.
     */
    @OnClick({R.id.top_plane, R.id.tv_post_lable, R.id.ll_90, R.id.ll_95, R.id.ll_98, R.id.ll_00, R.id.layout_unknow_age, R.id.ll_label_boy, R.id.ll_label_girl, R.id.ll_new_label})
    public void onClick(View view) {
        // When TimeUtils.isFastClick reports true, the tap is dropped before any branch runs. This
        // also keeps a quick second tap on post from sending a second request.
        if (TimeUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.top_plane:
                this.finish();
                break;
            case R.id.tv_post_lable:
                addLabel();
                break;
            case R.id.ll_new_label:
                showPostLableDialog();
                break;
            // Each sex choice overwrites labelSex and restyles both options, so only the latest
            // tap counts.
            case R.id.ll_label_boy:
                labelSex = "帅";
                iv_label_boy_select.setVisibility(View.VISIBLE);
                tv_label_boy.setTextColor(Color.parseColor("#5F86FF"));
                iv_label_girl_select.setVisibility(View.GONE);
                tv_label_girl.setTextColor(Color.parseColor("#161A2A"));
                break;
            case R.id.ll_label_girl:
                labelSex = "靓";
                iv_label_girl_select.setVisibility(View.VISIBLE);
                tv_label_girl.setTextColor(Color.parseColor("#FF8799"));
                iv_label_boy_select.setVisibility(View.GONE);
                tv_label_boy.setTextColor(Color.parseColor("#161A2A"));
                break;
            // Each age case sets labelAge and rewrites all five backgrounds, so exactly one band
            // appears chosen whatever was picked before.
            case R.id.ll_90:
                labelAge = "90后";
                ll_90.setBackgroundResource(R.drawable.stroke_radius_5f86ff_e8eeff_24);
                ll_95.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_98.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_00.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                layout_unknow_age.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                break;
            case R.id.ll_95:
                labelAge = "95后";
                ll_90.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_95.setBackgroundResource(R.drawable.stroke_radius_5f86ff_e8eeff_24);
                ll_98.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_00.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                layout_unknow_age.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                break;
            case R.id.ll_98:
                labelAge = "98后";
                ll_90.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_95.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_98.setBackgroundResource(R.drawable.stroke_radius_5f86ff_e8eeff_24);
                ll_00.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                layout_unknow_age.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                break;
            case R.id.ll_00:
                labelAge = "00后";
                ll_90.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_95.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_98.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_00.setBackgroundResource(R.drawable.stroke_radius_5f86ff_e8eeff_24);
                layout_unknow_age.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                break;
            case R.id.layout_unknow_age:
                labelAge = "后知后觉";
                ll_90.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_95.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_98.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                ll_00.setBackgroundResource(R.drawable.solid_radius_ffffff_24);
                layout_unknow_age.setBackgroundResource(R.drawable.stroke_radius_5f86ff_e8eeff_24);
                break;
        }
    }

    /**
     * Starts this screen with the "userId" extra; the key must match the one read in onCreate, or
     * userId there is null.
     */
    public static void jumpActivity(Context mContext, String userId) {
        Intent mainIntent = new Intent(mContext, PostUserLabelActivity.class);
        mainIntent.putExtra("userId", userId);
        mContext.startActivity(mainIntent);
    }

}
