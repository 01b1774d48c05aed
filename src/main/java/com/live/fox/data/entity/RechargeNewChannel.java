/*
 * One payment channel for recharging: name, image, logs, lowest and highest limits, reward and
 * rate, real-name, pay and print status codes, a submit URL and a list of fixed products. The
 * check flag is the only field with a setter. Products implement MultiItemEntity so a multi-type
 * adapter can lay them out.
 */
package com.live.fox.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RechargeNewChannel {
    private int type;
    private String channelVtName;
    private String channelImage;
    private String logs;
    /**
     * Selection state, false until setCheck is called; the only field changed after loading.
     */
    private boolean check;
    /**
     * Bounds held as longs; the class stores them as given and does not compare them.
     */
    private long lowest;
    private long highest;
    private double reward;
    private double rate;
    private int trueNameStatus;
    private String submitUrl;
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

    public void setCheck(boolean check) {
        this.check = check;
    }

    public long getLowest() {
        return lowest;
    }

    public long getHighest() {
        return highest;
    }

    public double getReward() {
        return reward;
    }

    public double getRate() {
        return rate;
    }

    public int getTrueNameStatus() {
        return trueNameStatus;
    }

    public String getSubmitUrl() {
        return submitUrl;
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

    /**
     * A fixed product of the channel: a code, a userRmb amount and its goldCoin. itemType has no
     * setter and starts at 2 whenever the default constructor runs, so unless reflection
     * overwrites it every product reports row type 2.
     */
    public static class ConfigPayProductsDTO implements MultiItemEntity {
        private String code;
        /** Row type in MoneyNewAdapter; types 2 and 3 share one layout. */
        private int itemType = 2;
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

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
