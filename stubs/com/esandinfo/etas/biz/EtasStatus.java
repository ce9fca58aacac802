// Stand-in for the esand ETAS SDK: the local registration status.
// No IFAA hardware is here, so each step answers NOT_SUPPORT.
package com.esandinfo.etas.biz;

import com.esandinfo.etas.EtasResult;
import com.esandinfo.etas.IfaaBaseInfo;

public class EtasStatus {

    public EtasStatus(IfaaBaseInfo info) {
    }

    public EtasResult checkStatusInit() {
        return Unsupported.result();
    }

    public EtasResult parseResult(String serverData) {
        return Unsupported.result();
    }

    public EtasResult checkLocalStatus(String statusData) {
        return Unsupported.result();
    }
}
