// Stand-in for the esand ETAS SDK: who and what one biometric transaction is for. Only the user is
// kept: no transaction ever reaches an authenticator here.
package com.esandinfo.etas;

import android.content.Context;

public class IfaaBaseInfo {

    public enum IFAAAuthTypeEnum {FINGERPRINT, FACE}

    private String userID;

    public IfaaBaseInfo(Context context) {
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setAuthType(IFAAAuthTypeEnum authType) {
    }

    public void setTransactionID(String transactionID) {
    }

    public void setTransactionType(String transactionType) {
    }

    public void setTransactionPayload(String transactionPayload) {
    }

    public void setShowPowerByIfaaTv(boolean show) {
    }

    public void usingDefaultAuthUI(String title, String subTitle) {
    }
}
