/*
 * Confirms the purchase of one shop item, read as a serialized Gift from the "gift" argument.
 * onAttach keeps the host when it is a BaseActivity, onCreate reads the gift, and onViewCreated
 * fills in the cover, name and description and wires the buttons, or closes at once when there is
 * no gift. Confirming calls buy, which posts the item's gid to the prop purchase endpoint and
 * passes the reply to BuyCarCallback together with this dialog.
 */
package com.live.fox.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.live.fox.R;
import com.live.fox.common.BaseActivity;
import com.live.fox.data.entity.Gift;
import com.live.fox.utils.ImageLoader;

import java.util.HashMap;

import app.http.RequestHelper;

/**
 * The shop's buy confirmation for a car or an avatar frame (the "gift" argument). Confirming buys
 * it; BuyCarCallback closes this on success.
 */
public final class ApplicationHolder extends DialogFragment {

    /**
     * Null when the host is not a BaseActivity, in which case buy skips the loading dialog.
     */
    public BaseActivity activity;
    public View confirmButton;
    public Gift gift;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogDefault);
        if (getArguments() != null) {
            // Stays null when the key is missing, and onViewCreated then closes the dialog.
            gift = (Gift) getArguments().getSerializable("gift");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_buy_car, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView cover = view.findViewById(R.id.iv_buy_car_cover);
        TextView name = view.findViewById(R.id.tv_buy_car_name);
        TextView descript = view.findViewById(R.id.tv_buy_car_descript);
        confirmButton = view.findViewById(R.id.tv_buy_car_confirm);
        view.findViewById(R.id.tv_buy_car_cancel).setOnClickListener(v -> dismiss());
        // Without a gift there is nothing to show or buy, so the dialog closes before the confirm
        // listener is set and buy can never run with a null gift.
        if (gift == null) {
            dismiss();
            return;
        }
        ImageLoader.load(requireContext(), gift.getCover(), cover);
        name.setText(gift.getGname());
        descript.setText(gift.getDescript());
        confirmButton.setOnClickListener(v -> buy());
    }

    /** Not clickable again until the reply comes, so one tap buys once. */
    public void buy() {
        confirmButton.setClickable(false);
        if (activity != null) {
            activity.showLoadingDialog();
        }
        // Only gid is added here, to name the item being bought; the rest of the map comes from
        // RequestHelper.buildParams.
        HashMap<String, Object> params = RequestHelper.buildParams();
        params.put("gid", gift.getGid());
        RequestHelper.postJson("", android.support.v4.media.d_2.n(new StringBuilder(), "/center-client/user/prop/buy"),
                params, new BuyCarCallback(this));
    }
}
