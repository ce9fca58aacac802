/*
 * Serializable model for one row: its label text and a selection flag, which starts false.
 */
package com.calnoria.chating.view.activity.menu.qrcode;

import java.io.Serializable;

public class ShopQrCodeItemData implements Serializable {

    public String text;

    public boolean isSelect;

    public ShopQrCodeItemData(String text){
        this.text = text;
    }

    public ShopQrCodeItemData(){

    }
}
