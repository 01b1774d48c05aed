/*
 * Abstract binding for the item_big_spin_record layout that holds the current
 * BigSpinRecordItemModel and offers static factories. The plain inflate and bind overloads pass a
 * null component to the deprecated ones. Those either inflate the layout through
 * ViewDataBinding.inflateInternal or cast the binding found for an existing view, and the concrete
 * subclass supplies setItem.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.BigSpinRecordItemModel;

public abstract class ItemBigSpinRecordBinding extends ViewDataBinding {
    /**
     * Only the subclass's setItem writes this. getItem returns it as stored, which is null until
     * an item is set.
     */
    protected BigSpinRecordItemModel mItem;
    public ItemBigSpinRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(BigSpinRecordItemModel item);

    public BigSpinRecordItemModel getItem() {
        return mItem;
    }

    public static ItemBigSpinRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ItemBigSpinRecordBinding inflate(LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and without
        // attaching, so the caller must add the returned root view itself.
        return inflate(inflater, null);
    }
    public static ItemBigSpinRecordBinding bind(View view) {
        return bind(view, null);
    }
    @Deprecated
    public static ItemBigSpinRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemBigSpinRecordBinding>inflateInternal(inflater, R.layout.item_big_spin_record, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemBigSpinRecordBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemBigSpinRecordBinding>inflateInternal(inflater, R.layout.item_big_spin_record, null, false, component);
    }
    @Deprecated
    public static ItemBigSpinRecordBinding bind(View view, Object component) {
        return (ItemBigSpinRecordBinding)bind(component, view, R.layout.item_big_spin_record);
    }
}
