/*
 * Declares the base binding for the item_cs_game_top layout, a title row with two text views and
 * two image views exposed as final fields. It holds a bindable CsHotTitleItemModel that a subclass
 * sets through setItem, and the static inflate and bind methods pass the layout id to
 * ViewDataBinding helpers with the default component or one supplied by the caller.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.CsHotTitleItemModel;

public abstract class ItemCsGameTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView hotGameTvMore;

  @NonNull
  public final ImageView ivMmgg;

  @NonNull
  public final ImageView ivgg;

  @NonNull
  public final TextView tvItemHotgame;

  /**
   * This holds the model last given to setItem, and getItem returns it; it is null until an item
   * is set.
   */
  @Bindable
  protected CsHotTitleItemModel mItem;

  /**
   * Subclasses must supply the four views in this order: more text, the two images, then the title
   * text.
   */
  public ItemCsGameTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hotGameTvMore, ImageView ivMmgg, ImageView ivgg, TextView tvItemHotgame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotGameTvMore = hotGameTvMore;
    this.ivMmgg = ivMmgg;
    this.ivgg = ivgg;
    this.tvItemHotgame = tvItemHotgame;
  }

  public abstract void setItem(@Nullable CsHotTitleItemModel item);

  @Nullable
  public CsHotTitleItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCsGameTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsGameTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only sized by it.
    return ViewDataBinding.<ItemCsGameTopBinding>inflateInternal(inflater, R.layout.item_cs_game_top, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCsGameTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCsGameTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without a parent, so the caller must attach it.
    return ViewDataBinding.<ItemCsGameTopBinding>inflateInternal(inflater, R.layout.item_cs_game_top, null, false, component);
  }

  public static ItemCsGameTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCsGameTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_cs_game_top for the cast to this binding type to hold.
    return (ItemCsGameTopBinding)bind(component, view, R.layout.item_cs_game_top);
  }
}
