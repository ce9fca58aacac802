package com.calnoria.chating.model.publish;

public class SysBuyConfig {
    /**
     * Codes are compared as text: "0" and "1", not numbers.
     */
    public String type; //0 积分充值  1代币充值
    public String value;
}
/*
sys_buy_config	0：50个新次币：6元

            1：200个新次币：24元

            2：400个新次币：48元

            3：700个新次币：84元

            4：1200个新次币：144元
            */
