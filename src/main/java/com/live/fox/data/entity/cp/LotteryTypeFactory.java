package com.live.fox.data.entity.cp;

import android.content.Context;

import com.live.fox.data.entity.response.LotteryCpVO;

/**
 * Builds the betting page of one kind of lottery (CpFactory picks the kind by its name).
 */
public abstract class LotteryTypeFactory {

    /** The lottery's name; it prefixes the id of every bet item made for it. */
    public final String type;

    public LotteryTypeFactory(String type) {
        this.type = type;
    }

    public abstract LotteryCpVO getCpVoByType(Context context);
}
