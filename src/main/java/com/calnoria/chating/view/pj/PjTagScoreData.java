/*
 * One selectable score cell: the value shown and whether it is picked.
 */
package com.calnoria.chating.view.pj;

import java.io.Serializable;

public class PjTagScoreData implements Serializable {
    public int score;
    public boolean isSelect;
}
