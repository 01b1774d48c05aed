/*
 * Stand-in for the app's backend: what the agent programme (proxy-client) keeps besides the accounts
 * (an agent's members are the accounts it invited, Account.inviterUid; its sub-agents are members
 * who are agents themselves), written from its callers in this app (com/live/fox/ui/usdthome/agent/*,
 * live/kotlin/code/viewmodel/Agent*ViewModel.kt, ProxyExchangeViewModel.kt, YongjinBbViewModel.kt and
 * the xusdt entities): the commission terms and the agents' commission withdrawals. Part of State;
 * tests read and change it as server.state().proxy.
 */
package server;

import java.util.ArrayList;
import java.util.List;

public final class ProxyState {
    /** Withdrawal types of the commission: 1 into gold, 2 to a bank card. */
    public static final int TO_GOLD = 1;
    public static final int TO_CARD = 2;

    /** One commission level: from activeNum active members a month, commissionPercent of the members' net loss. */
    public static final class Level {
        public final int commissionLevel;
        public final int activeNum;
        public final double commissionPercent;

        public Level(int commissionLevel, int activeNum, double commissionPercent) {
            this.commissionLevel = commissionLevel;
            this.activeNum = activeNum;
            this.commissionPercent = commissionPercent;
        }
    }

    /** A commission withdrawal (WithDrawRecordModel.WithDrawRecord); status 0 waiting, 1 done, 2 failed. */
    public static final class Withdrawal {
        public long id;
        public long uid;
        public int withdrawType;
        public double cash;
        public long cardId;
        public int status;
        public String failReason = "";
        public long gmtCreate;
        public long gmtComplete;
    }

    public final List<Level> levels = new ArrayList<>();
    /** Share of a sub-agent's commission paid to its parent agent (percent). */
    public double parentFeePercent = 10;
    public double grandFeePercent = 5;
    public double baseFeePercent = 0;
    public double serviceFeePercent = 0;
    public double userBonusPercent = 0;
    public long minWithdraw = 100;
    public long activeRecharge = 0;
    public long minExchange = 10;
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public long lastId;

    ProxyState() {
        levels.add(new Level(1, 1, 20));
        levels.add(new Level(2, 5, 30));
        levels.add(new Level(3, 10, 40));
    }

    /** The percent for a number of active members (0 below the first level). */
    public double percentFor(int active) {
        double percent = 0;
        for (Level level : levels) {
            if (active >= level.activeNum) percent = Math.max(percent, level.commissionPercent);
        }
        return percent;
    }
}
