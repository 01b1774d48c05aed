package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.UserLetterItemModel;

/**
 * Base type for item_msg_user_edit. Only tvNickName has an id, so it is the only view exposed.
 */
public abstract class ItemMsgUserEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNickName;

  /**
   * Set only through setItem; may be null.
   */
  @Bindable
  protected UserLetterItemModel mItem;

  public ItemMsgUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNickName = tvNickName;
  }

  public abstract void setItem(@Nullable UserLetterItemModel item);

  @Nullable
  public UserLetterItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMsgUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemMsgUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemMsgUserEditBinding>inflateInternal(inflater, R.layout.item_msg_user_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMsgUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no parent layout params.
    return ViewDataBinding.<ItemMsgUserEditBinding>inflateInternal(inflater, R.layout.item_msg_user_edit, null, false, component);
  }

  public static ItemMsgUserEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMsgUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_msg_user_edit.
    return (ItemMsgUserEditBinding)bind(component, view, R.layout.item_msg_user_edit);
  }
}
