/*
 * Binds the registration form's layout and turns it into input for the login view model. The
 * constructor maps fifteen ids to slots 1 to 15, then hooks up five text fields and two buttons.
 * After every edit, each field copies its text into one of the model's MutableLiveData values, and
 * the two buttons forward their clicks to the model. Every hook looks up mViewModel when its event
 * fires, so the model can be set after construction; until then, edits and clicks are dropped.
 * Nothing flows back from the model into the views, so binding passes do nothing.
 */
package com.live.fox.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.live.fox.R;
import com.live.fox.ui.login.LoginPageType;
import com.live.fox.ui.login.LoginViewModel;

/**
 * Binding of modifyuserinfo_fragment (registration form): the views by id; the fields write into
 * the view model as they are typed (account, code, passwords, nickname), "get code" sends a
 * registration code and the button checks and sends the form.
 */
public class ModifyuserinfoFragmentBindingImpl extends ModifyuserinfoFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, matched by its binding tag.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings index cast in the constructor: et_phone is slot 5
        // and arrives as the etPhone TextInputEditText.
        sViewsWithIds.put(R.id.btn_login, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.et_cpwd, 3);
        sViewsWithIds.put(R.id.et_nickname, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.get_phone_code, 7);
        sViewsWithIds.put(R.id.iv_head, 8);
        sViewsWithIds.put(R.id.iv_minicamera, 9);
        sViewsWithIds.put(R.id.password_or_verify_box, 10);
        sViewsWithIds.put(R.id.rb_sex, 11);
        sViewsWithIds.put(R.id.register_hint, 12);
        sViewsWithIds.put(R.id.rv_sex1, 13);
        sViewsWithIds.put(R.id.rv_sex2, 14);
        sViewsWithIds.put(R.id.tv_username_label, 15);
    }

    public ModifyuserinfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ModifyuserinfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Each field writes into the view model's value of the same name as it is typed.
        writeInto(etPhone, 0);
        writeInto(etCode, 1);
        writeInto(etPwd, 2);
        writeInto(etCpwd, 3);
        writeInto(etNickname, 4);
        getPhoneCode.setOnClickListener(v -> {
            if (mViewModel != null) {
                // The 1 is passed through to sendVerifyCode unchanged, together with the clicked
                // view.
                mViewModel.sendVerifyCode(1, v);
            }
        });
        btnLogin.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.validateRegister(v);
            }
        });
        invalidateAll();
    }

    /**
     * The which index picks the target when the text changes, not when the watcher is added: 0 is
     * the account, 1 the verify code, 2 the new password, 3 the confirm password, and any other
     * value the nickname.
     */
    private void writeInto(EditText field, int which) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The model is read once into a local, so every step of this callback uses the
                // same model. With no model, the edit is dropped.
                LoginViewModel viewModel = mViewModel;
                if (viewModel == null) {
                    return;
                }
                MutableLiveData<String> target;
                switch (which) {
                    case 0:
                        target = viewModel.getAccount();
                        break;
                    case 1:
                        target = viewModel.getVerifyCode();
                        break;
                    case 2:
                        target = viewModel.getNewPassword();
                        break;
                    case 3:
                        target = viewModel.getConfirmPassword();
                        break;
                    default:
                        // The nickname target sits one level deeper: getNicknameLiveData holds, as
                        // its current value, the MutableLiveData that receives the text.
                        target = viewModel.getNicknameLiveData().getValue();
                        break;
                }
                // A null Editable becomes a null value; otherwise typing "abc" stores "abc".
                // setValue runs here on the main thread, where text watchers are called.
                target.setValue(s == null ? null : s.toString());
            }
        });
    }

    @Override
    public void invalidateAll() {
        // Only schedules a pass. Since executeBindings is empty, the pass has no visible effect.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: no dirty state is tracked, because nothing is bound from the variables.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.live.fox.BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        if (com.live.fox.BR.loginPageType == variableId) {
            setLoginPageType((LoginPageType) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The model is only stored, without a rebind. The listeners and watchers read mViewModel
        // at each event, so a new model takes effect on the next keystroke or click.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLoginPageType(@Nullable LoginPageType LoginPageType) {
        // Stored for code that reads it; no view in this binding depends on it.
        this.mLoginPageType = LoginPageType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
