/*
 * Holds typed references to the five views of the dialog_big_spin_rules layout and offers static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and every bind overload ends in ViewDataBinding.bind with the same id. Callers
 * get either a newly inflated view tree or a wrapper around an existing one. Overloads without a
 * component argument supply DataBindingUtil's default component and then delegate. The view fields
 * are final and set once in the constructor, so a concrete subclass must pass the matched views in
 * the order the constructor lists them.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;
import com.live.fox.ui.view.MyWebView;

public abstract class DialogBigSpinRulesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final MyWebView webView;

  /**
   * Stores each view argument as given. The subclass decides which mapped view fills which
   * parameter, so passing two views of the same type in the wrong order would swap those fields
   * without any error.
   */
  public DialogBigSpinRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivClose, FrameLayout llContainer, TextView tvRules,
      MyWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvRules = tvRules;
    this.webView = webView;
  }

  @NonNull
  public static DialogBigSpinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBigSpinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBigSpinRulesBinding>inflateInternal(inflater, R.layout.dialog_big_spin_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBigSpinRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the returned root is detached and
    // carries no layout params from a container; the caller must add it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBigSpinRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBigSpinRulesBinding>inflateInternal(inflater, R.layout.dialog_big_spin_rules, null, false, component);
  }

  public static DialogBigSpinRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBigSpinRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing a binding for the dialog_big_spin_rules id passed
    // here.
    return (DialogBigSpinRulesBinding)bind(component, view, R.layout.dialog_big_spin_rules);
  }
}
