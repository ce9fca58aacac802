// Stand-in for the esand ETAS SDK: result codes and authenticator states.
package com.esandinfo.etas;

public class IfaaCommon {

    public enum IFAAErrorCodeEnum {SUCCESS, STATUS_REGISTERED, WRONG_AUTHDATAINDEX, NOT_SUPPORT}

    public enum AuthStatusCode {}
}
