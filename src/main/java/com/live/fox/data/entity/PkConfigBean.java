/*
 * Carries a PK configuration: creation and update timestamps, a rule string, an int status and two
 * lists of durations in seconds. Each list element is one of the nested classes below, and each
 * wraps a single int. Getters return the stored list references directly, so a caller that changes
 * a returned list also changes this bean. A null list stays null, since nothing here fills in a
 * default.
 */
package com.live.fox.data.entity;

import java.util.List;

public class PkConfigBean {

    private long createTime;
    private List<PkLiveSecondsListDTO> pkLiveSecondsList;
    private List<PkPunishSecondsListDTO> pkPunishSecondsList;
    private String pkRule;
    private int status;
    private long updateTime;

    public long getCreateTime() {
        return createTime;
    }

    public List<PkLiveSecondsListDTO> getPkLiveSecondsList() {
        return pkLiveSecondsList;
    }

    public List<PkPunishSecondsListDTO> getPkPunishSecondsList() {
        return pkPunishSecondsList;
    }

    public String getPkRule() {
        return pkRule;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPkLiveSecondsList(List<PkLiveSecondsListDTO> pkLiveSecondsList) {
        this.pkLiveSecondsList = pkLiveSecondsList;
    }

    public void setPkPunishSecondsList(List<PkPunishSecondsListDTO> pkPunishSecondsList) {
        this.pkPunishSecondsList = pkPunishSecondsList;
    }

    public void setPkRule(String pkRule) {
        this.pkRule = pkRule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Wraps one live-phase duration, in seconds, as a single int. An object with nothing set holds
     * 0.
     */
    public static class PkLiveSecondsListDTO {
        private int pkLiveSeconds;

        public int getPkLiveSeconds() {
            return pkLiveSeconds;
        }

        public void setPkLiveSeconds(int pkLiveSeconds) {
            this.pkLiveSeconds = pkLiveSeconds;
        }
    }

    /**
     * Wraps one punishment-phase duration, in seconds, as a single int. As with the live entry, an
     * object with nothing set holds 0.
     */
    public static class PkPunishSecondsListDTO {
        private int pkPunishSeconds;

        public int getPkPunishSeconds() {
            return pkPunishSeconds;
        }

        public void setPkPunishSeconds(int pkPunishSeconds) {
            this.pkPunishSeconds = pkPunishSeconds;
        }
    }
}
