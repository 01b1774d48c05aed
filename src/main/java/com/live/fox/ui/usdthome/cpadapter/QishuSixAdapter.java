/*
 * Binds one draw result string per cell of the item_qishu_cp layout. How a cell looks depends on
 * its adapter position: position 8 is left blank, position 6 shows only the secondary text view,
 * position 7 gets a red, green or blue background picked by number, and every other position shows
 * the text on a plain background. Each binding first resets visibility, because recycled holders
 * keep the state of their previous binding.
 */
package com.live.fox.ui.usdthome.cpadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.live.fox.R;

public class QishuSixAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QishuSixAdapter(){
        super(R.layout.item_qishu_cp);


    }

    @Override
    public final void convert(BaseViewHolder holder, String item) {

        ImageView iv = (ImageView) holder.getView(R.id.iv_item_qishucp);
        ImageView iv_big = (ImageView) holder.getView(R.id.iv_item_qishucp_big);
        TextView tv = (TextView) holder.getView(R.id.tv_item_qishucp);
        TextView tv_three = (TextView) holder.getView(R.id.tv_item_qishucpjia);
        // These resets stop a recycled view from keeping what it showed for another position.
        iv.setVisibility(View.GONE);
        iv_big.setVisibility(View.GONE);
        tv.setVisibility(View.VISIBLE);
        tv_three.setVisibility(View.GONE);
        // Position 8 hides both text views, so its value is never displayed.
        if (holder.getAdapterPosition()==8){
            tv.setVisibility(View.GONE);
            tv_three.setVisibility(View.GONE);
        }else {
            tv.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_qishucp,item.toString());

        }

        // Position 6 overrides the branch above and shows only tv_three. Its text is not set here,
        // so it shows whatever the layout provides.
        if (holder.getAdapterPosition()==6){
            iv.setVisibility(View.GONE);
            iv_big.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            tv_three.setVisibility(View.VISIBLE);
        }
        if (holder.getAdapterPosition()==7){
            String num = item.toString();
            // The value must match one of the listed strings exactly. "46" passes the red test
            // first, so it turns red even though it is also in the green list. Unlisted values
            // such as "3" get the blue background.
            if (num.equals("1")||num.equals("2")||num.equals("7")||num.equals("8")||num.equals("12")||num.equals("13")
                    ||num.equals("18")||num.equals("19")||num.equals("23")||num.equals("24")||num.equals("29")||num.equals("30")
                    ||num.equals("34")||num.equals("35")||num.equals("40")||num.equals("45")||num.equals("46")){
                tv.setBackgroundResource(R.drawable.shape_qishugamered);
            }else if (num.equals("5")||num.equals("6")||num.equals("11")||num.equals("16")||num.equals("17")||num.equals("21")
                    ||num.equals("22")||num.equals("27")||num.equals("28")||num.equals("32")||num.equals("33")
                    ||num.equals("38")||num.equals("39")||num.equals("43")||num.equals("44")||num.equals("49")
                    ||num.equals("46")){
                tv.setBackgroundResource(R.drawable.shape_qishugamegreen);
            }else {
                tv.setBackgroundResource(R.drawable.shape_qishugameblue);

            }
        }else {
            // Every position except 7 resets to the plain background, which clears a color left on
            // a recycled view.
            tv.setBackgroundResource(R.drawable.shape_qishugame);
        }
    }


}
