/*
 * Wraps a list of menu booking addresses.
 */
package com.calnoria.chating.model.menu;

import java.io.Serializable;
import java.util.List;

public class MenuBookAddressInfo implements Serializable {

    public List<MenuAddress> info;
}
