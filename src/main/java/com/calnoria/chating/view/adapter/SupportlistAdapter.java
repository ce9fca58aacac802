/*
 * Binds a list of string-keyed maps, one per person, to rows that show an avatar, nickname, age,
 * city, profession, amount and a collect toggle. The avatar, share icon and collect icon each
 * report to their own listener with the row's map and index. The caller can then update collect
 * state through setCollectAdd or setCollectDel, which rewrite the map's isCollect and collectId
 * entries. A full refresh follows, so the toggle is drawn again from isCollect.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calnoria.chating.tools.Utils;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SupportlistAdapter extends RecyclerView.Adapter<SupportlistAdapter.SupportlistViewHolder> {
    private final LayoutInflater layoutInflater;
    /**
     * Each map is read by the keys imgUrl, nickName, age, city, profession, money and isCollect.
     * setCollectAdd and setCollectDel also write collectId.
     */
    private List<Map<String, Object>> models = new ArrayList<>();
    private final Context mcontext;
    private SupportlistAdapter.OnItemClickListener onAvaterOnClickListener;
    private SupportlistAdapter.OnItemClickListener onShareOnClickListener;
    private SupportlistAdapter.OnItemClickListener onFavOnClickListener;

    public interface OnItemClickListener {
        void onSupportItemClicked(Map model, int position);
    }

    public SupportlistAdapter(Context context) {
        mcontext = context;
        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setonAvaterOnClickListener(SupportlistAdapter.OnItemClickListener onviewOnClickListener) {
        this.onAvaterOnClickListener = onviewOnClickListener;
    }

    public void setonShareOnClickListener(SupportlistAdapter.OnItemClickListener onviewOnClickListener) {
        this.onShareOnClickListener = onviewOnClickListener;
    }

    public void setonFavOnClickListener(SupportlistAdapter.OnItemClickListener onviewOnClickListener) {
        this.onFavOnClickListener = onviewOnClickListener;
    }

    public void setData(List<Map<String, Object>> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    /**
     * Appends into whatever list setData stored last, so that list must accept additions.
     */
    public void addData(List<Map<String, Object>> models) {
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    public void setCollectAdd(String collectId, int position) {
        // Writes the strings "true" and a collect id into the map at position. That index must
        // exist, or get throws IndexOutOfBoundsException.
        this.models.get(position).put("isCollect", "true");
        this.models.get(position).put("collectId", collectId);
        notifyDataSetChanged();
    }

    public void setCollectDel(int position) {
        this.models.get(position).put("isCollect", "false");
        this.models.get(position).put("collectId", "");
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SupportlistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.row_support_item, parent, false);
        return new SupportlistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupportlistViewHolder holder, int position) {
        final Map<String, Object> model = models.get(position);
        Log.i("test", "bind 1");
        Glide.with(mcontext)
                .load(model.get("imgUrl").toString()).into(holder.real_avatar);
        // Concatenating with an empty string turns a missing nickname into the text "null" instead
        // of throwing.
        holder.name.setText(model.get("nickName") + "");
        holder.tvAge.setText(mcontext.getString(R.string.age) + model.get("age"));
        holder.tvCity.setText(mcontext.getString(R.string.city) + model.get("city"));
        holder.tvProfession.setText(mcontext.getString(R.string.profession) + model.get("profession"));
        // money is turned into a String and parsed, so the stored value may be a number or numeric
        // text: 12.5 and "12.5" both give 12.5. A missing entry becomes "null" and throws
        // NumberFormatException.
        holder.tvMoney.setText(" ￥ " + (Utils.getDoubleStr(Double.valueOf(Double.parseDouble(model.get("money") + "")))));

        // Only the String "true" selects the icon. A Boolean true stored under isCollect does not
        // equal the String, so it leaves the icon unselected.
        holder.imgCollent.setSelected("true".equals(model.get("isCollect")));

        // position and model are captured at bind time, so listeners get the row's index as of its
        // last bind.
        holder.real_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAvaterOnClickListener != null)
                    onAvaterOnClickListener.onSupportItemClicked(model, position);
            }
        });

        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareOnClickListener != null)
                    onShareOnClickListener.onSupportItemClicked(model, position);
            }
        });
        holder.imgCollent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFavOnClickListener != null)
                    onFavOnClickListener.onSupportItemClicked(model, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }


    /**
     * Static, because the holder only keeps view references and reads nothing from the adapter.
     */
    static class SupportlistViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_icon)
        ImageView real_avatar;
        @BindView(R.id.tv_nickname)
        TextView name;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_profession)
        TextView tvProfession;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.img_attention)
        ImageView imgCollent;
        @BindView(R.id.img_share)
        ImageView imgShare;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;

        public SupportlistViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
