// Stand-in for the Aliyun number auth (carrier one-key login) SDK: the auth page's setup calls the
// built code makes; no page is shown here.
package com.mobile.auth.gatewayauth;

public class PhoneNumberAuthHelper {

    public void quitLoginPage() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
    }
}
