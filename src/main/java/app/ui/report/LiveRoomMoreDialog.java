/*
 * Shows a full-width bottom sheet, 110 dp tall, whose two text items (dislike and report) forward
 * their clicks to one listener supplied by the host. The content view is inflated once and kept in
 * rootView, so a recreated view reuses it. Call setOnClickListener before the user can tap; with
 * no listener set, taps are ignored.
 */
package app.ui.report;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lbz.mmzb.R;

import com.live.fox.utils.DensityUtils;

public class LiveRoomMoreDialog extends DialogFragment implements View.OnClickListener {
    public View rootView;
    public View.OnClickListener clickListener;

    public LiveRoomMoreDialog() {

    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.DialogDefault);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_live_room_more);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrParams = window.getAttributes();
        attrParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is converted from 110 dp to pixels for the current screen density, while
        // width fills the parent.
        attrParams.height = DensityUtils.dpToPx(requireActivity(), 110.0f);
        d_2.w(window, Gravity.BOTTOM, 0.05f, R.color.transparent, R.style.ActionSheetDialogAnimation);
        // The attributes are written back last so the width and height changes take effect on the
        // window.
        window.setAttributes(attrParams);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when rootView is null keeps the same view tree, and the state of its
        // views, across view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_room_more, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ids are looked up on rootView, which is the same view passed in as view.
        rootView.findViewById(R.id.tvUnLike).setOnClickListener(this);
        rootView.findViewById(R.id.tvReport).setOnClickListener(this);
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
