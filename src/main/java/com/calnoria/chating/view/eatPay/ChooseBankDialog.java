/*
 * Shows a bottom-sheet list of banks with a letter side bar, and reports the tapped bank name to a
 * listener supplied by the caller. setData has to be called before initData runs so that the
 * listener is in place when the adapter's callback fires. initData fills a fixed list and wires
 * the adapter, which forwards row taps to the listener and then closes the dialog. It also links
 * side-bar letter touches to list scrolling. setCheckView and setDefaultView share checkLayout and
 * checkImage, so a new mark clears the previous one.
 */
package com.calnoria.chating.view.eatPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.eatPay.adapter.ChooseBankAdapter;
import com.calnoria.chating.view.eatPay.data.BankData;
import com.calnoria.chating.view.eatPay.view.SimpleSideBar;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankDialog extends BaseBottomDialog{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sideBar)
    SimpleSideBar sideBar;
    private ChooseBankListener listener;

    private View checkLayout;
    private ImageView checkImage;
    private String checkValue;
    /**
     * Each entry pairs a display name with the index letter that the side bar looks up: five
     * entries use z and the last one uses q.
     */
    List<BankData> bankDataList = new ArrayList<>();
    public void setData(String checkValue ,ChooseBankListener listener){
        this.checkValue = checkValue;
        this.listener = listener;
    }

    private ChooseBankAdapter adapter;

    @Override
    public void initData() {
        bankDataList.add(new BankData("中国银行","z"));
        bankDataList.add(new BankData("中国建设银行","z"));
        bankDataList.add(new BankData("中国工商银行","z"));
        bankDataList.add(new BankData("中国农业银行","z"));
        bankDataList.add(new BankData("中国邮政储蓄银行","z"));
        bankDataList.add(new BankData("其他","q"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The wrapping callback closes the dialog after every selection, even when setData
        // supplied no outer listener.
        adapter = new ChooseBankAdapter(getContext(),bankDataList,new ChooseBankListener() {
            @Override
            public void select(String bankName) {
                if(listener != null){
                    listener.select(bankName);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        sideBar.setOnLetterTouchedChangeListener(new SimpleSideBar.OnLetterTouchedChangeListener() {
            @Override
            public void onTouchedLetterChange(String letter) {
                // A result of -1 is skipped, so touching a letter the adapter cannot place leaves
                // the list where it is.
                int position = adapter.getLetterPosition(letter);
                if (position != -1){
                    recyclerView.scrollToPosition(position);
                }
            }
        });
    }
//选中布局
    public void setCheckView(View v,ImageView img, TextView tv){
        // The old row is reset first, so its highlight is cleared before the new row's references
        // overwrite checkLayout and checkImage.
        if(checkLayout != null){//恢复上一个选中项
            setDefaultView();
        }
        img.setImageResource(R.mipmap.icon_choosed);
        v.setBackgroundResource(R.drawable.stroke_radius_fce150_20);
        checkLayout = v;
        checkImage = img;
        checkValue = tv.getText().toString();
    }
    //恢复默认布局
    public void setDefaultView(){
        // This is only valid after setCheckView has stored a row in checkLayout and checkImage.
        checkImage.setImageResource(R.mipmap.icon_un_choose);
        checkLayout.setBackgroundResource(R.drawable.stroke_radius_f4f6f2_20);
    }

    @OnClick({R.id.tv_cancel_pay})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel_pay) {
            dismiss();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_choose_bank;
    }

    public interface ChooseBankListener{
        void select(String bankName);
    }
}
