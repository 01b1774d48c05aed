package database;

import com.live.fox.data.entity.Gift;
import com.live.fox.ui.svga.SvgaPlayerManager;

import json.JsonUtils;

/** Looks up gifts and props by gid in the prop list the app loaded from the configuration. */
public final class BadgeDatabase {
    private static final BadgeDatabase INSTANCE = new BadgeDatabase();

    public static BadgeDatabase getInstance() {
        return INSTANCE;
    }

    /** A copy of the prop with this gid (the caller sets its count and end time), or a blank gift (gid 0). */
    public Gift getGift(int gid) {
        for (Gift prop : SvgaPlayerManager.getInstance().getProps()) {
            if (prop.getGid() == gid) {
                return JsonUtils.gson.fromJson(JsonUtils.gson.toJson(prop), Gift.class);
            }
        }
        return new Gift();
    }
}
