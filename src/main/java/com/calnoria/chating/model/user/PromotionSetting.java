package com.calnoria.chating.model.user;

import com.calnoria.chating.dataNew.UserVo;

/**
 * Data holder. Codes such as timeUnit, status and payType are strings, so compare them with equals
 * rather than ==.
 */
public class PromotionSetting
{
    public String id;
    public UserVo userVo;
    public int amount;
    public String timeUnit;//时间 类型 0月1年
    public String remarkContent;//推荐专属码 Key
    public String status;//状态 0:正常 1 停用
    public String createDate;//创建时间
    public String endData;//结束时间

    public String title;//推广模式名称
    public String payType;//购买模式 0免费 1支付 2奖励模式
    public String money;//销售价格，单位元
    public double changeAmount;//消耗币数 已领取几个 使用此达成进度条 反义 没有领取 几个
}
