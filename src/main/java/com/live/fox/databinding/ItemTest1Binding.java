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

import live.kotlin.code.viewmodel.uimodel.TestItemModel1;

/**
 * Base type for item_test1. No view has an id, so only the item is exposed.
 */
public abstract class ItemTest1Binding extends ViewDataBinding {
  @Bindable
  protected TestItemModel1 mItem;

  /**
   * Takes no view parameters, because no view has an id.
   */
  public ItemTest1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable TestItemModel1 item);

  @Nullable
  public TestItemModel1 getItem() {
    return mItem;
  }

  @NonNull
  public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemTest1Binding>inflateInternal(inflater, R.layout.item_test1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemTest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no parent layout params.
    return ViewDataBinding.<ItemTest1Binding>inflateInternal(inflater, R.layout.item_test1, null, false, component);
  }

  public static ItemTest1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTest1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_test1.
    return (ItemTest1Binding)bind(component, view, R.layout.item_test1);
  }
}
