package com.live.fox.data.entity.xusdt;

import java.util.List;

public class TabBean {
    public String code;
    public String tagName;
    public String tagNameShow;
    public String iconUrl;
    public String iconUrlSelected;
    public List<SystemConfigTagListBean> systemConfigTagList;

    public static class SystemConfigTagListBean {
        public String code;
        public String tagNameShow;
        public String iconUrl;
        /** The entries of a group item ("myOne": the follow / fans strip of the "my" tab). */
        public List<SystemConfigTagListBean> systemConfigTagList;
    }
}
