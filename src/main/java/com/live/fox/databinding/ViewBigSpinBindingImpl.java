/*
 * Keeps the big-spin sheet in step with its view model. Each of the model's thirteen LiveData
 * values is registered as a local field, and a change to one marks one dirty bit. executeBindings
 * reads a snapshot of the bits and reruns only the blocks whose mask includes a set bit. Every
 * block reruns when the model itself changes (0x1) or everything is invalidated (0x2). Clicks on
 * the sheet's buttons are routed to the model's onClick, and won prizes are handed to the two
 * wheels to turn them.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.BR;
import com.live.fox.R;

/**
 * The view_big_spin binding: the views are found by id, the variables are held for the code
 * that reads them; the buttons (records, tabs, rules, lights, count, price, balance) and the
 * pickers' masks send their clicks to the view model's onClick; viewModel.bindTabPos shows the
 * current tab's wheel (and, on the coin tab, its count and price), bindShowTwoTab the two tab
 * buttons, bindShowOneTab the single tab title, bindBalance the balance, bindTimesPopShow /
 * bindCoinsPopShow the pickers, bindAnimShow the lights button's state, bindFreeSpinCountTip and
 * bindCoinSpinCountTip (at bindFreeSpinTxtSize, bindCoinSpinTxtSize) the wheels' start buttons; a
 * won free prize (bindFreeWinPrize) or coin prizes (bindCoinWinPrize) turn their wheel to it, with
 * the counts the play reply gave.
 */
