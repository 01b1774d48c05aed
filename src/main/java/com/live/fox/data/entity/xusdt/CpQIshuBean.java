/*
 * Holds an expect string and its lotteryResult as a list of integers.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class CpQIshuBean {
    public String expect;
    public List<Integer> lotteryResult;
}
