/*
 * A totalNum count with a list of rows, each a String belowUid and two integer counts.
 */
package com.live.fox.data.entity.xusdt;

import java.util.List;

public class XiajiDailiBean {
    public int totalNum;
    public List<ProxyBelowListListBean> proxyBelowListList;

    public static class ProxyBelowListListBean {
        public String belowUid;
        public int belowNum;
        public int userNum;
    }
}
