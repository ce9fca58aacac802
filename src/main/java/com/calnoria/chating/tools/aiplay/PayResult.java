package com.calnoria.chating.tools.aiplay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of the Alipay SDK (pay or auth): resultStatus, result, memo; for auth the result
 * text carries auth_code and user_id.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /** auth_code in the auth result */
    public String getAuthCode() {
        return getValue("auth_code");
    }

    /** user_id in the auth result */
    public String getUserId() {
        return getValue("user_id");
    }

    private String getValue(String key) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith(key + "=")) {
                String value = pair.substring(key.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1 ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
