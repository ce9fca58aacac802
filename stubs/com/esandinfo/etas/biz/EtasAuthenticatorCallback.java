// Stand-in for the esand ETAS SDK: the callback of an authenticator step.
package com.esandinfo.etas.biz;

import com.esandinfo.etas.EtasResult;
import com.esandinfo.etas.IfaaCommon;

public interface EtasAuthenticatorCallback {
    void onStatus(IfaaCommon.AuthStatusCode code);

    void onResult(EtasResult result);
}
