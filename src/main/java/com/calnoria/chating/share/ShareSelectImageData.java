/*
 * One image choice for the share screen: its url and whether it is selected, Serializable so it
 * can be passed in a Bundle.
 */
package com.calnoria.chating.share;

import java.io.Serializable;

public class ShareSelectImageData implements Serializable {
    public String url; //图片url地址;
    public boolean isSelect;//是否选择当前图片;
}
