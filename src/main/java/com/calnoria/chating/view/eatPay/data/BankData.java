/*
 * Serializable pair of a display string and an index letter; ChooseBankAdapter shows the string
 * and compares the letter in lower case.
 */
package com.calnoria.chating.view.eatPay.data;

import java.io.Serializable;

public class BankData implements Serializable{
    public BankData(String string, String letter) {
        this.string = string;
        this.letter = letter;
    }

    String string;
    String letter;

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
