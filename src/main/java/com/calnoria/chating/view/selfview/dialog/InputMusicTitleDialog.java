/*
 * Asks for a single line of title text in a bottom dialog. The field is cleared when the dialog
 * opens. Tapping send closes the keyboard, passes the text to the listener if one is set, and
 * dismisses. The window style is applied in onCreate, before the dialog is built.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnoria.chating.Base.BaseBottomDialog;
import com.calnoria.chating.utils.KeyBordUtils;
import com.calnoria.chating.view.activity.R;

public class InputMusicTitleDialog extends BaseBottomDialog {
    @BindView(R.id.input_txt)
    EditText inputText;

    ItemSaveListener listener;

    public void setItemSaveListener(ItemSaveListener itemSaveListener) {
        this.listener = itemSaveListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomInputDialog);
    }

    @Override
    public void initData() {
        inputText.setText("");
    }

    @OnClick({R.id.tv_send})
    void itemClick() {
        KeyBordUtils.closeKeyBord(getContext());
        if (listener != null) {
            listener.changeData(inputText.getText().toString());
        }
        dismiss();
    }


    public interface ItemSaveListener {
        void changeData(String title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.music_title_dialog;
    }
}
