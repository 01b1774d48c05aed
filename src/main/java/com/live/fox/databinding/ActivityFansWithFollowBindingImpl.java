/*
 * Binds a follow/fans layout to a FollowFansViewModel. It observes three LiveData values of the
 * view model and switches which of two included list containers, markers and tab texts are visible
 * or styled. onFieldChange only sets bits in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes and clears those bits and updates only the views whose inputs
 * changed. The two included bindings get the same view model and lifecycle owner and run their own
 * pass at the end of each pass here. Clicks on the two header areas go through ClickCallback into
 * _internalCallbackOnClick, which forwards them to the view model.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.live.fox.R;

import livedata.ObservableValue;

/**
 * Implementing ClickCallback.Listener lets each ClickCallback built in the constructor report back
 * here with its source id.
 */
public class ActivityFansWithFollowBindingImpl extends ActivityFansWithFollowBinding implements callback.ClickCallback.Listener {

    /**
     * The layout map has 14 binding slots. Slot 9, the FrameLayout, hosts the follow container
     * include in slot 10 and the fans container include in slot 11, so those two become binding
     * objects instead of plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no expressions go into slots 12 and 13, which the constructor hands
     * to the base class as the ImageView and Button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(9,
            new String[] {"layout_follow_container", "layout_fans_container"},
            new int[] {10, 11},
            new int[] {R.layout.layout_follow_container,
                R.layout.layout_fans_container});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionLeft, 12);
        sViewsWithIds.put(R.id.btnSystem, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown or hidden from bindFollowTabShow.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Shown only when the tab position equals 0.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Shown or hidden from bindFansTabShow.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Shown only when the tab position equals 1, the counterpart of mboundView4.
     */
    @Nullable
    private final android.view.View mboundView8;
    /**
     * Frame holding both included containers. List visibility is set on the included roots, not on
     * this frame.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Carries source id 1 and is attached to llNotice. mCallback27 carries id 2 and is attached to
     * llSystem.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks the inflated tree once and fills a 14-entry array indexed by the slot
     * numbers used below, including the include and id-only slots.
     */
    public ActivityFansWithFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFansWithFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 local fields covers ids 0 to 4 dispatched in onFieldChange. Each cast
        // must match the slot numbers set up in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (LayoutFansContainerBinding) bindings[11]
            , (LayoutFollowContainerBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Makes this binding the parent of each included binding, so their rebinding follows this
        // one.
        setContainedBinding(this.llFansContainer);
        setContainedBinding(this.llFollowContainer);
        // Clearing the tags used for lookup during mapping frees them. setRootTag then tags the
        // root with this binding so a later bind can find it.
        this.llNotice.setTag(null);
        this.llSystem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTab1.setTag(null);
        this.tvTab2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new callback.ClickCallback(this, 2);
        mCallback26 = new callback.ClickCallback(this, 1);
        // Marks everything dirty so the first pass binds every view, including the click listeners
        // that are set only on a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is the full-rebind bit. Every mask tested in executeBindings contains it, so
        // assigning it instead of OR-ing loses no work.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated as well, because this binding runs their pending work
        // through executeBindingsOn.
        llFollowContainer.invalidateAll();
        llFansContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own bit is set or either include still has bindings to run. Only
        // the flag read needs the lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llFollowContainer.hasPendingBindings()) {
            return true;
        }
        if (llFansContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 is accepted. Any other id changes nothing and returns false.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.FollowFansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.FollowFansViewModel ViewModel) {
        // Bit 0x20 is in every mask that depends on the view model. A new view model therefore
        // re-reads all three LiveData values and is passed to both includes.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to both includes ties their LiveData observation to the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        llFollowContainer.setLifecycleOwner(lifecycleOwner);
        llFansContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot: 0 is the tab position, 2 and 4 are the two show flags (as
        // registered in executeBindings), and 1 and 3 are the includes. Each handler marks its bit
        // only for fieldId 0. Any other field or slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindTabPos((ObservableValue<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLlFollowContainer((LayoutFollowContainerBinding) object, fieldId);
            case 2 :
                return onChangeViewModelBindFollowTabShow((ObservableValue<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLlFansContainer((LayoutFansContainerBinding) object, fieldId);
            case 4 :
                return onChangeViewModelBindFansTabShow((ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A tab-position change sets 0x1, which falls in mask 0x61 and refreshes the containers,
     * markers and tab text styling.
     */
    private boolean onChangeViewModelBindTabPos(ObservableValue<java.lang.Integer> ViewModelBindTabPos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x2 and 0x8 fall in none of the masks tested in executeBindings. They only keep
     * hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeLlFollowContainer(LayoutFollowContainerBinding LlFollowContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 falls only in mask 0x64, which touches just mboundView1.
     */
    private boolean onChangeViewModelBindFollowTabShow(ObservableValue<java.lang.Boolean> ViewModelBindFollowTabShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlFansContainer(LayoutFansContainerBinding LlFansContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 falls only in mask 0x70, which touches just mboundView5.
     */
    private boolean onChangeViewModelBindFansTabShow(ObservableValue<java.lang.Boolean> ViewModelBindFansTabShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied only under the same mask that would have computed them, so a
        // skipped block never writes a default into a view.
        int fansContainerVisibility = 0;
        int followContainerVisibility = 0;
        java.lang.Boolean viewModelBindFollowTabShowValue = null;
        live.kotlin.code.viewmodel.FollowFansViewModel viewModel = mViewModel;
        boolean viewModelBindTabPosInt0 = false;
        boolean viewModelBindTabPosInt1 = false;
        java.lang.Boolean viewModelBindFansTabShowValue = null;

        // 0x75 is the union of the three value masks 0x61, 0x64 and 0x70. When only an include bit
        // is set, no LiveData is read here.
        if ((dirtyFlags & 0x75L) != 0) {

                // Mask 0x61 means the tab position, the view model or a full rebind changed.
                if ((dirtyFlags & 0x61L) != 0) {
                        // read viewModel.bindTabPos
                        LiveData<java.lang.Integer> viewModelBindTabPos = viewModel != null ? viewModel.getBindTabPos() : null;
                        // Registering under slot 0 routes later value changes back through
                        // onFieldChange. With a null view model, null is registered and the
                        // earlier source stops being observed.
                        updateLiveDataRegistration(0, viewModelBindTabPos);

                        // read viewModel.bindTabPos.value
                        int viewModelBindTabPosValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindTabPos != null ? viewModelBindTabPos.getValue() : null);
                        // safeUnbox turns a missing value into 0, so with no view model or an
                        // unset position the follow side counts as selected. Example: value 1
                        // gives Int1 true and Int0 false. Value 2 makes both false, which hides
                        // both containers and both markers.
                        viewModelBindTabPosInt1 = viewModelBindTabPosValue == 1;
                        viewModelBindTabPosInt0 = viewModelBindTabPosValue == 0;
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelBindTabPosInt1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelBindTabPosInt0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                        // tab 1 shows the fans list, tab 0 the follow list
                        fansContainerVisibility = viewModelBindTabPosInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
                        followContainerVisibility = viewModelBindTabPosInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Mask 0x64 covers a follow-flag change, a view model change or a full rebind. The
                // Boolean stays boxed, so an unset value reaches setVisibleOrGone as null.
                if ((dirtyFlags & 0x64L) != 0) {
                    // read viewModel.bindFollowTabShow
                    LiveData<java.lang.Boolean> viewModelBindFollowTabShow = viewModel != null ? viewModel.getBindFollowTabShow() : null;
                    updateLiveDataRegistration(2, viewModelBindFollowTabShow);

                    // read viewModel.bindFollowTabShow.value
                    viewModelBindFollowTabShowValue = viewModelBindFollowTabShow != null ? viewModelBindFollowTabShow.getValue() : null;
                }

                // Same pattern for the fans flag, observed under slot 4.
                if ((dirtyFlags & 0x70L) != 0) {
                    // read viewModel.bindFansTabShow
                    LiveData<java.lang.Boolean> viewModelBindFansTabShow = viewModel != null ? viewModel.getBindFansTabShow() : null;
                    updateLiveDataRegistration(4, viewModelBindFansTabShow);

                    // read viewModel.bindFansTabShow.value
                    viewModelBindFansTabShowValue = viewModelBindFansTabShow != null ? viewModelBindFansTabShow.getValue() : null;
                }
        }
        // The containers, markers and tab text styling are all set from the same two booleans, so
        // within one pass they agree on the active tab.
        if ((dirtyFlags & 0x61L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setVisibilityValue(fansContainerVisibility, this.llFansContainer.getRoot());
            live.kotlin.code.widget.WidgetBindingsKt.setVisibilityValue(followContainerVisibility, this.llFollowContainer.getRoot());
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.mboundView4, viewModelBindTabPosInt0);
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.mboundView8, viewModelBindTabPosInt1);
            live.kotlin.code.widget.WidgetBindingsKt.setBoldText(this.tvTab1, viewModelBindTabPosInt0);
            live.kotlin.code.widget.WidgetBindingsKt.setSelectedState(this.tvTab1, viewModelBindTabPosInt0);
            live.kotlin.code.widget.WidgetBindingsKt.setBoldText(this.tvTab2, viewModelBindTabPosInt1);
            live.kotlin.code.widget.WidgetBindingsKt.setSelectedState(this.tvTab2, viewModelBindTabPosInt1);
        }
        // On a view model change or a full rebind, both includes receive the same view model
        // instance.
        if ((dirtyFlags & 0x60L) != 0) {
            this.llFansContainer.setViewModel(viewModel);
            this.llFollowContainer.setViewModel(viewModel);
        }
        // The click listeners depend on no data, so they are attached only on a full rebind, as in
        // the first pass after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.llNotice, (android.view.View.OnClickListener)mCallback26);
            live.kotlin.code.widget.WidgetBindingsKt.setThrottleClick(this.llSystem, (android.view.View.OnClickListener)mCallback27);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.mboundView1, viewModelBindFollowTabShowValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            live.kotlin.code.widget.WidgetBindingsKt.setVisibleOrGone(this.mboundView5, viewModelBindFansTabShowValue);
        }
        // The includes run their own pending work last, after they have been given the view model
        // above.
        executeBindingsOn(llFollowContainer);
        executeBindingsOn(llFansContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        live.kotlin.code.viewmodel.FollowFansViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // Source 1 comes from llNotice and source 2 from llSystem. Both pass the clicked view to
        // the same onClick, so only that view tells them apart. With no view model set, a click
        // does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
