/*
 * Holds typed references to the four views of the dialog_msg_confirm_delete layout plus a
 * MessageViewModel slot, and offers static factories that inflate or bind that layout. Inflate
 * overloads end in ViewDataBinding.inflateInternal and bind overloads end in ViewDataBinding.bind,
 * both with the dialog_msg_confirm_delete id. Overloads without a component add DataBindingUtil's
 * default one. The view fields are fixed at construction. mViewModel is written only through the
 * abstract setViewModel that a subclass implements, and read back through getViewModel.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.MessageViewModel;

public abstract class DialogMsgConfirmDeleteBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @Bindable
  protected MessageViewModel mViewModel;

  public DialogMsgConfirmDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  /**
   * The subclass decides what else happens on assignment, such as whether the views refresh.
   */
  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogMsgConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMsgConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMsgConfirmDeleteBinding>inflateInternal(inflater, R.layout.dialog_msg_confirm_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMsgConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMsgConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached root with no layout params from a
    // parent.
    return ViewDataBinding.<DialogMsgConfirmDeleteBinding>inflateInternal(inflater, R.layout.dialog_msg_confirm_delete, null, false, component);
  }

  public static DialogMsgConfirmDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMsgConfirmDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding for the dialog_msg_confirm_delete id
    // passed here.
    return (DialogMsgConfirmDeleteBinding)bind(component, view, R.layout.dialog_msg_confirm_delete);
  }
}
