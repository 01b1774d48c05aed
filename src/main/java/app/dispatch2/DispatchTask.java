package app.dispatch2;

import com.live.fox.data.entity.UploadUserIconBean;
import com.live.fox.data.network.okhttp.RequestParam;

import com.live.fox.ui.crop.CropImageActivity;
import com.live.fox.ui.mine.activity.RechargeNewActivity;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import live.kotlin.code.ui.main.AccountSecurityActivity;
import net.jalvovia.HttpUtil;

/**
 * Runnables posted to the UI thread or a handler; {@code kind} picks the work and what the two
 * arguments are.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // EditUserInfoActivity: the avatar upload, its reply goes to the FilePathCallback.
                HttpUtil.postRequest((RequestParam) first, (ResultCallback<UploadUserIconBean>) second);
                break;
            case 3:
                // CropImageActivity's loader: show the image, then let the waiting loader go on.
                ((CropImageActivity) first).showImage();
                ((CountDownLatch) second).countDown();
                break;
            case 6:
                // ValidateCallback (recharge): the device check passed, send the bank-transfer order.
                ((RechargeNewActivity) first).submitBankOrder((HashMap<String, Object>) second);
                break;
            case 7:
                // CaptchaCallback: the captcha passed, send the new-device code with its token.
                ((AccountSecurityActivity) first).sendCode((String) second);
                break;
            default:
                break;
        }
    }
}
