/*
 * Declares the avatar, second image, follow and name view references and the item slot for the
 * fans list row. It also offers static ways to inflate item_fans_new or bind an existing view. The
 * binding logic lives in the subclass, and these helpers use DataBindingUtil's default component
 * when none is passed.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;

import live.kotlin.code.viewmodel.CommonUserItemModel;

public abstract class ItemFansNewBinding extends ViewDataBinding {
  public final ShapeableImageView ivHead;

  public final ImageView ivZbz;

  public final TextView tvFollow;

  public final TextView tvName;

  /**
   * Holds the model from the last setItem call, or null before one.
   */
  protected CommonUserItemModel mItem;

  public ItemFansNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivHead, ImageView ivZbz, TextView tvFollow, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivZbz = ivZbz;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
  }

  public abstract void setItem(CommonUserItemModel Item);

  public CommonUserItemModel getItem() {
    return mItem;
  }

  public static ItemFansNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload, which inflates the layout
    // by its id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFansNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFansNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fans_new, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemFansNewBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root comes back unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fans_new, null, false, component);
  }

  public static ItemFansNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFansNewBinding bind(View view,
      Object component) {
    // The layout id tells the lookup which binding class to build for this view.
    return (ItemFansNewBinding)bind(component, view, R.layout.item_fans_new);
  }
}
