/*
 * Declares the binding for the login-device layout: a RecyclerView and three TextViews, plus the
 * LoginDeviceViewModel they display. A subclass supplies setViewModel. The static inflate and bind
 * methods create instances for R.layout.activity_login_device_manger, and the overloads that are
 * not deprecated pass a null component.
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

import live.kotlin.code.viewmodel.LoginDeviceViewModel;

public abstract class ActivityLoginDeviceMangerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvTime;

  /**
   * Bindable field returned by getViewModel. The subclass's setViewModel writes it and schedules
   * the rebind.
   */
  @Bindable
  protected LoginDeviceViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass tracks. The views
   * come from that subclass's slot array.
   */
  public ActivityLoginDeviceMangerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDevice, TextView tvDeviceName, TextView tvIp, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevice = rvDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvIp = tvIp;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable LoginDeviceViewModel viewModel);

  @Nullable
  public LoginDeviceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot keeps the usual LayoutInflater meaning: when true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityLoginDeviceMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginDeviceMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginDeviceMangerBinding>inflateInternal(inflater, R.layout.activity_login_device_manger, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityLoginDeviceMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginDeviceMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginDeviceMangerBinding>inflateInternal(inflater, R.layout.activity_login_device_manger, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The cast assumes the view came from this layout.
   */
  public static ActivityLoginDeviceMangerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoginDeviceMangerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLoginDeviceMangerBinding)bind(component, view, R.layout.activity_login_device_manger);
  }
}
