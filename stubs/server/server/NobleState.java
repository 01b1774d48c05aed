/*
 * Stand-in for the app's backend: the noble (VIP) levels on sale and each user's noble, written
 * from their callers in this app (com/live/fox/common/NoblePresenter.java,
 * com/live/fox/ui/mine/activity/noble/MyNobleActivity.java, MyNoble2Activity.java,
 * com/live/fox/data/entity/Noble.java, VipInfo.java).
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NobleState {

    /** One level on sale: price in coins for one period, PK score addition in percent. */
    public static final class Level {
        public final int level;
        public final String name;
        public final long price;
        public final float pkAddition;

        public Level(int level, String name, long price, float pkAddition) {
            this.level = level;
            this.name = name;
            this.price = price;
            this.pkAddition = pkAddition;
        }
    }

    /** A user's noble; status follows endTime (expired once it has passed). */
    public static final class Noble {
        public int levelId;
        public long endTime;
        public int roomHide;
        public int chatHide;
        public int rankHide;
    }

    /** How long one bought period lasts. */
    public long periodMillis = 30L * 24 * 60 * 60 * 1000;
    /** The levels, lowest first; level n is levels.get(n - 1) (MyNoble2Activity reads vipInfos so). */
    public final List<Level> levels = new ArrayList<>();
    public final Map<Long, Noble> nobles = new HashMap<>();

    public NobleState() {
        levels.add(new Level(1, "Knight", 10_000, 1));
        levels.add(new Level(2, "Baron", 30_000, 2));
        levels.add(new Level(3, "Viscount", 80_000, 3));
        levels.add(new Level(4, "Earl", 200_000, 5));
        levels.add(new Level(5, "Duke", 500_000, 8));
    }

    public Level level(int level) {
        return level >= 1 && level <= levels.size() ? levels.get(level - 1) : null;
    }

    /** uid's noble while it lasts, else null. */
    public synchronized Noble active(long uid, long now) {
        Noble n = nobles.get(uid);
        return n != null && n.endTime > now ? n : null;
    }
}
