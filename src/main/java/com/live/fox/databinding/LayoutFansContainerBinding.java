/*
 * Declares the binding type for the layout_fans_container layout. It exposes five views directly
 * to callers (a search EditText, a ClassicsHeader, a RecyclerView, a SmartRefreshLayout and a
 * TextView) and carries one FollowFansViewModel variable. The concrete subclass locates the views
 * and hands them to the constructor, which stores each in a final field. The inflate and bind
 * factories all resolve to R.layout.layout_fans_container, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.FollowFansViewModel;

public abstract class LayoutFansContainerBinding extends ViewDataBinding {

  /**
   * Assigned through the subclass's setViewModel; getViewModel returns null until that has run.
   */
  protected FollowFansViewModel mViewModel;

  /**
   * Like the other view fields, this is set once in the constructor and can be used as soon as
   * inflate or bind returns.
   */
  public final EditText etSearchFans;

  public final ClassicsHeader header;

  public final RecyclerView rvSystem;

  public final SmartRefreshLayout srlHome;

  public final TextView tvFansSearch;

  /**
   * The subclass must pass the views in this parameter order, and each one is stored unchanged in
   * its matching field.
   */
  public LayoutFansContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchFans, ClassicsHeader header, RecyclerView rvSystem,
      SmartRefreshLayout srlHome, TextView tvFansSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchFans = etSearchFans;
    this.header = header;
    this.rvSystem = rvSystem;
    this.srlHome = srlHome;
    this.tvFansSearch = tvFansSearch;
  }

  /**
   * The concrete subclass implements this and is responsible for updating mViewModel.
   */
  public abstract void setViewModel(FollowFansViewModel viewModel);

  public FollowFansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFansContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that all plain factories share one component choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFansContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the view is added to the given root as part of inflation.
    return (LayoutFansContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_fans_container, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutFansContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFansContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent, leaving the caller to add the root view to a container.
    return (LayoutFansContainerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_fans_container, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutFansContainerBinding bind(@NonNull View view) {
    // The view must be the root of a layout_fans_container layout for the result to be this
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFansContainerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only if the binding produced for that layout id is a
    // LayoutFansContainerBinding.
    return (LayoutFansContainerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_fans_container);
  }
}
