package com.live.fox.data.entity;

import java.util.List;

public class RechargeNewChannel {
    private int type;
    private String channelVtName;
    private String channelImage;
    private String logs;
    private boolean check;
    private long lowest;
    private long highest;
    private String reward;
    private int payFlag;
    private int printStatus;
    private List<ConfigPayProductsDTO> configPayProducts;

    public int getType() {
        return type;
    }

    public String getChannelVtName() {
        return channelVtName;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public String getLogs() {
        return logs;
    }

    public boolean isCheck() {
        return check;
    }

    public long getLowest() {
        return lowest;
    }

    public long getHighest() {
        return highest;
    }

    public String getReward() {
        return reward;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public int getPrintStatus() {
        return printStatus;
    }

    public List<ConfigPayProductsDTO> getConfigPayProducts() {
        return configPayProducts;
    }

    public static class ConfigPayProductsDTO {
        private String code;
        private long userRmb;
        private double goldCoin;

        public String getCode() {
            return code;
        }

        public long getUserRmb() {
            return userRmb;
        }

        public double getGoldCoin() {
            return goldCoin;
        }
    }
}
