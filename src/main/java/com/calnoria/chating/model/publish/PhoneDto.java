/*
 * Contact entry; the constructor sets name and telPhone and leaves iconUrl null.
 */
package com.calnoria.chating.model.publish;

public class PhoneDto {
    public String name;
    public String telPhone;
    public String iconUrl;
    public PhoneDto(String name, String telPhone) {
        this.name = name;
        this.telPhone = telPhone;
    }
}
