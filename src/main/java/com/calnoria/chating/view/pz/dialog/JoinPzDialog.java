/*
 * Dialog that shows an order's user and the companion criteria they set, with optional positive
 * and negative buttons. Builder gathers the settings, and its create() builds the dialog. The
 * dialog's constructor inflates the layout and looks up every view. setPzOrderBean fills the
 * header and the criteria labels straight away. The overridden create() finishes by running init,
 * which applies button text, visibility and listeners, and swaps in any custom content view.
 * Button settings therefore take full effect only after create(), while the order data shows as
 * soon as it is set.
 */
package com.calnoria.chating.view.pz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnoria.chating.model.menu.PzOrderBean;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.UiUtils;
import com.calnoria.chating.view.activity.R;

public class JoinPzDialog extends Dialog {

    /**
     * Set through the overridden setContentView. init places it inside llContent rather than
     * making it the window content.
     */
    private View contentView;

    private String positiveButtonText;
    private DialogInterface.OnClickListener positiveButtonClickListener;
    private String negativeButtonText;
    private DialogInterface.OnClickListener negativeButtonClickListener;
    private String message;
    private String litterMessage;
    private LinearLayout llContent;
    private TextView tvPositive, tvTitle, tvTitle2, tvNegative, tvMessage;
    private ImageView headImage;
    /**
     * Becomes true when any criterion label is shown. Nothing here resets it, so once one
     * setPzOrderBean call turns the extra section on, later calls keep it visible.
     */
    boolean hasBiaoQian = false;
    private PzOrderBean pzOrderBean;
    private TextView tv_tags;
    private TextView tv_sex;
    private TextView tv_age;
    private TextView tv_professional;
    private TextView tv_education;
    private TextView tv_auth;
    private TextView tv_useTime;
    private TextView tv_eat;

    /**
     * Both constructors inflate at once, so the view fields exist before any setter touches them.
     */
    public JoinPzDialog(Context context) {
        super(context);
        initView();
    }

