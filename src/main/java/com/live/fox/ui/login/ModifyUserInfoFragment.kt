/*
 * Builds a data-bound profile form once, keeps it in rootView, and shares an activity-scoped
 * LoginViewModel holding the account, countdown text, avatar path, send-button state and avatar
 * file. On first creation it fills in the phone from the arguments, sets input filters, loads a
 * random system avatar (index 0 to 7) and observes the avatar and send-enabled LiveData.
 * uploadAvatar needs imageUri set first: it turns it into a File, shows a loading dialog, creates
 * the shared Retrofit service if needed and posts the file as multipart, leaving the response to
 * UploadImageCallback.
 */
package com.live.fox.ui.login

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.live.fox.R
import com.live.fox.common.BaseFragment2
import com.live.fox.common.RadioCheckListener
import com.live.fox.databinding.ModifyuserinfoFragmentBinding
import com.live.fox.ui.dialog.LoadingDialog
import com.live.fox.ui.live.MultiCallbackHandler
import com.live.fox.utils.EmojiInputFilter
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import app.gif.ApiService
import app.gif.HttpInterceptor
import app.util.ApiConfig
import com.permissionx.guolindev.PermissionX
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import network.RetrofitClient
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 修改用户信息
 */
class ModifyUserInfoFragment : BaseFragment2() {
    /**
     * Phone number read from the "phone" argument; it stays null when none was passed and is
     * written into loginViewModel.account either way.
     */
    var phone: String? = null


    /**
     * Obtained with the activity as owner, so every fragment of the same activity gets this same
     * instance and its state.
     */
    lateinit var loginViewModel: LoginViewModel
    lateinit var mBinding: ModifyuserinfoFragmentBinding
    /**
     * Must be non-null before uploadAvatar runs, since its path is forced with !! there.
     */
    var imageUri: Uri? = null //图片的全路径


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views, listeners and observers are set up only when no cached rootView exists, so a
        // recreated view reuses the old hierarchy and no observer is registered twice.
        if (rootView == null) {
            mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.modifyuserinfo_fragment,
                container,
                false
            )
            rootView=mBinding.root

            loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
            mBinding.viewModel = loginViewModel
            mBinding.lifecycleOwner = requireActivity()

            // 获得上个页面传过来的手机号（如果有传的话）
            val arguments: Bundle? = arguments
            if (arguments != null) {
                phone = arguments.getString("phone")
            }

            // 获得 viewModel 引用
            loginViewModel =
                ViewModelProvider(requireActivity())[LoginViewModel::class.java]

            // 设置手机号
            loginViewModel.account.value = phone

            // 设置输入过滤 Emoji
            mBinding.etPwd.setFilters(arrayOf<InputFilter>(EmojiInputFilter()))
            // setFilters replaces any filters declared in the layout, leaving only the emoji
            // filter on both password fields.
            mBinding.etCpwd.setFilters(arrayOf<InputFilter>(EmojiInputFilter()))

            //初始化"获取验证码"按钮状态
            loginViewModel.countdownText.value = getString(R.string.get_verification_code)

            mBinding.rbSex.setOnCheckedChangeListener(
                RadioCheckListener(
                    this,
                    1
                )
            )

            mBinding.registerHint.hint = getString(R.string.login_by_phone_hint)
            mBinding.tvUsernameLabel.text = getString(R.string.mobile_number)

            //手机号输入限制
            mBinding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            // LengthFilter(10) stops input after ten characters, and the phone input type brings
            // up a dial-style keyboard.
            mBinding.etPhone.inputType = InputType.TYPE_CLASS_PHONE

            // 点击头像
            mBinding.ivHead.setOnClickListener(ClickRouter(this,1))
            //观察头像
            loginViewModel.avatarPathLiveData.value.observe(
                this,
                Observer<Any?> { path ->
                    if (path is String) {
                        // Only String paths are loaded; if loading fails, Glide shows bj_toux
                        // instead.
                        Glide.with(requireContext())
                            .load(path)
                            .error(R.drawable.bj_toux)
                            .optionalCenterCrop()
                            .into(mBinding.ivHead)
                    }
                }
            )
            //随机加载系统头像
            loginViewModel.loadSystemAvatar(
                Random.nextInt(8),
                requireActivity()
            )

            //发送验证码-监听状态,不允许发送/允许发送
            // 是否可点击"发送"按钮
            loginViewModel.sendEnabledLiveData.value.observe(
                this,
                Observer<Any?> { isEnabled ->
                    // 控制发送验证码按钮状态
                    mBinding.getPhoneCode.isEnabled = (isEnabled as Boolean?)!!
                }
            )

        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the verification-code countdown so it does not keep ticking after the fragment is
        // gone; sendCodeTimer must already exist by this point.
        loginViewModel.sendCodeTimer!!.cancel()
    }

    // 申请读取图片权限
    fun requestImagePermission() {
        val permissions: MutableList<String> = ArrayList()
        // From API 33 (TIRAMISU) image access is requested through READ_MEDIA_IMAGES; older
        // versions use READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE")
        } else {
            permissions.add("android.permission.READ_MEDIA_IMAGES")
        }
        // The grant or denial is delivered to MultiCallbackHandler(this, 2).
        PermissionX.init(this).permissions(permissions).request(MultiCallbackHandler(this,2))
    }

    //上传图片
    fun uploadAvatar(isEdit:Boolean?) {
        // Only the path component of the Uri is used to locate the file.
        loginViewModel.avatarFile = File(imageUri!!.path)
        mBinding.ivMinicamera.visibility = View.GONE
        val activity = requireActivity()
        // isEdit must be non-null; the flag is passed on to UploadImageCallback.
        val isEditFlag=isEdit!!
        if(loginViewModel.avatarFile!=null){
            val message = activity.resources.getString(R.string.pictureUploading)
            // The dialog is skipped when the activity is finishing, and it is stored on the view
            // model so it stays reachable after this method returns.
            if (!activity.isFinishing) {
                val builder = LoadingDialog.Builder(activity)
                builder.tip = message
                builder.cancelable = false
                // Neither back nor an outside touch closes it, so it stays until code dismisses
                // it.
                builder.canceledOnTouchOutside = false
                val dialog = builder.build()
                loginViewModel.loadingDialog = dialog
                dialog.keepDim = true
                dialog.show()
            }
            // Retrofit needs a base URL that ends in "/".
            val baseUrl = ApiConfig.getBaseUrl().trimEnd('/') + "/"
            val client = OkHttpClient.Builder()
                .addInterceptor(HttpInterceptor(0))
                .addInterceptor(HttpLoggingInterceptor(""))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            // Only the first upload creates the shared service; later uploads reuse it, keeping
            // the base URL and client it was first built with.
            if (RetrofitClient.service == null) {
                // Gson writes null fields and keeps property names unchanged as JSON keys.
                val r = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(
                        GsonConverterFactory.create(
                            GsonBuilder().serializeNulls()
                                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create()
                        )
                    )
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build()
                RetrofitClient.service = r.create(
                    ApiService::class.java!!
                )
            }
            val requestFile: RequestBody = loginViewModel.avatarFile!!.asRequestBody("image/*".toMediaTypeOrNull())
            // The part is sent under form field "file", with the file's full path as its filename.
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", loginViewModel.avatarFile?.path,requestFile)

            // The upload runs asynchronously; success or failure is handled by UploadImageCallback
            // together with the edit flag.
            RetrofitClient.service.uploadFile(body).enqueue(
                com.live.fox.ui.login.UploadImageCallback(loginViewModel, activity, isEditFlag)
            )
        }


    }

}
