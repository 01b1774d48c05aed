/*
 * Holds typed references to the seven views of the dialog_big_spin_win layout (a root FrameLayout,
 * an ImageView and five LinearLayouts) and offers static factories to obtain them. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with the dialog_big_spin_win id. Each bind
 * overload reaches ViewDataBinding.bind with the same id. Overloads without a component argument
 * supply DataBindingUtil's default component first. The fields are final and filled once in the
 * constructor, so they keep the same views for the life of the binding.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

public abstract class DialogBigSpinWinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final LinearLayout llGiftContainer1;

  @NonNull
  public final LinearLayout llGiftContainer2;

  @NonNull
  public final LinearLayout llGiftContainer3;

  @NonNull
  public final LinearLayout llGiftContainerRoot;

  /**
   * Assigns each argument to the field of the same name. The five LinearLayout parameters share
   * one type, so the subclass must pass them in exactly this order or the container fields get
   * swapped.
   */
  public DialogBigSpinWinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivBg, LinearLayout llGiftContainer,
      LinearLayout llGiftContainer1, LinearLayout llGiftContainer2, LinearLayout llGiftContainer3,
      LinearLayout llGiftContainerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.llGiftContainer = llGiftContainer;
    this.llGiftContainer1 = llGiftContainer1;
    this.llGiftContainer2 = llGiftContainer2;
    this.llGiftContainer3 = llGiftContainer3;
    this.llGiftContainerRoot = llGiftContainerRoot;
  }

  @NonNull
  public static DialogBigSpinWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBigSpinWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root, if
    // given, only supplies layout params.
    return ViewDataBinding.<DialogBigSpinWinBinding>inflateInternal(inflater, R.layout.dialog_big_spin_win, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBigSpinWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBigSpinWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and carries no layout
    // params from a parent.
    return ViewDataBinding.<DialogBigSpinWinBinding>inflateInternal(inflater, R.layout.dialog_big_spin_win, null, false, component);
  }

  public static DialogBigSpinWinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBigSpinWinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding for the dialog_big_spin_win id given
    // here.
    return (DialogBigSpinWinBinding)bind(component, view, R.layout.dialog_big_spin_win);
  }
}
