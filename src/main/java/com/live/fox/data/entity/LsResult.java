/*
 * One draw result: an expect string, a nickname, the lottery name, a tgcpNumbers string and the
 * drawn numbers as a list of Integer, all getter-only and left null unless filled.
 */
package com.live.fox.data.entity;

import java.util.List;

public class LsResult {
    private String expect;
    private String nickName;
    private String lotteryName;
    private String tgcpNumbers;
    private List<Integer> lotteryResult;

    public String getExpect() {
        return expect;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getTgcpNumbers() {
        return tgcpNumbers;
    }

    public List<Integer> getLotteryResult() {
        return lotteryResult;
    }
}
