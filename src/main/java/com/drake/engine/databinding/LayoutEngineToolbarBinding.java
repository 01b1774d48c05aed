/*
 * Declares the typed view fields of the plain toolbar layout and the static methods that build its
 * binding. The inflate overloads chain down to inflateInternal with
 * R.layout.layout_engine_toolbar, and both bind overloads call the library's bind with that id and
 * cast the result to this class. The view references come in through the constructor from
 * LayoutEngineToolbarBindingImpl.
 */
package com.drake.engine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drake.engine.R;

public abstract class LayoutEngineToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIvRight;

  @NonNull
  public final ImageView actionLeft;

  @NonNull
  public final TextView actionRight;

  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final ConstraintLayout actionbar;

  /**
   * Each view argument is assigned unchanged. The subclass supplies the root ConstraintLayout as
   * actionbar and four child views located by id.
   */
  public LayoutEngineToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIvRight, ImageView actionLeft, TextView actionRight, TextView actionTitle,
      ConstraintLayout actionbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIvRight = actionIvRight;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.actionTitle = actionTitle;
    this.actionbar = actionbar;
  }

  @NonNull
  public static LayoutEngineToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument matches only the Object-component overload, which inflates with no parent,
    // no attachment and no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutEngineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutEngineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEngineToolbarBinding>inflateInternal(inflater, R.layout.layout_engine_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEngineToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEngineToolbarBinding>inflateInternal(inflater, R.layout.layout_engine_toolbar, null, false, component);
  }

  public static LayoutEngineToolbarBinding bind(@NonNull View view) {
    // Uses a null component; the overload below casts the library's result to this class.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutEngineToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEngineToolbarBinding)bind(component, view, R.layout.layout_engine_toolbar);
  }
}
