/*
 * Gives typed access to the spin-records dialog's views: two tab buttons with their labels, a
 * refresh header and the list. Its inflate and bind go through DataBindingUtil directly rather
 * than through ViewDataBinding's helpers. The one-argument inflate is the three-argument one with
 * no parent and no attach. The view model is stored only by a subclass through setViewModel.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

import live.kotlin.code.viewmodel.BigSpinRecordsViewModel;

/**
 * Abstract binding for the dialog_big_spin_records layout (the lucky wheel's draw records); the
 * subclass implements setViewModel.
 */
public abstract class DialogBigSpinRecordsBinding extends ViewDataBinding {

    @NonNull
    public final View coinSpinReocrdTabBtn;

    @NonNull
    public final View freeSpinRecordTabBtn;

    @NonNull
    public final ClassicsHeader header;

    @NonNull
    public final RecyclerView rvNotice;

    @NonNull
    public final TextView tvCoinTab;

    @NonNull
    public final TextView tvFree;

    /**
     * Read back by getViewModel. It stays null until a subclass's setViewModel stores a view
     * model.
     */
    @Nullable
    protected BigSpinRecordsViewModel mViewModel;

    protected DialogBigSpinRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View coinSpinReocrdTabBtn, View freeSpinRecordTabBtn, ClassicsHeader header,
            RecyclerView rvNotice, TextView tvCoinTab, TextView tvFree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coinSpinReocrdTabBtn = coinSpinReocrdTabBtn;
        this.freeSpinRecordTabBtn = freeSpinRecordTabBtn;
        this.header = header;
        this.rvNotice = rvNotice;
        this.tvCoinTab = tvCoinTab;
        this.tvFree = tvFree;
    }

    public abstract void setViewModel(@Nullable BigSpinRecordsViewModel viewModel);

    @Nullable
    public BigSpinRecordsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogBigSpinRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate takes its return type from the call site and returns whatever
        // binding the mapper makes for dialog_big_spin_records.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_big_spin_records, root, attachToRoot);
    }

    @NonNull
    public static DialogBigSpinRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBigSpinRecordsBinding bind(@NonNull View view) {
        // DataBindingUtil.bind returns the binding already attached to the view if there is one.
        // Otherwise the view's layout tag selects the binding class to create.
        return DataBindingUtil.bind(view);
    }
}
