package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

public class MyTouzuBean implements Serializable {
    private String nickName;
    private String lotteryName;
    private String expect;
    private double betAmount;
    private int times;
    private long createTime;
    private Long updateTime;
    private double realProfitAmount;
    private int awardStatus;
    private int payMethd;
    private PlayNumReqBean playNumReq;
    private List<Integer> resultList;

    public String getNickName() {
        return nickName;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getExpect() {
        return expect;
    }

    public double getBetAmount() {
        return betAmount;
    }

    public int getTimes() {
        return times;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public double getRealProfitAmount() {
        return realProfitAmount;
    }

    public int getAwardStatus() {
        return awardStatus;
    }

    public int getPayMethd() {
        return payMethd;
    }

    public PlayNumReqBean getPlayNumReq() {
        return playNumReq;
    }

    public List<Integer> getResultList() {
        return resultList;
    }

    public static class PlayNumReqBean implements Serializable {
        private String num;

        public String getNum() {
            return num;
        }
    }
}
