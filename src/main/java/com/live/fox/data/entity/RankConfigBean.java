/*
 * Rank configuration: a list of ChildrenDTO entries, each with a config rank id, a nickname, a
 * period code and a check flag. Both classes are Serializable so the config can be passed on
 * whole.
 */
package com.live.fox.data.entity;

import java.io.Serializable;
import java.util.List;

public class RankConfigBean implements Serializable {
    private List<ChildrenDTO> children;

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public static class ChildrenDTO implements Serializable {
        private int configRankId;
        private String nickname;
        private String rankPeriodCode;
        /**
         * Selection state, false until setCheck is called; the only field changed after loading.
         */
        private boolean check;

        public int getConfigRankId() {
            return configRankId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRankPeriodCode() {
            return rankPeriodCode;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
