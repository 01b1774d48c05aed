/*
 * Typed binding for the dialog_big_spin_no_free_times layout. It exposes a root FrameLayout, a
 * close image, an inner LinearLayout and a rules text view, with no bound variables. The inflate
 * overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * reach ViewDataBinding.bind, so callers get the same binding type from either path.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public abstract class DialogBigSpinNoFreeTimesBinding extends ViewDataBinding {
  /**
   * The root view; DialogBigSpinNoFreeTimesBindingImpl takes it from index 0 of the bindings
   * array.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvRules;

  /**
   * The subclass passes the four located views and a local field count of 0.
   */
  public DialogBigSpinNoFreeTimesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, ImageView ivClose, LinearLayout llContainer,
      TextView tvRules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvRules = tvRules;
  }

  @NonNull
  public static DialogBigSpinNoFreeTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component selects the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogBigSpinNoFreeTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and gets no parent layout params.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBigSpinNoFreeTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; either way the binding is
    // returned.
    return ViewDataBinding.<DialogBigSpinNoFreeTimesBinding>inflateInternal(inflater, R.layout.dialog_big_spin_no_free_times, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogBigSpinNoFreeTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBigSpinNoFreeTimesBinding>inflateInternal(inflater, R.layout.dialog_big_spin_no_free_times, null, false, component);
  }

  /**
   * Same as bind(view, null), with the default component.
   */
  public static DialogBigSpinNoFreeTimesBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogBigSpinNoFreeTimesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root; the cast assumes the binding found for it is of this
    // class.
    return (DialogBigSpinNoFreeTimesBinding)bind(component, view, R.layout.dialog_big_spin_no_free_times);
  }
}
