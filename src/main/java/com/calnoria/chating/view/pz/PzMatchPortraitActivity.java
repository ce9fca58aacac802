/*
 * Lets the user describe the people they want to match for a SendPzBean passed in, then returns
 * the edited bean. initIntent reads the bean from the "sendPzBean" extra. initView builds four
 * grids from preset lists merged with values already in the bean: labels (up to three), rules (any
 * number), one profession and one education, plus age, auth and head-count chips restored from the
 * bean's fields. Taps and text-input dialogs write into that bean as they happen, except labels
 * and rules, which stay as check flags on the lists until setResult joins them into
 * comma-separated strings. Tapping top_plane calls setResult, which returns the bean with
 * RESULT_OK and finishes; jumpActivity is the matching launcher.
 */
package com.calnoria.chating.view.pz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.model.punch.SendPzBean;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.pz.dialog.InitPzPersonNumDialog;
import com.calnoria.chating.view.selfview.adapter.CheckEducationAdapter;
import com.calnoria.chating.view.selfview.dialog.CreateTextDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PzMatchPortraitActivity extends BaseActivity {


    @BindView(R.id.tv_person_num_only_self)
    TextView tv_person_num_only_self;
    @BindView(R.id.tv_person_num_buxian)
    TextView tv_person_num_buxian;
    @BindView(R.id.tv_person_num_boys)
    TextView tv_person_num_boys;
    @BindView(R.id.tv_person_num_girls)
    TextView tv_person_num_girls;
    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.tv_age0)
    TextView tv_age0;
    @BindView(R.id.tv_age1)
    TextView tv_age1;
    @BindView(R.id.tv_age2)
    TextView tv_age2;
    @BindView(R.id.tv_age3)
    TextView tv_age3;
    @BindView(R.id.tv_age4)
    TextView tv_age4;
    @BindView(R.id.tv_age5)
    TextView tv_age5;

    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.tv_noAuth)
    TextView tv_noAuth;

    @BindView(R.id.rv_label)
    RecyclerView rv_label;
    /**
     * Shows labelList; its click listener enforces the three-label limit.
     */
    private PzChooseLabelAdapter labelAdapter;

    @BindView(R.id.rv_rule)
    RecyclerView rv_rule;
    /**
     * Shows ruleList in business-tag mode; rules have no count limit.
     */
    private PzChooseLabelAdapter ruleAdapter;


    @BindView(R.id.rv_profession)
    RecyclerView rv_profession;
    /**
     * Single-select over professionList; the chosen index is kept in
     * sendPzBean.professionPosition, not in the adapter.
     */
    private CheckEducationAdapter professionAdapter;

    @BindView(R.id.rv_education)
    RecyclerView rv_education;
    /**
     * Single-select over educationList; the chosen index is kept in sendPzBean.educationPosition.
     */
    private CheckEducationAdapter educationAdapter;

    /**
     * The bean being edited: read in initIntent, changed by every selection, and sent back by
     * setResult.
     */
    private SendPzBean sendPzBean;

    /**
     * Backing lists for the four grids; each item's check flag is its selection state, and
     * setResult reads those flags for labels and rules.
     */
    private List<CommonListBean> educationList = new ArrayList<>();
    private List<CommonListBean> professionList = new ArrayList<>();
    private List<CommonListBean> labelList = new ArrayList<>();
    private List<CommonListBean> ruleList = new ArrayList<>();

    /**
     * Called by the base class to get the layout id; applies the status-bar settings before
     * returning it.
     */
    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_match_portrait;
    }

    @Override
    protected void initIntent() {
        // Uses the same key that jumpActivity writes and setResult returns.
        sendPzBean = (SendPzBean) getIntent().getSerializableExtra("sendPzBean");
    }

    @Override
    protected void initView() {
        topTitle.setText("希望TA");

        // Preset labels; "自定义" at index 0 is an action entry that opens the custom-label dialog
        // instead of being checked.
        labelList.add(new CommonListBean("自定义"));
        labelList.add(new CommonListBean("可盐可甜"));
        labelList.add(new CommonListBean("豪横"));
        labelList.add(new CommonListBean("飒"));
        labelList.add(new CommonListBean("非常有魅力"));
        labelList.add(new CommonListBean("容易害羞"));
        labelList.add(new CommonListBean("傲娇"));

        //再加入新的数据
        List<CommonListBean> tempLabel = new ArrayList<>();
        // Merges labels saved in sendPzBean.getTags() after the presets. The comma string is split
        // into newTag, and any title that is not already a preset is appended to tempLabel in
        // saved order. Example: tags "飒,好相处" keep the preset "飒" and append "好相处" as the eighth
        // entry. Check flags are set further down.
        List<CommonListBean> newTag = new ArrayList<>();
        tempLabel.addAll(labelList);
        if (!TextUtils.isEmpty(sendPzBean.getTags())) {
            if (sendPzBean.getTags().contains(",")) {
                String[] strings = sendPzBean.getTags().split(",");
                for (String string : strings) {
                    newTag.add(new CommonListBean(string));
                }
            } else {
                newTag.add(new CommonListBean(sendPzBean.getTags()));
            }
        }
        for (CommonListBean commonListBean : newTag) {
            // isNew ends true when the title matches an existing label, so only unmatched titles
            // are appended.
            boolean isNew = false;
            for (CommonListBean listBean : labelList) {
                if (commonListBean.getTitle().equals(listBean.getTitle())) {
                    isNew = true;
                }
            }
            if (!isNew) {
                tempLabel.add(commonListBean);
            }
        }
        labelList.clear();
        labelList.addAll(tempLabel);
        // Three labels per row.
        rv_label.setLayoutManager(new GridLayoutManager(PzMatchPortraitActivity.this, 3));
        labelAdapter = new PzChooseLabelAdapter(PzMatchPortraitActivity.this, labelList);
        rv_label.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The custom entry only opens the dialog and never becomes checked, so its title
                // never reaches setResult.
                if (labelList.get(position).getTitle().equals("自定义")) {
                    showTagInputDialog();
                    return;
                }
                // Unchecking is always allowed. Checking first counts the labels already checked
                // and refuses once three are checked. Example: with three checked, selectCount is
                // 3, the toast shows and nothing changes.
                int selectCount = 0;
                if (labelList.get(position).isCheck()) {
                    labelList.get(position).setCheck(false);
                } else {
                    for (CommonListBean commonListBean : labelList) {
                        if (commonListBean.isCheck()) {
                            selectCount++;
                        }
                    }
                    if (selectCount < 3) {
                        labelList.get(position).setCheck(true);
                    } else {
                        ToastUtils.showToast(PzMatchPortraitActivity.this, "最多选择3个标签");
                        return;
                    }
                }
                labelAdapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Rule presets; index 0 is again the custom-input entry.
        ruleList.add(new CommonListBean("自定义"));
        ruleList.add(new CommonListBean("禁止吸烟"));
        ruleList.add(new CommonListBean("禁止拍照摄像"));
        ruleList.add(new CommonListBean("禁止携带手机"));
        ruleList.add(new CommonListBean("禁止中途离场"));

        rv_rule.setLayoutManager(new GridLayoutManager(PzMatchPortraitActivity.this, 2));
        ruleAdapter = new PzChooseLabelAdapter(PzMatchPortraitActivity.this, ruleList);
        ruleAdapter.setBusinessTag(true);
        rv_rule.setAdapter(ruleAdapter);
        ruleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // As with labels, the custom entry opens a dialog instead of toggling.
                if (ruleList.get(position).getTitle().equals("自定义")) {
                    showRuleInputDialog();
                    return;
                }
                // Rules toggle freely with no limit.
                if (ruleList.get(position).isCheck()) {
                    ruleList.get(position).setCheck(false);
                } else {
                    ruleList.get(position).setCheck(true);
                }
                ruleAdapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        //禁忌
        if(!TextUtils.isEmpty(sendPzBean.prohibitions)){
            // Restores saved prohibitions. The comma string becomes showList, titles not among the
            // rules are appended, and then every rule whose title is in showList is checked.
            // Example: "禁止吸烟,自带酒水" checks the preset "禁止吸烟" and appends "自带酒水" as checked. A
            // trailing comma left by setResult adds no empty entry, because String.split drops
            // trailing empty strings.
            List<String> showList = new ArrayList<>();
            if(sendPzBean.prohibitions.contains(",")){
                String[] strings = sendPzBean.prohibitions.split(",");
                for (String string : strings) {
                    showList.add(string);
                }
            }else{
                showList.add(sendPzBean.prohibitions);
            }
            for (String s : showList) {
                boolean isNew = false;
                for (CommonListBean commonListBean : ruleList) {
                    if(commonListBean.getTitle().equals(s)){
                        isNew = true;
                    }
                }
                if(!isNew){
                    ruleList.add(new CommonListBean(s));
                }
            }

            for (CommonListBean commonListBean : ruleList) {
                for (String s : showList) {
                    if(commonListBean.getTitle().equals(s)){
                        commonListBean.setCheck(true);
                    }
                }
            }
            ruleAdapter.notifyDataSetChanged();
        }


        // A non-empty saved professionList replaces the presets entirely, which is how custom
        // professions return on a later open. Otherwise the presets are used; their first entry
        // has an empty title and acts as the custom-input button, caught by the empty-title check
        // in the click listener.
        if (sendPzBean != null && sendPzBean.professionList.size() >0) {
            professionList.addAll(sendPzBean.professionList);
        } else {
            professionList.add(new CommonListBean(""));
            professionList.add(new CommonListBean("学生"));
            professionList.add(new CommonListBean("博主"));
            professionList.add(new CommonListBean("自由人"));
            professionList.add(new CommonListBean("美食品鉴师"));

        }


        // If the saved professional title is not in the list, it is appended so the restored text
        // still shows as an entry.
        List<CommonListBean> tempProfession = new ArrayList<>();
        tempProfession.addAll(professionList);
        if (sendPzBean != null && !TextUtils.isEmpty(sendPzBean.professional)) {
            boolean isNew = false;
            for (CommonListBean commonListBean : professionList) {
                if (sendPzBean.professional.equals(commonListBean.getTitle())) {
                    isNew = true;
                }
            }
            if (!isNew) {
                tempProfession.add(new CommonListBean(sendPzBean.professional));
            }
        }
        professionList.clear();
        professionList.addAll(tempProfession);

        // Checks the entry at professionPosition; -1 or a position past the end checks nothing.
        // Example: professionPosition 2 with the presets checks "博主".
        for (int i = 0; i < professionList.size(); i++) {
            if (sendPzBean.professionPosition == i) {
                professionList.get(i).setCheck(true);
                break;
            }
        }

        // Four professions per row.
        rv_profession.setLayoutManager(new GridLayoutManager(PzMatchPortraitActivity.this, 4));
        professionAdapter = new CheckEducationAdapter(PzMatchPortraitActivity.this, professionList);
        rv_profession.setAdapter(professionAdapter);
        professionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int pos) {
                // An empty title marks the custom-input entry.
                if(TextUtils.isEmpty(professionList.get(pos).getTitle())){
                    showProfessionInputDialog();
                    return;
                }

                // Single select: tapping the current choice does nothing. Otherwise the previous
                // entry, if any (-1 means none), is unchecked and redrawn before the new one is
                // checked and its index and title are stored on the bean.
                if (sendPzBean.professionPosition == pos) {
                    return;
                }
                if (sendPzBean.professionPosition != -1) {
                    professionList.get(sendPzBean.professionPosition).setCheck(false);
                    professionAdapter.notifyItemChanged(sendPzBean.professionPosition);
                }
                professionList.get(pos).setCheck(true);
                professionAdapter.notifyItemChanged(pos);
                sendPzBean.professionPosition = pos;
                sendPzBean.setProfessional(professionList.get(pos).getTitle());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });

        if (sendPzBean != null) {
            // memberNum 1 highlights the only-self chip, and memberNum -1 with no boys or girls
            // highlights tv_person_num_buxian; other combinations leave both chips as the layout
            // draws them.
            if (sendPzBean.memberNum == 1) {
                tv_person_num_buxian.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_person_num_only_self.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tv_person_num_buxian.setTextColor(Color.parseColor("#9CA0AB"));
                tv_person_num_only_self.setTextColor(Color.parseColor("#161A2A"));
            } else if (sendPzBean.memberNum == -1 && sendPzBean.boysNum == 0 && sendPzBean.girlsNum == 0) {
                tv_person_num_buxian.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tv_person_num_only_self.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_person_num_buxian.setTextColor(Color.parseColor("#161A2A"));
                tv_person_num_only_self.setTextColor(Color.parseColor("#9CA0AB"));
            }
            //设置人数
            if (sendPzBean.boysNum > 0) {
                // Restore only ever makes a count view visible; showPersonNums is the path that
                // also hides it.
                tv_person_num_boys.setVisibility(View.VISIBLE);
                tv_person_num_boys.setText("男生" + sendPzBean.boysNum + "人");
            }
            if (sendPzBean.girlsNum > 0) {
                tv_person_num_girls.setVisibility(View.VISIBLE);
                tv_person_num_girls.setText("女生" + sendPzBean.girlsNum + "人");
            }

            // Re-applies the saved age index, which highlights its chip and rewrites the age tag
            // text.
            selectAge(sendPzBean.agePos);
            // Auth -1 highlights tv_noAuth and 1 highlights tv_auth; any other value leaves both
            // chips as laid out.
            if(sendPzBean.getAuth() == -1){
                tv_noAuth.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tv_auth.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
            }else if(sendPzBean.getAuth() == 1){
                tv_noAuth.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_auth.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            }

            // Checks every label whose title is in the saved tags; the merge above means each
            // saved title has a matching entry.
            if (!TextUtils.isEmpty(sendPzBean.getTags())) {
                if (sendPzBean.getTags().contains(",")) {
                    String[] strings = sendPzBean.getTags().split(",");
                    for (String string : strings) {
                        for (CommonListBean listBean : labelList) {
                            if (listBean.getTitle().equals(string)) {
                                listBean.setCheck(true);
                            }
                        }
                    }
                } else {
                    for (CommonListBean listBean : labelList) {
                        if (listBean.getTitle().equals(sendPzBean.getTags())) {
                            listBean.setCheck(true);
                        }
                    }
                }
                labelAdapter.notifyDataSetChanged();
            }
        }






        // Education choices with their tag ids; picking one sends the id to setEducationTag and
        // the title to setEducation.
        educationList.add(new CommonListBean(getString(R.string.no_limit), 10));//10
        educationList.add(new CommonListBean(getString(R.string.formal_schooling6), 90));//90
        educationList.add(new CommonListBean(getString(R.string.formal_schooling5), 80));//80
        educationList.add(new CommonListBean(getString(R.string.formal_schooling3), 60));//60
        educationList.add(new CommonListBean(getString(R.string.formal_schooling2), 50));//50

        // Checks the entry at educationPosition, with the same range rule as professions. Example:
        // educationPosition 0 checks the no_limit entry.
        for (int i = 0; i < educationList.size(); i++) {
            if (sendPzBean.educationPosition == i) {
                educationList.get(i).setCheck(true);
                break;
            }
        }

        rv_education.setLayoutManager(new GridLayoutManager(PzMatchPortraitActivity.this, 3));
        educationAdapter = new CheckEducationAdapter(PzMatchPortraitActivity.this, educationList);
        rv_education.setAdapter(educationAdapter);
        educationAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int pos) {
                // The same single-select rule as professions, but with no custom entry, and it
                // also stores the tag id. Example: picking index 1 stores tag id 90.
                if (sendPzBean.educationPosition == pos) {
                    return;
                }
                if (sendPzBean.educationPosition != -1) {
                    educationList.get(sendPzBean.educationPosition).setCheck(false);
                    educationAdapter.notifyItemChanged(sendPzBean.educationPosition);
                }
                educationList.get(pos).setCheck(true);
                educationAdapter.notifyItemChanged(pos);
                sendPzBean.educationPosition = pos;
                sendPzBean.setEducationTag(educationList.get(pos).getTagId());
                sendPzBean.setEducation(educationList.get(pos).getTitle());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
                return false;
            }
        });



        // Applies the saved age, auth and label state again now that every grid exists; each step
        // only sets values, so this pass gives the same result.
        if (sendPzBean != null) {

            selectAge(sendPzBean.agePos);
            if(sendPzBean.getAuth() == -1){
                tv_noAuth.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tv_auth.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
            }else if(sendPzBean.getAuth() == 1){
                tv_noAuth.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_auth.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            }

            if (!TextUtils.isEmpty(sendPzBean.getTags())) {
                if (sendPzBean.getTags().contains(",")) {
                    String[] strings = sendPzBean.getTags().split(",");
                    for (String string : strings) {
                        for (CommonListBean listBean : labelList) {
                            if (listBean.getTitle().equals(string)) {
                                listBean.setCheck(true);
                            }
                        }
                    }
                } else {
                    for (CommonListBean listBean : labelList) {
                        if (listBean.getTitle().equals(sendPzBean.getTags())) {
                            listBean.setCheck(true);
                        }
                    }
                }
                labelAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Custom profession input. A non-empty result is appended, made the only checked entry and
     * stored as professionPosition and professional. The whole list is then copied into
     * sendPzBean.professionList, so a later open restores it through the saved-list branch in
     * initView.
     */
    private void showProfessionInputDialog() {
        CreateTextDialog createMoneyDialog = CreateTextDialog.getInstance(null, "", "自定义", "", 10);
        createMoneyDialog.setShowInputNum(true);
        createMoneyDialog.setOnChangeCommitListener(new CreateTextDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String string) {
                // StringUtils.isEmpty is true for null as well as "", so both are ignored.
                if (StringUtils.isEmpty(string)) {
                    return;
                }

                professionList.add(new CommonListBean(string));
                professionAdapter.notifyDataSetChanged();
                // Clears every check so the new entry is the single selection, matching the click
                // listener's single-select rule.
                for (CommonListBean commonListBean : professionList) {
                    commonListBean.setCheck(false);
                }
                professionList.get(professionList.size() - 1).setCheck(true);
                professionAdapter.notifyDataSetChanged();
                sendPzBean.professionPosition = professionList.size() - 1;
                sendPzBean.setProfessional(string);
                // The saved list must include the new entry, because a non-empty saved list
                // replaces the presets on the next open.
                sendPzBean.professionList.clear();
                sendPzBean.professionList.addAll(professionList);
            }
        });
        createMoneyDialog.show(getSupportFragmentManager(), "showRuleInputDialog");
    }


    /**
     * Custom rules are appended unchecked; the user taps one to include it.
     */
    private void showRuleInputDialog() {
        CreateTextDialog createMoneyDialog = CreateTextDialog.getInstance(null, "", "自定义", "", 10);
        createMoneyDialog.setShowInputNum(true);
        createMoneyDialog.setOnChangeCommitListener(new CreateTextDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String string) {
                if (StringUtils.isEmpty(string)) {
                    return;
                }
                ruleList.add(new CommonListBean(string));
                ruleAdapter.notifyDataSetChanged();
            }
        });
        createMoneyDialog.show(getSupportFragmentManager(), "showRuleInputDialog");
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void hindEmptyView() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void unBindListener() {

    }

    /**
     * 标签
     */
    private void showTagInputDialog() {
        // Custom labels are appended unchecked at the end; checking one later is still subject to
        // the three-label limit.
        CreateTextDialog createMoneyDialog = CreateTextDialog.getInstance(null, "", "自定义标签", "", 10);
        createMoneyDialog.setShowInputNum(true);
        createMoneyDialog.setOnChangeCommitListener(new CreateTextDialog.OnChangeCommitListener() {
            @Override
            public void changeCommit(String string) {
                if (StringUtils.isEmpty(string)) {
                    return;
                }

                labelList.add(new CommonListBean(string));
                labelAdapter.notifyDataSetChanged();
            }
        });
        createMoneyDialog.show(getSupportFragmentManager(), "createMoneyDialog");
    }

    //年龄
    private void selectAge(int pos) {
        // Stores pos first, then resets all six chips to the dim style and highlights only the one
        // at pos, writing its age tag text. A pos outside 0–5 is still stored but leaves every
        // chip dim and the age tag unchanged.
        sendPzBean.agePos = pos;
        tv_age0.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_age1.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_age2.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_age3.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_age4.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
        tv_age5.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);

        tv_age0.setTextColor(Color.parseColor("#9CA0AB"));
        tv_age1.setTextColor(Color.parseColor("#9CA0AB"));
        tv_age2.setTextColor(Color.parseColor("#9CA0AB"));
        tv_age3.setTextColor(Color.parseColor("#9CA0AB"));
        tv_age4.setTextColor(Color.parseColor("#9CA0AB"));
        tv_age5.setTextColor(Color.parseColor("#9CA0AB"));
        if (pos == 0) {
            tv_age0.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            tv_age0.setTextColor(Color.parseColor("#161A2A"));
            sendPzBean.setAgeTag("不限");
        } else if (pos == 1) {
            tv_age1.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            tv_age1.setTextColor(Color.parseColor("#161A2A"));
            sendPzBean.setAgeTag("90后");
        } else if (pos == 2) {
            tv_age2.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            tv_age2.setTextColor(Color.parseColor("#161A2A"));
            sendPzBean.setAgeTag("95后");
        } else if (pos == 3) {
            tv_age3.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            tv_age3.setTextColor(Color.parseColor("#161A2A"));
            sendPzBean.setAgeTag("98后");
        } else if (pos == 4) {
            tv_age4.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            tv_age4.setTextColor(Color.parseColor("#161A2A"));
            sendPzBean.setAgeTag("00后");
        } else if (pos == 5) {
            tv_age5.setBackgroundResource(R.drawable.solid_radius_fce150_10);
            tv_age5.setTextColor(Color.parseColor("#161A2A"));
            sendPzBean.setAgeTag("后知后觉");
        }
    }

    /**
     * Joins the checked labels into tags and cuts off the last comma. Example: checked "飒" and
     * "傲娇" give "飒,傲娇,", which is trimmed to "飒,傲娇". With no label checked, tags becomes an empty
     * string.
     */
    private void setResult() {
        String dataString = "";
        for (CommonListBean listBean : labelList) {
            if (listBean.isCheck()) {
                dataString = dataString + listBean.getTitle() + ",";
            }
        }
        if (!TextUtils.isEmpty(dataString) && dataString.contains(",")) {
            dataString = dataString.substring(0, dataString.length() - 1);
        }
        sendPzBean.setTags(dataString);


        // Prohibitions put a comma after each checked title with no trim, e.g. "禁止吸烟,"; the
        // restore in initView splits this back without an empty entry.
        dataString = "";
        for (CommonListBean listBean : ruleList) {
            if (listBean.isCheck()) {
                dataString = dataString + listBean.getTitle() + ",";
            }
        }
        sendPzBean.setProhibitions(dataString);

        // Returns the edited bean under the key it arrived with; this is the only path in this
        // class that sets RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("sendPzBean", sendPzBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_age0,
            R.id.tv_age1,
            R.id.tv_age2,
            R.id.tv_age3,
            R.id.tv_age4,
            R.id.tv_age5,
            R.id.tv_noAuth,
            R.id.tv_auth,
            R.id.tv_person_num_buxian,
            R.id.tv_person_num_only_self,
            R.id.top_plane,
            R.id.iv_edit_person_num})
    void itemTableNum(View v) {
        // Routes clicks from the views bound above; top_plane is the save-and-close action.
        switch (v.getId()) {
            case R.id.tv_age0:
                selectAge(0);
                break;
            case R.id.tv_age1:
                selectAge(1);
                break;
            case R.id.tv_age2:
                selectAge(2);
                break;
            case R.id.tv_age3:
                selectAge(3);
                break;
            case R.id.tv_age4:
                selectAge(4);
                break;
            case R.id.tv_age5:
                selectAge(5);
                break;

            // Both head-count chips reset the boy and girl counts to zero, and showPersonNums then
            // hides both count views; memberNum -1 and 1 are the values the restore in initView
            // recognises.
            case R.id.tv_person_num_buxian:
                tv_person_num_buxian.setTextColor(Color.parseColor("#161A2A"));
                tv_person_num_only_self.setTextColor(Color.parseColor("#7C8192"));
                tv_person_num_buxian.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tv_person_num_only_self.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                sendPzBean.memberNum = -1;
                sendPzBean.boysNum = 0;
                sendPzBean.girlsNum = 0;
                showPersonNums();
                break;
            case R.id.tv_person_num_only_self:
                tv_person_num_buxian.setTextColor(Color.parseColor("#7C8192"));
                tv_person_num_only_self.setTextColor(Color.parseColor("#161A2A"));
                tv_person_num_buxian.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_person_num_only_self.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                sendPzBean.memberNum = 1;
                sendPzBean.boysNum = 0;
                sendPzBean.girlsNum = 0;
                showPersonNums();
                break;

            // Writes the same -1 and 1 values that the restore in initView reads back.
            case R.id.tv_noAuth:
                sendPzBean.setAuth(-1);
                tv_noAuth.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                tv_auth.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                break;
            case R.id.tv_auth:
                sendPzBean.setAuth(1);
                tv_noAuth.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_auth.setBackgroundResource(R.drawable.solid_radius_fce150_10);
                break;
            case R.id.iv_edit_person_num:
                showPersonNumberDialog();
                break;
            case R.id.top_plane:
                setResult();
                break;
        }
    }

    /**
     * Opens the count dialog prefilled with the bean's current boy and girl counts.
     */
    public void showPersonNumberDialog() {
        InitPzPersonNumDialog pzNumberDialog = new InitPzPersonNumDialog();
        pzNumberDialog.setData(sendPzBean.boysNum, sendPzBean.girlsNum, new InitPzPersonNumDialog.CheckListListener() {
            @Override
            public void onCheck(int boysNum, int girlsNum) {
                // Counts from the dialog set memberNum to -1 and unhighlight both chips, a state
                // neither restore branch matches. A count's view is only visible while that
                // count is above zero.
                sendPzBean.boysNum = boysNum;
                sendPzBean.girlsNum = girlsNum;
                sendPzBean.memberNum = -1;
                tv_person_num_buxian.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_person_num_only_self.setBackgroundResource(R.drawable.solid_radius_f4f6fa_10);
                tv_person_num_buxian.setTextColor(Color.parseColor("#7C8192"));
                tv_person_num_only_self.setTextColor(Color.parseColor("#7C8192"));
                showPersonNums();
            }
        });
        pzNumberDialog.show(getSupportFragmentManager(), "pzNumber");
    }

    /**
     * Syncs both count views with the bean and rebuilds their text, e.g. boysNum 2 gives "男生2人"; a
     * zero count sets the view to GONE.
     */
    private void showPersonNums() {
        if (sendPzBean.boysNum > 0) {
            tv_person_num_boys.setVisibility(View.VISIBLE);
            tv_person_num_boys.setText("男生" + sendPzBean.boysNum + "人");
        } else {
            tv_person_num_boys.setVisibility(View.GONE);
        }
        if (sendPzBean.girlsNum > 0) {
            tv_person_num_girls.setVisibility(View.VISIBLE);
            tv_person_num_girls.setText("女生" + sendPzBean.girlsNum + "人");
        } else {
            tv_person_num_girls.setVisibility(View.GONE);
        }
    }

    /**
     * Starts this screen for a result with the bean under "sendPzBean". After top_plane, the
     * caller's onActivityResult receives requestCode, RESULT_OK and the edited bean under the same
     * key.
     */
    public static void jumpActivity(Activity mContext, SendPzBean sendPzBean, int requestCode) {
        Intent intent;
        intent = new Intent(mContext, PzMatchPortraitActivity.class);
        intent.putExtra("sendPzBean", sendPzBean);
        mContext.startActivityForResult(intent, requestCode);
    }
}
