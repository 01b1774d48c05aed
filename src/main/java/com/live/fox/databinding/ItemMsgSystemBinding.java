/*
 * Declares the views and bindable CommonMsgItemModel for the item_msg_system layout (itemRoot,
 * tvDelMsg and tvMarkRead), with ItemMsgSystemBindingImpl binding the item's info. The inflate
 * overloads pass that layout id to ViewDataBinding.inflateInternal, and the bind overloads attach
 * to an already inflated view. Those without a component argument use DataBindingUtil's default
 * component.
 */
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

import live.kotlin.code.viewmodel.CommonMsgItemModel;

public abstract class ItemMsgSystemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  /**
   * Exposed for callers but given no binding expression; the subclass locates it by id.
   */
  @NonNull
  public final TextView tvDelMsg;

  /**
   * The subclass passes this view to setVisibleOrGone with the same zero-status flag it uses for
   * its status View.
   */
  @NonNull
  public final TextView tvMarkRead;

  /**
   * Null until setItem runs; getItem returns it unchanged.
   */
  @Bindable
  protected CommonMsgItemModel mItem;

  public ItemMsgSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot, TextView tvDelMsg, TextView tvMarkRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.tvDelMsg = tvDelMsg;
    this.tvMarkRead = tvMarkRead;
  }

  public abstract void setItem(@Nullable CommonMsgItemModel item);

  @Nullable
  public CommonMsgItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through; with a parent and attachToRoot true, the
    // inflated layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgSystemBinding>inflateInternal(inflater, R.layout.item_msg_system, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMsgSystemBinding>inflateInternal(inflater, R.layout.item_msg_system, null, false, component);
  }

  public static ItemMsgSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgSystemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMsgSystemBinding)bind(component, view, R.layout.item_msg_system);
  }
}
