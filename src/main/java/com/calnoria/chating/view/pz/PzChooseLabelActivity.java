/*
 * Shows a fixed grid of personality tags, lets the user check at most three, and reports the
 * result through an EventBus PzChooseLabelEvent before closing. initView fills the shared list and
 * wires the adapter. Its click handler flips the check flag on the same bean objects the adapter
 * draws, then redraws that one cell. The finish icon, wired in initListener, joins the checked
 * titles with commas and posts them. Tapping the custom entry instead opens an input dialog, and a
 * non-empty typed name is posted on its own.
 */
package com.calnoria.chating.view.pz;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.event.PzChooseLabelEvent;
import com.calnoria.chating.model.CommonListBean;
import com.calnoria.chating.utils.ToastUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.dialog.InputIssueTagDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class PzChooseLabelActivity extends BaseActivity  {

    @BindView(R.id.top_title)
    TextView topTitle;

    @BindView(R.id.iv_right)
    ImageView rightImage;

    @BindView(R.id.rv_education)
    RecyclerView mRecyclerList;

    /**
     * The adapter is given this same list object, so setting a bean's check flag here is what the
     * grid shows once the cell is notified.
     */
    private List<CommonListBean> list = new ArrayList<>();
    private PzChooseLabelAdapter adapter;

    @Override
    protected int getContentViewID() {
        setTransparenceStateBar();
        setStatusBarLightMode(true);
        return R.layout.activity_pz_choose_label;
    }

    @Override
    protected void initView() {
        topTitle.setText("拼桌匹配画像");
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.icon_right_finish);

        // The custom-tag entry is added last, so it is the final grid cell. Both the click handler
        // and the adapter match it by exact title equality, so its title must stay identical in
        // all three places.
        list.add(new CommonListBean("可盐可甜"));
        list.add(new CommonListBean("豪横"));
        list.add(new CommonListBean("飒"));
        list.add(new CommonListBean("天然呆"));
        list.add(new CommonListBean("非常有魅力"));
        list.add(new CommonListBean("容易害羞"));
        list.add(new CommonListBean("傲娇"));
        list.add(new CommonListBean("卷王"));
        list.add(new CommonListBean("沙雕"));
        list.add(new CommonListBean("佛系"));
        list.add(new CommonListBean("有趣的灵魂"));
        list.add(new CommonListBean("萝莉"));
        list.add(new CommonListBean("精致的猪猪女孩"));
        list.add(new CommonListBean("虾系美男"));
        list.add(new CommonListBean("家里有矿"));
        list.add(new CommonListBean("治愈系"));
        list.add(new CommonListBean("凡尔赛之王"));
        list.add(new CommonListBean("腹黑"));
        list.add(new CommonListBean("自定义"));


        // Three columns: the 19 entries fill six full rows plus one cell, which is the custom
        // entry.
        GridLayoutManager layoutManager = new GridLayoutManager(PzChooseLabelActivity.this, 3);
        mRecyclerList.setLayoutManager(layoutManager);
        adapter = new PzChooseLabelAdapter(PzChooseLabelActivity.this, list);
        mRecyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (list.get(position).getTitle().equals("自定义")) {
                    showTagInputDialog();

                } else {
                    // Unchecking is always allowed. Checking first counts the current checks, so
                    // with three already checked a fourth tap shows a toast and returns before
                    // notifyItemChanged, leaving the cell unchanged.
                    if (list.get(position).isCheck()) {
                        list.get(position).setCheck(false);
                    } else {
                        int num = 0;
                        for (CommonListBean bean : list) {
                            if (bean.isCheck()) {
                                num++;
                            }
                        }
                        if (num >= 3) {
                            ToastUtils.showToast(PzChooseLabelActivity.this, "最多选择3个标签");
                            return;
                        } else {
                            list.get(position).setCheck(true);
                        }
                    }
                    // Only the tapped cell is rebound; the check state of the other cells is
                    // unchanged by this tap.
                    adapter.notifyItemChanged(position);

                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false reports the long press as not handled.
                return false;
            }
        });
    }

    /**
     * The confirm callback posts only the typed name, whatever is checked in the grid, and closes
     * the screen. Empty input leaves the activity open, and cancel does nothing.
     */
    private void showTagInputDialog(){
        new InputIssueTagDialog.Builder(PzChooseLabelActivity.this)
                .setTitle("自定义标签")
                .setCancelable(true)
                .setButtonListener(new InputIssueTagDialog.OnClickListener() {
                    @Override
                    public void onCompanyListner(String name) {
                        if(!StringUtils.isEmpty(name)){
                            EventBus.getDefault().post(new PzChooseLabelEvent(name));
                            finish();
                        }
                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .create()
                .show();
    }

    @Override
    protected void initIntent() {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void getData() {

    }




    /**
     * The generated binding routes the top_plane click here; that view only closes the screen,
     * without posting an event.
     */
    @OnClick({R.id.top_plane})
    void itemTableNum(View view) {
        switch (view.getId()) {
            case R.id.top_plane:
                finish();
                break;

        }
    }

    @Override
    protected void initListener() {
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked titles are appended in list order with a trailing comma. For example,
                // checked titles A and B give "A,B,", which is trimmed to "A,B" below.
                String tag = "";
                int num = 0;
                for (CommonListBean bean : list) {
                    if (bean.isCheck()) {
                        num++;
                        tag = tag + bean.getTitle() + ",";
                    }
                }

                // If nothing is checked, the tag stays empty, no trimming happens, and an empty
                // string is posted as the event payload.
                if (!TextUtils.isEmpty(tag) && tag.contains(",")) {
                    tag = tag.substring(0, tag.length() - 1);
                }

                if(num>3){
                    ToastUtils.showToast(PzChooseLabelActivity.this,"最多选择3个标签");
                    return;
                }
                EventBus.getDefault().post(new PzChooseLabelEvent(tag));
                finish();
            }
        });

    }

    @Override
    protected void unBindListener() {
    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void hindEmptyView() {

    }

    /**
     * Starts the screen with no extras, which matches initIntent reading nothing.
     */
    public static void jumpActivity(Context activity) {
        Intent intent = new Intent(activity, PzChooseLabelActivity.class);
        activity.startActivity(intent);

    }
}
