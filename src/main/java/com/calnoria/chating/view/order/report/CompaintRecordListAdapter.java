/*
 * Builds the rows of the complaint record list from mDataList, which BaseAdapter holds.
 * onCreateViewHolder makes a record row for view type 0 and a "no more" footer for any other type;
 * BaseAdapter's getItemViewType decides the type of each position. A record row shows the text, a
 * relative time, the author, a horizontal list of complaint targets and a grid of image and video
 * thumbnails. A tap on a thumbnail reaches the OnItemClickListener as a list of media entries,
 * together with the tapped index and the row position.
 */
package com.calnoria.chating.view.order.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.model.menu.MediaData;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;
import com.calnoria.chating.view.selfview.nineGrid.NineImage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CompaintRecordListAdapter extends BaseAdapter<CompaintRecordData> {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a record row; every other type gets the footer layout item_no_more.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_compaint_rerord_list, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            return new EmptyViewHolder(view);
        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            MyLog.i("test", "detached:" + holder.getAdapterPosition());
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MyViewHolder) {
            MyLog.i("test", "attached:" + holder.getAdapterPosition());
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer rows have nothing to bind, so only type 0 is handled.
        int type = getItemViewType(position);
        if (type == 0) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            final CompaintRecordData data = mDataList.get(position);
            // Null or empty content hides the text view instead of leaving a blank line.
            if (StringUtils.isEmpty(data.content)) {
                myHolder.tvContent.setVisibility(View.GONE);
            } else {
                myHolder.tvContent.setVisibility(View.VISIBLE);
                myHolder.tvContent.setText(data.content);
            }
            // createDate is shown as a distance from now by TimeUtils.getTimeDistance.
            myHolder.tvTimes.setText(TimeUtils.getTimeDistance(data.createDate));
            myHolder.tvTimes.setVisibility(View.VISIBLE);
            if (data.userVo != null) {
                // A resize query is added to the avatar URL before loading, and the source is
                // cached on disk.
                Glide.with(myHolder.imgHead.getContext()).load(data.userVo.icon + "?x-oss-process=image/resize,w_150,limit_0").asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(myHolder.imgHead);
                myHolder.tvName.setText("" + data.userVo.nickName);
                myHolder.imgUserTag.setImageDrawable(data.userVo.getUserDrawable(myHolder.imgUserTag.getContext()));
            }
            //投诉对象列表
            if (data.smsStReportTargetVoList != null && data.smsStReportTargetVoList.size() > 0) {
                // For example, 2 targets gives the label "投诉对象(2位)：".
                myHolder.tv_report_target_num.setText("投诉对象(" + data.smsStReportTargetVoList.size() + "位)：");
                // A new layout manager and CompaintMutliRecordUserAdapter are made on every bind,
                // so the nested list always matches this record.
                myHolder.rv_target.setLayoutManager(new LinearLayoutManager(myHolder.rv_target.getContext(), LinearLayoutManager.HORIZONTAL, false));
                CompaintMutliRecordUserAdapter targetAdapter = new CompaintMutliRecordUserAdapter(myHolder.rv_target.getContext(), data.smsStReportTargetVoList);
                myHolder.rv_target.setAdapter(targetAdapter);
            } else {
                myHolder.tv_report_target_num.setText("");
                // Removing the adapter stops a recycled row from showing the targets of another
                // record.
                myHolder.rv_target.setAdapter(null);
            }

            //媒体文件列表
            if (data.smsStReportMediaVoList != null && data.smsStReportMediaVoList.size() > 0) {
                List<NineImage> imageList = new ArrayList<>();
                for (MediaData bean : data.smsStReportMediaVoList) {
                    // Entries with any other fileType get no thumbnail, so the grid can end up
                    // empty and be hidden below.
                    if (bean.fileType.equals("0")) {//图片
                        NineImage nineImage = new NineImage(bean.fileUrl,
                                100, 100);
                        imageList.add(nineImage);
                    } else if (bean.fileType.equals("1")) {//视频
                        // A video is shown as a still frame, taken from a snapshot query added to
                        // its URL; images and videos both get a size of 100 by 100.
                        NineImage nineImage = new NineImage(bean.fileUrl + "?x-oss-process=video/snapshot,t_300,m_fast,f_jpg,ar_auto,w_0",
                                100, 100);
                        imageList.add(nineImage);
                    }
                }
                // The grid is hidden when no entry was an image or a video.
                if (imageList.size() > 0) {
                    myHolder.ninePic.setImagesData(imageList);
                    myHolder.ninePic.setVisibility(View.VISIBLE);
                    myHolder.ninePic.setImageListener(new NineGridlayout.OnNineGridListener() {
                        @Override
                        public void onImageViewClick(View view, int i) {
                            // The preview gets every image and video item with its type. i is the
                            // index of the tapped grid cell.
                            if (listener != null) {
                                // Entries are filtered by the same rule as the grid, so index i
                                // points to the same entry in picList: media of types [0, 2, 1]
                                // gives both the grid and the list the entries of types [0, 1].
                                ArrayList<FileUrlsEntity> picList = new ArrayList<>();
                                for (MediaData bean : data.smsStReportMediaVoList) {
                                    if (!bean.fileType.equals("0") && !bean.fileType.equals("1")) {
                                        continue;
                                    }
                                    FileUrlsEntity entity = new FileUrlsEntity();
                                    entity.fileUrl = bean.fileUrl;
                                    entity.fileType = bean.fileType;
                                    picList.add(entity);
                                }
                                // position is this record's adapter position, taken at bind time,
                                // and false is passed as isShowDelete.
                                listener.showPicDetail(picList, i, position, false);
                            }
                        }
                    });

                } else {
                    myHolder.ninePic.setVisibility(View.GONE);
                }
            } else {
                myHolder.ninePic.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Read when a thumbnail is tapped, so it can be set after rows are bound.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        /**
         * position is an index into list; itemPosition is the record's row.
         */
        void showPicDetail(ArrayList<FileUrlsEntity> list, int position, int itemPosition, boolean isShowDelete);

        void onAudioStartClicked(int positionAudio, String fileUrl);

        void onAudioStopClicked();

        void onShowError(String msg);
    }

    /**
     * Record row holder; ButterKnife.bind fills the annotated fields from the row view in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.nine_pic)
        NineGridlayout ninePic;


        @BindView(R.id.img_head)
        ImageView imgHead;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_time_order)
        TextView tvTimes;

        @BindView(R.id.img_user_tag)
        ImageView imgUserTag;

        @BindView(R.id.tv_report_target_num)
        TextView tv_report_target_num;//投诉对象文本

        @BindView(R.id.rv_target)
        RecyclerView rv_target;//投诉对象列表
    }

    /**
     * Footer holder with nothing to bind.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
