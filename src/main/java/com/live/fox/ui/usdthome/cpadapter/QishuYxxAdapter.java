/*
 * Shows each draw result code as an icon instead of text, in either the small or the large
 * ImageView of item_qishu_cp, depending on the display mode passed to the constructor.
 * setIconByCode maps the codes "1" through "6" to six icon drawables by exact string match. The
 * text view stays hidden in every mode.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class QishuYxxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    //显示方式 1 普通 2大图
    public int displayMode = 1;

    /**
     * 构造函数，接收显示模式
     * @param displayMode 显示模式，1为普通，2为大图
     */
    public QishuYxxAdapter(int displayMode) {
        super(R.layout.item_qishu_cp);
        this.displayMode = displayMode;
    }

    @Override
    public final void convert(BaseViewHolder holder, String item) {

        ImageView iv = (ImageView) holder.getView(R.id.iv_item_qishucp);
        ImageView iv_big = (ImageView) holder.getView(R.id.iv_item_qishucp_big);
        TextView tv = (TextView) holder.getView(R.id.tv_item_qishucp);
        // The small icon is made visible before the mode check, so with a mode other than 1 or 2
        // it stays visible, iv_big is left unchanged, and no icon is set.
        iv.setVisibility(View.VISIBLE);
        tv.setVisibility(View.GONE);
        // Mode 1 draws into the small ImageView and hides the big one. Mode 2 does the reverse.
        if (displayMode == 1) {
            iv.setVisibility(View.VISIBLE);
            iv_big.setVisibility(View.GONE);
            String num = item.toString();
            setIconByCode(num, iv);
        } else if (displayMode == 2) {
            iv.setVisibility(View.GONE);
            iv_big.setVisibility(View.VISIBLE);
            String num = item.toString();
            setIconByCode(num, iv_big);
        }
    }


    /**
     * 使用 equals 明确比较 item 字符串的值，并设置相应的资源。
     *
     * @param code 从item中获取的标识字符串 (e.g., "1", "2", "3")。
     * @param targetView 目标 ImageView。
     */
    public final void setIconByCode(String code, ImageView targetView) {
        // A code outside "1"–"6", such as "7" or "01", sets no background, so a recycled view
        // keeps its previous icon.
        if (code.equals("3")) { //ji
            targetView.setBackgroundResource(R.drawable.frji);
        } else if (code.equals("1")) { // lu
            targetView.setBackgroundResource(R.drawable.fllu);
        } else if (code.equals("4")) { // fish
            targetView.setBackgroundResource(R.drawable.frfish);
        } else if (code.equals("6")) { // xia
            targetView.setBackgroundResource(R.drawable.flxia);
        } else if (code.equals("5")) { // pangxie
            targetView.setBackgroundResource(R.drawable.flpangxie);
        } else if (code.equals("2")) { // xie
            targetView.setBackgroundResource(R.drawable.flxie);
        }
    }
}
