package com.calnoria.chating.utils;

import org.apache.commons.lang.StringUtils;

/**
 * 推送账号：登录后把用户 id 绑定为推送账号。
 * The push stand-in (stubs/com/alibaba/sdk/android/push) has no push channel and no account
 * binding to hand the account to, so binding is only logged.
 */
public class PushUtil {

    public static void bindAccount(String userId) {
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        MyLog.i("PushUtil", "bind push account:" + userId);
    }
}
