/*
 * Typed binding for the bottom_layout_lianmai_voice_types layout. It exposes the list and the two
 * text views found in the inflated hierarchy and holds a LianMaiSettingViewModel, while
 * BottomLayoutLianmaiVoiceTypesBindingImpl assigns the model and updates the views. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind, so the same binding serves fresh inflation and an already inflated
 * view.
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

import live.kotlin.code.viewmodel.LianMaiSettingViewModel;

public abstract class BottomLayoutLianmaiVoiceTypesBinding extends ViewDataBinding {
  /**
   * A RecyclerView; the subclass passes it to MultiRecyclerViewAdapter.bindItems on each rebind
   * that touches the view model or its data.
   */
  @NonNull
  public final RecyclerView ivHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @Bindable
  protected LianMaiSettingViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount sizes the base class's table
   * of observed fields, and the subclass passes 1.
   */
  public BottomLayoutLianmaiVoiceTypesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ivHead, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setViewModel(@Nullable LianMaiSettingViewModel viewModel);

  @Nullable
  public LianMaiSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomLayoutLianmaiVoiceTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component makes the binding use the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BottomLayoutLianmaiVoiceTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout params are applied to
    // the root.
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomLayoutLianmaiVoiceTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to inflateInternal; when attachToRoot is true the
    // inflated root is added to root.
    return ViewDataBinding.<BottomLayoutLianmaiVoiceTypesBinding>inflateInternal(inflater, R.layout.bottom_layout_lianmai_voice_types, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomLayoutLianmaiVoiceTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomLayoutLianmaiVoiceTypesBinding>inflateInternal(inflater, R.layout.bottom_layout_lianmai_voice_types, null, false, component);
  }

  public static BottomLayoutLianmaiVoiceTypesBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomLayoutLianmaiVoiceTypesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the cast assumes the binding found for it
    // is of this class.
    return (BottomLayoutLianmaiVoiceTypesBinding)bind(component, view, R.layout.bottom_layout_lianmai_voice_types);
  }
}
