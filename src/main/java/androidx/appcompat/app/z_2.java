package androidx.appcompat.app;

import java.util.List;

import com.live.fox.data.entity.AdmissionEntity;
import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.data.network.okhttp.RequestParam;

import app.db.AdmissionDbHelper;
import app.dispatch2.ResultCallback;
import net.jalvovia.HttpUtil;

/**
 * The app's own Runnables, one class for several owners; kind picks what run() does.
 * kind 22 (ReportDialog): sends one image upload (first = the request, second = its callback).
 * kind 26 (AdmissionManager): stores the whole admission list (second) in the local table.
 */
public final class z_2 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;

    public z_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 22:
                HttpUtil.postRequest((RequestParam) first, (ResultCallback<UploadUserIconBean>) second);
                break;
            case 26: {
                AdmissionDbHelper helper = AdmissionDbHelper.getInstance();
                for (AdmissionEntity entity : (List<AdmissionEntity>) second) {
                    helper.insert(entity);
                }
                break;
            }
            default:
                break;
        }
    }
}
