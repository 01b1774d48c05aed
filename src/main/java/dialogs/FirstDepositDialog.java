/*
 * Shows a first-deposit banner dialog that can be closed by tapping outside it. onCreateView reads
 * cached banner JSON stored under ad_firstDepositBanner, parses it into Advert items and, if any
 * exist, loads the first item's content into the background image and sends taps on it to
 * ApiConfig.dealBannerClick. Its three buttons get ServicesClickListener, RechargeClickListener
 * and DismissClickListener, each holding this dialog. onResume sizes the window after the view
 * exists: 64 dp narrower than the screen, full height, centred, transparent and dimmed.
 */
package dialogs;

import app.util.ApiConfig;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.live.fox.utils.DensityUtils;
import app.screen.ScreenUtils;

import com.lbz.mmzb.R;
import com.live.fox.common.DismissNotifyDialog;
import com.live.fox.data.entity.Advert;
import com.live.fox.utils.CacheStore;
import com.live.fox.utils.ImageLoader;
import com.live.fox.utils.StringUtils;

import java.util.ArrayList;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 首充提示对话框
 */
public class FirstDepositDialog extends DismissNotifyDialog implements CancelAdapt {

    public static final int MODE_DEFAULT = 0;
    /**
     * Keeps the Dialog built in onCreateDialog.
     */
    public Dialog dialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_notice_first_deposit, container, false);
        {
            // An empty default means no cached banner, so the layout's own background stays and
            // the image gets no click handler.
            String firstDepositStr = CacheStore.of("ad_firstDepositBanner").getString("content", "");
            if (!StringUtils.isEmpty(firstDepositStr)) {
                ArrayList<Advert> firstDepositList = ApiConfig.parseArray(Advert[].class, firstDepositStr);
                // Only the first advert is used; any others are ignored.
                if (firstDepositList.size() > 0) {
                    Advert advert = firstDepositList.get(0);
                    String content = firstDepositList.get(0).getContent();
                    ImageView iv = v.findViewById(R.id.iv_notice_first_deposit_bg);
                    // The bundled notice_first_deposit_bg drawable is passed to the loader
                    // alongside the advert's content URL.
                    ImageLoader.load(v.getContext(), content, R.drawable.notice_first_deposit_bg, R.drawable.notice_first_deposit_bg, true, iv);
                    iv.setOnClickListener(v1 -> {
                        ApiConfig.dealBannerClick(requireActivity(), advert);
                    });
                }
            }
        }

        v.findViewById(R.id.iv_notice_first_deposit_left).setOnClickListener(new ServicesClickListener(this));
        v.findViewById(R.id.iv_notice_first_deposit_right).setOnClickListener(new RechargeClickListener(this));
        v.findViewById(R.id.iv_dialog_notice_list).setOnClickListener(new DismissClickListener(this));

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        // E.g. on a 1080-pixel screen where 64 dp converts to 192 px, the window is 888 px wide.
        params.width = ScreenUtils.getScreenWidth(requireContext()) - DensityUtils.dpToPx(requireContext(), 64.0F);
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0.4f);
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);

        // Changes to params take effect only once they are written back to the window.
        window.setAttributes(params);
    }

    @Override
    public final int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

}
