/*
 * List presenter whose model is a new LotteryModel from construction.
 */
package com.live.fox.common;

import list.ListPresenter;
import lottery.LotteryModel;

public final class ModelBoundPresenter extends ListPresenter {

    public ModelBoundPresenter() {
        model = new LotteryModel();
    }

}
