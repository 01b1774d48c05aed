/*
 * Lets the user view and change their avatar, nickname, signature, sex and password from one
 * screen. initView creates the view model and routes all five rows' clicks to onClick. initData
 * asks for the password state and observes two view-model values: one reloads the user, the other
 * decides whether the password row shows and which label it gets. refreshUserInfo, run from
 * onResume and on notify, copies UserManager's user into the field user and the views, and onClick
 * reads that field to fill the extras it sends to the editor activities. Tapping the avatar checks
 * storage or media-image permissions first and opens the photo dialog either at once or after
 * onRequestPermissionsResult sees every requested permission granted.
 */
package live.kotlin.code.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lbz.mmzb.R
import com.live.fox.data.entity.User
import com.live.fox.databinding.ActivityEdituserinfoBinding
import com.live.fox.ui.dialog.ActionSheetDialog
import com.live.fox.ui.login.LoginActivity
import com.live.fox.ui.login.LoginPageType
import com.live.fox.ui.mine.activity.EditorMarkActivity
import com.live.fox.ui.mine.activity.EditorNameActivity
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.StringUtils
import com.live.fox.manager.UserManager
import app.NavigationState
import transform.CircleCropTransformation
import live.kotlin.code.base.BaseNavbarActivity
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment
import live.kotlin.code.viewmodel.UserInfoEditViewModel

/**
 * 编辑个人信息(头像 昵称 签名 性别)
 */
class UserInfoEditActivity : BaseNavbarActivity<ActivityEdituserinfoBinding>(R.layout.activity_edituserinfo) {
    /**
     * Null until refreshUserInfo has loaded a user from UserManager.
     */
    private var user: User? = null
    /**
     * Counts granted results for one permission request; reset to 0 after each result so counts do
     * not carry over between requests.
     */
    private var grantedPermissionCount = 0

    private lateinit var mViewModel: UserInfoEditViewModel

    override fun initView() {
        setTitle(com.live.bw.R.string.modifyPersonalMessage)
        mViewModel = ofScopeActivity(UserInfoEditViewModel::class.java)
        binding.viewModel = mViewModel
        addLoadingObserve(mViewModel)
        mViewModel.getSystemAvatar(-1, false)
        // Each of these views dispatches to onClick below by its view id.
        binding.ivHead.setOnClickListener(this)
        binding.rlName.setOnClickListener(this)
        binding.rlSex.setOnClickListener(this)
        binding.rlQianming.setOnClickListener(this)
        binding.layoutPassword.setOnClickListener(this)
    }

    override fun initData() {
        mViewModel.getDeterminePwd()
        // Only a true value reloads the user; false is ignored.
        mViewModel.bindNotifyPage.observe(this) {
            if (it as Boolean) refreshUserInfo()
        }
        // "succ" shows the row with the not-set label and "err" with the change label, matching
        // the SetPwd and ResetPwd pages opened in onClick.
        mViewModel.bindPwdString.observe(this) {
            val type = it as String
            if (type == "succ") { // 设置密码
                binding.layoutPassword.visibility = View.VISIBLE
                binding.modifyPs.text = getString(com.live.bw.R.string.noSetPassword)
            } else if (type == "err") { // 修改密码
                binding.layoutPassword.visibility = View.VISIBLE
                binding.modifyPs.text = getString(com.live.bw.R.string.password_change)
            } else {
                // Any other value, including one not yet delivered, keeps the password row hidden.
                binding.layoutPassword.visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 头像
            R.id.iv_head -> {
                var permission = true
                // Below API level M no runtime request is made, so permission stays true and the
                // photo dialog opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val needRequestPermissionList = arrayListOf<String>()
                    // Below API 33 read and write external storage are checked; from 33 on only
                    // READ_MEDIA_IMAGES is.
                    if (Build.VERSION.SDK_INT < 33) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            needRequestPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            needRequestPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            needRequestPermissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                        }
                    }
                    // When anything is missing the dialog is deferred; onRequestPermissionsResult
                    // opens it only if the user grants all of them, matched by the same request
                    // code 4096.
                    if (needRequestPermissionList.size != 0) {
                        permission = false
                        ActivityCompat.requestPermissions(
                            this, needRequestPermissionList.toTypedArray(),
                            4096
                        )
                    }
                }
                if (permission) {
                    showSelectPhotoDialog()
                }
            }
            // 昵称
            R.id.rl_name -> {
                // The nickname is null if no user has been loaded, and the extra is then null too.
                val name = user?.nickname
                NavigationState.isInnerJump = true
                val intent = Intent(this, EditorNameActivity::class.java)
                intent.putExtra("name", name)
                startActivity(intent)
            }
            // 个性签名
            R.id.rl_qianming -> {
                val signature = user!!.signature
                NavigationState.isInnerJump = true
                val intent = Intent(this, EditorMarkActivity::class.java)
                intent.putExtra("mark", signature)
                startActivity(intent)
            }
            // 性别
            R.id.rl_sex -> {
                val mActionSheetList = arrayOf(getString(com.live.bw.R.string.boy), getString(com.live.bw.R.string.girl))
                val mActionSheetDialog = ActionSheetDialog(this, 1)
                mActionSheetDialog.setItems(mActionSheetList)
                mActionSheetDialog.setEventListener(object: ActionSheetDialog.ActionSheetListener{
                    override fun onItemSelected(
                        dialog: ActionSheetDialog,
                        item: ActionSheetDialog.ActionSheetItem,
                        position: Int
                    ) {
                        // Position 0 (boy) is sent as 1 and position 1 (girl) as 2, the same codes
                        // refreshUserInfo maps back to labels.
                        mViewModel.doUpdateUserInfoApi("", position + 1,3)
                    }

                    override fun onCancel(dialog: ActionSheetDialog) {}
                })
                mActionSheetDialog.show()
            }

