/*
 * Typed binding for the dialog_app_custom layout. It holds a root FrameLayout and three text views
 * and declares no variables. Both inflate paths end in ViewDataBinding.inflateInternal with this
 * layout id, and both bind paths end in ViewDataBinding.bind.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public abstract class DialogAppCustomBinding extends ViewDataBinding {
  /**
   * The root of the layout; DialogAppCustomBindingImpl finds it at index 0 of its bindings array.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass passes views it has already located; _localFieldCount is 0 there.
   */
  public DialogAppCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tvCancel, TextView tvConfirm, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogAppCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component makes the default binding component apply.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogAppCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params reach the root.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAppCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root before the binding is
    // returned.
    return ViewDataBinding.<DialogAppCustomBinding>inflateInternal(inflater, R.layout.dialog_app_custom, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogAppCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAppCustomBinding>inflateInternal(inflater, R.layout.dialog_app_custom, null, false, component);
  }

  /**
   * Same as bind(view, null), using the default component.
   */
  public static DialogAppCustomBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAppCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root, because the cast assumes its binding is of this class.
    return (DialogAppCustomBinding)bind(component, view, R.layout.dialog_app_custom);
  }
}
