package com.live.fox.common;

import android.widget.RadioGroup;

import com.live.fox.R;
import com.live.fox.ui.login.ModifyUserInfoFragment;

/**
 * Radio group listener; {@code kind} picks what {@code target} is and what a check changes.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final Object target;
    public final int kind;

    public RadioCheckListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (kind) {
            case 1: {
                // Registration form: the second button is female (2), anything else male (1).
                ModifyUserInfoFragment fragment = (ModifyUserInfoFragment) target;
                fragment.loginViewModel.setSex(checkedId == R.id.rv_sex2 ? 2 : 1);
                break;
            }
            default:
                break;
        }
    }
}
