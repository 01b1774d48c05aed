package androidx.activity;

import com.live.fox.ui.crop.CropImageActivity;
import com.live.fox.ui.honelive.ChatActivity;
import com.live.fox.ui.login.LoginByPhoneFragment;
import com.live.fox.ui.login.LoginPageType;

/**
 * The app's own runnables, one class for several owners; kind picks the owner and what it runs.
 * kind 21 (AnchorRankCallback): the PK rank request is over, so the room takes rank taps again.
 * kind 24 (CropImageActivity): puts the starting crop rectangle on the crop view.
 * kind 28 (ChatLayoutListener): the keyboard raised the chat, so its list scrolls to the newest
 * letter.
 * kind 29 (LoginValidateCallback): the device check of a new account passed, so the page that
 * sends the registration code to the entered phone or e-mail opens.
 */
public final class b_2 implements Runnable {
    private final Object target;
    private final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                ((com.live.fox.common.AnchorRankCallback) target).owner.fragment.isRankShowing = false;
                break;
            case 24:
                ((CropImageActivity.CropResultHolder) target).apply();
                break;
            case 28: {
                ChatActivity activity = (ChatActivity) target;
                activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
                break;
            }
            case 29: {
                LoginByPhoneFragment fragment = (LoginByPhoneFragment) target;
                if (fragment.isAdded()) {
                    fragment.viewModel.switchPage(LoginPageType.LoginByPwd, fragment.getPhone(),
                            fragment.requireContext());
                }
                break;
            }
            default:
                break;
        }
    }
}
