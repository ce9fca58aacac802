/*
 * Carries one public boolean, haveNet, marking whether a network is available.
 */
package com.calnoria.chating.model.publish;

public class NetWorkChange {
    public boolean haveNet;
}
