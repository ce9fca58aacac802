/*
 * Groups rating detail entries under a title, with a maxSelect count that defaults to one.
 */
package com.calnoria.chating.model.rate;

import java.util.List;

public class RateModel {

    public String title ;
    public int maxSelect = 1 ;
    public List<RateModel_Detail> info ;


}
