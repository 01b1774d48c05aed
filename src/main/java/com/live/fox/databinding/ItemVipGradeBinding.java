/*
 * Declares the binding type for the item_vip_grade layout, which carries one VipGradeItemModel
 * variable named item. The inflate and bind factories all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.item_vip_grade and cast to
 * this type. The short overloads supply DataBindingUtil.getDefaultComponent(). The subclass stores
 * mItem through setItem, and getItem reads it back.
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

import live.kotlin.code.viewmodel.VipGradeItemModel;

public abstract class ItemVipGradeBinding extends ViewDataBinding {

  /**
   * Stays null until the subclass's setItem runs, and it can be set back to null.
   */
  protected VipGradeItemModel mItem;

  public ItemVipGradeBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(VipGradeItemModel item);

  public VipGradeItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the three-argument form and the four-argument form
    // differ only in the component used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemVipGradeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_grade, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so layout params from a container are not applied and nothing is
    // attached.
    return (ItemVipGradeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_grade, null, false, bindingComponent);
  }

  @NonNull
  public static ItemVipGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVipGradeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast only holds when the view is the root of an item_vip_grade layout.
    return (ItemVipGradeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_vip_grade);
  }
}
