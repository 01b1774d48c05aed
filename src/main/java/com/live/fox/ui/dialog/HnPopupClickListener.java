/*
 * Opens a popup under the BetResultDialog's hnImage that shows the dialog's resultList, one value
 * per text view from numa to tvg26. Nothing happens while the list is null or empty. Values 0 to
 * 21 are written through StringFormatUtils.appendItem, each call returning the builder for the
 * next one; value 22 goes through AppHelpers.appendItemToView on that last builder, and values 23
 * to 26 get a leading zero below 10. Indices up to 26 are read, so a non-empty list with fewer
 * than 27 entries throws.
 */
package com.live.fox.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.live.fox.R;

import utils.StringFormatUtils;
import app.helpers.AppHelpers;

public final class HnPopupClickListener implements View.OnClickListener {
    /**
     * Each click reads this dialog's resultList and hnImage, so the popup shows the list as it is
     * at click time.
     */
    public final BetResultDialog owner;

    public HnPopupClickListener(BetResultDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BetResultDialog dialog = owner;

        if (dialog.resultList == null || dialog.resultList.size() == 0) return;

        // pop dialog
        Context context = dialog.getActivity();
        // Inflated with a null parent, so the layout's root parameters are not applied, and the
        // popup's wrap-content size governs instead.
        View view = LayoutInflater.from(context).inflate(R.layout.hn_pop_layout, null);
        LinearLayout llup = view.findViewById(R.id.llup);
        TextView tvNumA = view.findViewById(R.id.numa);
        TextView tvNumB = view.findViewById(R.id.numb);
        TextView tvNumC = view.findViewById(R.id.numc);
        TextView tvNumD = view.findViewById(R.id.numd);
        ImageView ivBg = view.findViewById(R.id.iv_hn);
        LinearLayout llblow = view.findViewById(R.id.llblow);
        TextView tvg4 = view.findViewById(R.id.tvg4);
        TextView tvg5 = view.findViewById(R.id.tvg5);
        TextView tvg6 = view.findViewById(R.id.tvg6);
        TextView tvg7 = view.findViewById(R.id.tvg7);
        TextView tvg8 = view.findViewById(R.id.tvg8);
        TextView tvg9 = view.findViewById(R.id.tvg9);
        TextView tvg10 = view.findViewById(R.id.tvg10);
        TextView tvg11 = view.findViewById(R.id.tvg11);
        TextView tvg12 = view.findViewById(R.id.tvg12);
        TextView tvg13 = view.findViewById(R.id.tvg13);
        TextView tvg14 = view.findViewById(R.id.tvg14);
        TextView tvg15 = view.findViewById(R.id.tvg15);
        TextView tvg16 = view.findViewById(R.id.tvg16);
        TextView tvg17 = view.findViewById(R.id.tvg17);
        TextView tvg18 = view.findViewById(R.id.tvg18);
        TextView tvg19 = view.findViewById(R.id.tvg19);
        TextView tvg20 = view.findViewById(R.id.tvg20);
        TextView tvg21 = view.findViewById(R.id.tvg21);
        TextView tvg22 = view.findViewById(R.id.tvg22);
        TextView tvg23 = view.findViewById(R.id.tvg23);
        TextView tvg24 = view.findViewById(R.id.tvg24);
        TextView tvg25 = view.findViewById(R.id.tvg25);
        TextView tvg26 = view.findViewById(R.id.tvg26);

        // each call hands back the builder used for the next value
        StringBuilder buffer = new StringBuilder();
        // Views pair with indices by position: numa to numd take 0 to 3, and tvgk takes index k,
        // for example index 5 goes to tvg5.
        buffer = StringFormatUtils.appendItem(dialog.resultList, 0, buffer, "", tvNumA);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 1, buffer, "", tvNumB);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 2, buffer, "", tvNumC);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 3, buffer, "", tvNumD);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 4, buffer, "", tvg4);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 5, buffer, "", tvg5);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 6, buffer, "", tvg6);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 7, buffer, "", tvg7);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 8, buffer, "", tvg8);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 9, buffer, "", tvg9);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 10, buffer, "", tvg10);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 11, buffer, "", tvg11);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 12, buffer, "", tvg12);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 13, buffer, "", tvg13);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 14, buffer, "", tvg14);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 15, buffer, "", tvg15);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 16, buffer, "", tvg16);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 17, buffer, "", tvg17);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 18, buffer, "", tvg18);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 19, buffer, "", tvg19);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 20, buffer, "", tvg20);
        buffer = StringFormatUtils.appendItem(dialog.resultList, 21, buffer, "", tvg21);
        // Index 22 ends the chain: the helper gets the builder returned for index 21, and its
        // result is not kept.
        AppHelpers.appendItemToView(dialog.resultList, 22, buffer, "", tvg22);
        // The null check guards the unboxing in the < 10 test: 3 shows as "03", while 15 or a null
        // entry go to the helper with a fresh builder.
        if(dialog.resultList.get(23)!=null&&dialog.resultList.get(23)<10){
            tvg23.setText("0"+dialog.resultList.get(23));
        }else{
            StringBuilder sb = new StringBuilder();
            AppHelpers.appendItemToView(dialog.resultList, 23, sb, "", tvg23);
        }
        if(dialog.resultList.get(24)!=null&&dialog.resultList.get(24)<10){
            tvg24.setText("0"+dialog.resultList.get(24));
        }else{
            StringBuilder sb = new StringBuilder();
            AppHelpers.appendItemToView(dialog.resultList, 24, sb, "", tvg24);
        }
        if(dialog.resultList.get(25)!=null&&dialog.resultList.get(25)<10){
            tvg25.setText("0"+dialog.resultList.get(25));
        }else{
            StringBuilder sb = new StringBuilder();
            AppHelpers.appendItemToView(dialog.resultList, 25, sb, "", tvg25);
        }
        if(dialog.resultList.get(26)!=null&&dialog.resultList.get(26)<10){
            tvg26.setText("0"+dialog.resultList.get(26));
        }else{
            StringBuilder sb = new StringBuilder();
            AppHelpers.appendItemToView(dialog.resultList, 26, sb, "", tvg26);
        }

        // The constructor's content view is swapped for the inflated layout by setContentView, so
        // the wrap-content size is what this call leaves in effect.
        PopupWindow popupWindow = new PopupWindow(dialog.hnImage, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(false);
        // Focusable lets the popup take input focus, so the back key can close it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimStyle2);

        // Shows the popup just below hnImage, aligned to its left edge, with no extra offset.
        popupWindow.showAsDropDown(dialog.hnImage);
    }
}
