/*
 * Receives the system avatar list and stores it on the view model, hiding the loading dialog on
 * success or error. When the list has an entry at avatarIndex, that entry's file path becomes
 * avatarPath and is posted to avatarPathLiveData.
 */
package com.live.fox.ui.login

import com.live.fox.common.JsonCallback
import json.JsonUtils
import util.ListUtils
import live.kotlin.code.entity.AvatraInfo
import network.result.HttpResult

internal class SystemAvatarCallback(viewModel: LoginViewModel, avatarIndex: Int) :
    JsonCallback<MutableList<AvatraInfo>>() {
    private val viewModel: LoginViewModel
    private val avatarIndex: Int

    init {
        this.viewModel = viewModel
        this.avatarIndex = avatarIndex
    }

    public override fun onSuccess(code: Int, msg: String?, o: MutableList<AvatraInfo>?) {
        val avatraInfos = o
        // The list is stored even when it is null or too short for the index.
        viewModel.avatarList = (avatraInfos)
        viewModel.loadingDialog?.hide()
        // The size check keeps the index in range; for example, index 2 needs at least 3 entries.
        // A null or shorter list leaves avatarPath unchanged.
        if (avatraInfos != null && avatraInfos.size > avatarIndex) {
            val systemAvatar = ListUtils.get<AvatraInfo?>(avatarIndex, avatraInfos)
            val systemAvatarPath = if (systemAvatar != null) systemAvatar.filePath else null
            // A null entry or null path is stored as an empty string.
            viewModel.avatarPath =
                (if (systemAvatarPath == null) "" else systemAvatarPath)
            viewModel.avatarPathLiveData.value.postValue(viewModel.avatarPath)
        }
        val data = JsonUtils.gson.toJson(avatraInfos)
    }

    public override fun onError(response: HttpResult<*>) {
        super.onError(response)
        viewModel.loadingDialog!!.hide()
    }
}
