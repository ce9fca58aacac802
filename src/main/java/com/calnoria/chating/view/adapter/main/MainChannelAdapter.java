/*
 * Feeds a two-column staggered grid of channel entries, each showing an icon, a name, a follow
 * button and a fan count. setData puts a placeholder marked isTop ahead of the given channels, so
 * the first channel sits at position 1. getItemViewType maps each position to one of six view
 * types, onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills an
 * item row or stretches a spacer row across the columns. Taps on a row's image or follow area go
 * to the registered OnItemClickListener, and favUser and delFavUser change the follow state and
 * counts of matching entries and refresh those rows.
 */
package com.calnoria.chating.view.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.model.publish.BlogChannel;
import com.calnoria.chating.tools.TimeUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.NumPeopleTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MainChannelAdapter extends BaseAdapter<BlogChannel>
{
    /**
     * While this is null, itemClick returns early and row taps do nothing.
     */
    private OnItemClickListener listener;
    /**
     * These work as case labels in onBindViewHolder because each is a final field set from a
     * constant.
     */
    private final int ViewType_TopEmpty = 0;
    private final int ViewType_1_1 = 1;
    private final int ViewType_1_5 = 2;
    private final int ViewType_1_7 = 3;
    private final int ViewType_EndEmpty = 4;
    private final int ViewType_1_1_Frist = 5;

    public MainChannelAdapter()
    {
    }

    public void setOnItemClickListener(OnItemClickListener l)
    {
        this.listener = l;
    }

    @Override
    public void setData(List<BlogChannel> data)
    {
        // The existing list is emptied in place rather than replaced, then refilled.
        if (mDataList != null)
        {
            mDataList.clear();
        }
        if (mDataList == null)
        {
            mDataList = new ArrayList<>();
        }

        // This placeholder becomes the top spacer row at position 0, so a channel at index k of
        // data shows at position k + 1.
        BlogChannel blogChannel = new BlogChannel();
        blogChannel.isTop = true;
        mDataList.add(blogChannel);

        // A null data list makes addAll throw after the list has already been cleared.
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Spacer rows take 2 spans and channel rows take 1. For example, position 0 (the top spacer)
     * gives 2, and position 1 gives 1.
     */
    public int getSpanSize(int position)
    {
        int itemViewType = getItemViewType(position);
        return (itemViewType == ViewType_TopEmpty || itemViewType == ViewType_EndEmpty) ? 2 : 1;
    }

    public void subscriptSuccess(String user_id, int collect_num)
    {
    }

    /**
     * Every entry whose user_id matches is marked followed, gets the new collect id and has its
     * fan count raised by one, and each changed row is redrawn. Matching entries need a non-null
     * collect_info. If nothing matches, nothing changes.
     */
    public void favUser(String user_id, String collect_id)
    {
        if (mDataList != null)
        {
            for (int i = 0; i < mDataList.size(); i++)
            {
                if (StringUtils.equals(user_id, mDataList.get(i).user_id))
                {
                    mDataList.get(i).collect_info.is_collected = true;
                    mDataList.get(i).collect_info.collect_id = collect_id;
                    mDataList.get(i).collect_num++;
                    notifyItemChanged(i);
                }
            }
        }
    }

    public void unSubscript(int position)
    {

    }

    /**
     * Undoes favUser for every matching entry: it clears the followed flag, sets the collect id to
     * empty and lowers the count by one, with no floor at zero.
     */
    public void delFavUser(String user_id)
    {
        if (mDataList != null)
        {
            for (int i = 0; i < mDataList.size(); i++)
            {
                if (StringUtils.equals(user_id, mDataList.get(i).user_id))
                {
                    mDataList.get(i).collect_info.is_collected = false;
                    mDataList.get(i).collect_info.collect_id = "";
                    mDataList.get(i).collect_num--;
                    notifyItemChanged(i);
                }
            }
        }
    }


    @Override
    public int getItemViewType(int position)
    {
        // A null entry stands for the end spacer, so the "no more" row appears only where the list
        // holds a null.
        if (null == mDataList.get(position)) //结束的空白页
        {
            return ViewType_EndEmpty;
        }


        if (mDataList.get(position).isTop)
        {
            return ViewType_TopEmpty;
        } else
        {
            // Position 2 takes the first-item layout before the cycle below is checked.
            if (position == 2)
            {
                return ViewType_1_1_Frist;
            }

            // The other positions repeat every five. Positions 1, 5 and 6 give 1_7, positions 3, 7
            // and 8 give 1_1, and positions 4 and 9 give 1_5. At position 1, for example, 1 % 5 =
            // 1, so it is 1_7.
            int posInCycle = position % 5;
            if (posInCycle == 1 || posInCycle == 0)
            {
                return ViewType_1_7;
            } else if (posInCycle == 3 || posInCycle == 2)
            {
                return ViewType_1_1;
            } else
            {
                return ViewType_1_5;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Only the six known types are handled; any other value returns a null holder.
        RecyclerView.ViewHolder rootView = null;
        if (viewType == ViewType_1_7)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel_1_7, parent, false);
            rootView = new ItemViewHodel(view);
        } else if (viewType == ViewType_1_1)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel_1_1, parent, false);
            rootView = new ItemViewHodel(view);
        } else if (viewType == ViewType_1_5)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel_1_5, parent, false);
            rootView = new ItemViewHodel(view);
        } else if (viewType == ViewType_1_1_Frist)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_channel_1_first, parent, false);
            rootView = new ItemViewHodel(view);
        } else if (viewType == ViewType_TopEmpty)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vlog_top_empty, parent, false);
            rootView = new TopViewHodel(view);
        } else if (viewType == ViewType_EndEmpty)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_more, parent, false);
            rootView = new EndViewHodel(view);
        }
        return rootView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int mPosition)
    {
        final int viewType = getItemViewType(mPosition);
        switch (viewType)
        {
            case ViewType_TopEmpty:
                // The cast assumes the list uses a StaggeredGridLayoutManager, whose full span
                // lets the spacer cross both columns.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) ((TopViewHodel) holder).llBg.getLayoutParams();
                if (null != layoutParams)
                    layoutParams.setFullSpan(true);//不加这句会出现整列的间隔
                break;
            case ViewType_1_1:
            case ViewType_1_5:
            case ViewType_1_7:
            case ViewType_1_1_Frist:
                ((ItemViewHodel) holder).bindData(mDataList.get(mPosition), mPosition);
                break;
            case ViewType_EndEmpty:
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) ((EndViewHodel) holder).llBg.getLayoutParams();
                if (null != params)
                    params.setFullSpan(true);//不加这句会出现整列的间隔
                break;
        }
    }


