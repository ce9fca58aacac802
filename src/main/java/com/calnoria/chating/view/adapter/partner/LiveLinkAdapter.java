/*
 * Lays out the video tiles of a live mic link in a RecyclerView, one ChatMicUserBean per row. Each
 * row shows the user's camera surface when big mode is off, a network warning, a cover image or a
 * video indicator depending on linkType, and a close button for the master or on the user's own
 * row. addData and removeData keep a set order when two or three people take part.
 * notifyNetWorkChange, changeLinkType and setBigModel change the shared beans or flags and then
 * refresh the rows. Clicks reach OnItemClickListener as requests to close a row or to switch to
 * big mode.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.partner.ChatMicUserBean;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.Collections;

import org.apache.commons.lang.StringUtils;

public class LiveLinkAdapter extends BaseAdapter<ChatMicUserBean> {
    OnItemClickListener listener;
    private boolean isMaster;
    private String myUserId;
    public boolean isBigModel;
    /**
     * Every row is refreshed because bindData empties each frame and puts the camera surface back
     * only when big mode is off, so switching the flag makes each row drop or take back its
     * surface.
     */
    public void setBigModel(boolean value){
        MyLog.i("testposition","value:"+value);
        this.isBigModel=value;
        notifyDataSetChanged();
    }
    private int linkType;
    public LiveLinkAdapter(boolean isMaster,String myId,int linkType) {
        this.isMaster = isMaster;
        this.myUserId = myId;
        this.linkType = linkType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when there are fewer than two rows, and an empty userId stands for the local
     * user. Only the first matching row whose flags differ is changed and redrawn. For example,
     * line true and broken false on a row that had both false sets netBad and refreshes just that
     * row.
     */
    public void notifyNetWorkChange(String userId,boolean line,boolean broken){
        if (mDataList!=null&&mDataList.size()>1){
            if (StringUtils.isEmpty(userId)){
                userId=myUserId;
            }
            for (int i = 0; i < mDataList.size(); i++) {
                if (StringUtils.equals(userId,mDataList.get(i).userId)){
                    if (mDataList.get(i).netBad!=line||mDataList.get(i).netDisconnect!=broken){
                        mDataList.get(i).netBad=line;
                        mDataList.get(i).netDisconnect=broken;
                        notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    public boolean checkHaveUser(String id){
        if (mDataList!=null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (StringUtils.equals(mDataList.get(i).userId,id)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the index of the first row with that user id, or -1 when the list is null or the id
     * is absent.
     */
    public int getUserPostion(String id){
        if (mDataList!=null){
            for (int i = 0; i < mDataList.size(); i++) {
                if (StringUtils.equals(mDataList.get(i).userId,id)){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * mDataList must be non-null here. Type 1 marks every bean's video as closed and any other
     * type opens it again, and bindData also reads linkType to choose between the cover and the
     * video indicator.
     */
    public void changeLinkType(int type){
        this.linkType=type;
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).isCloseVideo=(type==1);
        }
        notifyDataSetChanged();
    }

    /**
     * A user id already in the list is never added twice. If the new bean carries a camera
     * surface, the existing row takes that surface and its video flag and is redrawn, and
     * otherwise the call does nothing.
     */
    @Override
    public void addData(ChatMicUserBean childInfo) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        for (int i = 0; i < mDataList.size(); i++) {
            if (StringUtils.equals(childInfo.userId, mDataList.get(i).userId)) {
                if (childInfo.mCameraSurface!=null){
                    mDataList.get(i).mCameraSurface=childInfo.mCameraSurface;
                    mDataList.get(i).isCloseVideo=childInfo.isCloseVideo;
                    notifyItemChanged(i);
                }
                return;
            }
        }
        // 只有两个人的时候，新加入的人插到最前面
        if (getItemCount()==2){
            mDataList.add(0,childInfo);
            notifyDataSetChanged();
        }else {
            // With zero or one row the bean is appended and the whole list is redrawn. With three
            // or more rows it is appended and only the new last position is reported as inserted.
            mDataList.add(childInfo);
            if (mDataList.size()>2){
                notifyItemInserted(mDataList.size() - 1);
            }else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes the first row with the given user id and reorders small lists. With [a, b, c],
     * removing c leaves [a, b], which is then reversed to [b, a]. With [a, b, c, d], removing a
     * first swaps b and c, giving [c, b, d]. A match in any other position is removed with no
     * reordering.
     */
    public void removeData(String userID) {
        if (mDataList != null&&mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (StringUtils.equals(userID, mDataList.get(i).userId)) {
                    // 只有三项时移除最后一项
                    if (i==2&&getItemCount()==3){
                        mDataList.remove(i);
                        Collections.reverse(mDataList);
                        notifyDataSetChanged();
                    }else if (i==0&&getItemCount()>3){ // 超过三项时移除第一项
                        //  1，2，3 移除1后变成 3，2
                        ChatMicUserBean temp=mDataList.get(1);
                        mDataList.set(1,mDataList.get(2));
                        mDataList.set(2,temp);
                        mDataList.remove(i);
                        notifyDataSetChanged();
                    }else {
                        mDataList.remove(i);
                        notifyDataSetChanged();
                    }
                    return;
                }
            }

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the LayoutParams declared on the layout's root
        // element are not created for the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_live_link,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ChatMicUserBean info = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(info);
    }

    public interface OnItemClickListener {
        void itemCloseListener(String userId,int position);
        void switchToBigModel(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spoview_partner)
        FrameLayout flPartner;
        @BindView(R.id.img_cover)
        ImageView imgCover;
        @BindView(R.id.img_remote_scan)
        View imgDel;
        @BindView(R.id.tv_net_type)
        TextView tvNetType;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.video_scan)
        View videoScan;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Emptying the frame first makes a recycled holder drop the previous user's surface. A
         * view can have only one parent, so the surface's current FrameLayout is emptied before
         * the surface is added here at full size.
         */
        public void bindData(ChatMicUserBean info){
            flPartner.removeAllViews();
            MyLog.i("testposition",""+getAdapterPosition()+"bigModel:"+isBigModel);
            if (!isBigModel&&info.mCameraSurface!=null){
                MyLog.i("testposition",""+getAdapterPosition()+"surface no null");
                ViewParent rootView = info.mCameraSurface.getParent();
                if (rootView != null&&rootView instanceof FrameLayout) {
                    ((FrameLayout)rootView).removeAllViews();
                }
                MyLog.i("testposition",""+getAdapterPosition()+" addView");
                flPartner.addView(info.mCameraSurface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            if (StringUtils.equals(myUserId,info.userId)){
                tvNetType.setText("网络状态不佳");
            }else {
                tvNetType.setText("对方网络状态不佳");
            }
            // The warning shows when the link is weak or disconnected, and its text depends on
            // whether the row belongs to the local user.
            tvNetType.setVisibility(info.netBad||info.netDisconnect?View.VISIBLE:View.GONE);
            // linkType 1 shows the cover image and hides the video indicator, and any other value
            // does the opposite. tvType is cleared in both cases.
            if (linkType==1){
                imgCover.setVisibility(View.VISIBLE);
                tvType.setText("");
                videoScan.setVisibility(View.GONE);
            }else {
                imgCover.setVisibility(View.GONE);
                tvType.setText("");
                videoScan.setVisibility(View.VISIBLE);
            }
            // The master sees the close button on every row, while other users see it only on
            // their own row.
            imgDel.setVisibility(isMaster || StringUtils.equals(myUserId,info.userId) ? View.VISIBLE:View.GONE);
            // DiskCacheStrategy.SOURCE 仅缓存原始全分辨率的图像
            Glide.with(imgCover.getContext()).load(info.userIconUrl + "?x-oss-process=image/resize,w_150,limit_0").error(R.drawable.ic_launcher).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgCover);
        }

        @OnClick({R.id.view_click,R.id.img_remote_scan })
        void itemClick(View view) {
            // Drops clicks that TimeUtils reports as too fast, and clicks made while the holder
            // has no adapter position. The close button sends the row's user id and position, and
            // the click area asks for that position to be switched to big mode.
            if (!TimeUtils.isFastClick()){
                int vId = view.getId();
                switch (vId) {
                    case R.id.img_remote_scan:
                        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            listener.itemCloseListener(mDataList.get(getAdapterPosition()).userId,getAdapterPosition());
                        }
                        break;
                    case R.id.view_click:
                        if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            listener.switchToBigModel(getAdapterPosition());
                        }
                        break;
                }
            }
        }
    }
}
