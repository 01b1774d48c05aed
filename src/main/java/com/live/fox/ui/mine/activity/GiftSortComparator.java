/*
 * Orders gifts by ascending sort value, using the difference of the two sort fields.
 */
package com.live.fox.ui.mine.activity;

import com.live.fox.data.entity.Gift;

import java.util.Comparator;

public final class GiftSortComparator implements Comparator<Gift> {
    @Override
    public final int compare(Gift o1, Gift o2) {
        return o1.getSort() - o2.getSort();
    }
}
