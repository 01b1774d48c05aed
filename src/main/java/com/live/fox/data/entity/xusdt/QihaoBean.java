/*
 * Holds an expect string and a down_time long, the same as LotteryIssueInfo without its name.
 */
package com.live.fox.data.entity.xusdt;

public class QihaoBean {
    public String expect;
    public long down_time;
}
