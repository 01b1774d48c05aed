package com.live.fox.data.entity;

import java.util.List;

/**
 * A report of live sessions: a heartTime string, several double totals and a list of JsonsBean
 * entries with per-session figures. The chatpay, roule and roulette values, in both classes, are
 * public fields without getters.
 */
public class ZbjlBean {
    private String heartTime;
    private double toTalMl;
    private double toTalVoice;
    private double toTalcpStatement;
    private double toTalffml;
    /**
     * Public with no getter, unlike the private totals above, so callers read the field itself.
     */
    public double toTalChatpay;
    public double toTalRoule;
    public double toTalRoulette;
    private List<JsonsBean> jsons;

    public String getHeartTime() {
        return heartTime;
    }

    public double getToTalMl() {
        return toTalMl;
    }

    public double getToTalVoice() {
        return toTalVoice;
    }

    public double getToTalcpStatement() {
        return toTalcpStatement;
    }

    public double getToTalffml() {
        return toTalffml;
    }

    public List<JsonsBean> getJsons() {
        return jsons;
    }

    /**
     * One session entry: avatar, nickname and uid, a totalstartTime string, start_time and
     * end_time as longs, and double amounts.
     */
    public static class JsonsBean {
        private String avatar;
        private String nickname;
        private long uid;
        /**
         * The string sits beside the numeric times; the class does not derive one from the other.
         */
        private String totalstartTime;
        private long start_time;
        private long end_time;
        private double ffml;
        private double ml;
        private double cp_statement;
        private double voice;
        public double chatpay;
        public double roule;
        public double roulette;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public long getUid() {
            return uid;
        }

        public String getTotalstartTime() {
            return totalstartTime;
        }

        public long getStart_time() {
            return start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public double getFfml() {
            return ffml;
        }

        public double getMl() {
            return ml;
        }

        public double getCp_statement() {
            return cp_statement;
        }

        public double getVoice() {
            return voice;
        }
    }
}
