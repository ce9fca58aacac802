// Stand-in for the esand ETAS SDK: the outcome of one step, with its message.
package com.esandinfo.etas;

public class EtasResult {
    private final IfaaCommon.IFAAErrorCodeEnum code;
    private final String msg;

    public EtasResult(IfaaCommon.IFAAErrorCodeEnum code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public IfaaCommon.IFAAErrorCodeEnum getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return code + ": " + msg;
    }
}
