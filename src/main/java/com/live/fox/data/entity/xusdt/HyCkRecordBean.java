/*
 * Wraps a list of rows, each made of a uid, a goldCoin amount and a gmtCreate long.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class HyCkRecordBean {
    public List<CenterUserAssetsPlusVOSBean> centerUserAssetsPlusVOS;

    public static class CenterUserAssetsPlusVOSBean {
        public long uid;
        public double goldCoin;
        public long gmtCreate;
    }
}
