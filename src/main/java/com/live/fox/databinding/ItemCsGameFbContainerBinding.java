/*
 * Declares the binding type for the football container item. It exposes no views as fields and
 * holds only the bindable CsHotFBItemModel. Static inflate and bind factories build or attach it.
 * The overloads without a component fill in DataBindingUtil's default component and delegate to
 * the deprecated forms, which call inflateInternal or ViewDataBinding.bind with
 * item_cs_game_fb_container and cast the result. Subclasses implement setItem.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel;

public abstract class ItemCsGameFbContainerBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setItem stores a model, and returned unchanged by getItem.
     */
    @Bindable
    protected CsHotFBItemModel mItem;

    /**
     * Passes only the component, root and local field count, because the layout exposes no views.
     */
    public ItemCsGameFbContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable CsHotFBItemModel item);
    @Nullable
    public CsHotFBItemModel getItem() {
        return mItem;
    }
    @NonNull
    public static ItemCsGameFbContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCsGameFbContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the parent with attachToRoot false so its layout params apply without attaching.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCsGameFbContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCsGameFbContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cs_game_fb_container, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemCsGameFbContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false.
        return (ItemCsGameFbContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cs_game_fb_container, null, false, bindingComponent);
    }
    @NonNull
    public static ItemCsGameFbContainerBinding bind(@NonNull View view) {
        // The view must come from item_cs_game_fb_container for the cast in the other overload to
        // hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCsGameFbContainerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemCsGameFbContainerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_cs_game_fb_container);
    }
}
