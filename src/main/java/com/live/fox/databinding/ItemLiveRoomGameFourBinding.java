/*
 * Declares the binding contract for the item_live_room_game_four layout. It exposes its image, its
 * name text and its container as public fields, and holds one GameFourItemModel variable. The
 * inflate and bind overloads fill in the default component when none is given and pass the layout
 * id to the data binding runtime, which creates the concrete subclass that implements setItem.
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

public abstract class ItemLiveRoomGameFourBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView liveRoomGame;

  @NonNull
  public final LinearLayout llCp;

  /**
   * Current model, set only through the subclass's setItem; getItem returns it unchanged,
   * including null.
   */
  @Bindable
  protected GameFourItemModel mItem;

  public ItemLiveRoomGameFourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, TextView liveRoomGame, LinearLayout llCp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.liveRoomGame = liveRoomGame;
    this.llCp = llCp;
  }

  /**
   * Implementations store the model and schedule a deferred rebind of the image and the name.
   */
  public abstract void setItem(@Nullable GameFourItemModel item);

  @Nullable
  public GameFourItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLiveRoomGameFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned row is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLiveRoomGameFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGameFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates R.layout.item_live_room_game_four and returns its registered binding.
    // The row is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemLiveRoomGameFourBinding>inflateInternal(inflater, R.layout.item_live_room_game_four, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLiveRoomGameFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLiveRoomGameFourBinding>inflateInternal(inflater, R.layout.item_live_room_game_four, null, false, component);
  }

  public static ItemLiveRoomGameFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveRoomGameFourBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout; the cast depends on the runtime's
    // layout-id mapping.
    return (ItemLiveRoomGameFourBinding)bind(component, view, R.layout.item_live_room_game_four);
  }
}