    public JoinPzDialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, then added through addContentView at full width and wrapped
        // height.
        View layout = inflater.inflate(R.layout.dialog_join_pz, null);
        addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTitle = layout.findViewById(R.id.title);
        tvTitle2 = layout.findViewById(R.id.title2);
        tvPositive = layout.findViewById(R.id.positiveButton);
        tvNegative = layout.findViewById(R.id.negativeButton);
        tvMessage = layout.findViewById(R.id.message);
        llContent = layout.findViewById(R.id.content);
        headImage = layout.findViewById(R.id.img_head);
        tv_tags = layout.findViewById(R.id.tv_tags);
        tv_sex = layout.findViewById(R.id.tv_sex);
        tv_age = layout.findViewById(R.id.tv_age);
        tv_professional = layout.findViewById(R.id.tv_professional);
        tv_education = layout.findViewById(R.id.tv_education);
        tv_auth = layout.findViewById(R.id.tv_auth);
        tv_useTime = layout.findViewById(R.id.tv_useTime);
        tv_eat = layout.findViewById(R.id.tv_eat);
    }

    private void init() {
        // A null text hides the button. A listener is attached only when both text and listener
        // are present. A click passes the dialog itself to the listener and does not dismiss it
        // here.
        if (positiveButtonText != null) {
            tvPositive.setText(positiveButtonText);
            if (positiveButtonClickListener != null) {
                tvPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(JoinPzDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
        } else {
            tvPositive.setVisibility(View.GONE);
        }
        if (negativeButtonText != null) {
            tvNegative.setText(negativeButtonText);
            if (negativeButtonClickListener != null) {
                tvNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeButtonClickListener.onClick(JoinPzDialog.this, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
        } else {
            tvNegative.setVisibility(View.GONE);
        }

        // Without a custom view, llContent keeps whatever the layout inflated into it. With one,
        // its children are replaced.
        if (contentView != null) {
            llContent.removeAllViews();
            llContent.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * init runs only through this create(). Dialog.show() builds the dialog without calling
     * create(), so callers that skip the Builder must call create() themselves before showing.
     */
    @Override
    public void create() {
        super.create();
        init();
    }

    /**
     * Fills the views at once, so this works before or after create(). A null bean leaves every
     * view as inflated. The bean's userVo must be non-null, because its nickName and icon are read
     * without a check.
     */
    public void setPzOrderBean(PzOrderBean pzOrderBean) {
        this.pzOrderBean = pzOrderBean;
        if (pzOrderBean != null) {
            tvTitle.setText("欢迎加入" + pzOrderBean.userVo.nickName + "的拼餐");
            tvTitle2.setText(pzOrderBean.userVo.nickName + "想要的拼桌好友是：");
            UiUtils.loadImage(headImage, pzOrderBean.userVo.icon, headImage.getContext());
            // sex "0" shows the boys label and "1" the girls label. Empty text or any other value
            // hides it.
            if (!TextUtils.isEmpty(pzOrderBean.sex)) {
                if (pzOrderBean.sex.equals("0")) {
                    hasBiaoQian = true;
                    tv_sex.setVisibility(View.VISIBLE);
                    tv_sex.setText("男生");
                } else {
                    if (pzOrderBean.sex.equals("1")) {
                        hasBiaoQian = true;
                        tv_sex.setVisibility(View.VISIBLE);
                        tv_sex.setText("女生");
                    } else {
                        tv_sex.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_sex.setVisibility(View.GONE);
            }
            // Both bounds must be positive. For example, 18 and 30 show "18-30岁", while 0 for
            // either bound hides the label.
            if (pzOrderBean.ageStart > 0 && pzOrderBean.ageEnd > 0) {
                hasBiaoQian = true;
                tv_age.setVisibility(View.VISIBLE);
                tv_age.setText(pzOrderBean.ageStart + "-" + pzOrderBean.ageEnd + "岁");
            } else {
                tv_age.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pzOrderBean.tags)) {
                String tags = "";
                // Comma-separated tags are joined with slashes and the trailing slash is cut off,
                // so "a,b,c" becomes "a/b/c". A single tag is shown as is.
                if (pzOrderBean.tags.contains(",")) {
                    String str[] = pzOrderBean.tags.split(",");
                    for (String s : str) {
                        tags += s + "/";
                    }
                    tags = tags.substring(0, tags.length() - 1);
                } else {
                    tags = pzOrderBean.tags;
                }
                if (!TextUtils.isEmpty(tags)) {
                    hasBiaoQian = true;
                    tv_tags.setVisibility(View.VISIBLE);
                    tv_tags.setText(tags);
                } else {
                    tv_tags.setVisibility(View.GONE);
                }
            } else {
                tv_tags.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pzOrderBean.professional)) {
                hasBiaoQian = true;
                tv_professional.setVisibility(View.VISIBLE);
                tv_professional.setText(pzOrderBean.professional);
            } else {
                tv_professional.setVisibility(View.GONE);
            }
            // Only the ten codes from 10 to 100, in steps of 10, map to a label, each with a
            // trailing space. Any other value leaves the string empty and the label hidden.
            String education = "";
            if (pzOrderBean.education == 10) {
                education = "小学 ";
            } else if (pzOrderBean.education == 20) {
                education = "初中 ";
            } else if (pzOrderBean.education == 30) {
                education = "高中 ";
            } else if (pzOrderBean.education == 40) {
                education = "中专 ";
            } else if (pzOrderBean.education == 50) {
                education = "大专 ";
            } else if (pzOrderBean.education == 60) {
                education = "本科 ";
            } else if (pzOrderBean.education == 70) {
                education = "研究生 ";
            } else if (pzOrderBean.education == 80) {
                education = "硕士 ";
            } else if (pzOrderBean.education == 90) {
                education = "博士 ";
            } else if (pzOrderBean.education == 100) {
                education = "博士后 ";
            }
            if (!TextUtils.isEmpty(education)) {
                hasBiaoQian = true;
                tv_education.setVisibility(View.VISIBLE);
                tv_education.setText(education);
            } else {
                tv_education.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pzOrderBean.auth)) {
                if (pzOrderBean.auth.equals("1")) { //是否实名认证 1 需要
                    hasBiaoQian = true;
                    tv_auth.setText("需要实名认证");
                    tv_auth.setVisibility(View.VISIBLE);
                } else {
                    tv_auth.setVisibility(View.GONE);
                }
            } else {
                tv_auth.setVisibility(View.GONE);
            }
            // When at least one criterion is shown, the criteria heading, tv_eat and the meal time
            // all appear. The time text comes from TimeUtils, using the order's start and end
            // dates. When no criterion is shown, all three stay hidden.
            if (hasBiaoQian) {
                tv_eat.setVisibility(View.VISIBLE);
                tvTitle2.setVisibility(View.VISIBLE);
                tv_useTime.setVisibility(View.VISIBLE);
                tv_useTime.setText("用餐时间：" + TimeUtils.getIssueTimeDuring(pzOrderBean.getStartDate(), pzOrderBean.getEndDate()));
            } else {
                tv_eat.setVisibility(View.GONE);
                tvTitle2.setVisibility(View.GONE);
                tv_useTime.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Changes only the clickable flag. setOnClickListener makes a view clickable again, so
     * disabling before create() is undone when init attaches a listener.
     */
    public void setPositiveButtonEnable(boolean enable) {
        tvPositive.setClickable(enable);
    }

    public void setNegativeButtonEnable(boolean enable) {
        tvNegative.setClickable(enable);
    }

    /**
     * Updates the view now, and also the stored text that init checks later. Passing null leaves
     * the text empty and makes init hide the button.
     */
    public void setPositiveButtonText(String text) {
        positiveButtonText = text;
        tvPositive.setText(text);
    }

    public void setNegativeButtonText(String text) {
        negativeButtonText = text;
        tvNegative.setText(text);
    }

    /**
     * Does not call the superclass, so the inflated layout stays the window content. The view is
     * only stored until init runs.
     */
    @Override
    public void setContentView(View view) {
        contentView = view;
    }

    public void setPositiveButtonClickListener(
            DialogInterface.OnClickListener listener) {
        positiveButtonClickListener = listener;
    }

    public void setNegativeButtonClickListener(
            DialogInterface.OnClickListener listener) {
        negativeButtonClickListener = listener;
    }

    /**
     * The Builder passes its listener through here even when it is null.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    /**
     * Collects settings without touching any view, and create() applies them in one pass.
     * isCancelable starts false, so the dialog is not cancelable unless setCancelable(true) is
     * called.
     */
    public static class Builder {

        private View contentView;
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private boolean isCancelable;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private DialogInterface.OnDismissListener dismissListener;
        private PzOrderBean pzOrderBean;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPzOrderBean(PzOrderBean pzOrderBean) {
            this.pzOrderBean = pzOrderBean;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            isCancelable = cancel;
            return this;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        /**
         * The int overloads read the text from resources through the Builder's context. The String
         * overloads take the text as given. Each one pairs the text with its listener.
         */
        public Builder setPositiveButton(int textId,
                                         DialogInterface.OnClickListener listener) {
            positiveButtonText = (String) context.getText(textId);
            positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text,
                                         DialogInterface.OnClickListener listener) {
            positiveButtonText = text;
            positiveButtonClickListener = listener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId,
                                         DialogInterface.OnClickListener listener) {
            negativeButtonText = (String) context.getText(textId);
            negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text,
                                         DialogInterface.OnClickListener listener) {
            negativeButtonText = text;
            negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Uses the MyDialogStyle theme. Texts and listeners are stored before dialog.create(), so
         * init sees them. The order bean shows as soon as it is applied. create() is already
         * called here, so the returned dialog only needs show().
         */
        public JoinPzDialog create() {
            final JoinPzDialog dialog = new JoinPzDialog(context, R.style.MyDialogStyle);
            dialog.setContentView(contentView);
            dialog.setPzOrderBean(pzOrderBean);
            dialog.setCancelable(isCancelable);
            dialog.setNegativeButtonClickListener(negativeButtonClickListener);
            dialog.setPositiveButtonClickListener(positiveButtonClickListener);
            dialog.setDismissListener(dismissListener);
            dialog.setNegativeButtonText(negativeButtonText);
            dialog.setPositiveButtonText(positiveButtonText);
            dialog.create();
            return dialog;
        }
    }
}
