/*
 * A small dialog showing the outcome or state of a red-bag-rain activity, driven by three
 * arguments: activityStatus, money and activityStatusStr. Status 3 shows the received image with a
 * success or thanks text and, when money is positive, the formatted amount. Other statuses show
 * the plain status image with either the provided string or a fixed text chosen by status.
 * onActivityCreated sizes the window to suit, with a larger box for status 3. show commits with
 * state loss allowed, so it does not throw once the host's state has been saved.
 */
package com.live.fox.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.live.fox.R;
import com.live.fox.utils.DensityUtils;
import com.live.fox.utils.LogUtils2;

import app.click.SwitchClickListener;

import java.text.DecimalFormat;

public class RedBagRainStatusDialog extends DialogFragment {

    public static final int DEFAULT_STATUS  = 0;
    public ConstraintLayout layout;

    public TextView statusText, successText, moneyText;
    public ImageView statusImage;


    /**
     * Reset to the current time every time the dialog resumes.
     */
    public long startTime;

    public RedBagRainStatusDialog() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must hold activityStatus. The window is 271 by 353 dp for status 3 and 206
        // by 278 dp for any other status.
        if( getArguments().getInt("activityStatus")==3){
            getDialog().getWindow().setLayout(DensityUtils.dpToPx(271.0F), DensityUtils.dpToPx(353.0F));
        }else{
            getDialog().getWindow().setLayout(DensityUtils.dpToPx(206.0F), DensityUtils.dpToPx(278.0F));
        }
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created, so that it applies to that
        // dialog.
        setStyle(STYLE_NO_TITLE, R.style.SplashDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_red_bag_rain_status, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        startTime=System.currentTimeMillis();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int activityStatus = getArguments().getInt("activityStatus");
        // money defaults to 0.0 when absent, which leads to the thanks text and no amount.
        double money = getArguments().getDouble("money", 0.0);
        String activityStatusStr = getArguments().getString("activityStatusStr");
        layout = view.findViewById(R.id.clRedBagRainStatus);
        statusText = view.findViewById(R.id.tvRedBagRainStatus);
        statusImage = view.findViewById(R.id.ivRedBagRainStatus);
        successText = view.findViewById(R.id.tvRedBagRainGetSuc);
        moneyText = view.findViewById(R.id.tvRedBagRainGetMoney);
        if (activityStatus == 3) {
            statusImage.setImageResource(R.drawable.red_bag_status_get);
            // A zero or negative amount shows the thanks text and leaves moneyText as it is in the
            // layout.
            successText.setText(money > 0 ? R.string.red_bag_rain_you_get_suc : R.string.red_bag_rain_thanks_join);
            if (money > 0) {
                // Grouped with no decimal places and rounded half-even; for example, 12345.6
                // becomes "12,346" in a locale that groups with commas.
                DecimalFormat df = new DecimalFormat("#,###");
                String amountStr = df.format(money);
                moneyText.setText(amountStr);
            }
        } else {
            statusImage.setImageResource(R.drawable.red_bag_status);
            // A non-empty activityStatusStr overrides the fixed texts. When it is empty, only
            // statuses 1, 2 and 4 set a text, and any other status leaves the text unchanged.
            if (TextUtils.isEmpty(activityStatusStr)) {
                switch (activityStatus) {
                    case 1:
                        statusText.setText(R.string.red_bag_rain_activity_un_start);
                        break;
                    case 2:
                        statusText.setText(R.string.red_bag_rain_activity_get_finish);
                        break;
                    case 4:
                        // 失效
                        statusText.setText(R.string.red_bag_rain_activity_end);
                        break;
                    default:
                }
            } else {
                statusText.setText(activityStatusStr);
            }
        }
        layout.setOnClickListener(new SwitchClickListener(this, 17));
    }

    /**
     * Replaces the default show: it adds the fragment under the given tag and commits with state
     * loss allowed. An IllegalStateException is logged instead of being thrown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            LogUtils2.logError("ABSDIALOGFRAG", "Exception", e);
        }
    }
}
