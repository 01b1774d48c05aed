/*
 * Shows a level-up notice whose icon and text depend on whether the level belongs to an anchor or
 * to a user. setLevelInfo may be called before or after the view exists. Values are stored in
 * fields, and updateView applies them either at once (when viewReady) or later from onViewCreated.
 * show adds the fragment through a transaction committed with state loss allowed. dismiss clears
 * viewReady, so later setLevelInfo calls only store values.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.live.fox.R;

import app.util.ApiConfig;
import app.helpers.AppHelpers;

public class LevelUpDialog  extends DialogFragment implements View.OnClickListener {
    public int level;       //  当前数据：等级
    public boolean anchor;   // 主播

    /**
     * True from onViewCreated until dismiss; it gates the updateView calls made from setLevelInfo.
     */
    public boolean viewReady = false;
    public TextView levelTipView;
    public ImageView levelIcon;
    public TextView cancelView;

    //创建要用这个实例
    public static LevelUpDialog newInstance() {
        LevelUpDialog dialog = new LevelUpDialog();
        Bundle arguments = new Bundle();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void dismiss() {
        viewReady = false;
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);//背景透明
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.windowAnimations = R.style.DialogAnimation;
        }
         return inflater.inflate(R.layout.dialog_levelup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewReady = true;
        levelIcon = (ImageView) view.findViewById(R.id.iv_);
        levelTipView = (TextView) view.findViewById(R.id.tv_leveltip);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        updateView();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while ApiConfig.isFastClick() returns true.
        if (!ApiConfig.isFastClick() && v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the host has saved its
        // state, where a plain commit would throw. Such a commit may be lost if the host is later
        // restored.
        FragmentTransaction transaction = AppHelpers.createTransaction(manager, manager);
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    void updateView() {
        // getString needs an attached fragment, so calls made while detached return without
        // changes.
        if (!isAdded()) {
            return;
        }
        if (levelIcon != null) {
            if (anchor) {//主播
                levelIcon.setImageResource(R.drawable.levelup_anchor_ic);
                // The text is the string resource followed directly by the number: for level 12,
                // the resource text and then 12.
                levelTipView.setText(getString(R.string.congratGrading) +  level);
            } else {//用户
                levelIcon.setImageResource(R.drawable.levelup_user_ic);
                levelTipView.setText(getString(R.string.congratGrad) + level);
            }
        }
    }

    public void setLevelInfo(int anchor_level, boolean anchor) {
        this.level = anchor_level;
        this.anchor = anchor;
        // Before the view exists, the values are only stored; onViewCreated picks them up later.
        if (viewReady) {
            updateView();
        }
    }
}
