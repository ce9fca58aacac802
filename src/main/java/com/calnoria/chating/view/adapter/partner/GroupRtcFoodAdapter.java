/*
 * Lists food entry points as name-only rows on top of BaseAdapter's mDataList. Each entry is a Map
 * whose "msg" is the label and whose "type" is the code passed to baseListener when the row's
 * image is tapped. initErrorData fills the adapter with a default set of three entries through
 * setData.
 */
package com.calnoria.chating.view.adapter.partner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseAdapter;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupRtcFoodAdapter extends BaseAdapter<Map> {

    public GroupRtcFoodAdapter() {
    }

    /**
     * 设置默认列表数据
     */
    public void initErrorData() {
        // The type values are strings and reach itemClickListener unchanged; for example, tapping
        // the second row reports "3" with position 1.
        List<Map> data = new ArrayList<>();
        Map map1 = new HashMap();
        map1.put("msg", "TA家菜谱");
        map1.put("type", "2");
        data.add(map1);
        Map map2 = new HashMap();
        map2.put("msg", "附近美食");
        map2.put("type", "3");
        data.add(map2);
        Map map3 = new HashMap();
        map3.put("msg", "饭圈活动");
        map3.put("type", "4");
        data.add(map3);
        this.setData(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rtc_food, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
        Map map = mDataList.get(position);
        // Concatenating with "" turns the value into text, so a map without "msg" shows the string
        // "null" instead of throwing.
        defaultViewHolder.tvName.setText("" + map.get("msg"));
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_bg)
        ImageView imgView;
        @BindView(R.id.tv_name)
        TextView tvName;

        public DefaultViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }

        @OnClick({R.id.img_bg})
        void itemClick() {
            // NO_POSITION is checked because a tap can arrive while the row is being removed or
            // rebound; mDataList.get would then throw.
            if (baseListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                baseListener.itemClickListener("" + mDataList.get(getAdapterPosition()).get("type"), getAdapterPosition());
            }
        }
    }
}
