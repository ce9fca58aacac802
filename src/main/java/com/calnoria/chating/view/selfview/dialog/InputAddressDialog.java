/*
 * Dialog for entering an address as country, province, city and detail, reported through its own
 * nested OnClickListener. Its fields are prefilled from values set before creation. The Builder
 * copies its values and listener into a new instance and calls create, whose override runs init to
 * fill the fields and wire the buttons. Confirm requires a country, normalizes empty optional
 * parts and passes all four strings to onCompanyListner; cancel calls onCancle. Neither button
 * dismisses the dialog, so the listener decides when it closes.
 */
package com.calnoria.chating.view.selfview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calnoria.chating.view.activity.R;

public class InputAddressDialog extends Dialog {
    private TextView positiveButton,negativeButton;
    private EditText editProvince,editCity,editDetail,editCountry;
    private String country,province,city,detail;
    /**
     * This type is the nested OnClickListener declared below, which hides the one inherited from
     * DialogInterface.
     */
    private OnClickListener listener;

    public InputAddressDialog(Context context,int themeResId) {
        super(context, themeResId);
        initView();
    }

    public InputAddressDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Runs from both constructors, so the fields and buttons exist before any setter or create
     * call.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_address_input, null);
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editCity =  layout.findViewById(R.id.edit_city);
        positiveButton =  layout.findViewById(R.id.positiveButton);
        negativeButton = layout.findViewById(R.id.negativeButton);
        editCountry = layout.findViewById(R.id.edit_country);
        editDetail = layout.findViewById(R.id.edit_detail);
        editProvince = layout.findViewById(R.id.edit_province);
        setContentView(layout);
    }
    /**
     * Reached only through create. Values passed to the setters afterwards never reach the fields,
     * and a dialog shown without create has no button handlers.
     */
    private void init() {
        editCountry.setText(country);
        editProvince.setText(province);
        editCity.setText(city);
        editDetail.setText(detail);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, a confirm tap does nothing, not even validation.
                if (listener == null){
                    return ;
                }

                if (checkData()) {
                    country = editCountry.getText().toString();
                    // Empty optional parts are replaced: province and city become a single space,
                    // and detail an empty string. For example, country "A", empty province, city
                    // "B" and empty detail report ("A", " ", "B", "").
                    if (TextUtils.isEmpty(editProvince.getText())){
                        province = " ";
                    }else {
                        province = editProvince.getText().toString();
                    }

                    if (TextUtils.isEmpty(editCity.getText())){
                        city = " ";
                    }else {
                        city = editCity.getText().toString();
                    }

                    if (TextUtils.isEmpty(editDetail.getText())){
                        detail = "";
                    }else {
                        detail = editDetail.getText().toString();
                    }

                    // Arguments go in the order country, province, city, detail to the parameters
                    // named country, cityStation, town and footStation.
                    listener.onCompanyListner(country, province, city, detail);
                }

            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null){
                    return ;
                }
                listener.onCancle();
            }
        });

    }

    /**
     * Only the country is required. When it is empty, a short toast appears, no callback runs and
     * the dialog stays open.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(editCountry.getText())){
            Toast.makeText(getContext(),"请输入国家",Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    @Override
    public void create() {
        super.create();
        init();
    }

    public void setButtonClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public static class Builder{
        private Context context;
        /**
         * Unset values give empty fields. isCancelable defaults to false, so a built dialog
         * ignores the back key and outside taps unless setCancelable(true) is called.
         */
        private String country = "",province = "",city = "",detail = "";
        private InputAddressDialog.OnClickListener listener;
        private boolean isCancelable;

        public Builder(Context context){
            this.context = context;
        }

        public Builder setCountry(String country){
            this.country = country;
            return this;
        }

        public Builder setProvince(String province){
            this.province = province;
            return this;
        }

        public Builder setCity(String city){
            this.city = city;
            return this;
        }

        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder setCancelable(boolean isCancelable){
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setButtonListener(InputAddressDialog.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Uses the MyDialogStyle theme and calls create before returning, so the caller only needs
         * to call show.
         */
        public InputAddressDialog create(){
            InputAddressDialog checkDialog = new InputAddressDialog(context, R.style.MyDialogStyle);
            checkDialog.setCancelable(isCancelable);
            checkDialog.setCountry(country);
            checkDialog.setProvince(province);
            checkDialog.setCity(city);
            checkDialog.setDetail(detail);
            checkDialog.setButtonClickListener(listener);
            checkDialog.create();
            return checkDialog;
        }

    }

    public interface OnClickListener{
        void onCompanyListner(String country, String cityStation, String town, String footStation);
        void onCancle();
    }

}
