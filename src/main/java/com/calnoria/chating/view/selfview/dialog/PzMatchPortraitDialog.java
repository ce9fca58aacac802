/*
 * Bottom dialog where the user edits match criteria held in a SendPzBean: tags, sex, age range,
 * education, profession and real-name requirement. setData must come first, because initData fills
 * the views from the bean and returns at once if none was given. Each row opens a picker dialog
 * whose callback updates the label and, for tags, sex, age and education, writes straight into the
 * bean. Profession and auth are copied into the bean only on confirm, so cancel dismisses without
 * undoing the earlier writes. The option lists are built on first open and reused, so their
 * checked flags and the stored positions persist between pickers.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.punch.SendPzBean;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class PzMatchPortraitDialog extends BaseBottomDialog {
    private CheckMatchListener listener;
    @BindView(R.id.tv_label)
    TextView labelText;
    @BindView(R.id.tv_sex)
    TextView sexText;
    @BindView(R.id.tv_profession)
    EditText professionText;
    @BindView(R.id.tv_formal_schooling)
    TextView schoolText;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_auth)
    TextView tv_auth;

    private String title;
    private boolean isNeedSaveData;
    private List<CommonListBean> sexList = new ArrayList<>();
    private List<CommonListBean> educationList = new ArrayList<>();
    private List<CommonListBean> tagsList = new ArrayList<>();
    private SendPzBean bean;
    private int selectMinAge;
    private int selectMaxAge;
    private int sexPosition = 0;
    private int educationPosition = 0;
    private List<CommonListBean> authList = new ArrayList<>();
    private int authPosition = 0;
    /**
     * -1 means no limit. setData starts it from the bean, showAuthDialog sets it, and it reaches
     * the bean only on confirm.
     */
    private int auth = -1;

    /**
     * Keeps the caller's bean, not a copy, so every later write is visible to the caller.
     */
    public void setData(SendPzBean bean, CheckMatchListener listener) {
        this.listener = listener;
        this.bean = bean;
        this.auth = bean.getAuth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_match_portrait;
    }

    @Override
    public void initData() {
        if (bean == null) return;

        setAgeView(bean.getAgeStart(), bean.getAgeEnd());
        professionText.setText(bean.getProfessional());
        if (!TextUtils.isEmpty(bean.getEducation())) {
            schoolText.setText(bean.getEducation());
        } else {
            schoolText.setText("不限");
        }

        // A sex of "0" or empty leaves the label at its layout default.
        if (!TextUtils.isEmpty(bean.getSex()) && !"0".equals(bean.getSex())) {
            sexText.setText(bean.getSex());
        }
        // Left at 0 so the education branch finds the list position by title.
        educationPosition = 0;
    }

    @OnClick({R.id.tv_cancel_common, R.id.tv_common_confirm, R.id.ll_label, R.id.ll_sex, R.id.ll_age,
            R.id.ll_formal_schooling, R.id.ll_auth})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel_common) {
            dismiss();
        } else if (v.getId() == R.id.tv_common_confirm) {
            // Without a listener, confirm only dismisses and profession and auth never reach the
            // bean.
            if (listener != null) {

                bean.setProfessional(professionText.getText().toString());
                bean.setAuth(auth);
                listener.onCheck(bean);
            }
            dismiss();
        } else if (v.getId() == R.id.ll_label) {//标签
            // Filled only when empty, so reopening the tag picker reuses the same entries.
            if (tagsList == null || tagsList.size() == 0) {
                tagsList.add(new CommonListBean("活泼"));
                tagsList.add(new CommonListBean("逗比"));
                tagsList.add(new CommonListBean("优雅"));
                tagsList.add(new CommonListBean("内敛"));
                tagsList.add(new CommonListBean("帅气"));
                tagsList.add(new CommonListBean("迷人"));
                tagsList.add(new CommonListBean("可爱"));
                tagsList.add(new CommonListBean("成熟"));
                tagsList.add(new CommonListBean("稳重"));
                tagsList.add(new CommonListBean("真诚"));
                tagsList.add(new CommonListBean("善良"));
                tagsList.add(new CommonListBean("友善"));
                tagsList.add(new CommonListBean("幽默"));
                tagsList.add(new CommonListBean("风趣"));
            }
            final CheckTagsDialog dialog = new CheckTagsDialog();
            dialog.setListener(new CheckTagsDialog.TagsListener() {
                @Override
                public void onCheck(String tags) {
                    labelText.setText(tags);
                    bean.setTags(tags);
                }
            }, tagsList);

            dialog.show(getFragmentManager(), "fitTags");
        } else if (v.getId() == R.id.ll_age) {
            // Opens the age picker on the range last passed to setAgeView.
            final SelectAgeAreaDialogFragment fragment = SelectAgeAreaDialogFragment.newInstance(selectMinAge, selectMaxAge);
            fragment.setListener(new SelectAgeAreaDialogFragment.OnCheckListener() {
                @Override
                public void onSelect(int startAge, int endAge) {
                    setAgeView(startAge, endAge);
                }
            });
            fragment.show(getFragmentManager(), "ageDialog");
        } else if (v.getId() == R.id.ll_sex) {

            if (sexList == null || sexList.size() == 0) {
                sexList.add(new CommonListBean(getString(R.string.no_limit)));
                sexList.add(new CommonListBean(getString(R.string.man)));
                sexList.add(new CommonListBean(getString(R.string.woman)));
            }
            // Runs only while sexPosition is 0 or less, so after the user has picked once the
            // stored position is used instead of matching by title.
            if (bean != null && !TextUtils.isEmpty(bean.getSex()) && sexPosition <= 0) {
                int i = 0;
                for (CommonListBean sex : sexList) {
                    if (sex.getTitle().equals(bean.getSex())) {
                        break;
                    }
                    i++;
                }
                // No match leaves i equal to the size: with three entries, i = 3 falls back to
                // position 0, the no-limit entry.
                sexPosition = i >= sexList.size() ? 0 : i;
                sexList.get(sexPosition).setCheck(true);
            }

           

            final CommonListDialog dialog = new CommonListDialog();
            // The picker starts on sexPosition, and its callback writes the chosen title both to
            // the label and to the bean.
            dialog.setData(sexPosition, "性别", position -> {
                sexPosition = position;
                sexText.setText(sexList.get(position).getTitle());

                bean.setSex(sexList.get(position).getTitle());
            }, sexList);
            dialog.show(getFragmentManager(), "sexDialog");
        } else if (v.getId() == R.id.ll_formal_schooling) {

            if (educationList == null || educationList.size() == 0) {
                // The second value is the tag id that setFitEducation later stores on the label
                // and the bean.
                educationList.add(new CommonListBean(getString(R.string.no_limit), 10));
                educationList.add(new CommonListBean(getString(R.string.formal_schooling6), 90));
                educationList.add(new CommonListBean(getString(R.string.formal_schooling5), 80));
                educationList.add(new CommonListBean(getString(R.string.formal_schooling3), 60));
                educationList.add(new CommonListBean(getString(R.string.formal_schooling2), 50));
            }
            if (bean != null && !TextUtils.isEmpty(bean.getEducation()) && educationPosition <= 0) {
                int i = 0;
                // The loop variable shadows the list field only inside the loop; the size check
                // and get after it use the list.
                for (CommonListBean educationList : educationList) {
                    if (educationList.getTitle().equals(bean.getEducation())) {
                        break;
                    }
                    i++;
                }
                educationPosition = i >= educationList.size() ? 0 : i;
                educationList.get(educationPosition).setCheck(true);
            }
            final CheckEducationDialog dialog = new CheckEducationDialog();
            // The picked index selects both the tag id and the title, and is kept so the next
            // opening starts there.
            dialog.setListener(new CheckEducationDialog.EducationListener() {
                @Override
                public void onCheck(int position) {
                    educationPosition = position;
                    setFitEducation(educationList.get(position).getTagId(),
                            educationList.get(position).getTitle());
                }
            }, educationList, educationPosition);
            dialog.show(getFragmentManager(), "fitEducation");
        } else if (v.getId() == R.id.ll_auth) {//实名认证
            showAuthDialog();
        }
    }

    public void showAuthDialog() {
        // Entry order matters: the callback below maps index 0, 1 and 2 to auth -1, 1 and 0.
        if (authList == null || authList.size() == 0) {
            authList.add(new CommonListBean("不限"));
            authList.add(new CommonListBean("需要"));
            authList.add(new CommonListBean("不需要"));
        }
        final CommonListDialog dialog = new CommonListDialog();
        dialog.setData(authPosition, "实名认证", position -> {
            authPosition = position;
            if (position == 0) {
                auth = -1;
            } else if (position == 1) {
                auth = 1;
            } else if (position == 2) {
                auth = 0;
            }
            tv_auth.setText(authList.get(position).getTitle());
        }, authList);
        dialog.show(getFragmentManager(), "pzAuth");
    }

    /**
     * Keeps the tag id on the label as well as in the bean.
     */
    private void setFitEducation(int educationTag, String education) {
        schoolText.setTag(educationTag);
        schoolText.setText(education);
        bean.setEducationTag(educationTag);
        bean.setEducation(education);
    }

    /**
     * Examples: (25, 25) shows "25岁左右", (0, 0) shows "不限", (20, 30) shows "20-30岁"; a minimum of 0
     * with a non-zero maximum, such as (0, 30), shows "0-30岁".
     */
    private void setAgeView(int selectMinAge, int selectMaxAge) {
        this.selectMinAge = selectMinAge;
        this.selectMaxAge = selectMaxAge;
        if (this.selectMinAge != 0 && this.selectMinAge == this.selectMaxAge) {
            tv_age.setText(this.selectMinAge + "岁左右");
        } else if (this.selectMinAge == 0 && this.selectMaxAge == 0) {
            tv_age.setText("不限");
        } else {
            tv_age.setText(this.selectMinAge + "-" + this.selectMaxAge + "岁");
        }
        // myAge is reset to "不限" on every call, including the one from initData.
        bean.setMyAge("不限");
        bean.setAgeStart(this.selectMinAge);
        bean.setAgeEnd(this.selectMaxAge);
    }

    /**
     * Maps "0" to 男生, "1" to 女生 and anything else to 不限, then stores the shown text, not the code,
     * in the bean.
     */
    private void setSexView(String sex) {
        if ("0".equals(sex)) {
            sexText.setText("男生");
        } else if ("1".equals(sex)) {
            sexText.setText("女生");
        } else {
            sexText.setText("不限");
        }
        bean.setSex(sexText.getText().toString());
    }

    public interface CheckMatchListener {
        void onCheck(SendPzBean bean);
    }
}
