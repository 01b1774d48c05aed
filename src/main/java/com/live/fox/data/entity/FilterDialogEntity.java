/*
 * Carries a filter dialog's option list and window y position between Android components as a
 * Parcelable. writeToParcel writes the int and then the list, writing each item through
 * FilterItemEntity's own writeToParcel. CREATOR rebuilds an instance through the Parcel
 * constructor.
 */
package com.live.fox.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * What a filter dialog shows: its options and the y position of its window.
 */
public class FilterDialogEntity implements Parcelable {

    private int position;
    private ArrayList<FilterItemEntity> filterItems;

    public FilterDialogEntity() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected FilterDialogEntity(Parcel in) {
        position = in.readInt();
        // createTypedArrayList pairs with writeTypedList: a null list is written as -1 and read
        // back as null, and an empty list comes back empty.
        filterItems = in.createTypedArrayList(FilterItemEntity.CREATOR);
    }

    public static final Creator<FilterDialogEntity> CREATOR = new Creator<FilterDialogEntity>() {
        @Override
        public FilterDialogEntity createFromParcel(Parcel in) {
            return new FilterDialogEntity(in);
        }

        @Override
        public FilterDialogEntity[] newArray(int size) {
            // The array's slots start null; the Parcelable framework fills them.
            return new FilterDialogEntity[size];
        }
    };

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ArrayList<FilterItemEntity> getFilterItems() {
        return filterItems;
    }

    public void setFilterItems(ArrayList<FilterItemEntity> filterItems) {
        this.filterItems = filterItems;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeTypedList(filterItems);
    }
}
