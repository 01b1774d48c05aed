package lottery;

import com.live.fox.data.entity.response.CpGameResultInfoVO;

import java.util.List;

/**
 * A lottery game dialog that its presenter hands the latest draw results to, or the failure of
 * that request.
 */
public interface LotteryDataListener {
    void onResultsUpdated(List<CpGameResultInfoVO> results);

    void onRequestError(int code, CharSequence msg);
}
