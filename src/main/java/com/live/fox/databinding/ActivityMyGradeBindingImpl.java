/*
 * Binds the grade screen's view model to its views through five LiveData, each observed under its
 * own local field id, 0 to 4. A seven-bit dirty word records what changed. Bits 0x1, 0x2 and 0x4
 * are the three visibility LiveData, 0x8 is the user info and 0x10 is the level list. 0x20 marks a
 * new view model and 0x40 a full invalidate. onFieldChange sets a LiveData's bit when its value
 * changes. executeBindings then redoes only the groups whose mask meets the taken bits, and
 * re-registers the LiveData of each group it runs.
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
 * The activity_my_grade binding: the views are found by id; the progress fill and the small and big
 * markers are shown or gone as viewModel.bindForProgessShow / bindSmallProShow / bindBigProShow say
 * (the activity sets them when it lays the bar out); viewModel.bindUserInfo's level, experience, next
 * level and coin tip fill four texts, and viewModel.bindLevelData's rows the level table.
 */
public class ActivityMyGradeBindingImpl extends ActivityMyGradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids. Slot 0 is the root, and slots 7 to 11 hold the four
        // texts and the list, which the mapper reaches without ids.
        sViewsWithIds.put(R.id.btn_test, 1);
        sViewsWithIds.put(R.id.iv_big_pro, 2);
        sViewsWithIds.put(R.id.iv_progress_bg, 3);
        sViewsWithIds.put(R.id.iv_samll_pro, 4);
        sViewsWithIds.put(R.id.progress_before, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;

    /**
     * Starts with every bit set. The constructor's invalidateAll then leaves just 0x40, which
     * every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1;

    public ActivityMyGradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, the six id'd views and the five views reached by binding only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMyGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, one observer slot for each LiveData id used in
        // executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of 0x67, 0x68 and 0x70, so the next pass redoes all three groups.
            mDirtyFlags = 0x40L;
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
            setViewModel((live.kotlin.code.viewmodel.MyGradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MyGradeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 also sits in all three masks. A new view model therefore re-reads every
            // LiveData and moves the observers over to its own.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local fields 0..4: the five LiveData; a change of the value marks its own bit
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            // Example: a new value in bindUserInfo (field 3) sets 1L << 3 = 0x8. Only the 0x68
            // mask meets that bit, so just the four texts are redone.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        // Calls with any other field id or local field are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The word is taken and zeroed under the lock, so a change arriving mid-pass keeps its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        Boolean forProgessShow = null;
        Boolean smallProShow = null;
        Boolean bigProShow = null;
        live.kotlin.code.viewmodel.MyGradeViewModel viewModel = mViewModel;
        // 0x67 is the three visibility bits plus 0x20 and 0x40. For example, a change to bigPro
        // alone (0x4) still redoes all three views, because they share this block.
        if ((dirtyFlags & 0x67L) != 0) {
            androidx.lifecycle.LiveData<Boolean> forProgess = null;
            androidx.lifecycle.LiveData<Boolean> smallPro = null;
            androidx.lifecycle.LiveData<Boolean> bigPro = null;
            // With no view model all three stay null. That drops any earlier observers in slots 0
            // to 2 and passes null to setVisibleOrGone.
            if (viewModel != null) {
                forProgess = viewModel.getBindForProgessShow();
                smallPro = viewModel.getBindSmallProShow();
                bigPro = viewModel.getBindBigProShow();
            }
            // Registers, or swaps, the observer for local field 0. Without a lifecycle owner on
            // the binding, the LiveData is not observed and its later changes do not trigger a
            // rebind.
            updateLiveDataRegistration(0, forProgess);
            updateLiveDataRegistration(1, smallPro);
            updateLiveDataRegistration(2, bigPro);
            if (forProgess != null) {
                // getValue is null before the LiveData is first set, and that null Boolean is
                // passed on as it is.
                forProgessShow = forProgess.getValue();
            }
            if (smallPro != null) {
                smallProShow = smallPro.getValue();
            }
            if (bigPro != null) {
                bigProShow = bigPro.getValue();
            }
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.progressBefore, forProgessShow);
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.ivSamllPro, smallProShow);
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.ivBigPro, bigProShow);
        }
        // 0x68 is the user-info bit 0x8 plus 0x20 and 0x40.
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.lifecycle.LiveData<live.kotlin.code.entity.MyLevelInfoEntity> userInfo =
                viewModel != null ? viewModel.getBindUserInfo() : null;
            updateLiveDataRegistration(3, userInfo);
            // A missing LiveData or an unset value gives a null entity, which empties all four
            // texts through setText(null).
            live.kotlin.code.entity.MyLevelInfoEntity info = userInfo != null ? userInfo.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, info != null ? info.getUserLevelShow() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, info != null ? info.getUserExpProgressShow() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, info != null ? info.getNextLevelShow() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, info != null ? info.getCoinTips() : null);
        }
        // 0x70 is the level-list bit 0x10 plus 0x20 and 0x40. A new list value re-runs bindAdapter
        // with the same LiveData.
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.lifecycle.LiveData<java.util.ArrayList<live.kotlin.code.viewmodel.VipGradeItemModel>> levels = null;
            java.util.ArrayList<ui.recycler.ItemLayout> itemType = null;
            androidx.lifecycle.LifecycleOwner owner = null;
            if (viewModel != null) {
                levels = viewModel.getBindLevelData();
                itemType = viewModel.getBindLevelItemType();
                // The owner is held through a Reference and may already be cleared. In that case
                // null is passed to bindAdapter.
                java.lang.ref.Reference<?> ownerRef = viewModel.getLifecycleOwner();
                owner = ownerRef != null ? (androidx.lifecycle.LifecycleOwner) ownerRef.get() : null;
            }
            // Only the list LiveData is observed. itemType is read once per pass, so a change to
            // it alone does not trigger a rebind.
            updateLiveDataRegistration(4, levels);
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bindAdapter(this.mboundView11, itemType, owner, null, levels, null, null);
        }
    }
}

