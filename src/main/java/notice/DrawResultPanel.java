package notice;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.live.fox.data.entity.TwentyNineBean;

import java.util.ArrayList;

/**
 * The room's draw results (LotteryFragment): every new issue's result is kept, the newest shown as
 * "name expect: numbers".
 */
public final class DrawResultPanel {

    public final TextView resultView;
    public final ArrayList<TwentyNineBean> results = new ArrayList<>();

    public DrawResultPanel(TextView resultView) {
        this.resultView = resultView;
    }

    public void addResult(TwentyNineBean bean) {
        results.add(0, bean);
        if (resultView == null) return;
        String numbers = bean.getResultList() == null ? "" : TextUtils.join(",", bean.getResultList());
        resultView.setText(bean.getNickName() + " " + bean.getExpect() + ": " + numbers);
        resultView.setVisibility(View.VISIBLE);
    }
}
