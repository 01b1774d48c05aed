/*
 * Binds the reset-password form's layout: a fixed table maps eleven view ids to slots 1 to 11, the
 * constructor casts each slot to its view type for the base class, and the root takes slot 0. No
 * view reads or writes the view model here, so a binding pass only clears the dirty flags, and
 * setViewModel just stores the model for other code to use.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.R;

/**
 * Binding of login_resetpwd_fragment (CodeLoginFragment): the views by id; the view model is only
 * held, the fragment wires the fields to it.
 */
public class LoginResetpwdFragmentBindingImpl extends LoginResetpwdFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, matched by its binding tag.
        sViewsWithIds = new SparseIntArray();
        // Each slot number must equal the index the private constructor casts: btn_login at slot 1
        // arrives as bindings[1], a Button. Renumbering only one side breaks the casts.
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.et_cpwd, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.find_password_tips, 5);
        sViewsWithIds.put(R.id.forget_password, 6);
        sViewsWithIds.put(R.id.new_password, 7);
        sViewsWithIds.put(R.id.new_password_confirm, 8);
        sViewsWithIds.put(R.id.new_password_tips, 9);
        sViewsWithIds.put(R.id.new_password_title, 10);
        sViewsWithIds.put(R.id.password_or_verify_box, 11);
    }

    /**
     * Pending-rebind bits. invalidateAll sets them to 0x2 and executeBindings resets them to 0,
     * and hasPendingBindings reports whether they are set.
     */
    private long mDirtyFlags;

    public LoginResetpwdFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LoginResetpwdFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, which is why onFieldChange can return false in every
        // case.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass. After it runs, hasPendingBindings reports false until
        // invalidateAll is called again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.live.fox.BR.viewModel == variableId) {
            setViewModel((com.live.fox.ui.login.LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.live.fox.ui.login.LoginViewModel ViewModel) {
        // The model is only stored: no dirty bit is set and no rebind is requested, since no view
        // in this binding depends on the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
