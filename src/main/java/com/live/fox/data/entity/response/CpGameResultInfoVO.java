/*
 * Holds one lottery draw result: code, create_time, expect and multiple, plus an isLHC flag. It
 * has a getter and setter for each field and a toString that lists all five.
 */
package com.live.fox.data.entity.response;

public class CpGameResultInfoVO {
    private String code;
    private String create_time;
    private String expect;
    /**
     * Boxed, so it stays null until set.
     */
    private Integer multiple;
    /**
     * This is the only field with a default value; it stays false until setLHC is called.
     */
    private boolean isLHC = false;

    public String getCode() {
        return code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExpect() {
        return expect;
    }

    public Integer getMultiple() {
        return multiple;
    }

    public boolean isLHC() {
        return isLHC;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public void setLHC(boolean LHC) {
        isLHC = LHC;
    }

    public void setMultiple(Integer multiple) {
        this.multiple = multiple;
    }

    @Override
    public String toString() {
        // The output order differs from the field order: code, expect, multiple, create_time,
        // isLHC. Unset strings print as null.
        return "CpGameResultInfoVO{" +
                "code='" + code + '\'' +
                ", expect='" + expect + '\'' +
                ", multiple=" + multiple +
                ", create_time='" + create_time + '\'' +
                ", isLHC=" + isLHC +
                '}';
    }
}