//------------------------- 下面是 VIEWHODEL -------------------------//


    public class ItemViewHodel extends RecyclerView.ViewHolder
    {
        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sub)
        TextView tvSub;
        @BindView(R.id.img_sub)
        ImageView imgSub;
        @BindView(R.id.tv_fans)
        NumPeopleTextView tvFans;

        public ItemViewHodel(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(BlogChannel blogChannel, int position)
        {
            // A resize query asking for width 300 is appended to the icon URL, and the source
            // image is cached on disk.
            Glide.with(imgView.getContext())
                    .load(blogChannel.icon_url + "?x-oss-process=image/resize,w_300,limit_0")
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imgView);
            tvName.setText(blogChannel.nick_name);
            // The label, icon and fan count all follow isSub() and collect_num, so favUser and
            // delFavUser show up here once the row is rebound.
            tvSub.setText(blogChannel.isSub() ? "已关注" : "关 注");
            imgSub.setImageDrawable(imgSub.getResources().getDrawable(blogChannel.isSub() ? R.drawable.ic_faving_14 : R.drawable.ic_fav_14_white));
            tvFans.setNumber("粉 丝 ", blogChannel.collect_num);
        }


        /**
         * Returns early if no listener is set, if TimeUtils reports a fast click, or if the holder
         * has no adapter position (for example while it is being removed). Positions passed to the
         * listener count the top placeholder.
         */
        @OnClick({R.id.ll_sub, R.id.img_view})
        void itemClick(View view)
        {
            if (null == listener)
            {
                return;
            }
            if (TimeUtils.isFastClick())
            {
                return;
            }

            if (getAdapterPosition() == RecyclerView.NO_POSITION)
            {
                return;
            }

            switch (view.getId())
            {
                case R.id.img_view:
                    listener.onItemImgClick(mDataList.get(getAdapterPosition()).user_id, mDataList.get(getAdapterPosition()).icon_url);
                    break;
                case R.id.ll_sub:
                    // A followed entry asks the listener to unfollow with its stored collect id;
                    // otherwise it asks the listener to follow.
                    if (mDataList.get(getAdapterPosition()).isSub()) //取消收藏
                    {
                        listener.unSubClick(mDataList.get(getAdapterPosition()).user_id, mDataList.get(getAdapterPosition()).collect_info.collect_id, getAdapterPosition());
                    } else //添加收藏
                    {
                        listener.onSubClick(mDataList.get(getAdapterPosition()).user_id,getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Holds only the background view, which onBindViewHolder stretches across the columns.
     */
    public class TopViewHodel extends RecyclerView.ViewHolder
    {
        @BindView(R.id.ll_bg)
        View llBg;

        public TopViewHodel(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class EndViewHodel extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_center)
        TextView tvEmpty;
        @BindView(R.id.ll_bg)
        View llBg;

        /**
         * The end text is set once when the holder is made, from a string resource.
         */
        public EndViewHodel(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvEmpty.setText(tvEmpty.getResources().getString(R.string.data_add_over));
        }
    }

    /**
     * Implemented by the screen that owns the grid. The postion arguments are adapter positions,
     * offset by one for the top placeholder.
     */
    public interface OnItemClickListener
    {
        void onItemImgClick(String user_id, String icon_url);

        void onSubClick(String user_id,int postion);

        void unSubClick(String user_id, String collect_id, int postion);
    }
}
