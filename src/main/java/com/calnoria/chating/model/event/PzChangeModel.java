/*
 * Plain holder for a type, a status and a clockId, all strings.
 */
package com.calnoria.chating.model.event;

public class PzChangeModel {

    public String type;

    public String status;

    public String clockId;
}
