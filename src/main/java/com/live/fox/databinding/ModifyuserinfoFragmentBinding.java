/*
 * Declares the abstract binding for the modifyuserinfo_fragment layout. It holds final references
 * to the form's views: text inputs with their layouts, a phone-code text view, a head image, a
 * camera image, sex radio buttons, a label, a button and the scrolling root. It also keeps two
 * bindable slots, a LoginViewModel and a LoginPageType, which a concrete subclass fills through
 * the two abstract setters. The static inflate and bind helpers go through ViewDataBinding with
 * the layout id, using the default binding component when none is passed.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.live.fox.R;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.login.LoginViewModel;

public abstract class ModifyuserinfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etCpwd;

  @NonNull
  public final TextInputEditText etNickname;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextView getPhoneCode;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final ImageView ivMinicamera;

  @NonNull
  public final NestedScrollView layoutRoot;

  @NonNull
  public final TextInputLayout passwordOrVerifyBox;

  @NonNull
  public final RadioGroup rbSex;

  @NonNull
  public final TextInputLayout registerHint;

  @NonNull
  public final RadioButton rvSex1;

  @NonNull
  public final RadioButton rvSex2;

  @NonNull
  public final TextView tvUsernameLabel;

  /**
   * Protected so the subclass setter can store it; null until setViewModel is called.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Second bindable input, independent of the view model; either one may be set first, and each
   * stays null until its setter runs.
   */
  @Bindable
  protected LoginPageType mLoginPageType;

  /**
   * Receives views already located by the subclass. The argument order must match the field order,
   * because each parameter is assigned to the field of the same name.
   */
  public ModifyuserinfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, TextInputEditText etCode, TextInputEditText etCpwd,
      TextInputEditText etNickname, TextInputEditText etPhone, TextInputEditText etPwd,
      TextView getPhoneCode, ShapeableImageView ivHead, ImageView ivMinicamera,
      NestedScrollView layoutRoot, TextInputLayout passwordOrVerifyBox, RadioGroup rbSex,
      TextInputLayout registerHint, RadioButton rvSex1, RadioButton rvSex2,
      TextView tvUsernameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etCpwd = etCpwd;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.getPhoneCode = getPhoneCode;
    this.ivHead = ivHead;
    this.ivMinicamera = ivMinicamera;
    this.layoutRoot = layoutRoot;
    this.passwordOrVerifyBox = passwordOrVerifyBox;
    this.rbSex = rbSex;
    this.registerHint = registerHint;
    this.rvSex1 = rvSex1;
    this.rvSex2 = rvSex2;
    this.tvUsernameLabel = tvUsernameLabel;
  }

  /**
   * The implementation decides how a new model reaches the views; this class only stores what the
   * getter returns.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, in the same way as setViewModel, for the page-type slot.
   */
  public abstract void setLoginPageType(@Nullable LoginPageType loginPageType);

  @Nullable
  public LoginPageType getLoginPageType() {
    return mLoginPageType;
  }

  /**
   * Inflates a detached copy of the layout with the default component and no parent.
   */
  @NonNull
  public static ModifyuserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyuserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root, but the binding is still what gets
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyuserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.modifyuserinfo_fragment and creates the binding registered
    // for it.
    return ViewDataBinding.<ModifyuserinfoFragmentBinding>inflateInternal(inflater, R.layout.modifyuserinfo_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModifyuserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ModifyuserinfoFragmentBinding>inflateInternal(inflater, R.layout.modifyuserinfo_fragment, null, false, component);
  }

  /**
   * Uses an existing view that already holds this layout's root instead of inflating.
   */
  public static ModifyuserinfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyuserinfoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this type; the view has to come from
    // modifyuserinfo_fragment.
    return (ModifyuserinfoFragmentBinding)bind(component, view, R.layout.modifyuserinfo_fragment);
  }
}
