/*
 * Shows the avatars of the users in a group RTC call as a RecyclerView list backed by the
 * inherited mDataList. setBigData rebuilds the list around one central user, and isJoin,
 * getUserImg and delPerson find users by id with StringUtils.equals, which treats two nulls as
 * equal. getItemViewType gives the first MaxSize positions the avatar row and gives a null entry
 * or any later position an empty row. onBindViewHolder binds only avatar rows, loading each icon
 * with Glide. A click on an avatar reaches the BaseAdapter listener with the adapter position.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.UserSimpleInfo;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class GroupRtcJoinAdapter extends BaseAdapter<UserSimpleInfo> {
    private String masterId;
    String myUserId;
    private int ViewType_Big = 2;
    private int MaxSize=6;
    public GroupRtcJoinAdapter(String masterId) {
        this.masterId = masterId;
    }

    /**
     * Fills the list with five references to one empty UserSimpleInfo through setData, so
     * positions 0 to 4, all below MaxSize and non-null, render as five placeholder avatar rows.
     */
    public void initErrorData(){
        List<UserSimpleInfo> list = new ArrayList<>();
        UserSimpleInfo simpleInfo = new UserSimpleInfo();
        list.add(simpleInfo);
        list.add(simpleInfo);
        list.add(simpleInfo);
        list.add(simpleInfo);
        list.add(simpleInfo);
        setData(list);
    }

    /**
     * Returns the icon URL of the first entry whose user id matches, or an empty string when the
     * list is null or nothing matches, and logs each id it compares.
     */
    public String getUserImg(String userId) {
        MyLog.i("testJoinImg","userId:"+userId);
        if (mDataList!=null){
            for (int i = 0; i < mDataList.size(); i++) {
                MyLog.i("testJoinImg","i="+i+" userId:"+mDataList.get(i).getUser_id());
                if (StringUtils.equals(mDataList.get(i).getUser_id(),userId)){
                    return mDataList.get(i).getIcon_url();
                }
            }
        }
        return "";
    }
    // 设置大屏分配
    public void setBigData(UserSimpleInfo info, List<UserSimpleInfo> list, String myId) {
        this.myUserId = myId;
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        } else {
            mDataList.clear();
        }
        // The list is cleared in place, and info goes in first, before any other user.
        mDataList.add(info);
        // Even indices of the list are appended and odd indices are pushed to the front. For [a,
        // b, c, d] the steps give [info, a], then [b, info, a], then [b, info, a, c], then [d, b,
        // info, a, c], which leaves info near the middle.
        if (list!=null&&list.size()>0){
            for (int i = 0; i <list.size() ; i++) {
                if (i%2==0){
                    mDataList.add(list.get(i));
                }else {
                    mDataList.add(0,list.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean isJoin(String userId) {
        if (mDataList!=null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (StringUtils.equals(mDataList.get(i).getUser_id(),userId)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first position whose view type equals ViewType_Big, or 0 when the list is empty
     * or no position matches.
     */
    private int getBigSize(){
        int count = getItemCount();
        for (int i = 0; i <count ; i++) {
            if (getItemViewType(i)==ViewType_Big){
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // mDataList must be non-null here. With MaxSize 6, a user at positions 0 to 5 gives type
        // 0, and position 6 or any later one gives type 1, an empty row.
        if (mDataList.get(position)==null){
            return 1;
        }else if(position < MaxSize) {
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Calls the BaseAdapter delData for each index whose user id matches.
     */
    public void delPerson(String userId){
        if (mDataList!=null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (StringUtils.equals(mDataList.get(i).getUser_id(),userId)){
                    delData(i);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 and any unknown type use the normal avatar row, ViewType_Big uses the large row,
        // and type 1 gets an empty row whose holder binds nothing.
        if(viewType==0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rtc_join, parent, false);
            return new DefaultViewHolder(view);
        }else if(viewType==ViewType_Big){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rtc_join_big, parent, false);
            return new DefaultViewHolder(view);
        }else if(viewType==1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nothing, parent, false);
            return new EmptyViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rtc_join, parent, false);
            return new DefaultViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The cast is valid only because type 1 rows, the only ones built with EmptyViewHolder,
        // are skipped. The icon URL gets a resize query appended, and the launcher icon is shown
        // if the load fails.
        if(type!=1) {
            DefaultViewHolder viewHolder = (DefaultViewHolder) holder;
            UserSimpleInfo info = mDataList.get(position);
            MyLog.i("testrtcjoinadapter","icon:"+info.getIcon_url());
            Glide.with(viewHolder.imgView.getContext())
                    .load(info.getIcon_url() + "?x-oss-process=image/resize,w_80,limit_0").asBitmap().error(R.drawable.ic_launcher).into(viewHolder.imgView);
        }
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_view)
        ImageView imgView;

        public DefaultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Passes an empty string and the current adapter position to the shared BaseAdapter
         * listener when one is set.
         */
        @OnClick(R.id.img_view)
        void itemClick() {
            if (baseListener != null) {
                baseListener.itemClickListener("", getAdapterPosition());
            }
        }

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
