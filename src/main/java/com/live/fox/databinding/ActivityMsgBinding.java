/*
 * Declares the binding for the message layout. It exposes the layout's button, containers and text
 * views, three included container bindings, and the MessageViewModel they display. A subclass
 * supplies setViewModel. The static inflate and bind methods create instances for
 * R.layout.activity_msg. The overloads that are not deprecated fill in the default binding
 * component from DataBindingUtil, so whatever default is set applies to this layout.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.MessageViewModel;

public abstract class ActivityMsgBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSystem;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final ConstraintLayout llNotice;

  /**
   * Included layouts are held as their own binding objects, so their views are reached through
   * these fields.
   */
  @NonNull
  public final LayoutMsgNoticeContainerBinding llNoticeContainer;

  @NonNull
  public final ConstraintLayout llPrivate;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final ConstraintLayout llSystem;

  @NonNull
  public final LayoutMsgSystemContainerBinding llSystemContainer;

  @NonNull
  public final LayoutMsgUserContainerBinding llUserLetterContainer;

  @NonNull
  public final TextView tvMarkRead;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvSystem;

  /**
   * Bindable field returned by getViewModel. The subclass's setViewModel writes it.
   */
  @Bindable
  protected MessageViewModel mViewModel;

  /**
   * Stores the views and include bindings handed in by the subclass. The local field count tells
   * the base class how many observable slots to track.
   */
  public ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSystem, LinearLayout llDelete, ConstraintLayout llNotice,
      LayoutMsgNoticeContainerBinding llNoticeContainer, ConstraintLayout llPrivate,
      LinearLayout llSelectAll, ConstraintLayout llSystem,
      LayoutMsgSystemContainerBinding llSystemContainer,
      LayoutMsgUserContainerBinding llUserLetterContainer, TextView tvMarkRead, TextView tvNotice,
      TextView tvPrivate, TextView tvSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSystem = btnSystem;
    this.llDelete = llDelete;
    this.llNotice = llNotice;
    this.llNoticeContainer = llNoticeContainer;
    this.llPrivate = llPrivate;
    this.llSelectAll = llSelectAll;
    this.llSystem = llSystem;
    this.llSystemContainer = llSystemContainer;
    this.llUserLetterContainer = llUserLetterContainer;
    this.tvMarkRead = tvMarkRead;
    this.tvNotice = tvNotice;
    this.tvPrivate = tvPrivate;
    this.tvSystem = tvSystem;
  }

  public abstract void setViewModel(@Nullable MessageViewModel viewModel);

  @Nullable
  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly. The non-deprecated overloads call into these with the default
   * component.
   */
  @Deprecated
  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
  }

  /**
   * Finds or creates the binding for a view of this layout using the default component. The cast
   * assumes the view came from R.layout.activity_msg.
   */
  public static ActivityMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
  }
}
