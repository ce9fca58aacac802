// Stand-in for the esand ETAS SDK: a biometric sign-in.
// No IFAA hardware is here, so each step answers NOT_SUPPORT.
package com.esandinfo.etas.biz;

import com.esandinfo.etas.EtasResult;
import com.esandinfo.etas.IfaaBaseInfo;

public class EtasAuthentication {

    public EtasAuthentication(IfaaBaseInfo info) {
    }

    public EtasResult authInit() {
        return Unsupported.result();
    }

    public void auth(String message, EtasAuthenticatorCallback callback) {
        Unsupported.report(callback);
    }

    public EtasResult authFinish(String serverData) {
        return Unsupported.result();
    }

    public void sendAuthStatusCodeComplete() {
    }
}
