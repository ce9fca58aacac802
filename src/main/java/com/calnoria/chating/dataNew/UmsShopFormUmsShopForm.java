package com.calnoria.chating.dataNew;

import com.calnoria.chating.view.activity.menu.qrcode.ShopQrCodeItemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable shop form holding name, introduction, tags, opening times, licence, fee and
 * cashback rules, contact and location, owner user, table list and QR code items. Latitude and
 * longitude are doubles here, while the other shop classes keep them as strings. The QR list,
 * table prefix and email start non-null and tableNum starts at 0, so a new form can be read before
 * every field is filled.
 */
public class UmsShopFormUmsShopForm implements Serializable {
    public List<ShopQrCodeItemData> shopQrCodeItemDataList = new ArrayList<>();

    public String name;//shopName
    public String introduce;//店铺简介
    public String tags1;//tags
    public String tags2;//标签
    public String openTime1;//营业上班
    public String openTime2;//营业下班
    public String openTime3;//营业下班
    public String licenseUrl;//营业执照
    public float proRate;//服务费比例
    public String shopCoopEndDate;//店家合作到期日期 yyyy-MM-dd
    public String tablePrefix = "";//桌号前缀
    public String email = "";//email
    public int tableNum = 0;//桌位数

    public String address;//具体地址
    public String phone;//电话
    public String province;
    public String city;
    public String town;
    public double latitude;
    public String orgCode;
    public double longitude;

    public int comNum;//可获评论数量
    public int comMoney;//每次评论可获金额
    public float reRate;//返现比例
    public double reMin;//交易最小金额满足则返现

    public int reTime;//返现时间(1 为次日)

    public UserVo userVo;

    public List<UmsShopTableVo> umsShopTableVoList;

    public boolean isEvent;

    /**
     * This is a non-static inner class, so each table entry keeps a reference to its enclosing
     * form. Serializing an entry therefore serializes the whole form as well.
     */
    public class UmsShopTableVo implements Serializable {
        public String name;//桌号
        public String id;//桌号id
        public int sort;
    }
}
