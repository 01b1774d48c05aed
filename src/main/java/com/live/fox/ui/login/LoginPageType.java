/*
 * Names six page modes of the login flow, from password or phone login to password and profile
 * changes.
 */
package com.live.fox.ui.login;

import java.io.Serializable;

public enum LoginPageType implements Serializable {
    LoginByPwd,
    LoginByPhone,
    ResetPwd,
    SetPwd,
    ModifyUserinfo,
    ModifyPwd
}
