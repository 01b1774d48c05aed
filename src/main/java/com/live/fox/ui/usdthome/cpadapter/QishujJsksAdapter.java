/*
 * Shows each draw result as a dice-face image in either the small or the large ImageView of
 * item_qishu_cp, selected by the display mode given at construction. setIconByCode maps the point
 * values "1" to "6" onto the dot01 to dot06 drawables by exact string comparison. The text view is
 * always hidden, so a value outside that range shows nothing new.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class QishujJsksAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    //显示方式 1 普通 2大图
    public int displayMode=1;
    public QishujJsksAdapter(int displayMode){
        super(R.layout.item_qishu_cp);

        this.displayMode=displayMode;


    }

    @Override
    public final void convert(BaseViewHolder holder, String item) {

        ImageView iv = (ImageView) holder.getView(R.id.iv_item_qishucp);
        ImageView iv_big = (ImageView) holder.getView(R.id.iv_item_qishucp_big);
        TextView tv = (TextView) holder.getView(R.id.tv_item_qishucp);
        // The small image is made visible before the mode check, so an unknown mode shows it
        // without assigning a face.
        iv.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);
        // Mode 1 uses the small ImageView and mode 2 the big one, and each hides the other.
        if (displayMode==1){
            iv.setVisibility(View.VISIBLE);
            iv_big.setVisibility(View.GONE);
            String num = item.toString();
            setIconByCode(num, iv);



        }else if (displayMode==2){
            iv.setVisibility(View.GONE);
            iv_big.setVisibility(View.VISIBLE);
            String num = item.toString();
            setIconByCode(num, iv_big);
        }

    }

    /**
     * 将骰子点数映射到骰子图片资源。
     * @param code 从item中获取的点数 (例如 "1", "2", "3")。
     * @param targetView 目标 ImageView。
     */
    public final void setIconByCode(String code, ImageView targetView) {
        // 点数到资源 ID 的映射（1-6 对应 1-6 点）
        if (code.equals("1")) {
            targetView.setBackgroundResource(R.drawable.dot01);
        } else if (code.equals("2")) {
            targetView.setBackgroundResource(R.drawable.dot02);
        } else if (code.equals("3")) {
            targetView.setBackgroundResource(R.drawable.dot03);
        } else if (code.equals("4")) {
            targetView.setBackgroundResource(R.drawable.dot04);
        } else if (code.equals("5")) {
            targetView.setBackgroundResource(R.drawable.dot05);
        } else if (code.equals("6")) {
            // A value such as "7" or " 1" matches no branch, so no face is set and a recycled view
            // keeps its old image.
            targetView.setBackgroundResource(R.drawable.dot06);
        }

    }
}
