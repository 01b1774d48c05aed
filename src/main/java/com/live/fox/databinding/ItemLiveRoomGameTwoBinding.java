/*
 * Declares the views and bindable item for the item_live_room_game_two layout, while
 * ItemLiveRoomGameTwoBindingImpl and ItemLiveRoomGameTwoBigBindingImpl extend it and supply
 * setItem and the binding logic. The inflate overloads end in ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads attach to a view already inflated. Overloads without a
 * component argument pass DataBindingUtil's default component.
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

import live.kotlin.code.viewmodel.uimodel.GameFourItemModel;

public abstract class ItemLiveRoomGameTwoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView liveRoomGame;

  @NonNull
  public final LinearLayout llCp;

  /**
   * Set by the subclass setItem and read back unchanged by getItem, so it is null until an item is
   * supplied.
   */
  @Bindable
  protected GameFourItemModel mItem;

  /**
   * The subclasses pass 0 for _localFieldCount and hand in the views in the order image, text,
   * root.
   */
  public ItemLiveRoomGameTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView liveRoomGame, LinearLayout llCp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.liveRoomGame = liveRoomGame;
    this.llCp = llCp;
  }

  public abstract void setItem(@Nullable GameFourItemModel item);

  @Nullable
  public GameFourItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLiveRoomGameTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveRoomGameTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGameTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLiveRoomGameTwoBinding>inflateInternal(inflater, R.layout.item_live_room_game_two, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGameTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveRoomGameTwoBinding>inflateInternal(inflater, R.layout.item_live_room_game_two, null, false, component);
  }

  public static ItemLiveRoomGameTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGameTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveRoomGameTwoBinding)bind(component, view, R.layout.item_live_room_game_two);
  }
}
