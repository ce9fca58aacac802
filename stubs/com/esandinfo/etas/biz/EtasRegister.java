// Stand-in for the esand ETAS SDK: registering this device's biometric authenticator.
// No IFAA hardware is here, so each step answers NOT_SUPPORT.
package com.esandinfo.etas.biz;

import com.esandinfo.etas.EtasResult;
import com.esandinfo.etas.IfaaBaseInfo;

public class EtasRegister {

    public EtasRegister(IfaaBaseInfo info) {
    }

    public EtasResult regInit() {
        return Unsupported.result();
    }

    public void register(String message, EtasAuthenticatorCallback callback) {
        Unsupported.report(callback);
    }

    public EtasResult regFinish(String serverData) {
        return Unsupported.result();
    }
}
