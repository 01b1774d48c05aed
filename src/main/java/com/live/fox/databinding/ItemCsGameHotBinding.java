/*
 * Declares the base binding for the item_cs_game_hot layout. It exposes the layout's image,
 * container and text views as final fields, and holds a bindable CsHotItemModel that a subclass
 * sets through setItem. The static inflate and bind methods all lead to ViewDataBinding helpers
 * keyed by that layout id, either with the default component or with one supplied by the caller.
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

import live.kotlin.code.viewmodel.uimodel.CsHotItemModel;

public abstract class ItemCsGameHotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCsHotgame;

  @NonNull
  public final LinearLayout llCsHotgame;

  @NonNull
  public final TextView tvCsHotgame;

  /**
   * This holds the model last passed to the subclass's setItem; it is null until an item is set.
   */
  @Bindable
  protected CsHotItemModel mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the implementation for
   * this layout passes 0.
   */
  public ItemCsGameHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCsHotgame, LinearLayout llCsHotgame, TextView tvCsHotgame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCsHotgame = ivCsHotgame;
    this.llCsHotgame = llCsHotgame;
    this.tvCsHotgame = tvCsHotgame;
  }

  public abstract void setItem(@Nullable CsHotItemModel item);

  @Nullable
  public CsHotItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCsGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers without a custom component use
    // the three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemCsGameHotBinding>inflateInternal(inflater, R.layout.item_cs_game_hot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCsGameHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsGameHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result must be added to a container by
    // the caller.
    return ViewDataBinding.<ItemCsGameHotBinding>inflateInternal(inflater, R.layout.item_cs_game_hot, null, false, component);
  }

  public static ItemCsGameHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCsGameHotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_cs_game_hot, since the result is cast to this binding type.
    return (ItemCsGameHotBinding)bind(component, view, R.layout.item_cs_game_hot);
  }
}
