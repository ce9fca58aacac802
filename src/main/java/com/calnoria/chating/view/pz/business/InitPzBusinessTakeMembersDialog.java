/*
 * Shows a bottom dialog where the user picks either an unlimited number of companions, held as -1,
 * or a typed count, and passes the final number to a CheckListListener on confirm. setData must
 * run before initData, because initData reads the stored titles and count to choose the highlight
 * and fill the text views. onClick switches between the two modes, hiding or opening the soft
 * keyboard after a 200 ms delay. On confirm it parses the edit text again, so the typed text, not
 * the running field, decides the reported count.
 */
package com.calnoria.chating.view.pz.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.AndroidApplication;
import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.adapter.publishItem.SmallCheckAdapter;
import com.calnoria.chating.view.fragment.publish.InputNumDialogFragment;

/**
 * Bottom dialog for choosing the number of companions, or unlimited (-1).
 */
public class InitPzBusinessTakeMembersDialog extends BaseBottomDialog {
    @BindView(R.id.ll_unlimited)
    LinearLayout ll_unlimited;
    @BindView(R.id.iv_unlimited)
    ImageView iv_unlimited;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_num_title)
    TextView tv_num_title;
    @BindView(R.id.et_take_num)
    EditText et_take_num;

    /**
     * Receives the count on confirm; it can be null, in which case confirm only dismisses.
     */
    private CheckListListener listener;
    /**
     * -1 means unlimited. 0 is set when count mode is chosen while the edit text is empty.
     */
    private int take_personal_num;
    private String title;
    private String numTitle;

    /**
     * Only stores the values; nothing reaches the views until initData copies them there.
     */
    public void setData(String title, String numTitle, int take_personal_num, CheckListListener listener) {
        this.take_personal_num = take_personal_num;
        this.listener = listener;
        this.title = title;
        this.numTitle = numTitle;
    }

    public InitPzBusinessTakeMembersDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_init_pz_business_take_members;
    }

    @Override
    public void initData() {
        // For example, 3 turns off the unlimited highlight and shows "3", while -1 highlights
        // unlimited and leaves the edit text as laid out.
        if (take_personal_num == -1) {
            iv_unlimited.setImageResource(R.mipmap.icon_choosed_multiplechoice);
            ll_unlimited.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        } else {
            iv_unlimited.setImageResource(R.mipmap.icon_un_choose);
            ll_unlimited.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
            et_take_num.setText(take_personal_num + "");
        }

        tv_common_title.setText(title);
        tv_num_title.setText(numTitle);

    }

    @OnClick({R.id.ll_unlimited, R.id.ll_take_num, R.id.tv_common_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_unlimited:
                iv_unlimited.setImageResource(R.mipmap.icon_choosed_multiplechoice);
                ll_unlimited.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
                take_personal_num = -1;
                // Clearing the text matters because confirm treats empty text as unlimited (-1).
                et_take_num.setText(null);
                // Posting on the edit text runs the hide 200 ms later on its UI thread.
                et_take_num.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyBordUtils.hideKeyBoard(et_take_num, getContext());
                    }
                }, 200);
                break;
            case R.id.ll_take_num:
                iv_unlimited.setImageResource(R.mipmap.icon_un_choose);
                ll_unlimited.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
                // Empty text gives 0 here, but confirm would still report -1 for that same empty
                // text.
                if (!TextUtils.isEmpty(et_take_num.getText().toString().trim())) {
                    // Integer.parseInt throws NumberFormatException on text that is not a plain
                    // integer.
                    take_personal_num = Integer.parseInt(et_take_num.getText().toString().trim());
                } else {
                    take_personal_num = 0;
                }
                et_take_num.setFocusable(true);
                et_take_num.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyBordUtils.openKeyBord(et_take_num);
                    }
                }, 200);
                break;
            case R.id.tv_common_confirm:
                // With no listener, confirm skips parsing and just dismisses.
                if (null != listener) {
                    // For example, " 4 " trims to "4" and reports 4, while blank text reports -1.
                    if (!TextUtils.isEmpty(et_take_num.getText().toString().trim())) {
                        take_personal_num = Integer.parseInt(et_take_num.getText().toString().trim());
                    } else {
                        take_personal_num = -1;
                    }
                    listener.onCheck(take_personal_num);
                }
                dismiss();
                break;
        }
    }

    /**
     * Opens a numeric input dialog for the companion count.
     */
    private void createInputDialog() {
        // Seeds the input dialog with the current count, so -1 is passed as "-1".
        InputNumDialogFragment instance = InputNumDialogFragment.newInstance("携带同伴人数", take_personal_num + "");
        instance.setListener(new SmallCheckAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onChange(String moneyStr, SmallCheckAdapter.DataBean entity, boolean isChecked, View view) {
                // Closes the keyboard through the application context, not the dialog's own
                // context.
                KeyBordUtils.closeKeyBord(AndroidApplication.getContext().getApplicationContext());
                // Empty input leaves the count, text and highlight unchanged.
                if (TextUtils.isEmpty(moneyStr)) {
                    return;
                }
                take_personal_num = Integer.parseInt(moneyStr);
                // The edit text gets the number plus a suffix, so its text is no longer a bare
                // integer.
                et_take_num.setText(take_personal_num + "人");
                iv_unlimited.setImageResource(R.mipmap.icon_un_choose);
                ll_unlimited.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
            }

            @Override
            public void onCancel() {
            }
        });
        instance.show(getFragmentManager(), "inputNumDialog");
    }

    /**
     * The callback receives the confirmed count, with -1 for unlimited.
     */
    public interface CheckListListener {
        void onCheck(int take_personal_num);
    }
}
