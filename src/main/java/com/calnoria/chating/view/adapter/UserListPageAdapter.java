/*
 * Shows a list of tribe users in a RecyclerView, one row per TribeUsers model, with name, city,
 * profession, photo, sponsor amount and a report icon. Rows are inflated and bound here, and taps
 * on the photo, mark, share and report views go to four optional callbacks along with the row's
 * model and position. setData replaces the list and addData extends it. The Set/Del methods change
 * the black-list or collect fields of one model in place and then redraw all rows. The isLive
 * flag, set by the constructor or by setData, decides whether the report icon is visible.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.calnoria.chating.model.TribeUsers;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class UserListPageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty so that getItemCount returns zero before setData. setData swaps in the caller's
     * list object, and addData and the Set/Del methods then work on that same list.
     */
    private List<TribeUsers> models = new ArrayList<TribeUsers>();
    private LayoutInflater layoutInflater;
    private OnItemClickListener onPhotoLinearClickListener;
    private OnItemClickListener onUserMarkClickListener;
    private OnItemClickListener onUserShareClickListener;
    private OnItemClickListener onReportClickListener;

    private boolean isLive;
    /**
     * These builders are rebuilt on every onBindViewHolder call, so they only ever hold the text
     * of the row bound last.
     */
    private StringBuilder sAge,sCity,sJob;


    public UserListPageAdapter(Context context,boolean isLive) {
        this.isLive = isLive;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnPhotoLinearClickListener(OnItemClickListener onPhotoLinearClickListener) {
        this.onPhotoLinearClickListener = onPhotoLinearClickListener;
    }

    public void setOnUserMarkClickListener(
            OnItemClickListener onUserMarkClickListener) {
        this.onUserMarkClickListener = onUserMarkClickListener;
    }

    public void setOnUserShareClickListener(
            OnItemClickListener onUserShareClickListener) {
        this.onUserShareClickListener = onUserShareClickListener;
    }


    public void setOnUserReportClickListener(
            OnItemClickListener onReportClickListener) {
        this.onReportClickListener = onReportClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = layoutInflater.inflate(R.layout.row_user_detail_item, parent, false);
        return new UserListPageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The model and position read here are captured by the click listeners below, so each
        // callback gets the values from this bind.
        final TribeUsers model = models.get(position);
        UserListPageViewHolder viewHolder = (UserListPageViewHolder) holder;

        // An empty value and the literal text "null" both count as missing, and the field is shown
        // blank. For example, a city of "null" gives an empty tvCity.
        if (!TextUtils.isEmpty(model.getCity()) && !model.getCity().equals("null")) {
            sCity = new StringBuilder(model.getCity());
        }else{
            sCity = new StringBuilder("");
        }

        if (!TextUtils.isEmpty(model.getProfession()) && !model.getProfession().equals("null")) {
            sJob = new StringBuilder(model.getProfession());
        }else{
            sJob = new StringBuilder("");
        }

        viewHolder.userName.setText(model.getNickName());
        viewHolder.tvCity.setText(sCity);
        viewHolder.tvJob.setText(sJob);

        // Glide loads the icon URL into the round photo view and shows the launcher drawable if
        // the load fails.
        Glide.with(context)
                .load(model.getIconUrl())
                .error(R.drawable.ic_launcher)
                .into(viewHolder.userPhoto);
        if (model.getIsBlack().equals("true") ) {
        }else{
        }
        if (model.getIsCollect().equals("true")) {
        }else{
        }
        // When not live, the report icon is made INVISIBLE rather than GONE, so it still keeps its
        // space and the row layout does not shift.
        if (!isLive) {
            viewHolder.imgReport.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.imgReport.setVisibility(View.VISIBLE);
        }

        // A zero amount sets empty text, so a reused row does not keep the previous user's amount.
        // Any other amount is turned into a string, parsed to a double, and formatted by
        // Utils.getDoubleStr after a label and the ￥ sign.
        if (model.getMoney() != 0) {
            double money = Double.parseDouble(model.getMoney()+"");
            viewHolder.tvMoney.setText("赞助金额："+"￥"+ Utils.getDoubleStr(money));
        }else{
            viewHolder.tvMoney.setText("");
        }

        /**
         * user photo click listener
         */
        viewHolder.userPhoto.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are set again on every bind, so each one holds this bind's model and
                // position. If the callback is null, the tap does nothing.
                if (onPhotoLinearClickListener != null) {
                    onPhotoLinearClickListener.onItemClicked(model, position);
                }
            }
        });

        /**
         * user mark listener
         */
        viewHolder.userMark.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserMarkClickListener != null) {
                    onUserMarkClickListener.onItemClicked(model, position);
                }
            }
        });

        /**
         * user share listener
         */
        viewHolder.userShare.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserShareClickListener != null) {
                    onUserShareClickListener.onItemClicked(model, position);
                }
            }
        });

        // The report tap is wired the same way, so its callback gets the same model and position
        // pair.
        viewHolder.imgReport.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReportClickListener != null) {
                    onReportClickListener.onItemClicked(model, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Replaces the list and the live flag together and redraws every row. The list passed in must
     * not be null, because its size is logged right away.
     */
    public void setData(List<TribeUsers> models,boolean isLive){
        this.models = models;
        this.isLive = isLive;
        Log.i("test", "models size:" + this.models.size());
        this.notifyDataSetChanged();
    }

    /**
     * Appends in place to whichever list is held, then redraws all rows.
     */
    public void addData(List<TribeUsers> list){
        this.models.addAll(list);
        this.notifyDataSetChanged();
    }


    /**
     * Marks the model at position as black-listed with the given id. position must be inside the
     * list, or get throws. notifyDataSetChanged redraws every row, not only this one.
     */
    public void SetReportData(int position,String id){
        models.get(position).setIsBlack("true");
        models.get(position).setBlacklistId(id);
        this.notifyDataSetChanged();
    }

    /**
     * Undoes SetReportData by setting the flag back to "false" and the id to an empty string.
     */
    public void SetDelReportData(int position){
        models.get(position).setIsBlack("false");
        models.get(position).setBlacklistId("");
        this.notifyDataSetChanged();
    }

    /**
     * Marks the model at position as collected with the given id, then redraws every row.
     */
    public void SetCollectData(int position,String id){
        models.get(position).setIsCollect("true");
        models.get(position).setCollectId(id);
        this.notifyDataSetChanged();
    }

    /**
     * Undoes SetCollectData by setting the flag to "false" and the collect id to an empty string.
     */
    public void DelCollectData(int position){
        models.get(position).setIsCollect("false");
        models.get(position).setCollectId("");
        this.notifyDataSetChanged();
    }




    // user list view holder
    static class UserListPageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_photo)
        RoundedImageView userPhoto;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.img_report)
        ImageView imgReport;
        @BindView(R.id.user_mark)
        ImageView userMark;
        @BindView(R.id.user_share)
        ImageView userShare;
        @BindView(R.id.user_detail_linear)
        LinearLayout llParent;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public UserListPageViewHolder(View v) {
            super(v);
            // Binding in the constructor means every holder's fields are set before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * One callback type serves all four tap kinds. Which setter a listener was given decides which
     * tap reaches it.
     */
    public interface OnItemClickListener {
        void onItemClicked(TribeUsers model, int position);
    }
}
