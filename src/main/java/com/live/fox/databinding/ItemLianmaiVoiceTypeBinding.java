/*
 * Declares the binding contract for the item_lianmai_voice_type layout. It holds one
 * LianMaiVoiceEnumUiItemModel variable and exposes no named views, so callers reach the views only
 * through the root. The static inflate and bind overloads resolve the default component and pass
 * the layout id to the data binding runtime, which creates the concrete subclass.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel;

public abstract class ItemLianmaiVoiceTypeBinding extends ViewDataBinding {
  /**
   * Bound model held for the subclass. It is null until setItem runs, and getItem returns it
   * unchanged.
   */
  @Bindable
  protected LianMaiVoiceEnumUiItemModel mItem;

  public ItemLianmaiVoiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, watch its bindSelect LiveData, and schedule a rebind.
   */
  public abstract void setItem(@Nullable LianMaiVoiceEnumUiItemModel item);

  @Nullable
  public LianMaiVoiceEnumUiItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLianmaiVoiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLianmaiVoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLianmaiVoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates R.layout.item_lianmai_voice_type and returns the binding registered for
    // that layout id. The root is attached only when attachToRoot is true.
    return ViewDataBinding.<ItemLianmaiVoiceTypeBinding>inflateInternal(inflater, R.layout.item_lianmai_voice_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLianmaiVoiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLianmaiVoiceTypeBinding>inflateInternal(inflater, R.layout.item_lianmai_voice_type, null, false, component);
  }

  public static ItemLianmaiVoiceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLianmaiVoiceTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast holds because the runtime maps the
    // layout id to this binding type.
    return (ItemLianmaiVoiceTypeBinding)bind(component, view, R.layout.item_lianmai_voice_type);
  }
}
