// Stand-in for the Aliyun number auth (carrier one-key login) SDK: the auth page's setup calls that
// the built code makes. No auth page is shown here; the page's views and settings are accepted and
// not used.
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
