package com.live.fox.ui.login

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.live.fox.R
import com.live.fox.data.entity.NetworkBaseEntity
import com.live.fox.data.entity.UpFileData
import com.live.fox.utils.LogUtils2
import com.live.fox.utils.ToastHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class UploadImageCallback(
    viewModel: LoginViewModel,
    activity: FragmentActivity,
    compress: Boolean
) : Callback<NetworkBaseEntity<UpFileData>?> {
    private val viewModel: LoginViewModel
    private val activity: Activity
    private val compress: Boolean

    init {
        this.viewModel = viewModel
        this.activity = activity
        this.compress = compress
    }

    /**
     * On a network failure it hides the dialog, shows the upload error toast and logs the request
     * URL together with the cause's message.
     */
    override fun onFailure(call: Call<NetworkBaseEntity<UpFileData>?>, t: Throwable) {
        viewModel.loadingDialog!!.hide()
        ToastHelper.show(activity.getString(R.string.upload_image_error))
        LogUtils2.log(
            "upFileFailure: url ->"
                + call.request().url + "  message:" + t.message
        )
    }

    override fun onResponse(
        call: Call<NetworkBaseEntity<UpFileData>?>,
        response: Response<NetworkBaseEntity<UpFileData>?>
    ) {
        val viewModel = this.viewModel
        viewModel.loadingDialog!!.hide()
        val activity = this.activity
        // The dialog is dismissed only while the activity is not finishing.
        if (!activity.isFinishing()) {
            val dialog = viewModel.loadingDialog
            if (dialog != null && dialog.isShowing()) {
                viewModel.loadingDialog!!.dismiss()
            }
        }
        // A reply with no body stops here; the dialog is already hidden, but loading is not
        // cleared.
        val body = response.body() ?: return
        if (body.code != 0) {
            ToastHelper.show(activity.getString(R.string.upload_image_error))
        } else if (body.data != null) {
            viewModel.avatarPath = body.data!!.filePath
            val path = viewModel.avatarFile!!.path
            // An empty returned path clears loading and stops, so neither registration nor the
            // path update happens.
            if (TextUtils.isEmpty(viewModel.avatarPath)) {
                viewModel.loadingLiveData.value = false
                return
            }
            if (!viewModel.avatarPath.startsWith("http")) {
                viewModel.avatarPath = "https://" + viewModel.avatarPath
            }
            // When compress is set, the local avatarFile is deleted after the upload, and any
            // exception from that is ignored.
            if (this.compress) {
                try {
                    File(viewModel.avatarFile!!.path).delete()
                } catch (ignored: Exception) {
                }
            }
            // If the code is already verified, registration goes ahead with the new avatar.
            // Otherwise the upload only stops loading.
            if (viewModel.codeVerified) {
                viewModel.registerAccount(activity)
            } else {
                viewModel.loadingLiveData.value = false
            }
            // This is posted after either branch, so observers receive the final prefixed path.
            viewModel.avatarPathLiveData.value.postValue(viewModel.avatarPath)
        }
    }
}