            // 设置密码、修改密码
            R.id.layout_password -> {
                var phone = if (TextUtils.isEmpty(user?.email)) user?.phone else user?.email
                // Reads the same password-state value initData observed, so the page opened
                // matches the label shown; any other state opens nothing.
                if (TextUtils.equals("succ", mViewModel.bindPwdString.value)) { // 设置
                    NavigationState.isInnerJump = true
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("pageType", LoginPageType.SetPwd)
                    intent.putExtra("phone", phone)
                    intent.putExtra("pageNum", 0)
                    startActivity(intent)
                } else if (TextUtils.equals("err", mViewModel.bindPwdString.value)) { // 修改
                    NavigationState.isInnerJump = true
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra("pageType", LoginPageType.ResetPwd)
                    intent.putExtra("phone", phone)
                    intent.putExtra("pageNum", 0)
                    startActivity(intent)
                }
            }
        }
    }

    private fun showSelectPhotoDialog() {
        val selectPhotoDialog = SelectPhotoDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("from_register", false)
        selectPhotoDialog.arguments = bundle
        // A picked image with a path is uploaded; otherwise a system avatar index of 0 or more is
        // applied, and a result with neither does nothing.
        selectPhotoDialog.resultCallback = { uri, systemIndex ->
            if (uri != null && uri.path != null) {
                //需要上传
                mViewModel.upLoadImage(uri.path,false,false)
            } else if (systemIndex >= 0) {
                //选择了系统头像
                mViewModel.getSystemAvatar(systemIndex)
            }
        }
        selectPhotoDialog.show(supportFragmentManager, "select")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, as when the request is interrupted, is skipped entirely and the
        // counter stays untouched.
        if (requestCode == 4096 && grantResults.isNotEmpty()) {
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    grantedPermissionCount++
                }
            }
            // All must be granted: with two permissions requested and one granted, 1 differs from
            // 2, so the refusal dialog appears instead of the photo picker.
            if (grantedPermissionCount == permissions.size) {
                showSelectPhotoDialog()
            } else {
                AlertDialog.Builder(this)
                    .setMessage(getString(com.live.bw.R.string.permissionRefusePic))
                    .setPositiveButton(getString(com.live.bw.R.string.see)) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
            grantedPermissionCount = 0
        }
    }

    /**
     * 刷新用户信息
     */
    private fun refreshUserInfo() {
        // Re-reads the current user each time, so edits saved while the editor activities were
        // open show up on return.
        user = UserManager.getUser()
        if (user != null) {
            val avatar  = user!!.avatar
            val color = ContextCompat.getColor(this, R.color.back_9797)
            // The first transformation argument is (1 * density + 0.5) truncated: density 1 gives
            // 1, density 3 gives 3.
            ImageLoader.loadImage(
                this,
                avatar,
                R.color.transparent,
                R.drawable.img_default,
                true,
                binding.ivHead,
                CircleCropTransformation((1 * resources.displayMetrics.density + 0.5f).toInt(),color)
            )
            binding.tvName.text = user?.nickname
            val sex:Int = user?.sex?:0
            // Null or non-positive sex shows the unknown label.
            if (sex<=0){
                binding.tvSex.text = getString(com.live.bw.R.string.unknownSex)
            }else{
                // Exactly 1 shows boy; any other positive value, such as 2, shows girl.
                val tvSex = if ((user != null && user?.sex == 1)) getString(com.live.bw.R.string.boy) else getString(com.live.bw.R.string.girl) // 1:男，2:女
                binding.tvSex.text=tvSex
            }
            // An empty or missing signature is shown as an empty string.
            val singStr = if (StringUtils.isEmpty(user?.signature)) "" else user?.signature
            binding.tvQianming.text = singStr
        }
    }
    override fun onResume() {
        super.onResume()
        // Refreshing on every resume keeps the fields current after returning from the name,
        // signature or password screens started here.
        refreshUserInfo()
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }
}
