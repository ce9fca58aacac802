/*
 * Opens a group room's chat record in search mode as a page of its own. The launch intent carries
 * an at-type, a room id and the search text, and initView reads them back and passes them, with a
 * fixed true flag, into a GroupRoomChatRecordFragment placed in the fl_partner container. Tapping
 * the empty background area goes through the normal back handling, and the fragment's reload
 * callbacks do nothing except refuse sends.
 */
package com.calnoria.chating.view.activity.partner;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.calnoria.chating.Base.BaseActivity;
import com.calnoria.chating.model.user.UserDetailInfo2;
import com.calnoria.chating.view.activity.R;

public class GroupRoomSearchRecordActivity extends BaseActivity {

    /**
     * The extra keys written here must match the ones read in initView, where a missing atType is
     * read as 0.
     */
    public static Intent getCallingIntent(Context context,int atType,String roomId,String searchData){
        Intent intent = new Intent(context, GroupRoomSearchRecordActivity.class);
        intent.putExtra("atType",atType);
        intent.putExtra("roomId",roomId);
        intent.putExtra("searchData",searchData);
        return intent;
    }

    @OnClick(R.id.ll_bg_empty)
    void itemClick() {
        this.onBackPressed();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_group_search_record;
    }

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initView() {
        GroupRoomChatRecordFragment fragment = GroupRoomChatRecordFragment.getInstance(getIntent().getIntExtra("atType",0),getIntent().getStringExtra("roomId"),true,getIntent().getStringExtra("searchData"));

        addMyFragment(R.id.fl_partner, fragment);
        fragment.setReloadListener(new GroupRoomChatRecordFragment.ReloadListener() {
            @Override
            public void isScolling(boolean isSrcoling) {

            }

            @Override
            public void addNewMsg(String json) {

            }

            @Override
            public void reloadOver(int newCount) {

            }

            @Override
            public boolean checkCanSend(int type) {
                // Every send check is answered with false, whatever the type.
                return false;
            }

            @Override
            public void atUser(UserDetailInfo2 userDetailInfo2) {

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void unBindListener() {

    }

    @Override
    protected void showEmptyView() {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void hindEmptyView() {

    }
}
