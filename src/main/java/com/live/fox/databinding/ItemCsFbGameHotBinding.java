/*
 * Declares the binding type for the single hot-game layout. It exposes one container, llSingle,
 * and holds the bindable FBMatchItemModel. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which call inflateInternal with
 * item_cs_fb_game_hot and cast the result. bind does the same for a view that is already inflated.
 * setItem is left to the subclass.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.FBMatchItemModel;

public abstract class ItemCsFbGameHotBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llSingle;
    /**
     * Null until the subclass's setItem assigns it, and returned unchanged by getItem.
     */
    @Bindable
    protected FBMatchItemModel mItem;

    /**
     * llSingle is taken from the subclass's slot array, and _localFieldCount goes to
     * ViewDataBinding.
     */
    public ItemCsFbGameHotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llSingle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSingle = llSingle;
    }
    public abstract void setItem(@Nullable FBMatchItemModel item);
    @Nullable
    public FBMatchItemModel getItem() {
        return mItem;
    }
    @NonNull
    public static ItemCsFbGameHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCsFbGameHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Pass the parent with attachToRoot false so the parent's layout params apply without
        // attaching.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCsFbGameHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemCsFbGameHotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cs_fb_game_hot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ItemCsFbGameHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false.
        return (ItemCsFbGameHotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cs_fb_game_hot, null, false, bindingComponent);
    }
    @NonNull
    public static ItemCsFbGameHotBinding bind(@NonNull View view) {
        // The view must have been inflated from item_cs_fb_game_hot for the cast to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCsFbGameHotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemCsFbGameHotBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_cs_fb_game_hot);
    }
}
