/*
 * Bet history grouped by lottery: overall bet and profit totals plus one ResultListBean per
 * lottery with its name, icon, count and its own bet and profit sums. Every field is getter-only.
 */
package com.live.fox.data.entity;

import java.util.List;

public class LotteryTypeHistoryBean {
    private double totalBet;
    private double totalProfit;
    private List<ResultListBean> resultList;

    public double getTotalBet() {
        return totalBet;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * One per-lottery row; its sums and the outer totals are read separately, with nothing in code
     * linking one to the other.
     */
    public static class ResultListBean {
        private String nickName;
        private String lotteryName;
        private String lotteryIcon;
        private int lotteryCount;
        private double betAmountAll;
        private double profitAmountAll;

        public String getNickName() {
            return nickName;
        }

        public String getLotteryName() {
            return lotteryName;
        }

        public String getLotteryIcon() {
            return lotteryIcon;
        }

        public int getLotteryCount() {
            return lotteryCount;
        }

        public double getBetAmountAll() {
            return betAmountAll;
        }

        public double getProfitAmountAll() {
            return profitAmountAll;
        }
    }
}
