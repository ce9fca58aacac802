/*
 * Shows a read-only alert with an eating time range and a place. getInstance stores the two dates
 * and the address as fragment arguments, and onCreateDialog reads them back, so the dialog can be
 * rebuilt from them when the fragment is re-created.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.calnoria.chating.model.publish.MyAddress;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * 显示吃饭的时间段和地点
 */
public class SelectEatTimeAndLocationDialog extends DialogFragment {

    public static SelectEatTimeAndLocationDialog getInstance(Date beginDate, Date endDate, MyAddress address) {
        SelectEatTimeAndLocationDialog dialog = new SelectEatTimeAndLocationDialog();
        Bundle args = new Bundle();
        args.putSerializable("beginDate", beginDate);
        args.putSerializable("endDate", endDate);
        args.putSerializable("address", address);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // These keys must match the ones getInstance writes.
        Date beginDate = (Date) args.getSerializable("beginDate");
        Date endDate = (Date) args.getSerializable("endDate");
        MyAddress address = (MyAddress) args.getSerializable("address");
        // For example, 5 March at 14:07 is shown as "03-05 14:07", with no year.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        // A missing date leaves its side empty, so two nulls give "时间： - ".
        String message = "时间：" + (beginDate == null ? "" : format.format(beginDate))
                + " - " + (endDate == null ? "" : format.format(endDate));
        if (address != null) {
            // The title wins; when it is null, address.address is used, and a null there shows as
            // "".
            message += "\n地点：" + (address.title != null ? address.title : StringUtils.defaultString(address.address));
        }
        return new AlertDialog.Builder(getContext())
                .setTitle("吃饭时间和地点")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .create();
    }
}
