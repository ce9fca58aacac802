// Stand-in for the esand ETAS SDK: removing this device's authenticator.
// No IFAA hardware is here, so each step answers NOT_SUPPORT.
package com.esandinfo.etas.biz;

import com.esandinfo.etas.EtasResult;
import com.esandinfo.etas.IfaaBaseInfo;

public class EtasDeregister {

    public EtasDeregister(IfaaBaseInfo info) {
    }

    public EtasResult deregInit() {
        return Unsupported.result();
    }

    public void dereg(String message, EtasAuthenticatorCallback callback) {
        Unsupported.report(callback);
    }
}
