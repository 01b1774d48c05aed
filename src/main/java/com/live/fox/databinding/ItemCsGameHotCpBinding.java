/*
 * Declares the base binding for the item_cs_game_hot_cp layout, a cell with a left and a right
 * game, each with an image, a LinearLayout and a text view. It holds a bindable CsHotCPItemModel
 * that a subclass sets through setItem. The static inflate and bind methods pass that layout id to
 * ViewDataBinding helpers, using the default component unless the caller supplies one.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.CsHotCPItemModel;

public abstract class ItemCsGameHotCpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCsHotgameLeft;

  @NonNull
  public final ImageView ivCsHotgameRight;

  @NonNull
  public final LinearLayout llCsHotgameLeft;

  @NonNull
  public final LinearLayout llCsHotgameRight;

  @NonNull
  public final TextView tvCsHotgameLeft;

  @NonNull
  public final TextView tvCsHotgameRight;

  /**
   * This holds the model last passed to setItem, and getItem returns it; it is null before any
   * item is set.
   */
  @Bindable
  protected CsHotCPItemModel mItem;

  /**
   * The six views arrive in the fixed order left image, right image, left container, right
   * container, left text, right text, and subclasses must pass them in that order.
   */
  public ItemCsGameHotCpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCsHotgameLeft, ImageView ivCsHotgameRight, LinearLayout llCsHotgameLeft,
      LinearLayout llCsHotgameRight, TextView tvCsHotgameLeft, TextView tvCsHotgameRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCsHotgameLeft = ivCsHotgameLeft;
    this.ivCsHotgameRight = ivCsHotgameRight;
    this.llCsHotgameLeft = llCsHotgameLeft;
    this.llCsHotgameRight = llCsHotgameRight;
    this.tvCsHotgameLeft = tvCsHotgameLeft;
    this.tvCsHotgameRight = tvCsHotgameRight;
  }

  public abstract void setItem(@Nullable CsHotCPItemModel item);

  @Nullable
  public CsHotCPItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCsGameHotCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is used, so the result matches the four-argument
    // form with no custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsGameHotCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated cell is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ItemCsGameHotCpBinding>inflateInternal(inflater, R.layout.item_cs_game_hot_cp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCsGameHotCpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsGameHotCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must place the returned root.
    return ViewDataBinding.<ItemCsGameHotCpBinding>inflateInternal(inflater, R.layout.item_cs_game_hot_cp, null, false, component);
  }

  public static ItemCsGameHotCpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCsGameHotCpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_cs_game_hot_cp for the cast to this binding type to
    // hold.
    return (ItemCsGameHotCpBinding)bind(component, view, R.layout.item_cs_game_hot_cp);
  }
}
