/*
 * Chooses a lottery output factory from a lottery code string. It also provides two static
 * helpers: one colours four views from a list of flags, and one splits a draw-code string into a
 * list.
 */
package com.live.fox.data.entity.cp;

import android.view.View;

import com.live.fox.R;

import java.util.Arrays;
import java.util.List;

public class CpFactory {

    /**
     * Compares each known code by calling equals on the literal, so a null level does not throw.
     * Both "txssc" and "ssc", and any code not listed (null included), get a TxOrSscOutputFactory.
     * The level is passed on to whichever factory is chosen.
     */
    public LotteryTypeFactory createFactory(String level) {
        if ("txssc".equals(level)) {
            return new TxOrSscOutputFactory(level);
        } else if ("ssc".equals(level)) {
            return new TxOrSscOutputFactory(level);
        } else if ("pk10".equals(level)) {
            return new PkOutputFactory(level);
        } else if ("xyft10".equals(level)) {
            return new YfktOutputFactory(level);
        } else if ("jsks".equals(level)) {
            return new JsksOutputFactory(level);
        } else if ("gxks".equals(level)) {
            return new GxksOutputFactory(level);
        } else if ("bj28".equals(level)) {
            return new Bj28OutputFactory(level);
        } else if ("jx11".equals(level)) {
            return new Jx11OutputFactory(level);
        } else if ("js11".equals(level)) {
            return new Js11OutputFactory(level);
        } else if ("yflhc".equals(level)) {
            return new LHCOutputFactory(level);
        } else if ("yn_hncp".equals(level)) {
            return new HNCPOutputFactory(level);
        } else if ("yuxx".equals(level)) {
            return new FFOutputFactory(level);
        } else {
            return new TxOrSscOutputFactory(level);
        }

    }

    /**
     * Does nothing unless exactly four values and exactly four views are given. A value of 1 gives
     * sd_red, and any other value gives sd_white. For example, [1,0,2,1] colours the views red,
     * white, white, red.
     */
    public static void showSeDie(List<Integer> list, View... view) {
        if (list == null || list.size() != 4) {
            return;
        }
        if (view.length != 4) {
            return;
        }
        view[0].setBackgroundResource(list.get(0) == 1 ? R.drawable.sd_red : R.drawable.sd_white);
        view[1].setBackgroundResource(list.get(1) == 1 ? R.drawable.sd_red : R.drawable.sd_white);
        view[2].setBackgroundResource(list.get(2) == 1 ? R.drawable.sd_red : R.drawable.sd_white);
        view[3].setBackgroundResource(list.get(3) == 1 ? R.drawable.sd_red : R.drawable.sd_white);
    }

    /**
     * Appends the comma-separated pieces of opencode to the caller's list in their original order.
     * For example, "3,1,2" adds "3", "1", "2", and an empty string adds one empty entry. A null
     * opencode throws at split.
     */
    public static void sortSeDie(String opencode,List<String> list){
        String[] handleCode=opencode.split(",");
        List<String> codeList= Arrays.asList(handleCode);
        list.addAll(codeList);
    }

}