public class ViewBigSpinBindingImpl extends ViewBigSpinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 and 11 to 19 map ids to the public fields. Slot 0 and slots 7 to 10 have no
        // ids in this table and are picked up by their binding tags into the private mboundView
        // fields.
        sViewsWithIds.put(R.id.coin_spin_view, 1);
        sViewsWithIds.put(R.id.free_spin_view, 2);
        sViewsWithIds.put(R.id.iv_light_anim, 3);
        sViewsWithIds.put(R.id.iv_logo_th, 4);
        sViewsWithIds.put(R.id.iv_logo_vi, 5);
        sViewsWithIds.put(R.id.tv_tab, 6);
        sViewsWithIds.put(R.id.coinSpinTabBtn, 11);
        sViewsWithIds.put(R.id.freeSpinTabBtn, 12);
        sViewsWithIds.put(R.id.ivAnimSwitch, 13);
        sViewsWithIds.put(R.id.ivRules, 14);
        sViewsWithIds.put(R.id.llCharge, 15);
        sViewsWithIds.put(R.id.timesPopMask, 16);
        sViewsWithIds.put(R.id.timesPopMask1, 17);
        sViewsWithIds.put(R.id.tvCoin, 18);
        sViewsWithIds.put(R.id.tvTimes, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * As executeBindings uses them: mboundView7 takes clicks, mboundView8 shows the two tab
     * buttons, mboundView9 follows the coin tab, and mboundView10 shows the balance.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before the
     * first pass.
     */
    private long mDirtyFlags = -1;

    public ViewBigSpinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 and indices up to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewBigSpinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of LiveData local fields, ids 0 to 12, that observed() registers.
        super(bindingComponent, root, 13
            , (live.kotlin.code.widget.BigSpinView) bindings[1]
            , (live.kotlin.code.widget.BigSpinView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets the flags rather than ORing them in. Every block's mask contains 0x2, so
            // 0x2 alone reaches every block and earlier bits add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((live.kotlin.code.viewmodel.BigSpinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.BigSpinViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 reruns every block, which re-reads each LiveData from the new model and
            // moves each registration to it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0..12 (bindFreeWinPrize, bindCoinWinPrize, bindTabPos, bindShowTwoTab,
        // bindShowOneTab, bindBalance, bindTimesPopShow, bindCoinsPopShow, bindAnimShow,
        // bindFreeSpinCountTip, bindFreeSpinTxtSize, bindCoinSpinCountTip, bindCoinSpinTxtSize) mark bits 0x4 on
        if (localFieldId >= 0 && localFieldId < 13 && fieldId == BR._all) {
            synchronized(this) {
                // Field n maps to bit 1L << (n + 2), above the 0x1 and 0x2 bits. For example,
                // bindBalance is field 5, so it sets 0x80, which the 0x83 block tests. Other
                // property ids and out-of-range fields are ignored.
                mDirtyFlags |= 1L << (localFieldId + 2);
            }
            return true;
        }
        return false;
    }

    /** The value of the view model's observable at local field `id`, registered; null without a view model. */
    private <T> T observed(int id, @Nullable androidx.lifecycle.LiveData<T> data) {
        // Registering under id routes later changes of this LiveData to onFieldChange with that
        // id. Passing null when there is no model leaves the field with nothing to observe.
        updateLiveDataRegistration(id, data);
        return data != null ? data.getValue() : null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.BigSpinViewModel viewModel = mViewModel;
        boolean vm = viewModel != null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model the listener is null, which removes the old click handling from every
            // view.
            View.OnClickListener click = vm ? viewModel::onClick : null;
            this.mboundView7.setOnClickListener(click);
            for (View v : new View[] {coinSpinTabBtn, freeSpinTabBtn, ivRules, ivAnimSwitch, tvTimes, tvCoin,
                    llCharge, timesPopMask, timesPopMask1}) {
                v.setOnClickListener(click);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The read and the registration happen on any of 0x1, 0x2 or 0x4, which keeps field 0
            // observed even when the wheel does not turn.
            live.kotlin.code.entity.BigSpinWinPrizeEntity prize = observed(0, vm ? viewModel.getBindFreeWinPrize() : null);
            // only a prize that has just arrived turns the wheel, not a rebind
            if ((dirtyFlags & 0x4L) != 0 && prize != null) {
                // The wheel is given its own prize list back along with the winning index.
                // listOfWon turns a null from prizeWon into an empty list.
                this.freeSpinView.setData(this.freeSpinView.getPrizes(), prize.getWinIndex(), true,
                        listOfWon(this.freeSpinView.prizeWon(prize.getWinIndex(), prize.getWinCount())));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            live.kotlin.code.entity.BigSpinCoinWinPrizeEntity coin = observed(1, vm ? viewModel.getBindCoinWinPrize() : null);
            // An empty or missing win list leaves the coin wheel untouched.
            if ((dirtyFlags & 0x8L) != 0 && coin != null && coin.getWinList() != null && !coin.getWinList().isEmpty()) {
                // each prize won once or more, with how many times; the wheel stops on the last one
                java.util.Map<Integer, Integer> counts = new java.util.LinkedHashMap<>();
                for (live.kotlin.code.entity.BigSpinWinPrizeEntity w : coin.getWinList()) {
                    // Wins are counted by index in first-seen order. For example, win indices 3,
                    // 5, 3 give {3=2, 5=1}, so won holds prizeWon(3, 2) then prizeWon(5, 1), and
                    // the wheel stops on 3.
                    counts.merge(w.getWinIndex(), 1, Integer::sum);
                }
                java.util.List<live.kotlin.code.entity.BigSpinPrizeEntity> won = new java.util.ArrayList<>();
                for (java.util.Map.Entry<Integer, Integer> c : counts.entrySet()) {
                    won.addAll(listOfWon(this.coinSpinView.prizeWon(c.getKey(), c.getValue())));
                }
                int last = coin.getWinList().get(coin.getWinList().size() - 1).getWinIndex();
                this.coinSpinView.setData(this.coinSpinView.getPrizes(), last, true, won);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            Integer pos = observed(2, vm ? viewModel.getBindTabPos() : null);
            // Only a value of 1 picks the coin tab. Null, 0 or any other value shows the free
            // wheel and selects its tab button.
            boolean coinTab = pos != null && pos == 1;
            this.freeSpinView.setVisibility(coinTab ? View.GONE : View.VISIBLE);
            this.coinSpinView.setVisibility(coinTab ? View.VISIBLE : View.GONE);
            this.mboundView9.setVisibility(coinTab ? View.VISIBLE : View.GONE);
            this.freeSpinTabBtn.setSelected(!coinTab);
            this.coinSpinTabBtn.setSelected(coinTab);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // setVisibleOrGone receives the value as read, which is null when there is no model or
            // no value yet.
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.mboundView8, observed(3, vm ? viewModel.getBindShowTwoTab() : null));
        }
        if ((dirtyFlags & 0x43L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.tvTab, observed(4, vm ? viewModel.getBindShowOneTab() : null));
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // repeated passes do not reset the balance view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, observed(5, vm ? viewModel.getBindBalance() : null));
        }
        if ((dirtyFlags & 0x103L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.timesPopMask, observed(6, vm ? viewModel.getBindTimesPopShow() : null));
        }
        if ((dirtyFlags & 0x203L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.timesPopMask1, observed(7, vm ? viewModel.getBindCoinsPopShow() : null));
        }
        if ((dirtyFlags & 0x403L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setSelectedState(this.ivAnimSwitch, observed(8, vm ? viewModel.getBindAnimShow() : null));
        }
        if ((dirtyFlags & 0x1803L) != 0) {
            // Tip and text size share one block. A change to either one (bit 0x800 or 0x1000)
            // re-reads both, because setSpinTip takes them together.
            this.freeSpinView.setSpinTip(observed(9, vm ? viewModel.getBindFreeSpinCountTip() : null),
                    observed(10, vm ? viewModel.getBindFreeSpinTxtSize() : null));
        }
        if ((dirtyFlags & 0x6003L) != 0) {
            // The coin wheel uses the same pairing, on bits 0x2000 and 0x4000.
            this.coinSpinView.setSpinTip(observed(11, vm ? viewModel.getBindCoinSpinCountTip() : null),
                    observed(12, vm ? viewModel.getBindCoinSpinTxtSize() : null));
        }
    }

    /**
     * Wraps a prize that may be null so callers can add it without a null check: null gives an
     * empty list.
     */
    private static java.util.List<live.kotlin.code.entity.BigSpinPrizeEntity> listOfWon(
            @Nullable live.kotlin.code.entity.BigSpinPrizeEntity prize) {
        return prize == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(prize);
    }
}
