package vip;

import android.content.Context;

import com.live.fox.R;
import com.live.fox.data.entity.FunctionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The noble levels' pictures and the privileges of each level, for the noble screens
 * (MyNobleActivity, MyNoble2Activity). Levels run 1 to 5; 0 is no noble. Room hiding comes with
 * level 4, public-chat and rank hiding with level 5 (the screens' switches check the same).
 */
public final class NobleHelper {
    private static final String OWNED_TITLE = "#FFFFD27A";
    private static final String OWNED_DES = "#FFE0E0E0";
    private static final String LOCKED = "#FF8A8A8A";

    private static final int[] NAMES = {R.string.noble_none, R.string.noble_level_1, R.string.noble_level_2,
            R.string.noble_level_3, R.string.noble_level_4, R.string.noble_level_5};
    private static final int[] BADGES = {R.drawable.noble_badge_0, R.drawable.noble_badge_1, R.drawable.noble_badge_2,
            R.drawable.noble_badge_3, R.drawable.noble_badge_4, R.drawable.noble_badge_5};
    private static final int[] SMALL = {R.drawable.noble_small_0, R.drawable.noble_small_1, R.drawable.noble_small_2,
            R.drawable.noble_small_3, R.drawable.noble_small_4, R.drawable.noble_small_5};

    private NobleHelper() {
    }

    /** The level's name with its large badge (resId) and small icon (resSmall). */
    public static FunctionItem getNobleItem(Context context, int level) {
        int i = clamp(level);
        return new FunctionItem(context.getString(NAMES[i]), "", BADGES[i], SMALL[i], OWNED_TITLE, OWNED_DES);
    }

    /**
     * The privileges a noble can have, those of this level bright and the others greyed; the PK
     * addition is the level's own (VipInfo.pkAddition, percent).
     */
    public static List<FunctionItem> getPrivilegeList(Context context, int level, float pkAddition) {
        int i = clamp(level);
        List<FunctionItem> list = new ArrayList<>();
        list.add(item(context, R.string.noble_privilege_badge, context.getString(R.string.noble_privilege_badge_des),
                R.drawable.noble_privilege_badge, i >= 1));
        list.add(item(context, R.string.noble_privilege_pk,
                context.getString(R.string.noble_privilege_pk_des, pkAddition), R.drawable.noble_privilege_pk, i >= 1 && pkAddition > 0));
        list.add(item(context, R.string.noble_privilege_room_hide, context.getString(R.string.noble_privilege_room_hide_des),
                R.drawable.noble_privilege_hide, i >= 4));
        list.add(item(context, R.string.noble_privilege_chat_hide, context.getString(R.string.noble_privilege_chat_hide_des),
                R.drawable.noble_privilege_hide, i >= 5));
        list.add(item(context, R.string.noble_privilege_rank_hide, context.getString(R.string.noble_privilege_rank_hide_des),
                R.drawable.noble_privilege_hide, i >= 5));
        return list;
    }

    private static FunctionItem item(Context context, int title, String des, int icon, boolean owned) {
        return new FunctionItem(context.getString(title), des, icon, icon,
                owned ? OWNED_TITLE : LOCKED, owned ? OWNED_DES : LOCKED);
    }

    private static int clamp(int level) {
        return Math.max(0, Math.min(level, NAMES.length - 1));
    }
}
