package app.dialog;

import com.live.fox.common.JsonCallback;
import com.live.fox.data.entity.VipInfo;
import com.live.fox.ui.mine.activity.noble.MyNoble2Activity;

import java.util.List;

import contract.NobleMvpPresenter;

/**
 * Receives the VIP list for MyNoble2Activity, stores it on the activity and asks the presenter to
 * show it.
 */
public final class NobleListCallback extends JsonCallback<List<VipInfo>> {
    public final MyNoble2Activity activity;

    public NobleListCallback(MyNoble2Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg, List<VipInfo> data) {
        List<VipInfo> list = data;
        if (code == 0) {
            if (list != null) {
                activity.vipInfos = list;
                ((NobleMvpPresenter) activity.presenter).showVipList();
                return;
            }
        }
        // Reached for any nonzero code and for a code 0 response with a null list; either way the
        // server message is shown as a failure toast.
        activity.showToastTip(false, msg);

    }
}
