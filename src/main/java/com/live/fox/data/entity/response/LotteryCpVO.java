/*
 * Carries a lottery page's list of tabs; it has a setter and no getter.
 */
package com.live.fox.data.entity.response;

import java.util.List;

public class LotteryCpVO {
    private List<MinuteTabItem> tabItems;

    public void setTabItems(List<MinuteTabItem> tabItems) {
        this.tabItems = tabItems;
    }
}
