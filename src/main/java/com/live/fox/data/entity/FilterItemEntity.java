/*
 * Holds one filter option's name, two kind codes and its selected flag, and parcels them as a
 * string, two ints and one byte. The public constructor sets only name and select, so type and
 * queryType stay 0 unless the item was read from a parcel.
 */
package com.live.fox.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a filter dialog. Travels inside FilterDialogEntity's parcel.
 */
public class FilterItemEntity implements Parcelable {

    private String name;
    private int type;
    private int queryType;
    /**
     * Public, so it can be changed directly or through setSelect; both write the same field.
     */
    public boolean select;

    public FilterItemEntity(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected FilterItemEntity(Parcel in) {
        name = in.readString();
        type = in.readInt();
        queryType = in.readInt();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        select = in.readByte() != 0;
    }

    public static final Creator<FilterItemEntity> CREATOR = new Creator<FilterItemEntity>() {
        @Override
        public FilterItemEntity createFromParcel(Parcel in) {
            return new FilterItemEntity(in);
        }

        @Override
        public FilterItemEntity[] newArray(int size) {
            return new FilterItemEntity[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(queryType);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
