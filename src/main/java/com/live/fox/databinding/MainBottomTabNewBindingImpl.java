/*
 * Pushes MainViewModel state into the bottom tab bar views and sends tab clicks back to the view
 * model. A four-bit dirty mask records what has changed: the observed tab position, the observed
 * anchor visibility, a replaced view model, or a full rebind. executeBindings reads and clears
 * that mask under the lock, recomputes only the values whose bits are set, and applies them to the
 * views. Each of the four tab rows gets a ClickCallback with its own source id, and
 * _internalCallbackOnClick forwards every id to MainViewModel.onClick, doing nothing while no view
 * model is set. The constructor maps the views first and then calls invalidateAll, which schedules
 * the first full pass.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.live.fox.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import livedata.ObservableValue;
import live.kotlin.code.viewmodel.MainViewModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class MainBottomTabNewBindingImpl extends MainBottomTabNewBinding implements ClickCallback.Listener {

    /**
     * No included sub-layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout of the layout, binding slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Row whose visibility follows the anchor-show LiveData, together with mainTabAnchorGroup.
     */
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Label for the third tab; it receives tabName(2).
     */
    @NonNull
    private final TextView mboundView14;
    /**
     * Label for the fourth tab; it receives tabName(3).
     */
    @NonNull
    private final TextView mboundView18;
    /**
     * Label for the first tab; it receives tabName(0).
     */
    @NonNull
    private final TextView mboundView5;
    /**
     * Label for the second tab; it receives tabName(1).
     */
    @NonNull
    private final TextView mboundView9;
    // callbacks
    private final View.OnClickListener mCallback6;
    /**
     * Click listener for llTab1, with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Click listener for llTab4, with source id 4.
     */
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Click listener for llTab3, with source id 3.
     */
    private final android.view.View.OnClickListener mCallback7;
    // 0x1: viewModel.bindTabSelectPos, 0x2: viewModel.bindAnchorShow, 0x4: viewModel, 0x8: full rebind
    private long mDirtyFlags = -1L;

    static {
        // No included layouts are used.
        sIncludes = null;
        // Slots 19 to 21 come after the 19 expression-bound views in slots 0 to 18. For example,
        // R.id.layout_open_live is placed in slot 21, which the constructor later casts to
        // ImageView for layoutOpenLive.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_tab_bg, 19);
        sViewsWithIds.put(R.id.main_tab_middle_bg, 20);
        sViewsWithIds.put(R.id.layout_open_live, 21);
    }

    /**
     * mapBindings walks the view tree once and fills a 22-element array, slots 0 to 21, indexed as
     * the private constructor expects.
     */
    public MainBottomTabNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private MainBottomTabNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local observable slots: 0 for bindTabSelectPos and 1 for bindAnchorShow.
        // The array indices must line up with the parent constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        // The tags that mapBindings used to find these views are reset to null once the views are
        // captured.
        this.ivTab1.setTag(null);
        this.ivTab1S.setTag(null);
        this.ivTab2.setTag(null);
        this.ivTab2S.setTag(null);
        this.ivTab3.setTag(null);
        this.ivTab3S.setTag(null);
        this.ivTab4.setTag(null);
        this.ivTab4S.setTag(null);
        this.llTab1.setTag(null);
        this.llTab2.setTag(null);
        this.llTab3.setTag(null);
        this.llTab4.setTag(null);
        this.mainTabAnchorGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding with the root view, so a later lookup of the binding from that
        // view finds this instance.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 2);
        // The second argument comes back as sourceId in _internalCallbackOnClick; ids 1 to 4 are
        // attached to llTab1 through llTab4 in executeBindings.
        mCallback5 = new ClickCallback(this, 1);
        mCallback8 = new ClickCallback(this, 4);
        mCallback7 = new ClickCallback(this, 3);
        // Sets the full-rebind bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask that executeBindings tests (0xf, 0xc, 0xd and
                // 0xe), so a full rebind runs every branch.
                mDirtyFlags = 0x8L;
        }
        // Defers the work; views change only when executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 that the field starts with before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of viewModel
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MainViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the next pass reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 drives the 0xc branch (tab urls and names) and both LiveData re-registrations
            // (0xd and 0xe), but it does not reattach click listeners.
            mDirtyFlags |= 0x4L;
        }
        // Reports the bindable property change to any registered property listeners.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration. Returning true means
        // a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindTabSelectPos((ObservableValue<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBindAnchorShow((ObservableValue<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindTabSelectPos(ObservableValue<java.lang.Integer> ViewModelBindTabSelectPos, int fieldId) {
        // fieldId 0 signals a change to the whole observed value. Bit 0x1 is covered only by the
        // 0xd mask, so only the tab icon visibility is recomputed, not the urls or names.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindAnchorShow(ObservableValue<java.lang.Boolean> ViewModelBindAnchorShow, int fieldId) {
        // Bit 0x2 is covered only by the 0xe mask, which refreshes the anchor group and
        // mboundView10 visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared atomically. A change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        MainViewModel viewModel = mViewModel;
        // viewModel.tabUrl(0, false)
        java.lang.String viewModelTabUrl0 = null;
        // viewModel.tabUrl(0, true)
        java.lang.String viewModelTabUrl0Selected = null;
        // viewModel.tabUrl(1, false)
        java.lang.String viewModelTabUrl1 = null;
        // viewModel.tabUrl(1, true)
        java.lang.String viewModelTabUrl1Selected = null;
        // viewModel.tabUrl(2, false)
        java.lang.String viewModelTabUrl2 = null;
        // viewModel.tabUrl(2, true)
        java.lang.String viewModelTabUrl2Selected = null;
        // viewModel.tabUrl(3, false)
        java.lang.String viewModelTabUrl3 = null;
        // viewModel.tabUrl(3, true)
        java.lang.String viewModelTabUrl3Selected = null;
        // viewModel.tabName(0)
        java.lang.String viewModelTabName0 = null;
        // viewModel.tabName(1)
        java.lang.String viewModelTabName1 = null;
        // viewModel.tabName(2)
        java.lang.String viewModelTabName2 = null;
        // viewModel.tabName(3)
        java.lang.String viewModelTabName3 = null;
        // viewModel.bindTabSelectPos
        LiveData<java.lang.Integer> viewModelBindTabSelectPos = null;
        // viewModel.bindTabSelectPos.getValue()
        int viewModelBindTabSelectPosValue = 0;
        // These flags keep their false defaults unless the 0xd branch runs; they are read only
        // under that same mask.
        boolean viewModelBindTabSelectPosNot0 = false;
        boolean viewModelBindTabSelectPosIs0 = false;
        boolean viewModelBindTabSelectPosNot1 = false;
        boolean viewModelBindTabSelectPosIs1 = false;
        boolean viewModelBindTabSelectPosNot2 = false;
        boolean viewModelBindTabSelectPosIs2 = false;
        boolean viewModelBindTabSelectPosNot3 = false;
        boolean viewModelBindTabSelectPosIs3 = false;
        // viewModel.bindAnchorShow
        LiveData<java.lang.Boolean> viewModelBindAnchorShow = null;
        // viewModel.bindAnchorShow.getValue()
        java.lang.Boolean viewModelBindAnchorShowValue = null;

        // 0xf means at least one of the four dirty bits is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // Tab urls and names are plain method calls, not observed values, so they refresh only
            // when the view model is replaced or a full rebind runs. With a null view model they
            // stay null and are passed to the views as null.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelTabUrl3 = viewModel.tabUrl(3, false);
                    viewModelTabUrl3Selected = viewModel.tabUrl(3, true);
                    viewModelTabUrl0Selected = viewModel.tabUrl(0, true);
                    viewModelTabUrl1Selected = viewModel.tabUrl(1, true);
                    viewModelTabUrl2Selected = viewModel.tabUrl(2, true);
                    viewModelTabUrl0 = viewModel.tabUrl(0, false);
                    viewModelTabName2 = viewModel.tabName(2);
                    viewModelTabName3 = viewModel.tabName(3);
                    viewModelTabUrl1 = viewModel.tabUrl(1, false);
                    viewModelTabUrl2 = viewModel.tabUrl(2, false);
                    viewModelTabName0 = viewModel.tabName(0);
                    viewModelTabName1 = viewModel.tabName(1);
                }
            }
            // 0xd is 0x1, 0x4 or 0x8. The LiveData is fetched again because a new view model may
            // return a different instance.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.bindTabSelectPos
                    viewModelBindTabSelectPos = (viewModel != null) ? viewModel.getBindTabSelectPos() : null;
                    // Observes this LiveData in slot 0 so its changes reach onFieldChange with
                    // localFieldId 0; passing null removes the earlier observation.
                    updateLiveDataRegistration(0, viewModelBindTabSelectPos);

                    // read viewModel.bindTabSelectPos.getValue()
                    viewModelBindTabSelectPosValue = ViewDataBinding.safeUnbox(viewModelBindTabSelectPos != null ? viewModelBindTabSelectPos.getValue() : null);

                    // Worked example: a value of 2 makes Is2 true and Not0, Not1 and Not3 true.
                    // Only ivTab3S is shown for tab three while the other tabs show their plain
                    // icons. A value outside 0 to 3 shows all four plain icons and no selected
                    // ones.
                    viewModelBindTabSelectPosNot1 = viewModelBindTabSelectPosValue != 1;
                    viewModelBindTabSelectPosIs1 = viewModelBindTabSelectPosValue == 1;
                    viewModelBindTabSelectPosIs0 = viewModelBindTabSelectPosValue == 0;
                    viewModelBindTabSelectPosNot2 = viewModelBindTabSelectPosValue != 2;
                    viewModelBindTabSelectPosNot3 = viewModelBindTabSelectPosValue != 3;
                    viewModelBindTabSelectPosIs3 = viewModelBindTabSelectPosValue == 3;
                    viewModelBindTabSelectPosNot0 = viewModelBindTabSelectPosValue != 0;
                    viewModelBindTabSelectPosIs2 = viewModelBindTabSelectPosValue == 2;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.bindAnchorShow
                    viewModelBindAnchorShow = (viewModel != null) ? viewModel.getBindAnchorShow() : null;
                    // Observes the anchor LiveData in slot 1, so its changes reach onFieldChange
                    // with localFieldId 1.
                    updateLiveDataRegistration(1, viewModelBindAnchorShow);

                    // read viewModel.bindAnchorShow.getValue()
                    viewModelBindAnchorShowValue = (viewModelBindAnchorShow != null) ? viewModelBindAnchorShow.getValue() : null;
            }
        }
        // Each pair is applied together, so for positions 0 to 3 exactly one icon of each tab's
        // pair is visible.
        if ((dirtyFlags & 0xdL) != 0) {
            WidgetBindingsKt.setVisibleOrGone(this.ivTab1, viewModelBindTabSelectPosNot0);
            WidgetBindingsKt.setVisibleOrGone(this.ivTab1S, viewModelBindTabSelectPosIs0);
            WidgetBindingsKt.setVisibleOrGone(this.ivTab2, viewModelBindTabSelectPosNot1);
            WidgetBindingsKt.setVisibleOrGone(this.ivTab2S, viewModelBindTabSelectPosIs1);
            WidgetBindingsKt.setVisibleOrGone(this.ivTab3, viewModelBindTabSelectPosNot2);
            WidgetBindingsKt.setVisibleOrGone(this.ivTab3S, viewModelBindTabSelectPosIs2);
            WidgetBindingsKt.setVisibleOrGone(this.ivTab4, viewModelBindTabSelectPosNot3);
            WidgetBindingsKt.setVisibleOrGone(this.ivTab4S, viewModelBindTabSelectPosIs3);
        }
        // Reloads all eight icons and four labels whenever the view model changes or a full rebind
        // runs.
        if ((dirtyFlags & 0xcL) != 0) {
            WidgetBindingsKt.loadImage(this.ivTab1, viewModelTabUrl0, null, null, null, null);
            WidgetBindingsKt.loadImage(this.ivTab1S, viewModelTabUrl0Selected, null, null, null, null);
            WidgetBindingsKt.loadImage(this.ivTab2, viewModelTabUrl1, null, null, null, null);
            WidgetBindingsKt.loadImage(this.ivTab2S, viewModelTabUrl1Selected, null, null, null, null);
            WidgetBindingsKt.loadImage(this.ivTab3, viewModelTabUrl2, null, null, null, null);
            WidgetBindingsKt.loadImage(this.ivTab3S, viewModelTabUrl2Selected, null, null, null, null);
            WidgetBindingsKt.loadImage(this.ivTab4, viewModelTabUrl3, null, null, null, null);
            WidgetBindingsKt.loadImage(this.ivTab4S, viewModelTabUrl3Selected, null, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelTabName2);
            TextViewBindingAdapter.setText(this.mboundView18, viewModelTabName3);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTabName0);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelTabName1);
        }
        // Only a full rebind attaches the listeners. They are not re-attached on a new view model
        // because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            WidgetBindingsKt.setThrottleClick(this.llTab1, mCallback5);
            WidgetBindingsKt.setThrottleClick(this.llTab2, mCallback6);
            WidgetBindingsKt.setThrottleClick(this.llTab3, mCallback7);
            WidgetBindingsKt.setThrottleClick(this.llTab4, mCallback8);
        }
        // The anchor group and mboundView10 always receive the same value, so they show or hide
        // together.
        if ((dirtyFlags & 0xeL) != 0) {
            WidgetBindingsKt.setVisibleOrGone(this.mainTabAnchorGroup, viewModelBindAnchorShowValue);
            WidgetBindingsKt.setVisibleOrGone(this.mboundView10, viewModelBindAnchorShowValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each ClickCallback; all four cases behave the same and
        // differ only in which row was tapped.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // viewModel
                live.kotlin.code.viewmodel.MainViewModel mViewModel = this.mViewModel;


                // The field is read once into a local, so the null check and the call use the same
                // reference.
                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {


                    // Receives the tapped row, llTab2 in this case.
                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // viewModel
                live.kotlin.code.viewmodel.MainViewModel mViewModel = this.mViewModel;


                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {


                    // Receives the tapped row, llTab1 in this case.
                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // viewModel
                live.kotlin.code.viewmodel.MainViewModel mViewModel = this.mViewModel;


                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {


                    // Receives the tapped row, llTab4 in this case.
                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean mViewModelJavaLangObjectNull = false;
                // viewModel
                live.kotlin.code.viewmodel.MainViewModel mViewModel = this.mViewModel;


                mViewModelJavaLangObjectNull = (mViewModel) != (null);
                if (mViewModelJavaLangObjectNull) {


                    // Receives the tapped row, llTab3 in this case.
                    mViewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
