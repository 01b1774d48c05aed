/*
 * Shows the account adjustment detail of a commission report passed in the intent extras under
 * data, as YongjinBbActivity puts it there.
 */
package com.live.fox.ui.usdthome.agent;

import android.os.Bundle;
import android.widget.TextView;

import com.live.fox.R;
import com.live.fox.data.entity.xusdt.YjbbBean;
import com.live.fox.ui.usdthome.BaseTitleActivity;
import com.live.fox.utils.MoneyFormatUtils;

//账户调整明细
public class ZhanghuTiaozhengActivity extends BaseTitleActivity {

    public TextView tv_zh_zhtz;
    public TextView tv_shuoming;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhanghu_tiaozheng);
        initViews();
        Bundle bundle = getIntent().getExtras();
        // Expects the extras to hold a YjbbBean under the key data.
        YjbbBean report = (YjbbBean) bundle.getSerializable("data");

        titleView.setText(getResources().getString(R.string.zhanghutiaozh));

        tv_zh_zhtz=findViewById(R.id.tv_zh_zhtz);
        tv_shuoming=findViewById(R.id.tv_shuoming);
        tv_zh_zhtz.setText(MoneyFormatUtils.formatAmount(report.accountAdjustment));
        // Appending an empty string shows a null remark as the text null.
        tv_shuoming.setText(report.remark+"");

    }
}
