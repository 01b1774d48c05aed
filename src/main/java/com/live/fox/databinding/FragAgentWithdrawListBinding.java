/*
 * Holds typed references to the views of the frag_agent_withdraw_list layout (a ClassicsHeader,
 * three TextViews, a RecyclerView and a SmartRefreshLayout) plus an AgentRecordViewModel slot.
 * Static factories inflate that layout through ViewDataBinding.inflateInternal, or wrap an
 * existing tree through ViewDataBinding.bind, each with the frag_agent_withdraw_list id. Overloads
 * without a component first fetch DataBindingUtil's default. View fields are fixed at
 * construction. The view model is written only through the abstract setViewModel and read through
 * getViewModel, so a concrete subclass defines what setting it does.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.AgentRecordViewModel;

public abstract class FragAgentWithdrawListBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final TextView itemRerocdTitle;

  @NonNull
  public final TextView itemWithdrawStatus;

  @NonNull
  public final TextView itemWithdrawTime;

  @NonNull
  public final RecyclerView refreshRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshRefreshLayout;

  @Bindable
  protected AgentRecordViewModel mViewModel;

  /**
   * Copies each view into its field once. The subclass chooses which mapped view fills each
   * parameter, so passing the three TextViews in another order would silently swap
   * itemRerocdTitle, itemWithdrawStatus and itemWithdrawTime.
   */
  public FragAgentWithdrawListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsHeader header, TextView itemRerocdTitle, TextView itemWithdrawStatus,
      TextView itemWithdrawTime, RecyclerView refreshRecyclerView,
      SmartRefreshLayout refreshRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.itemRerocdTitle = itemRerocdTitle;
    this.itemWithdrawStatus = itemWithdrawStatus;
    this.itemWithdrawTime = itemWithdrawTime;
    this.refreshRecyclerView = refreshRecyclerView;
    this.refreshRefreshLayout = refreshRefreshLayout;
  }

  public abstract void setViewModel(@Nullable AgentRecordViewModel viewModel);

  @Nullable
  public AgentRecordViewModel getViewModel() {
    // Returns the last value set, or null if none was.
    return mViewModel;
  }

  @NonNull
  public static FragAgentWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAgentWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root, if
    // given, only supplies layout params.
    return ViewDataBinding.<FragAgentWithdrawListBinding>inflateInternal(inflater, R.layout.frag_agent_withdraw_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragAgentWithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAgentWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the returned root is detached and the caller must place it.
    return ViewDataBinding.<FragAgentWithdrawListBinding>inflateInternal(inflater, R.layout.frag_agent_withdraw_list, null, false, component);
  }

  public static FragAgentWithdrawListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragAgentWithdrawListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind producing a binding for the frag_agent_withdraw_list id
    // passed here.
    return (FragAgentWithdrawListBinding)bind(component, view, R.layout.frag_agent_withdraw_list);
  }
}
