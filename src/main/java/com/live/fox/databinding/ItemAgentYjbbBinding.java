/*
 * Declares the binding for the item_agent_yjbb layout: an image view, a relative layout and a text
 * view, plus a YJBBItemModel variable that the subclass binds through setItem. The inflate
 * overloads end in inflateInternal with that layout, and the bind overloads wrap a view already
 * inflated from it.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.YJBBItemModel;

public abstract class ItemAgentYjbbBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivva;
    @NonNull
    public final RelativeLayout rlYjbbPtfy;
    @NonNull
    public final TextView tvYjbbPtfy;

    /**
     * Only the subclass's setItem writes this field, so getItem returns null before an item is
     * set.
     */
    protected YJBBItemModel mItem;

    public ItemAgentYjbbBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView ivva, RelativeLayout rlYjbbPtfy,
                                   TextView tvYjbbPtfy) {
        // The local field count passed up sets how many observable slots the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivva = ivva;
        this.rlYjbbPtfy = rlYjbbPtfy;
        this.tvYjbbPtfy = tvYjbbPtfy;
    }

    /**
     * Implementations store the item, mark it dirty and request a rebind.
     */
    public abstract void setItem(@Nullable YJBBItemModel item);

    @Nullable
    public YJBBItemModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemAgentYjbbBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null component, so the view is inflated without a parent.
        return inflate(inflater, null);
    }

    @NonNull
    public static ItemAgentYjbbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemAgentYjbbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this binding type directly.
        return ViewDataBinding.<ItemAgentYjbbBinding>inflateInternal(inflater, R.layout.item_agent_yjbb, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemAgentYjbbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and unattached, leaving the caller to add the view.
        return ViewDataBinding.<ItemAgentYjbbBinding>inflateInternal(inflater, R.layout.item_agent_yjbb, null, false, component);
    }

    public static ItemAgentYjbbBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ItemAgentYjbbBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_agent_yjbb.
        return (ItemAgentYjbbBinding) bind(component, view, R.layout.item_agent_yjbb);
    }
}
