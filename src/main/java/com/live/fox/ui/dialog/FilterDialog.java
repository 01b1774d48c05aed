/*
 * Shows a borderless, undimmed list of filter options pinned to the top-left of the screen, at a
 * vertical offset taken from its argument entity. onCreateDialog reads that entity, marks the item
 * at selectedIndex as selected and fills the adapter. onCreateView lays the items out in a
 * three-column grid, and FilterSpanSizeLookup derives the span sizes from the same entity. On
 * dismissal, a hosting TransactionActivity is told to reset its filter style.
 */
package com.live.fox.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.live.fox.data.entity.FilterDialogEntity;
import com.live.fox.data.entity.FilterItemEntity;
import com.live.fox.ui.adapter.FilterDialogAdapter;
import com.live.fox.ui.mine.activity.TransactionActivity;

public class FilterDialog extends DialogFragment {
    /**
     * Holds the Parcelable argument stored under the key "filter dialog position".
     * FilterSpanSizeLookup reads its items directly through this field.
     */
    public FilterDialogEntity filterDialog;
    public FilterDialogAdapter adapter;
    public FilterCallback callback;
    /**
     * Index of the item marked selected when the dialog is built; it is 0 unless assigned before
     * showing.
     */
    public int selectedIndex;
    public Dialog dialog;

    public interface FilterCallback {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            filterDialog = getArguments().getParcelable("filter dialog position");
            if (filterDialog != null) {
                adapter = new FilterDialogAdapter();
                ((FilterItemEntity) filterDialog.getFilterItems().get(selectedIndex)).setSelect(true);
                adapter.setOnItemClickListener(new SwitchCallbackListener(this, 2));
                adapter.addData(filterDialog.getFilterItems());
            }
        }
        dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // With START|TOP gravity, lp.y is measured down from the top edge, so a position of
            // 200 places the dialog 200 px below it.
            window.setGravity(Gravity.START | Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = filterDialog.getPosition();
            window.setAttributes(lp);
            // A zero-colour drawable is fully transparent, and a dim amount of 0 leaves the screen
            // behind undimmed.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setDimAmount(0f);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list_filter, container, false);
        RecyclerView list = view.findViewById(R.id.dialog_filter_list);
        // Three columns; each item takes one or two of them, as decided by FilterSpanSizeLookup.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 3);
        layoutManager.setSpanSizeLookup(new FilterSpanSizeLookup(this));
        // adapter was built in onCreateDialog, which the DialogFragment lifecycle runs before
        // onCreateView.
        list.setAdapter(adapter);
        list.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a TransactionActivity host is notified; other hosts get no callback.
        if (requireActivity() instanceof TransactionActivity) {
            ((TransactionActivity)requireActivity()).updateFilterStyle(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Width and height are reapplied on every resume. This overrides the window's default
            // size so the grid spans the screen width.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        }
    }
}
