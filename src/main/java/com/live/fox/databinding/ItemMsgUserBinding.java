package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.UserLetterItemModel;

/**
 * Base type for item_msg_user. It exposes the four views that carry ids, plus the bindable item.
 */
public abstract class ItemMsgUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvDelMsg;

  @NonNull
  public final TextView tvMarkRead;

  @NonNull
  public final TextView tvNickName;

  /**
   * Set only through setItem; getItem returns the last value set, which may be null.
   */
  @Bindable
  protected UserLetterItemModel mItem;

  public ItemMsgUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, TextView tvDelMsg, TextView tvMarkRead, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.tvDelMsg = tvDelMsg;
    this.tvMarkRead = tvMarkRead;
    this.tvNickName = tvNickName;
  }

  public abstract void setItem(@Nullable UserLetterItemModel item);

  @Nullable
  public UserLetterItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMsgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemMsgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemMsgUserBinding>inflateInternal(inflater, R.layout.item_msg_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMsgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout params.
    return ViewDataBinding.<ItemMsgUserBinding>inflateInternal(inflater, R.layout.item_msg_user, null, false, component);
  }

  public static ItemMsgUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMsgUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_msg_user, or the cast and lookup fail.
    return (ItemMsgUserBinding)bind(component, view, R.layout.item_msg_user);
  }
}
