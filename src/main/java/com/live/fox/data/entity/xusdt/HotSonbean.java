/*
 * Read-only holder of one entry: id, name, icon, home and visiting names, match time, match id and
 * sport id.
 */
package com.live.fox.data.entity.xusdt;

public class HotSonbean {
    /**
     * All eight fields are strings, ids and matchTime included, so any numeric or time use needs a
     * parse first.
     */
    private String id;
    private String name;
    private String icon;
    private String homeName;
    private String visitingName;
    private String matchTime;
    private String matchId;
    private String sportId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getVisitingName() {
        return visitingName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }
}
