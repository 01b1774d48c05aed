package com.live.fox.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.live.fox.R;
import com.live.fox.data.entity.FunctionItem;
import com.live.fox.data.entity.Rank;
import com.live.fox.data.entity.User;

import java.util.List;

/**
 * The pieces of a chat row, audience row or profile line, written into a {@link SpanUtils}: level
 * and badge tags, coloured and clickable names, and message text coloured by its kind.
 */
public final class ChatSpanUtils {

    /** Badges 6 to 10 are the noble ranks; the first one styles a noble's name. */
    private static final int FIRST_NOBLE_BADGE = 6;
    private static final int LAST_NOBLE_BADGE = 10;
    private static final String[] NOBLE_COLORS = {"#8BC34A", "#03A9F4", "#9C27B0", "#FF9800", "#F44336"};
    private static final Gson GSON = new Gson();

    /** The kinds of chat text, each with its colour. */
    public enum ContentType {
        Normal("#FFFFFF"),
        Normal_Chat("#FFFFFF"),
        Hint("#B3FFFFFF"),
        System("#FFEF8C"),
        NOBLE("#FFC57C"),
        Pay("#FFFFFF"),
        Pay_CHAT("#FFFFFF");

        public final String color;

        ContentType(String color) {
            this.color = color;
        }
    }

    private ChatSpanUtils() {
    }

    /** Appends text in its kind's colour; spaced pieces are kept apart by a space on each side. */
    public static void appendText(SpanUtils builder, CharSequence text, ContentType type, boolean spaced) {
        if (text == null) return;
        builder.append(spaced ? " " + text + " " : text);
        builder.setForegroundColor(Color.parseColor(type.color));
    }

    public static void appendMessage(SpanUtils builder, CharSequence text, ContentType type, boolean spaced) {
        appendText(builder, text, type, spaced);
    }

    public static void appendColorText(SpanUtils builder, CharSequence text, String color) {
        if (text == null) return;
        builder.append(text);
        builder.setForegroundColor(Color.parseColor(color));
    }

    /** A tag naming the row's kind: 1 bet, 2 win, anything else system. */
    public static void appendTypeIcon(SpanUtils builder, int type, Context context) {
        String label;
        if (type == 1) label = context.getString(R.string.chat_tag_bet);
        else if (type == 2) label = context.getString(R.string.chat_tag_win);
        else label = context.getString(R.string.chat_tag_system);
        appendTag(builder, label, "#FF7043");
        builder.append(" ");
    }

    /** A name the reader can tap; the name is followed by a colon. */
    public static void appendClickableName(SpanUtils builder, CharSequence name, ClickableSpan span) {
        if (name == null) return;
        builder.append(name + ": ");
        builder.setForegroundColor(Color.parseColor("#74EEFE"));
        builder.setSpan(span);
    }

    /** A noble's name: bold in the noble colour when the user has a noble badge. */
    public static void appendNobleName(SpanUtils builder, CharSequence name, ContentType type,
                                       FunctionItem nobleBadge, ClickableSpan span) {
        if (name == null) return;
        builder.append(name + ": ");
        builder.setForegroundColor(Color.parseColor(nobleBadge != null && nobleBadge.getColorRes() != null ? nobleBadge.getColorRes() : type.color));
        if (nobleBadge != null) builder.setSpan(new StyleSpan(Typeface.BOLD));
        builder.setSpan(span);
    }

    /** The user's level as a tag, e.g. "Lv.12"; level 0 shows nothing. */
    public static void appendLevel(SpanUtils builder, int level, Context context) {
        if (level <= 0) return;
        appendTag(builder, "Lv." + level, levelColor(level));
        builder.append(" ");
    }

    public static void appendUserLevel(SpanUtils builder, int level, Context context) {
        appendLevel(builder, level, context);
    }

    /**
     * The badges as tags. A user who hides in chat shows none. Returns the user's first noble
     * rank (its title and colour), or null when there is none.
     */
    public static FunctionItem appendBadges(Context context, SpanUtils builder, List<Integer> badges, int chatHide) {
        if (chatHide != 0) return null;
        return appendBadges(builder, badges);
    }

    public static FunctionItem appendBadges(SpanUtils builder, List<Integer> badges) {
        if (badges == null) return null;
        FunctionItem noble = null;
        for (Integer badge : badges) {
            if (badge == null) continue;
            boolean isNoble = badge >= FIRST_NOBLE_BADGE && badge <= LAST_NOBLE_BADGE;
            String color = isNoble ? NOBLE_COLORS[badge - FIRST_NOBLE_BADGE] : "#90A4AE";
            if (isNoble && noble == null) noble = nobleItem(badge, color);
            appendTag(builder, "#" + badge, color);
            builder.append(" ");
        }
        return noble;
    }

    /** A noble rank as the item the chat's noble name span is coloured by. */
    private static FunctionItem nobleItem(int badge, String color) {
        JsonObject json = new JsonObject();
        json.addProperty("title", String.valueOf(badge));
        json.addProperty("colorRes", color);
        return GSON.fromJson(json, FunctionItem.class);
    }

    /** The user's role tags: certified anchor, family manager. */
    public static void appendUserTags(SpanUtils builder, User user, Context context) {
        if (user == null) return;
        if (user.auth == 2) {
            appendTag(builder, context.getString(R.string.chat_tag_anchor), "#EC407A");
            builder.append(" ");
        }
        if (user.isFamilyManager) {
            appendTag(builder, context.getString(R.string.chat_tag_manager), "#5C6BC0");
            builder.append(" ");
        }
    }

    public static void appendUserIcons(SpanUtils builder, User user, Context context) {
        appendUserTags(builder, user, context);
    }

    /** A list row's name: the level tag, then the nickname. */
    public static CharSequence buildLevelNickname(Context context, int level, String nickname) {
        SpanUtils builder = new SpanUtils();
        appendLevel(builder, level, context);
        if (nickname != null) builder.append(nickname);
        return builder.create();
    }

    /** A ranking row's info line: the ranked user's level tag, then their sex (1 male). */
    public static CharSequence buildRankInfo(Rank rank, Context context) {
        SpanUtils builder = new SpanUtils();
        appendLevel(builder, rank.getRankObjectLevel(), context);
        appendTag(builder, rank.getSex() == 1 ? "\u2642" : "\u2640", rank.getSex() == 1 ? "#42A5F5" : "#EC407A");
        return builder.create();
    }

    private static void appendTag(SpanUtils builder, String label, String color) {
        builder.append(" " + label + " ");
        builder.setForegroundColor(Color.WHITE);
        builder.setSpan(new BackgroundColorSpan(Color.parseColor(color)));
    }

    /** Tag colours by level band: 1-9, 10-29, 30-59, 60 and up. */
    private static String levelColor(int level) {
        if (level < 10) return "#66BB6A";
        if (level < 30) return "#29B6F6";
        if (level < 60) return "#AB47BC";
        return "#FFA726";
    }
}
