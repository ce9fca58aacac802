/*
 * Binds each process step to a row showing its content, a start-end clock range and a nested
 * three-column picture grid. The grid's images come from the step's fileUrl, a comma-separated URL
 * string. That string is split into FileUrlsEntity objects stored back on the step, and a new
 * PzBusinessPicAdapter is attached on every bind.
 */
package com.calnoria.chating.view.pz.business;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnoria.chating.model.FileUrlsEntity;
import com.calnoria.chating.view.activity.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PzDetailProcessAdapter extends CommonAdapter<TablesProcessMedia> {

    private ItemClickListener listener;
    Context context;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public PzDetailProcessAdapter(Context context, List<TablesProcessMedia> datas) {
        super(context, R.layout.adapter_pz_detail_process, datas);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder holder, final TablesProcessMedia mItem, final int position) {

        if (mItem != null) {

            TextView tv_content = holder.getView(R.id.tv_content);
            TextView tv_time = holder.getView(R.id.tv_time);
            RecyclerView rv_pic = holder.getView(R.id.rv_pic);

            tv_content.setText(mItem.content);
            // Both dates must be present and at least 16 characters long. Characters 11 to 15 are
            // kept, which for a "yyyy-MM-dd HH:mm:ss" string is the HH:mm part, giving a text such
            // as "09:30-11:00". If either date is missing, the time text is blank.
            if (!TextUtils.isEmpty(mItem.startDate) && !TextUtils.isEmpty(mItem.endDate)){
                tv_time.setText(mItem.startDate.substring(11,16)+ "-"+ mItem.endDate.substring(11,16));
            } else {
                tv_time.setText("");
            }

            // An empty fileUrl keeps whatever fileUrlsEntityList the step already holds. Otherwise
            // the list is rebuilt from nothing on each bind, so rebinding does not append
            // duplicates: "a,b,c" yields three entities in order, and a string without commas
            // yields one.
            if (!TextUtils.isEmpty(mItem.fileUrl)){
                mItem.fileUrlsEntityList.clear();
                mItem.fileUrlsEntityList = new ArrayList<>();
                if (mItem.fileUrl.contains(",")){
                    String[] urlS= mItem.fileUrl.split(",");
                    for (String url : urlS) {
                        FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                        fileUrlsEntity.fileUrl = url;
                        mItem.fileUrlsEntityList.add(fileUrlsEntity);
                    }
                }
                else {
                    FileUrlsEntity fileUrlsEntity = new FileUrlsEntity();
                    fileUrlsEntity.fileUrl = mItem.fileUrl;
                    mItem.fileUrlsEntityList.add(fileUrlsEntity);
                }
            }
            // The pictures use the two-argument constructor, so cells keep their layout size. The
            // grid adapter and layout manager are recreated on every bind, and the grid is made
            // non-focusable so it does not take focus from the outer list.
            PzBusinessPicAdapter mAdapter = new PzBusinessPicAdapter(rv_pic.getContext(), mItem.fileUrlsEntityList);
            rv_pic.setAdapter(mAdapter);
            rv_pic.setFocusable(false);
            rv_pic.setHasFixedSize(true);
            rv_pic.setLayoutManager(new GridLayoutManager(rv_pic.getContext(), 3));
        }
    }



    public interface ItemClickListener {
        /**
         * 点击
         *
         * @param pos
         */
        void onClick(int pos);

    }
}
