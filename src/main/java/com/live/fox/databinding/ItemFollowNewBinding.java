/*
 * Declares the typed view handles and the single bound variable for the item_follow_new layout,
 * plus static factories that either inflate that layout or bind a view that is already inflated.
 * Overloads without a component argument fetch the default component from DataBindingUtil and
 * forward to the overloads that take one. Those overloads hand the layout id to the data binding
 * runtime, which builds the concrete subclass. The subclass implements setItem and decides when
 * the views are refreshed.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;

import live.kotlin.code.viewmodel.CommonUserItemModel;

public abstract class ItemFollowNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivZbz;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  /**
   * The CommonUserItemModel that is currently bound. It is only written by the subclass's setItem,
   * and the getter below returns it as is, so it is null until setItem is called.
   */
  @Bindable
  protected CommonUserItemModel mItem;

  public ItemFollowNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, ShapeableImageView ivHead, ImageView ivZbz, TextView tvName,
      TextView tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivHead = ivHead;
    this.ivZbz = ivZbz;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating the views at once.
   */
  public abstract void setItem(@Nullable CommonUserItemModel item);

  @Nullable
  public CommonUserItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFollowNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent ViewGroup, so the row is returned detached and the caller adds it
    // where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFollowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates R.layout.item_follow_new and wraps the result in the binding class
    // registered for that layout id. A non-null root with attachToRoot true also adds the row to
    // that parent.
    return ViewDataBinding.<ItemFollowNewBinding>inflateInternal(inflater, R.layout.item_follow_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFollowNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFollowNewBinding>inflateInternal(inflater, R.layout.item_follow_new, null, false, component);
  }

  public static ItemFollowNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from item_follow_new; the cast relies on the runtime
    // returning the binding class for that layout id.
    return (ItemFollowNewBinding)bind(component, view, R.layout.item_follow_new);
  }
}
