/*
 * Declares the three typed TextView references and the item slot for the device-manager info row.
 * It also offers static entry points that inflate item_device_manger_info or bind an existing view
 * to it. The subclass supplies setItem and the binding logic, and getItem returns whatever setItem
 * last stored.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel;

public abstract class ItemDeviceMangerInfoBinding extends ViewDataBinding {
  public final TextView tvDeviceName;

  public final TextView tvIp;

  public final TextView tvTime;

  /**
   * The last model passed to setItem, or null before the first call.
   */
  protected LoginDeviceItemModel mItem;

  public ItemDeviceMangerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceName, TextView tvIp, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceName = tvDeviceName;
    this.tvIp = tvIp;
    this.tvTime = tvTime;
  }

  public abstract void setItem(LoginDeviceItemModel Item);

  public LoginDeviceItemModel getItem() {
    return mItem;
  }

  public static ItemDeviceMangerInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component and delegate to the
    // deprecated component-taking forms, which pass the layout id to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDeviceMangerInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceMangerInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_device_manger_info, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemDeviceMangerInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must add
    // it to a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_device_manger_info, null, false, component);
  }

  public static ItemDeviceMangerInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceMangerInfoBinding bind(View view,
      Object component) {
    // The layout id passed here tells the binding lookup which binding class to create for the
    // given view.
    return (ItemDeviceMangerInfoBinding)bind(component, view, R.layout.item_device_manger_info);
  }
}
