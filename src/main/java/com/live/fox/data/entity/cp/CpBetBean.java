/*
 * One bet line as public Serializable fields: a number string, a notes count, a type text and
 * code, rebate and money.
 */
package com.live.fox.data.entity.cp;

import java.io.Serializable;

public class CpBetBean implements Serializable {
    public String num;
    public int notes;
    public String type_text;
    public int type;
    public int rebate;
    public int money;
}
