/*
 * Shows a bottom sheet of tags built from the pz_filter string array and reports the tapped tag to
 * a FilterListener as an integer code before closing. initData fills the list and gives it to a
 * TagAdapter that inflates one TextView per entry. It then installs the tag click handler. The
 * close icon bound to onClick only dismisses. With no listener set, a tap just closes the dialog.
 */
package com.calnoria.chating.view.pz.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.selfview.widget.FlowLayout;
import com.calnoria.chating.view.selfview.widget.TagAdapter;
import com.calnoria.chating.view.selfview.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PzFilterDialog extends BaseBottomDialog {

    @BindView(R.id.fl_pz_filter)
    TagFlowLayout flowLayout;

    /**
     * Backing list for the adapter; it is cleared before refilling so that a repeated initData
     * does not append the array a second time.
     */
    private List<String> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private TagAdapter tagAdapter;
    private FilterListener listener;

    public PzFilterDialog() {
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void initData() {
        mInflater = LayoutInflater.from(getContext());
        list.clear();
        list.addAll(Arrays.asList(getContext().getResources().getStringArray(R.array.pz_filter)));

        // getView and the click handler both index the same list, so the label drawn at a position
        // is the entry whose index is translated below.
        tagAdapter = new TagAdapter(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView mTextView = (TextView) mInflater.inflate(R.layout.search_flowlayout_item,
                        flowLayout, false);
                mTextView.setText(list.get(position));
                return mTextView;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener((view, position, parent) -> {
            if (listener != null) {
                // Positions are not passed through as-is but translated to a code: for example,
                // position 3 becomes 1 and position 8 becomes 3, while positions 10, 11 and 12 all
                // collapse to 9. Position 0 and any position above 12 leave the code at 0.
                int positionType=0;
                if (position == 0) {
                    positionType = 0;
                } else if (position == 1) {
                    positionType = 10;
                }else if (position == 2) {
                    positionType = 11;
                } else if (position == 3) {
                    positionType = 1;
                } else if (position == 4) {
                    positionType = 2;
                } else if (position == 5) {
                    positionType = 6;
                } else if (position == 6) {
                    positionType = 4;
                } else if (position == 7) {
                    positionType = 5;
                }else if (position == 8) {
                    positionType = 3;
                }else if (position == 9) {
                    positionType = 7;
                }  else if (position == 10 || position == 11 || position == 12) {
                    positionType = 9;
                }
                listener.onFilter(positionType);
            }
            // Dismisses whether or not a listener is set, and returning true marks the tap as
            // handled.
            dismiss();
            return true;
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pz_filter;
    }

    @OnClick({R.id.iv_close_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_filter:
                dismiss();
                break;
        }
    }


    public interface FilterListener {
        void onFilter(int position);
    }


}
