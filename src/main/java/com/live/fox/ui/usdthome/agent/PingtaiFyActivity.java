/*
 * Shows a platform fee breakdown from a YjbbBean passed as the serializable "data" extra. It
 * displays company profit, three fee amounts each with a percentage label, and the platform fee.
 * Nothing is fetched; every value comes from the intent.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.data.entity.xusdt.YjbbBean;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.MoneyFormatUtils;

public class PingtaiFyActivity extends BaseTitleActivity {

    public TextView tv_yjpt_yjgszsy;
    public TextView tv_yjpt_hl;
    public TextView tv_yjpt_fwf;
    public TextView tv_yjpt_jcfy;
    public TextView tv_yjpt_ptfy;

    public TextView tv_yjpt_hlbfb;
    public TextView tv_yjpt_fwfbfb;
    public TextView tv_yjpt_jcfybfb;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pingtai_fy);
        initViews();

        YjbbBean data = (YjbbBean) getIntent().getSerializableExtra("data");
        titleView.setText(getResources().getString(R.string.ptffhhj));

        tv_yjpt_yjgszsy = findViewById(R.id.tv_yjpt_yjgszsy);
        tv_yjpt_hl = findViewById(R.id.tv_yjpt_hl);
        tv_yjpt_fwf = findViewById(R.id.tv_yjpt_fwf);
        tv_yjpt_jcfy = findViewById(R.id.tv_yjpt_jcfy);
        tv_yjpt_ptfy = findViewById(R.id.tv_yjpt_ptfy);

        tv_yjpt_hlbfb = findViewById(R.id.tv_yjpt_hlbfb);
        tv_yjpt_fwfbfb = findViewById(R.id.tv_yjpt_fwfbfb);
        tv_yjpt_jcfybfb = findViewById(R.id.tv_yjpt_jcfybfb);

        // Without the extra, every field keeps its layout text.
        if(data != null){
            tv_yjpt_yjgszsy.setText(MoneyFormatUtils.formatDecimal(data.companyProfit));
            // Percentage labels join the label string, a space, the raw percent value and "%", so
            // a bonusFeePercent of 10 shows as "<label> 10%". The amounts are formatted with
            // MoneyFormatUtils.formatDecimal instead.
            tv_yjpt_hlbfb.setText(getString(R.string.yongjhl) + " " + data.bonusFeePercent + "%");
            tv_yjpt_hl.setText(MoneyFormatUtils.formatDecimal(data.bonusFee));
            tv_yjpt_fwfbfb.setText(getString(R.string.yongfwf) + " " + data.serviceFeePercent+ "%");
            tv_yjpt_fwf.setText(MoneyFormatUtils.formatDecimal(data.serviceFee));
            tv_yjpt_jcfybfb.setText(getString(R.string.yongjjbfy) + " " + data.baseFeePercent+ "%");
            tv_yjpt_jcfy.setText(MoneyFormatUtils.formatDecimal(data.baseFee));
            tv_yjpt_ptfy.setText(MoneyFormatUtils.formatDecimal(data.platformFee));
        }
    }
}
