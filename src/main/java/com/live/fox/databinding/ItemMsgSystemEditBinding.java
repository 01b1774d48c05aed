/*
 * Declares only the bindable CommonMsgItemModel for the item_msg_system_edit layout and exposes no
 * view fields. Its static inflate and bind methods reach ViewDataBinding through that layout id,
 * and the overloads without a component argument fill in DataBindingUtil's default component.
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

import live.kotlin.code.viewmodel.CommonMsgItemModel;

public abstract class ItemMsgSystemEditBinding extends ViewDataBinding {
  /**
   * getItem returns this field unchanged, so it reads null until a setItem implementation stores a
   * value.
   */
  @Bindable
  protected CommonMsgItemModel mItem;

  /**
   * No view arguments are taken, unlike the other item bindings, so the layout's views are reached
   * through the root view rather than through fields.
   */
  public ItemMsgSystemEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CommonMsgItemModel item);

  @Nullable
  public CommonMsgItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMsgSystemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgSystemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgSystemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgSystemEditBinding>inflateInternal(inflater, R.layout.item_msg_system_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgSystemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned binding's root is
    // detached.
    return ViewDataBinding.<ItemMsgSystemEditBinding>inflateInternal(inflater, R.layout.item_msg_system_edit, null, false, component);
  }

  public static ItemMsgSystemEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSystemEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under the item_msg_system_edit layout id and casts it to
    // this type.
    return (ItemMsgSystemEditBinding)bind(component, view, R.layout.item_msg_system_edit);
  }
}
