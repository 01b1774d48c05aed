/*
 * One game platform with its name, icon, logo and remark, its games as NewGamePlatformGameBean
 * entries, and a nested balance result.
 */
package com.live.fox.data.entity;

import java.util.List;

public class NewGamePlatformsBean {
    private String name;
    private String icon;
    private String logo;
    private String remark;
    /**
     * The platform's games; null when not filled, so callers check before iterating.
     */
    private List<NewGamePlatformGameBean> list;
    private NewGameBalanceBean newGameBalanceBean;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLogo() {
        return logo;
    }

    public String getRemark() {
        return remark;
    }

    public List<NewGamePlatformGameBean> getList() {
        return list;
    }

    public NewGameBalanceBean getNewGameBalanceBean() {
        return newGameBalanceBean;
    }

    /**
     * Balance reply attached to a platform: a status flag, a message and a double balance. The
     * outer getter returns null when it was not filled, so callers check it before reading the
     * balance.
     */
    public static class NewGameBalanceBean {
        private boolean resultStatus;
        private String msg;
        private double balance;

        public boolean isResultStatus() {
            return resultStatus;
        }

        public String getMsg() {
            return msg;
        }

        public double getBalance() {
            return balance;
        }
    }
}
