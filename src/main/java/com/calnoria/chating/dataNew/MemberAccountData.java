/*
 * Fastjson-mapped response envelope for a member account query. It carries a code, a msg and a
 * nested data object holding four balances as doubles. UserManager keeps the parsed instance so
 * other code can read it later.
 */
package com.calnoria.chating.dataNew;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MemberAccountData implements Serializable {

    @JSONField(name = "code")
    public int code;
    @JSONField(name = "msg")
    public String msg;
    @JSONField(name = "data")
    public MemberAccount data;

    /**
     * Each balance maps to the JSON key named in its annotation; a key missing from the response
     * leaves that balance at 0.0.
     */
    public static class MemberAccount implements Serializable {
        @JSONField(name = "accountAmount")
        public double accountAmount;//总金额
        @JSONField(name = "vipAmount")
        public double vipAmount;//会员账户余额
        @JSONField(name = "payLaterAmount")
        public double payLaterAmount;//爽约账户余额
        @JSONField(name = "freeAmount")
        public double freeAmount;//自由余额
    }
}
