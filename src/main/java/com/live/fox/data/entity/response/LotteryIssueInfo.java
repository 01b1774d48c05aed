/*
 * Holds one lottery issue: its name, its expect string and a long down_time, each read through a
 * getter.
 */
package com.live.fox.data.entity.response;

public class LotteryIssueInfo {
    private String name;
    private String expect;
    private long down_time;

    public String getName() {
        return name;
    }

    public String getExpect() {
        return expect;
    }

    public long getDown_time() {
        return down_time;
    }
}
