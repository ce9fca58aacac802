/*
 * Serializable record of a courier company with a code and an express name, each stored as a
 * string.
 */
package com.calnoria.chating.model;

import java.io.Serializable;

/**
 * 快递公司
 */
public class ExpressCompany implements Serializable {

    private String code;
    private String express;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpress(String express) {
        this.express = express;
    }
}
