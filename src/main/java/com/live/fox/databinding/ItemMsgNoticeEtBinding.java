/*
 * Declares the bindable CommonMsgItemModel and the LinearLayout itemRoot for the
 * item_msg_notice_et layout; ItemMsgNoticeEtBindingImpl extends it and maps the item's info fields
 * onto further views. The static inflate and bind methods all reach ViewDataBinding with that
 * layout id, filling in DataBindingUtil's default component where none is passed.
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

import live.kotlin.code.viewmodel.CommonMsgItemModel;

/**
 * 通知
 */
public abstract class ItemMsgNoticeEtBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Stored by the subclass setItem; getItem returns it unchanged, and it stays null until set.
   */
  @Bindable
  protected CommonMsgItemModel mItem;

  /**
   * itemRoot is the only view exposed here; the other bound views are private fields of the
   * subclass.
   */
  public ItemMsgNoticeEtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
  }

  public abstract void setItem(@Nullable CommonMsgItemModel item);

  @Nullable
  public CommonMsgItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMsgNoticeEtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgNoticeEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgNoticeEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgNoticeEtBinding>inflateInternal(inflater, R.layout.item_msg_notice_et, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgNoticeEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ItemMsgNoticeEtBinding>inflateInternal(inflater, R.layout.item_msg_notice_et, null, false, component);
  }

  public static ItemMsgNoticeEtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgNoticeEtBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMsgNoticeEtBinding)bind(component, view, R.layout.item_msg_notice_et);
  }
}
