/*
 * Tracks two loads in a dialog queue with two dialog and text slots, and calls onAllLoaded once
 * both report finishing.
 */
package com.live.fox.manager;

import androidx.appcompat.app.AppCompatActivity;

import com.live.fox.common.DialogQueue;
import com.live.fox.common.DismissNotifyDialog;

/** 加载管理类双 */
public final class DoubleLoadManager extends DialogQueue {

    public DoubleLoadManager(AppCompatActivity activity) {
        dialogs = new DismissNotifyDialog[2];
        texts = new String[2];
        this.activity = activity;
    }

    /** 两项都加载完成后统一处理 */
    @Override
    public final void onLoadFinished() {
        finishedCount++;
        // This fires only on the second finish, because the inherited counter then equals 2.
        if (finishedCount == 2) {
            onAllLoaded();
        }
    }
}
