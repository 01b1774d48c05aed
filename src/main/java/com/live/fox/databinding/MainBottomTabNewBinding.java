/*
 * Declares the abstract binding for the main bottom tab bar layout. It holds final references to
 * the bar's views: four tabs, each with a plain ImageView and a selected one, plus the tab row
 * containers, an anchor group, background views and a live-opening image. It also keeps one
 * bindable MainViewModel slot. Every static inflate and bind helper ends in ViewDataBinding with
 * the layout main_bottom_tab_new, filling in the default binding component when none is passed.
 * Callers inflate or bind first and then set the view model, so the concrete subclass can push its
 * values into these views.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.MainViewModel;

public abstract class MainBottomTabNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTab1;

  /**
   * Selected-state partner of ivTab1; the subclass shows exactly one of the pair, depending on the
   * selected tab position.
   */
  @NonNull
  public final ImageView ivTab1S;

  @NonNull
  public final ImageView ivTab2;

  @NonNull
  public final ImageView ivTab2S;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final ImageView ivTab3S;

  @NonNull
  public final ImageView ivTab4;

  @NonNull
  public final ImageView ivTab4S;

  @NonNull
  public final ImageView layoutOpenLive;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTab4;

  @NonNull
  public final Group mainTabAnchorGroup;

  @NonNull
  public final View mainTabBg;

  @NonNull
  public final View mainTabMiddleBg;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, in this exact parameter order.
   * _localFieldCount is how many observable fields the subclass tracks, which is 2 in
   * MainBottomTabNewBindingImpl.
   */
  public MainBottomTabNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTab1, ImageView ivTab1S, ImageView ivTab2, ImageView ivTab2S, ImageView ivTab3,
      ImageView ivTab3S, ImageView ivTab4, ImageView ivTab4S, ImageView layoutOpenLive,
      LinearLayout llTab1, LinearLayout llTab2, LinearLayout llTab3, LinearLayout llTab4,
      Group mainTabAnchorGroup, View mainTabBg, View mainTabMiddleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTab1 = ivTab1;
    this.ivTab1S = ivTab1S;
    this.ivTab2 = ivTab2;
    this.ivTab2S = ivTab2S;
    this.ivTab3 = ivTab3;
    this.ivTab3S = ivTab3S;
    this.ivTab4 = ivTab4;
    this.ivTab4S = ivTab4S;
    this.layoutOpenLive = layoutOpenLive;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTab4 = llTab4;
    this.mainTabAnchorGroup = mainTabAnchorGroup;
    this.mainTabBg = mainTabBg;
    this.mainTabMiddleBg = mainTabMiddleBg;
  }

  /**
   * The implementation stores the model, marks the binding dirty and asks for a rebind, so the
   * views update on the next binding pass rather than right away.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns whatever was last set, or null before the first setViewModel call.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and the default component, so the returned root view is detached and
   * has no parent layout params.
   */
  @NonNull
  public static MainBottomTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; the binding is still returned,
   * not the parent.
   */
  @NonNull
  public static MainBottomTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBottomTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.main_bottom_tab_new and builds the binding registered for
    // that layout.
    return ViewDataBinding.<MainBottomTabNewBinding>inflateInternal(inflater, R.layout.main_bottom_tab_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainBottomTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<MainBottomTabNewBinding>inflateInternal(inflater, R.layout.main_bottom_tab_new, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout's root instead of inflating a new one.
   */
  public static MainBottomTabNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBottomTabNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this type for the
    // caller.
    return (MainBottomTabNewBinding)bind(component, view, R.layout.main_bottom_tab_new);
  }
}
