// Stand-in for the esand ETAS SDK: updating the enrolled biometric template.
// No IFAA hardware is here, so each step answers NOT_SUPPORT.
package com.esandinfo.etas.biz;

import com.esandinfo.etas.EtasResult;
import com.esandinfo.etas.IfaaBaseInfo;

public class EtasTemplateUpdater {

    public EtasTemplateUpdater(IfaaBaseInfo info) {
    }

    public EtasResult templateUpdaInit(String message) {
        return Unsupported.result();
    }

    public EtasResult templateUpdaFinish(String serverData) {
        return Unsupported.result();
    }
}
