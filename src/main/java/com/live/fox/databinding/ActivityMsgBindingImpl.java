/*
 * Keeps the message screen in step with a MessageViewModel. Setting the model, or a change in one
 * of its observed values, sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * reads and clears those bits, updates only the groups whose masks match, and finishes by running
 * the three included bindings. The bits are 0x1, 0x2 and 0x4 for the included bindings, 0x8 for
 * tabPos, 0x10 for edit, 0x20 for the view model and 0x40 for a full refresh.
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
 * The activity_msg binding: the views are found by id, the view model is handed on to the three
 * included lists, its bindTabPos shows one list at a time, its bindEdit shows the edit bar, and the
 * tabs and edit bar send their clicks to its onClick.
 */
public class ActivityMsgBindingImpl extends ActivityMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen binding slots. Slot 0, the root, includes the three containers, and
        // they land in slots 1 to 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"layout_msg_notice_container", "layout_msg_system_container", "layout_msg_user_container"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_msg_notice_container, R.layout.layout_msg_system_container, R.layout.layout_msg_user_container});
        // Views that have ids but no expressions go to slots 4 to 13; slots 0 and 14 are kept in
        // the private fields below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_system, 4);
        sViewsWithIds.put(R.id.llDelete, 5);
        sViewsWithIds.put(R.id.llNotice, 6);
        sViewsWithIds.put(R.id.llPrivate, 7);
        sViewsWithIds.put(R.id.llSelectAll, 8);
        sViewsWithIds.put(R.id.llSystem, 9);
        sViewsWithIds.put(R.id.tvMarkRead, 10);
        sViewsWithIds.put(R.id.tv_notice, 11);
        sViewsWithIds.put(R.id.tv_private, 12);
        sViewsWithIds.put(R.id.tv_system, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView14;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x40.
     */
    private long mDirtyFlags = -1;

    public ActivityMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array of views and included bindings, indexed as sIncludes
        // and sViewsWithIds give.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields and matches the ids that onFieldChange
        // accepts, 0 to 4. The views follow in the order the super constructor declares.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (LayoutMsgNoticeContainerBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (LayoutMsgSystemContainerBinding) bindings[2]
            , (LayoutMsgUserContainerBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        setContainedBinding(this.llNoticeContainer);
        setContainedBinding(this.llSystemContainer);
        setContainedBinding(this.llUserLetterContainer);
        setRootTag(root);
        // Marks everything dirty so that the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of all three masks in executeBindings (0x60, 0x68 and 0x70), so a full
            // refresh runs every group.
            mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own flags, so each one is invalidated on its own.
        llNoticeContainer.invalidateAll();
        llSystemContainer.invalidateAll();
        llUserLetterContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding is pending while this one or any included one still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llNoticeContainer.hasPendingBindings()) {
            return true;
        }
        if (llSystemContainer.hasPendingBindings()) {
            return true;
        }
        if (llUserLetterContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id leaves everything unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is in all three masks, so a new model redoes the listeners, the container
            // models, the tabs and the edit bar.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts get the same owner as this binding.
        llNoticeContainer.setLifecycleOwner(lifecycleOwner);
        llSystemContainer.setLifecycleOwner(lifecycleOwner);
        llUserLetterContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the included bindings (local fields 0..2), viewModel.bindTabPos (3) and bindEdit (4) ask for a pass
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            synchronized(this) {
                // For example, a tabPos change (field 3) sets 1<<3 = 0x8, which is only in the
                // 0x68 mask, so only the tab group runs again. Fields 0 to 2 set bits that no mask
                // holds and only make the binding pending.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Other fields, or changes to a single property rather than _all, are reported as not
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.MessageViewModel viewModel = mViewModel;
        // Runs when the view model was set or on a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {
            this.llNoticeContainer.setViewModel(viewModel);
            this.llSystemContainer.setViewModel(viewModel);
            this.llUserLetterContainer.setViewModel(viewModel);
            // the tabs and the edit bar go to viewModel.onClick, which tells them apart by id
            View.OnClickListener click = viewModel == null ? null : viewModel::onClick;
            // A null view model clears all six listeners.
            this.llNotice.setOnClickListener(click);
            this.llSystem.setOnClickListener(click);
            this.llPrivate.setOnClickListener(click);
            this.llDelete.setOnClickListener(click);
            this.llSelectAll.setOnClickListener(click);
            this.tvMarkRead.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // tab 0 notices, 1 system, 2 private letters: only the current tab's list shows
            livedata.ObservableValue<Integer> tabPos = viewModel != null ? viewModel.getBindTabPos() : null;
            // Registers field 3 on the current tabPos, so later changes to it come back through
            // onFieldChange with id 3.
            updateLiveDataRegistration(3, tabPos);
            Integer pos = tabPos != null ? tabPos.getValue() : null;
            // A missing model, tabPos or value falls back to tab 0, the notice list. A value
            // outside 0 to 2 hides all three lists and selects no tab.
            int current = pos != null ? pos : 0;
            this.llNoticeContainer.getRoot().setVisibility(current == 0 ? View.VISIBLE : View.GONE);
            this.llSystemContainer.getRoot().setVisibility(current == 1 ? View.VISIBLE : View.GONE);
            this.llUserLetterContainer.getRoot().setVisibility(current == 2 ? View.VISIBLE : View.GONE);
            this.llNotice.setSelected(current == 0);
            this.llSystem.setSelected(current == 1);
            this.llPrivate.setSelected(current == 2);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // the edit bar (select all, mark read, delete) shows while the current tab is in edit mode
            livedata.ObservableValue<Boolean> edit = viewModel != null ? viewModel.getBindEdit() : null;
            // Field 4 follows the current bindEdit in the same way that field 3 follows tabPos.
            updateLiveDataRegistration(4, edit);
            // Shown only for a true value; a null model, null edit or null value all hide it.
            this.mboundView14.setVisibility(edit != null && Boolean.TRUE.equals(edit.getValue()) ? View.VISIBLE : View.GONE);
        }
        // The included bindings run last, after their view models have been set above.
        executeBindingsOn(llNoticeContainer);
        executeBindingsOn(llSystemContainer);
        executeBindingsOn(llUserLetterContainer);
    }
}

