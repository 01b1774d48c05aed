/*
 * Declares the binding contract for the item_live_room_game_two_big layout. It exposes the same
 * three views as the four-per-row game item (ivImg, liveRoomGame and llCp) and binds the same
 * GameFourItemModel type. The static inflate and bind overloads supply the default component when
 * none is given and forward the layout id to the data binding runtime, which returns the concrete
 * subclass for this layout.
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

public abstract class ItemLiveRoomGameTwoBigBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView liveRoomGame;

  @NonNull
  public final LinearLayout llCp;

  /**
   * Model currently bound by the subclass; getItem returns it as stored, and it is null before
   * setItem is called.
   */
  @Bindable
  protected GameFourItemModel mItem;

  public ItemLiveRoomGameTwoBigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg, TextView liveRoomGame,
      LinearLayout llCp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.liveRoomGame = liveRoomGame;
    this.llCp = llCp;
  }

  /**
   * Implementations store the model and schedule a rebind instead of updating the views
   * immediately.
   */
  public abstract void setItem(@Nullable GameFourItemModel item);

  @Nullable
  public GameFourItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLiveRoomGameTwoBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for adding the returned row to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveRoomGameTwoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGameTwoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates R.layout.item_live_room_game_two_big and returns the binding registered
    // for it. The row is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemLiveRoomGameTwoBigBinding>inflateInternal(inflater, R.layout.item_live_room_game_two_big, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGameTwoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveRoomGameTwoBigBinding>inflateInternal(inflater, R.layout.item_live_room_game_two_big, null, false, component);
  }

  public static ItemLiveRoomGameTwoBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGameTwoBigBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast is valid because the runtime maps
    // that layout id to this binding type.
    return (ItemLiveRoomGameTwoBigBinding)bind(component, view, R.layout.item_live_room_game_two_big);
  }
}
