/*
 * Typed binding for the dailog_select_photo layout. It exposes a list and three text views and
 * holds a SelectPhotoDialogFragment in mV, which DailogSelectPhotoBindingImpl sets as the click
 * target of the text views. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads reach ViewDataBinding.bind, so a caller gets the same
 * binding type either way.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;

import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment;

public abstract class DailogSelectPhotoBinding extends ViewDataBinding {
  /**
   * Located by view id rather than by a binding tag, and the subclass never binds any value to it.
   */
  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final TextView tvPhotograph;

  @Bindable
  protected SelectPhotoDialogFragment mV;

  /**
   * The subclass supplies the views it found in the inflated tree; _localFieldCount is 0 because
   * nothing observable is bound here.
   */
  public DailogSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHead, TextView tvCancel, TextView tvPhotoAlbum, TextView tvPhotograph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHead = rvHead;
    this.tvCancel = tvCancel;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvPhotograph = tvPhotograph;
  }

  public abstract void setV(@Nullable SelectPhotoDialogFragment v);

  @Nullable
  public SelectPhotoDialogFragment getV() {
    return mV;
  }

  @NonNull
  public static DailogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component selects the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DailogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without a parent's layout params.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DailogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; the returned binding is the
    // same either way.
    return ViewDataBinding.<DailogSelectPhotoBinding>inflateInternal(inflater, R.layout.dailog_select_photo, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DailogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailogSelectPhotoBinding>inflateInternal(inflater, R.layout.dailog_select_photo, null, false, component);
  }

  /**
   * Equivalent to bind(view, null), using the default component.
   */
  public static DailogSelectPhotoBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DailogSelectPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the cast assumes the binding found for it is of this
    // class.
    return (DailogSelectPhotoBinding)bind(component, view, R.layout.dailog_select_photo);
  }
}
