/*
 * Swaps the login screen's fragment for each LoginPageType it receives, passing on the account
 * value held by the activity's loginViewModel. The two login pages go through
 * FragmentUtils.changeFragment; the password and user-info pages each build their own transaction
 * that slides the new fragment into login_frame_layout and adds it to the back stack. Every type
 * is logged first, and types not listed do nothing else.
 */
package com.live.fox.ui.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.live.fox.R
import com.live.fox.utils.FragmentUtils
import com.live.fox.utils.LogUtils2

class PageSwitchLambda(private val activity: LoginActivity) : (LoginPageType) -> Unit {
    override fun invoke(pageType: LoginPageType) {
        LogUtils2.info(pageType.toString())
        // Read once before the when, so each branch passes the value the account holds at the
        // moment of the switch.
        val phone = activity.loginViewModel.account.value
        when (pageType) {
            LoginPageType.LoginByPhone -> {
                val supportFragmentManager = activity.supportFragmentManager
                FragmentUtils.changeFragment(supportFragmentManager, LoginByPhoneFragment().apply {
                    // The login fragments read the number under phoneNum, the password fragments
                    // under phone_number and ModifyUserInfoFragment under phone.
                    arguments = Bundle().apply { putString("phoneNum", phone) }
                })
            }
            LoginPageType.LoginByPwd -> {
                val supportFragmentManager = activity.supportFragmentManager
                FragmentUtils.changeFragment(supportFragmentManager, LoginByPwdFragment().apply {
                    arguments = Bundle().apply { putString("phoneNum", phone) }
                })
            }
            LoginPageType.ResetPwd -> {
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                // The four animations are enter, exit, pop enter and pop exit, and they apply to
                // the replace added after this call.
                transaction.setCustomAnimations(
                    R.anim.slide_right_in, R.anim.slide_left_out,
                    R.anim.slide_left_in, R.anim.slide_right_out
                )
                val fragment: Fragment = CodeLoginFragment().apply {
                    arguments = Bundle().apply {
                        // The label is needed because inside the fragment's apply a bare activity
                        // would mean Fragment.activity, which is null before attachment; SetPwd
                        // fixes pageNum to 1 and ModifyPwd to 2 instead.
                        putInt("pageNum", this@PageSwitchLambda.activity.pageNum)
                        putString("phone_number", phone)
                    }
                }
                transaction.replace(R.id.login_frame_layout, fragment, null)
                // A back press pops this fragment and brings back the previous one with the pop
                // animations.
                transaction.addToBackStack(null)
                // commit schedules the change for later and throws IllegalStateException once the
                // activity has saved its state.
                transaction.commit()
            }
            LoginPageType.SetPwd -> {
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_right_in, R.anim.slide_left_out,
                    R.anim.slide_left_in, R.anim.slide_right_out
                )
                val fragment: Fragment = CodeLoginFragment().apply {
                    arguments = Bundle().apply {
                        putInt("pageNum", 1)
                        putString("phone_number", phone)
                    }
                }
                transaction.replace(R.id.login_frame_layout, fragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            LoginPageType.ModifyPwd -> {
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_right_in, R.anim.slide_left_out,
                    R.anim.slide_left_in, R.anim.slide_right_out
                )
                val fragment: Fragment = FindPasswordFragment().apply {
                    arguments = Bundle().apply {
                        putString("phone_number", phone)
                        putInt("pageNum", 2)
                    }
                }
                transaction.replace(R.id.login_frame_layout, fragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            LoginPageType.ModifyUserinfo -> {
                // The fragment is stored in activity.modifyUserInfoFragment, replacing any earlier
                // one, and the !! below reads back this value.
                activity.modifyUserInfoFragment = ModifyUserInfoFragment().apply {
                    arguments = Bundle().apply { putString("phone", phone) }
                }
                val supportFragmentManager = activity.supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_right_in, R.anim.slide_left_out,
                    R.anim.slide_left_in, R.anim.slide_right_out
                )
                transaction.replace(R.id.login_frame_layout, activity.modifyUserInfoFragment!!, null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            else -> {
            }
        }
    }
}
