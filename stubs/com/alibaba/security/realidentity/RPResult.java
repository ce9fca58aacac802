// Stand-in for the Aliyun real-person verification SDK: the outcome of a verification.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS(1, "认证通过"),
    AUDIT_NOT(-1, "本机不支持实人认证");

    public final int code;
    public final String message;

    RPResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
