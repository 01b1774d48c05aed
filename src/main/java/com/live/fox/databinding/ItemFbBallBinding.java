/*
 * Declares the title TextView and item slot for a ball-selection row, plus static ways to inflate
 * item_fb_ball or bind an existing view. The subclass performs the binding.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.BallItemModel;

public abstract class ItemFbBallBinding extends ViewDataBinding {
  public final TextView tvTitle;

  /**
   * The model from the last setItem call, or null before one.
   */
  protected BallItemModel mItem;

  public ItemFbBallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(BallItemModel Item);

  public BallItemModel getItem() {
    return mItem;
  }

  public static ItemFbBallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated overload, which
    // inflates by layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFbBallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFbBallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fb_ball, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemFbBallBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fb_ball, null, false, component);
  }

  public static ItemFbBallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFbBallBinding bind(View view,
      Object component) {
    // The layout id selects the binding class created for the given view.
    return (ItemFbBallBinding)bind(component, view, R.layout.item_fb_ball);
  }
}
