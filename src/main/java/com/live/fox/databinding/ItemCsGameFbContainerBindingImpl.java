/*
 * Binds a CsHotFBItemModel to a LinearLayout that holds two RecyclerViews: the first shows the
 * model's ball items and the second its match items, each wired through
 * MultiRecyclerViewAdapter.bindAdapter. Setting the item, or a change in either observable list,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and refreshes only the lists whose bits are set. Both lists share one lifecycle
 * owner, reached through the item's parent view model.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.base.BaseViewModel;
import live.kotlin.code.viewmodel.uimodel.BallItemModel;
import live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel;
import live.kotlin.code.viewmodel.uimodel.FBMatchItemModel;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import livedata.ObservableValue;
import ui.recycler.ItemLayout;

public class ItemCsGameFbContainerBindingImpl extends ItemCsGameFbContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ItemCsGameFbContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 3 tagged views and fills array slots 0 to 2, which the
        // private constructor casts to the root LinearLayout and the two RecyclerViews; this
        // layout has no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCsGameFbContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves two observable slots: slot 0 for the ball items and
        // slot 1 for the match items, the same ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags are only needed to find the views during mapping, so they are cleared once
        // the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds both lists even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 has no variable of its own, but it falls inside both masks 0xd and 0xe,
                // so a full invalidation rebinds both RecyclerViews.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel) variable);
        }
        else {
            // An unknown variable id returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new item refreshes both lists and moves both
            // observable registrations to the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any slot other than 0 or 1
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemBindFbBallItems((ObservableValue<ArrayList<BallItemModel>>) object, fieldId);
            case 1 :
                return onChangeItemBindFbMatchItems((ObservableValue<ArrayList<FBMatchItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindFbBallItems(ObservableValue<ArrayList<BallItemModel>> ItemBindFbBallItems, int fieldId) {
        // Field id 0 means the observed value as a whole changed; bit 0x1 is selected only by mask
        // 0xd, so only the ball list is rebound, and returning true makes the base class request
        // that rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBindFbMatchItems(ObservableValue<ArrayList<FBMatchItemModel>> ItemBindFbMatchItems, int fieldId) {
        // Bit 0x2 is selected only by mask 0xe, so a match-list change leaves the ball list alone.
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
            // Copying and clearing the bits inside the lock means a change that arrives mid-pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CsHotFBItemModel Item = mItem;
        OnItemChildClickListener itemBindMatchItemClickListener = null;
        ObservableValue<ArrayList<FBMatchItemModel>> itemBindFbMatchItems = null;
        ArrayList<ItemLayout> bindFbMatchItemType = null;
        BaseViewModel ItemParent = null;
        Reference ItemParentLifecycleOwner = null;
        androidx.lifecycle.LifecycleOwner ItemParentLifecycleOwnerGet = null;
        ArrayList<ItemLayout> bindBallItemType = null;
        ObservableValue<ArrayList<BallItemModel>> itemBindFbBallItems = null;
        OnItemClickListener itemBindBallItemClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: if only ball items changed, dirtyFlags is 0x1; 0x1 & 0xd is nonzero but 0x1
            // & 0xe is zero, so only the first RecyclerView is touched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (Item != null) {
                    bindBallItemType = Item.getBindBallItemType();
                    itemBindFbBallItems = Item.getBindFbBallItems();
                    itemBindBallItemClickListener = Item.getBindBallItemClickListener();
                }
                // This registers slot 0 on the current ball list so its updates reach
                // onFieldChange; when the item is null, null is passed for the slot.
                updateLiveDataRegistration(0, itemBindFbBallItems);
                if (itemBindFbBallItems != null) {
                    // read Item.bindFbBallItems.getValue()
                    ArrayList<BallItemModel> itemBindFbBallItemsGetValue = itemBindFbBallItems.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (Item != null) {
                    itemBindMatchItemClickListener = Item.getBindMatchItemClickListener();
                    itemBindFbMatchItems = Item.getBindFbMatchItems();
                    bindFbMatchItemType = Item.getBindFbMatchItemType();
                }
                updateLiveDataRegistration(1, itemBindFbMatchItems);
                if (itemBindFbMatchItems != null) {
                    // read Item.bindFbMatchItems.getValue()
                    ArrayList<FBMatchItemModel> itemBindFbMatchItemsGetValue = itemBindFbMatchItems.getValue();
                }
            }
            // The lifecycle owner is resolved on any dirty bit because both adapters receive it;
            // each null link in the chain leaves it null.
            if (Item != null) {
                ItemParent = Item.getParent();
            }
            if (ItemParent != null) {
                ItemParentLifecycleOwner = ItemParent.getLifecycleOwner();
            }
            if (ItemParentLifecycleOwner != null) {
                ItemParentLifecycleOwnerGet = (androidx.lifecycle.LifecycleOwner) ItemParentLifecycleOwner.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The ball list passes its listener in the item-click position, while the match list
            // below passes its own in the last, child-click position.
            MultiRecyclerViewAdapter.bindAdapter(this.mboundView1, bindBallItemType, ItemParentLifecycleOwnerGet, itemBindBallItemClickListener, itemBindFbBallItems, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MultiRecyclerViewAdapter.bindAdapter(this.mboundView2, bindFbMatchItemType, ItemParentLifecycleOwnerGet, null, itemBindFbMatchItems, null, itemBindMatchItemClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item.BindFbBallItems
        flag 1 (0x2L): Item.BindFbMatchItems
        flag 2 (0x4L): Item
        flag 3 (0x8L): null
    flag mapping end*/
}
