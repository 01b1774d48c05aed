package com.live.fox.data.entity;

import java.util.List;

/**
 * The start-up configuration: the {@code data} of the config reply, kept in
 * {@code SessionState.baseInfo}. Unknown JSON fields are ignored, missing ones keep Java defaults.
 */
public class BaseInfo {

    /** Gateway base URL: every API path is appended to it. */
    public String appServiceUrl;
    /** IM app id. */
    public String sdkappid;
    /** The site's home page, shown on the login screen and in About. */
    public String floorUrl;
    /** Logo image of the login screen. */
    public String loginUrl;
    /** Invite link base. */
    public String shareUrl;
    public String domain;
    public String domainTwo;
    /** 1 when games are open. */
    public int isGameStart;
    /** 1 when lottery is open. */
    public int isCpStart;
    /** 1 when the lottery button shows. */
    public int isCpButton;
    /** 1 when rooms show the lottery. */
    public int withLotterySwitch;
    /** True while the service is down for maintenance. */
    public boolean maintain;
    /** Splash ad image; empty for none. */
    public String openScreen;
    /** Where the splash ad leads. */
    public String openScreenUrl;
    /** Coins per unit of money, as text. */
    public String currency;
    public String currencySymbol;
    /** Watermarks over the live video. */
    public List<ConfigBaseWatermarks> configBaseWatermarks;
    /** "1" when pull URLs must be signed. */
    public String streamSwitch;
    /** 1 when the roulette entry shows. */
    public int rouletteFlag;
    /** The smallest withdrawal, as text. */
    public String minWithdraw;
    /** Price of a nickname change. */
    public double updateNikeNameMoney;

    public String getAppServiceUrl() {
        return appServiceUrl;
    }

    public String getSdkappid() {
        return sdkappid;
    }

    public String getFloorUrl() {
        return floorUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getDomain() {
        return domain;
    }

    public String getDomainTwo() {
        return domainTwo;
    }

    public int getIsGameStart() {
        return isGameStart;
    }

    public int getIsCpStart() {
        return isCpStart;
    }

    public int getIsCpButton() {
        return isCpButton;
    }

    public int getWithLotterySwitch() {
        return withLotterySwitch;
    }

    public boolean getMaintain() {
        return maintain;
    }

    public String getOpenScreen() {
        return openScreen;
    }

    public String getOpenScreenUrl() {
        return openScreenUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public List<ConfigBaseWatermarks> getConfigBaseWatermarks() {
        return configBaseWatermarks;
    }

    public String getStreamSwitch() {
        return streamSwitch;
    }

    public int getRouletteFlag() {
        return rouletteFlag;
    }

    public String getMinWithdraw() {
        return minWithdraw;
    }

    public double getUpdateNikeNameMoney() {
        return updateNikeNameMoney;
    }

    /** One watermark: its image and how many seconds it shows before the next one. */
    public static class ConfigBaseWatermarks {
        public String watermarkIcon;
        public String watermarkDisplayInterval;
    }
}
