/*
 * Mutable bean holding the parameters of a lottery bet (repeat count, live id, entry form, a
 * LiveGame, a three-minute flag and an amount) so it can be passed between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must read and write the fields in the same
 * order and with the same types. A field added to one side but not the other shifts every later
 * read.
 */
package com.live.fox.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.live.fox.data.entity.response.LiveGame;

public class LotteryBetEntity implements Parcelable {

    private int times;
    private long liveId;
    private int enterForm;
    private LiveGame chips;
    private boolean isThreeMinute;
    private double betAmount;

    public LotteryBetEntity() {
    }

    /**
     * Rebuilds the object from a parcel by reading in exactly the order writeToParcel wrote: int,
     * long, int, parcelable, byte, double.
     */
    public LotteryBetEntity(Parcel in) {
        times = in.readInt();
        liveId = in.readLong();
        enterForm = in.readInt();
        // The LiveGame class loader is passed so the nested parcelable can be found and rebuilt
        // when the parcel is read.
        chips = in.readParcelable(LiveGame.class.getClassLoader());
        // The flag travels as a byte, so any non-zero byte reads back as true.
        isThreeMinute = in.readByte() != 0;
        betAmount = in.readDouble();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a parcel. Without it,
     * unparcelling this type fails.
     */
    public static final Creator<LotteryBetEntity> CREATOR = new Creator<LotteryBetEntity>() {
        @Override
        public LotteryBetEntity createFromParcel(Parcel in) {
            return new LotteryBetEntity(in);
        }

        @Override
        public LotteryBetEntity[] newArray(int size) {
            return new LotteryBetEntity[size];
        }
    };

    public double getBetAmount() {
        return betAmount;
    }

    public LiveGame getChips() {
        return chips;
    }

    public int getEnterForm() {
        return enterForm;
    }

    public long getLiveId() {
        return liveId;
    }

    public int getTimes() {
        return times;
    }

    public boolean isThreeMinute() {
        return isThreeMinute;
    }

    public void setBetAmount(double betAmount) {
        this.betAmount = betAmount;
    }

    public void setChips(LiveGame chips) {
        this.chips = chips;
    }

    public void setEnterForm(int enterForm) {
        this.enterForm = enterForm;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setThreeMinute(boolean threeMinute) {
        isThreeMinute = threeMinute;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(times);
        dest.writeLong(liveId);
        dest.writeInt(enterForm);
        dest.writeParcelable(chips, flags);
        // Parcel has no boolean writer here, so true is stored as 1 and false as 0, matching the
        // read in the constructor.
        dest.writeByte((byte) (isThreeMinute ? 1 : 0));
        dest.writeDouble(betAmount);
    }
}
