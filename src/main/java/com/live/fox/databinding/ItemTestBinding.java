/*
 * Declares the binding type for the item_test layout, which carries a single TestItemModel1
 * variable. Each static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.item_test and casts the result to this abstract type. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass implements setItem
 * and writes mItem, which getItem only reads back.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.TestItemModel1;

public abstract class ItemTestBinding extends ViewDataBinding {

  /**
   * Written only by the subclass's setItem and null until then; getItem returns the last stored
   * value, null included.
   */
  protected TestItemModel1 mItem;

  public ItemTestBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(TestItemModel1 item);

  public TestItemModel1 getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, so every factory without a component uses the same
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return (ItemTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_test, null, false, bindingComponent);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_test layout, because the cast expects the
    // binding for that layout id to be this type.
    return (ItemTestBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_test);
  }
}
