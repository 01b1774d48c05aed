/*
 * When enabled, posts the fragment's phone check to the code button's queue; otherwise makes that
 * button unclickable.
 */
package com.live.fox.ui.login

class PhoneCodeEnabler(
    private val fragment: ModifyUserInfoFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            fragment.mBinding.getPhoneCode.post(fragment::checkNeedsVerifyPhone)
        } else fragment.mBinding.getPhoneCode.isClickable = false
    }
}
