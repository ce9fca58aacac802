/*
 * Shows complaint entries in a RecyclerView on top of BaseAdapter, whose mDataList holds the rows;
 * a null entry stands for a trailing "no more data" footer. Type 1 marks that footer and type 0 a
 * complaint, and both creation and binding branch on it. A complaint row shows trimmed text, a
 * round avatar, name, time, an optional tag and source, and a picture grid. Tapping the card or
 * any picture hands that row's unresized file urls to ItemClickListenr.showPicClick.
 */
package com.calnoria.chating.view.adapter.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.user.UserCompaint;
import com.calnoria.chating.tools.GlideTools.GlideCircleTransform;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.utils.MyLog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.nineGrid.NineGridlayout;
import com.calnoria.chating.view.selfview.nineGrid.NineImage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class CompaintShowAdapter extends BaseAdapter<UserCompaint> {

    /**
     * The entry at position must be a complaint with non-null content, because content.length() is
     * read directly.
     */
    public int getStringLength(int position) {
        return mDataList.get(position).content.length();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.nine_pic)
        NineGridlayout ninePic;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * Collects every file_url of the row at the current adapter position, without the
         * thumbnail resize query, and passes them to the listener. Rows with a null or empty urls
         * list return early, and the switch only handles card_view.
         */
        @OnClick(R.id.card_view)
        void itemClick(View view){
            switch (view.getId()) {
                case R.id.card_view:
                    if (mDataList.get(getAdapterPosition()).urls==null||mDataList.get(getAdapterPosition()).urls.size()==0){
                        return;
                    }
                    List<String> urls = new ArrayList<>();
                    for (int i = 0; i < mDataList.get(getAdapterPosition()).urls.size(); i++) {
                        urls.add(mDataList.get(getAdapterPosition()).urls.get(i).file_url);
                    }
                    //传入图片进行显示
                    if (listenr!=null){
                        listenr.showPicClick(urls);
                    }
                    break;
            }
        }
    }

    /**
     * Footer holder whose text is fixed at creation, because binding skips type 1.
     */
    public class EmptyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_center)
        TextView tvCenter;
        public EmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            tvCenter.setText(tvCenter.getResources().getString(R.string.data_add_over));
        }
    }

    /**
     * 0 means a complaint and 1 means the null footer entry; onCreateViewHolder treats any
     * non-zero type as the footer.
     */
    @Override
    public int getItemViewType(int position) {
        UserCompaint bean=mDataList.get(position);
        if (bean==null){
            return 1;
        }else {
            return 0;
        }
    }

    public interface ItemClickListenr{
        void showPicClick(List<String> urls);
    }

    /**
     * Null until setItemClickListenr is called; both the card and the picture paths check it
     * before calling.
     */
    ItemClickListenr listenr;

    public void setItemClickListenr(ItemClickListenr listenr) {
        this.listenr = listenr;
    }

    /**
     * Appends a null footer entry only when mDataList exists, then redraws every row.
     */
    @Override
    public void addFoodView() {
        if (mDataList!=null){
            mDataList.add(null);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==0){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_compaint_item,parent,false);
            return new MyViewHolder(view);
        }else {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more,parent,false);
            return new EmptyHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read before the type check; for the footer this is null and goes unused.
        UserCompaint bean=mDataList.get(position);
        if (getItemViewType(position)==1){
            //无数据
        }else {
            MyViewHolder myViewHolder= (MyViewHolder) holder;
            // StringUtils.isEmpty treats null and an empty string alike and hides the text for
            // both; otherwise surrounding whitespace is trimmed before display.
            if (StringUtils.isEmpty(bean.content)){
                myViewHolder.tvContent.setVisibility(View.GONE);
            }else {
                myViewHolder.tvContent.setVisibility(View.VISIBLE);
                myViewHolder.tvContent.setText(bean.content.trim());
            }

            // The avatar is resized by the server to 150 px wide, then centre-cropped and made
            // circular, with the downloaded source cached on disk.
            Glide.with(myViewHolder.imgHead.getContext())
                    .load(bean.icon_url+"?x-oss-process=image/resize,w_150,limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new CenterCrop(myViewHolder.imgHead.getContext()),new GlideCircleTransform(myViewHolder.imgHead.getContext()))
                    .into(myViewHolder.imgHead);
            // Concatenating with an empty string turns a null nickname into the text "null"
            // instead of throwing.
            myViewHolder.tvName.setText(""+bean.nick_name);
            myViewHolder.tvTimes.setText(TimeUtils.getLocalTimeZoneString(bean.update_date));
            if (StringUtils.isEmpty(bean.tag)){
                myViewHolder.tvTag.setVisibility(View.GONE);
            }else {
                myViewHolder.tvTag.setVisibility(View.VISIBLE);
                // A tag such as work is shown as "# work #".
                myViewHolder.tvTag.setText("# "+bean.tag+" #");
            }
            if (!StringUtils.isEmpty(bean.getComeFrom())){
                myViewHolder.tvType.setVisibility(View.VISIBLE);
                myViewHolder.tvType.setText("投诉来自"+bean.getComeFrom());
            }else {
                myViewHolder.tvType.setVisibility(View.GONE);
            }
            List<NineImage> list = new ArrayList<>();
            // Thumbnails request a 100 px wide version and are laid out at 100x100. A null or
            // empty urls list hides the grid, so a recycled holder shows no stale pictures.
            if (bean.urls!=null&&bean.urls.size()>0){
                for (int i = 0; i < bean.urls.size(); i++) {
                    list.add(new NineImage(bean.urls.get(i).file_url+"?x-oss-process=image/resize,w_100,limit_0",100,100));
                }
                myViewHolder.ninePic.setVisibility(View.VISIBLE);
                myViewHolder.ninePic.setImagesData(list);
                // The listener is replaced on each bind. It reads mDataList at the position
                // captured when binding, not the current adapter position, and sends all of the
                // row's unresized urls whichever index was tapped.
                myViewHolder.ninePic.setImageListener(new NineGridlayout.OnNineGridListener() {
                    @Override
                    public void onImageViewClick(View imageView, int index) {
                        MyLog.i("testNearAdapter","positoon:"+index);
                        if (listenr!=null){
                            List<String> urls = new ArrayList<>();
                            for (int i = 0; i < mDataList.get(position).urls.size(); i++) {
                                urls.add(mDataList.get(position).urls.get(i).file_url);
                            }
                            listenr.showPicClick(urls);
                        }
                    }
                });
            }else {
                myViewHolder.ninePic.setVisibility(View.GONE);
            }
        }
    }
}
