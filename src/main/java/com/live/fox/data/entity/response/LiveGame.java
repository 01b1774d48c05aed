package com.live.fox.data.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.live.fox.R;
import com.live.fox.common.CommonApp;

import java.util.ArrayList;
import java.util.List;

/**
 * A lottery game of the live room. The same class carries the bet chips (resId, value) that
 * chipsVOS lists.
 */
public class LiveGame implements Parcelable {

    private static List<LiveGame> chips;

    private String name;
    private String chinese;
    private String icon;
    private String playMethod;
    public int resId;
    public String value;

    public LiveGame() {
    }

    /** A room game known by its name only, with the title shown for it. */
    public LiveGame(String name, String chinese) {
        this.name = name;
        this.chinese = chinese;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LiveGame(Parcel in) {
        name = in.readString();
        chinese = in.readString();
        icon = in.readString();
        playMethod = in.readString();
        resId = in.readInt();
        value = in.readString();
    }

    public static final Creator<LiveGame> CREATOR = new Creator<LiveGame>() {
        @Override
        public LiveGame createFromParcel(Parcel in) {
            return new LiveGame(in);
        }

        @Override
        public LiveGame[] newArray(int size) {
            return new LiveGame[size];
        }
    };

    /**
     * The chips a bet can be placed with, built once and shared, so a change to the last (custom)
     * chip's value is seen by every caller. The amounts are the ones the lottery page offers.
     */
    public static List<LiveGame> chipsVOS() {
        if (chips == null) {
            chips = new ArrayList<>();
            chips.add(chip(R.drawable.c1, 5));
            chips.add(chip(R.drawable.c2, 10));
            chips.add(chip(R.drawable.c3, 20));
            chips.add(chip(R.drawable.c4, 50));
            chips.add(chip(R.drawable.c5, 100));
            chips.add(chip(R.drawable.c6, 200));
            chips.add(chip(R.drawable.c7, 500));
            chips.add(chip(R.drawable.c8, CommonApp.customChipAmount));
        }
        return chips;
    }

    private static LiveGame chip(int resId, int amount) {
        LiveGame chip = new LiveGame();
        chip.resId = resId;
        chip.value = String.valueOf(amount);
        return chip;
    }

    public String getName() {
        return name;
    }

    public String getChinese() {
        return chinese;
    }

    public String getIcon() {
        return icon;
    }

    public String getPlayMethod() {
        return playMethod;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(chinese);
        dest.writeString(icon);
        dest.writeString(playMethod);
        dest.writeInt(resId);
        dest.writeString(value);
    }
}
