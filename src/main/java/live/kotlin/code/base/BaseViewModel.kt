/*
 * A ViewModel base that also observes the lifecycle of the activities and fragments using it,
 * keeps a weak list of those owners, and tears itself down once the last one is destroyed. The
 * final teardown also takes the instance out of the activity's ViewModelStore. The inline request
 * helpers (getRequest, postRequest, postMapRequest, postFormMapRequest, postFileMapRequest) build
 * a Get or Post of BaseEntity<T> and pass it to launchRequest. launchRequest runs it in
 * viewModelScope, posts loading-dialog events, and sends the reply to dealSuc or the failure to
 * onErrorDeal and the caller's onError. Toasts go through a single CustomToast held in mmToast.
 */
package live.kotlin.code.base

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.apkfuns.logutils.LogUtils
import com.drake.engine.base.EngineActivity
import com.drake.net.Get
import com.drake.net.Post
import com.live.fox.utils.AppContextHolder
import com.live.fox.ui.dialog.CustomToast
import com.live.fox.utils.AuthEncryptUtils
import com.live.fox.utils.StringUtils
import com.live.fox.utils.ToastUtils
import app.util.ApiConfig
import app.config.AppConstants
import app.http.RequestHelper
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import errors.toXmAppException
import java.io.File
import java.nio.charset.StandardCharsets
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import live.kotlin.code.entity.BaseEntity
import live.kotlin.code.net.XmAppException
import live.kotlin.code.net.XmError
import livedata.EventLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ui.recycler.PositionedMultiItem

/**
 * The constructor's owner reference serves getActivity and getFragment until the first ON_RESUME
 * replaces it through attouchLifecycleOwner. Being a PositionedMultiItem lets an instance also
 * serve as a multi-type list item, using itemViewType.
 */
open class BaseViewModel(lifecycleOwner: WeakReference<LifecycleOwner>?) : ViewModel(),
    LifecycleObserver, PositionedMultiItem {
    /**
     * Set only by the base resDestroy(); the private teardown checks it, so the subclass hook and
     * the click-id cleanup run once.
     */
    var isResDestory: Boolean = false
    private var itemViewType: Int = 0
    var lastOverLoginTime: Long = 0

    /**
     * The toast currently shown; each showToastTip cancels it before building a new one, so at
     * most one of these toasts is visible.
     */
    var mmToast: CustomToast? = null

    /**
     * Reassigned on every resume and after an owner is removed, so it points at the most recently
     * resumed owner still alive, or null.
     */
    open var lifecycleOwner: WeakReference<LifecycleOwner>? = lifecycleOwner

    /**
     * Loading-dialog events posted by launchRequest: showDialog carries the message, dismissDialog
     * always carries false.
     */
    inner class UiLoadingChange {
        val showDialog by lazy { EventLiveData<String>() }
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    val isOverLogin = EventLiveData<Boolean>()

    /**
     * Starts true, becomes false in onResume and true again in onPause.
     */
    var isPause: Boolean = true


    /**
     * 输入内容为空时为 0，否则为 1
     */
    val bindStyle: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
     * left empty.
     */
    val commonTextChangedListener = object : TextWatcher {
        override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
        }

        override fun onTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
        }

        // A null Editable counts as empty, so it also yields 0.
        override fun afterTextChanged(p0: Editable?) {
            if (TextUtils.isEmpty(p0)) {
                bindStyle.value = 0
            } else {
                bindStyle.value = 1
            }
        }
    }


    /**
     * Weak references to every owner that has resumed with this instance; preResDestroy removes
     * entries, and an empty list triggers the full teardown.
     */
    var onattouchedLifecycleOwner: ArrayList<WeakReference<LifecycleOwner>> = ArrayList()

    /**
     * 生命周期钩子
     */
    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate(lifecycleOwner: LifecycleOwner) {

    }

    /**
     * Pausing a finishing Activity detaches it right away instead of waiting for ON_DESTROY. A
     * non-Activity owner, or one that is not finishing, only sets isPause.
     */
    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause(lifecycleOwner: LifecycleOwner) {
        isPause = true
        if (lifecycleOwner !is Activity || !lifecycleOwner.isFinishing) return
        preResDestroy(lifecycleOwner)

    }

    /**
     * Runs for every owner; if onPause already detached it, no entry matches and the list is
     * unchanged.
     */
    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestory(lifecycleOwner: LifecycleOwner) {
        preResDestroy(lifecycleOwner)

    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume(lifecycleOwner: LifecycleOwner) {
        isPause = false
        attouchLifecycleOwner(lifecycleOwner)

    }


    /**
     * Drops references whose owner has been collected, then reuses the existing reference for this
     * owner or adds a new one, so each owner appears at most once.
     */
    open fun attouchLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        val iterator = onattouchedLifecycleOwner.iterator()
        while (iterator.hasNext()) {
            val refrenc = iterator.next()
            if (refrenc.get() == null) iterator.remove()
        }
        // Matching compares the referenced owner with equals, not the WeakReference objects
        // themselves.
        val existingReference = onattouchedLifecycleOwner.asSequence().firstOrNull { it.get() == lifecycleOwner }
        if (null == existingReference) {
            this.lifecycleOwner = WeakReference(lifecycleOwner)
            onattouchedLifecycleOwner.add(this.lifecycleOwner!!)
        } else {
            this.lifecycleOwner = existingReference
        }
    }

    /**
     * Example: an activity A and a fragment F share the model, list [A, F]. F is destroyed,
     * leaving [A], so lifecycleOwner becomes A. When A is destroyed, the list is empty, the full
     * teardown runs, and lifecycleOwner becomes null.
     */
    private fun preResDestroy(lifecycleOwner: LifecycleOwner) {
        val existingReference =
            onattouchedLifecycleOwner.asSequence().firstOrNull { it.get() == lifecycleOwner }

        existingReference?.let { onattouchedLifecycleOwner.remove(it) }
        // Teardown is reached only with an empty list, so the flag passed below is always true
        // here.
        if (onattouchedLifecycleOwner.size == 0)
            resDestroy(onattouchedLifecycleOwner.size == 0)
        this.lifecycleOwner = onattouchedLifecycleOwner.lastOrNull()
    }

    /**
     * Hook for subclasses to free their resources; an override that skips super leaves
     * isResDestory false, and the teardown steps after it can run again.
     */
    open fun resDestroy() {
        if (isResDestory) return
        isResDestory = true
    }

    /**
     * Removal from the ViewModelStore happens before the isResDestory check, so it is attempted on
     * every call with clearModel true.
     */
    private fun resDestroy(clearModel: Boolean) {
        if (clearModel)
            clearViewModel()
        if (isResDestory) return
        resDestroy()
        // Click ids and the owner list are cleared only when no owner is attached.
        if (onattouchedLifecycleOwner.size == 0) {
            clickIds.clear()
            onattouchedLifecycleOwner.clear()
        }
    }

    /**
     * Together with the canonical class name, this forms the key under which ViewModelProvider
     * stores a model obtained without an explicit key.
     */
    private val defaultKey = "androidx.lifecycle.ViewModelProvider.DefaultKey"
    /**
     * Removes this model from the activity's ViewModelStore by reading the store's private mMap
     * field through reflection. It then cancels viewModelScope and calls onCleared itself, because
     * the store will no longer clear it.
     */
    private fun clearViewModel() {
        try {
            val viewModelId = defaultKey + ":" + javaClass.canonicalName
            val classViewModelStore: Field = ViewModelStore::class.java.getDeclaredField("mMap")
            classViewModelStore.isAccessible = true
            val viewModelStore = getActivity()?.get()?.viewModelStore
            viewModelStore?.run {
                val hashMapViewModels = classViewModelStore.get(this)
                if (hashMapViewModels is HashMap<*, *>) {
                    val models = hashMapViewModels as HashMap<String, ViewModel>
                    models[viewModelId]?.let {
                        // Only this exact instance is removed; another instance stored under the
                        // same key is left alone.
                        if (it == this@BaseViewModel) {
                            models.remove(viewModelId)
                            this@BaseViewModel.viewModelScope.cancel()
                            this@BaseViewModel.onCleared()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any reflection failure, such as a missing mMap field or no activity, is only logged
            // and the model stays in the store.
            LogUtils.e(e)
        }
    }

    /**
     * An EngineActivity closes through finishTransition; any other activity gets a plain finish().
     * It does nothing when no activity is reachable.
     */
    fun finishActivity() {
        if (getActivity()?.get() is EngineActivity<*>) {
            (getActivity()?.get() as EngineActivity<*>).finishTransition()
        } else {
            getActivity()?.get()?.finish()
        }
    }

    /**
     * A new WeakReference is built on each call; for a fragment not attached to an activity its
     * get() returns null.
     */
    fun getActivity(): WeakReference<FragmentActivity>? {
        return when (lifecycleOwner?.get()) {
            is FragmentActivity -> WeakReference(lifecycleOwner?.get() as FragmentActivity)
            is Fragment -> WeakReference((lifecycleOwner?.get() as Fragment).activity)
            else -> null
        }
    }

    /**
     * Returns a weak reference to the owner if it is a Fragment, otherwise null.
     */
    fun getFragment(): WeakReference<Fragment>? {
        return when (lifecycleOwner?.get()) {
            is Fragment -> WeakReference(lifecycleOwner?.get() as Fragment)
            is DialogFragment -> WeakReference(lifecycleOwner?.get() as DialogFragment)
            else -> null
        }
    }

    /**
     * Ids of the views passed to onClick, each kept once; emptied by the final teardown.
     */
    private val clickIds: ArrayList<Int> = ArrayList()

    open fun onClick(v: View) {
        if (!clickIds.contains(v.id)) {
            clickIds.add(v.id)
        }
    }

    /**
     * Reports no clickable child views for the PositionedMultiItem role.
     */
    override fun getClickViewIds(): ArrayList<Int>? {
        return null
    }

    override val itemType: Int
        get() = itemViewType

    fun getItemViewType(): Int {
        return itemViewType
    }

    fun setItemViewType(itemViewType: Int) {
        this.itemViewType = itemViewType
    }

    override fun setPosition(position: Int, subPosition: Int) {
    }

    open fun refreshUserInfo() {
        val cb = object : AdHttpCallback() {
            override fun onSuccess(data: String?) {
            }

            override fun onFailure(error: String?) {
            }
        }
        val params = RequestHelper.buildParams()
        val uid = -1L
        if (uid >= 0) params["uid"] = uid
        RequestHelper.postJson("", ApiConfig.baseUrl() + AppConstants.ApiPaths.GET_INFO_PATH, params, cb)
    }

    /**
     * The text used is the message, or errorLog when the message is empty. Token expiry is
     * recognised by error code or by a re-login phrase in that text. Example: errCode TOKEN_ERROR
     * calls onTokenError with e.message, not the fallback text, and shows no toast even with
     * showToast true.
     */
    fun onErrorDeal(e: XmAppException, showToast: Boolean = false) {
        val errStr = if (TextUtils.isEmpty(e.message)) {
            e.errorLog
        } else {
            e.message
        }
        LogUtils.d("onErrorDeal e.message=$errStr")
        // The phrase check lets a server reply without a token error code still be treated as an
        // expired login.
        val isTokenOver =
            isTokenOver(e.errCode) || (errStr != null && errStr.contains("请重新登录"))
        if (isTokenOver) {
            onTokenError(e.message)
        } else if (e.errCode == XmError.ACCOUNT_RISK_INVALID_IP.key) {
            onIpLimitError()
        } else if (showToast) {
            // A toast is shown only when no token or IP case matched, showToast is set and the
            // text is not empty.
            if (TextUtils.isEmpty(errStr) == false)
                showToastTip(false, errStr ?: "")
        }
    }

    /**
     * Two codes count as token expiry: TOKEN_ERROR and TOKEN_ERROR1.
     */
    private fun isTokenOver(errCode: String?): Boolean {
        LogUtils.d("errCode=$errCode")
        return errCode == XmError.TOKEN_ERROR.key || errCode == XmError.TOKEN_ERROR1.key
    }

    fun onTokenError(errMsg: String?) {
    }

    /**
     * IP限制错误处理
     */
    fun onIpLimitError() {
        getActivity()?.get()?.runOnUiThread {
        }
    }

    /**
     * The previous toast is cancelled even when the new text is empty, so an empty text just
     * clears what is showing.
     */
    open fun showToastTip(state: Boolean, text: String?) {
        mmToast?.cancel()
        if (StringUtils.isEmpty(text)) {
            return
        }

        // Built on the application context from AppContextHolder, so it does not depend on any
        // owner being alive.
        val builder = CustomToast.ToastBuilder(AppContextHolder.getContext())
        builder.text = text
        builder.success = state
        mmToast = builder.build(Toast.LENGTH_SHORT)
        mmToast?.show()
    }

    /**
     * Same as the overload above, with the duration passed to the builder instead of
     * Toast.LENGTH_SHORT.
     */
    open fun showToastTip(state: Boolean, text: String?, duration: Int) {
        mmToast?.cancel()
        if (StringUtils.isEmpty(text)) {
            return
        }
        val builder = CustomToast.ToastBuilder(AppContextHolder.getContext())
        builder.text = text
        builder.success = state
        mmToast = builder.build(duration)
        mmToast?.show()
    }

    /**
     * The JSON body is encrypted before sending, so the server receives encrypted bytes rather
     * than readable JSON. The default loading message is a string resource, or empty when no
     * context is available.
     */
    inline fun <reified T> postRequest(
        path: String,
        jsonBody: String = "{}",
        noinline success: (T) -> Unit,
        noinline onError: (XmAppException) -> Unit,
        showToast: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
    ) {
        launchRequest("postRequest", showLoading, loadingMessage, showToast, success, onError) {
            Post<BaseEntity<T>>(path) {
                body = encryptedJsonBody(jsonBody)
            }.await()
        }
    }


    /** The JSON body, encrypted (AuthEncryptUtils); a failure to encrypt is logged and thrown. */
    @PublishedApi
    internal fun encryptedJsonBody(json: String): RequestBody {
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        return try {
            AuthEncryptUtils.encrypt(json.toByteArray(StandardCharsets.UTF_8)).toRequestBody(mediaType)
        } catch (e: Exception) {
            LogUtils.e(e)
            throw e
        }
    }

    /**
     * Runs [request] in the view-model's scope with the loading dialog while [showLoading]: the
     * dialog closes before any callback on a reply, after onError on a failure. A reply goes
     * through [dealSuc]; an exception from the request, from success or from onError is reported
     * like a request failure ([onErrorDeal], then onError).
     */
    @PublishedApi
    internal fun <T> launchRequest(
        tag: String,
        showLoading: Boolean,
        loadingMessage: String,
        showToast: Boolean,
        success: (T) -> Unit,
        onError: (XmAppException) -> Unit,
        request: suspend CoroutineScope.() -> BaseEntity<T>
    ) {
        // Work starts on viewModelScope, so it is cancelled together with the scope, including by
        // clearViewModel.
        viewModelScope.launch {
            if (showLoading) {
                // postValue lets the event be sent from whatever thread the coroutine is on;
                // observers receive it on the main thread.
                loadingChange.showDialog.postValue(loadingMessage)
            }
            runCatching {
                request()
            }.onSuccess { result ->
                if (showLoading) {
                    loadingChange.dismissDialog.postValue(false)
                }
                // This inner runCatching makes an exception thrown by success or onError go
                // through onErrorDeal and onError, instead of escaping the coroutine.
                runCatching {
                    dealSuc(result, success, showToast, onError)
                }.onFailure {
                    LogUtils.d("error_api $tag onError ${it.message}")
                    val error = it.toXmAppException()
                    onErrorDeal(error, showToast)
                    onError(error)
                }
            }.onFailure {
                val error = it.toXmAppException()
                onErrorDeal(error, showToast)
                onError(error)
                LogUtils.d("error_api $tag onError ${it.message}")
                if (showLoading) {
                    loadingChange.dismissDialog.postValue(false)
                }
            }
        }
    }


    /**
     * The BaseEntity envelope decides the outcome. Code "0" passes data to success, unchecked cast
     * to T, so a null data reaches success as null. Any other code first takes the token, IP or
     * toast branch and then always reaches onError.
     */
    fun <T> dealSuc(
        it: BaseEntity<T>,
        success: (T) -> Unit,
        showToast: Boolean = false,
        onError: (XmAppException) -> Unit
    ) {
        if (TextUtils.equals(it.code, "0")) {
            success.invoke(it.data as T)
        } else {
            // A token error still falls through to onError below, so callers get both onTokenError
            // and their own callback.
            if (it.code == XmError.TOKEN_ERROR.key || it.code == XmError.TOKEN_ERROR1.key) {
                onTokenError(it.msg)
            } else if (it.code == XmError.ACCOUNT_RISK_INVALID_IP.key) {
                onIpLimitError()
            } else if (showToast) {
                ToastUtils.show(it.msg)
            }
            // This compares the reply code with the error's value rather than its key; a match
            // sends onError an exception built from the error itself and skips the generic one.
            if (it.code == XmError.SMS_Xm_ERROR.value) {
                onError.invoke(XmAppException(XmError.SMS_Xm_ERROR, null))
                return
            }
            // The generic failure carries the reply code (empty if null), its msg and an empty
            // third argument.
            onError.invoke(
                XmAppException(
                    it.code ?: "",
                    it.msg,
                    ""
                )
            )
        }
    }


    /**
     * http请求
     */
    inline fun <reified T> getRequest(
        path: String,
        map: Map<String, String>?,
        noinline success: (T) -> Unit,
        noinline onError: (XmAppException) -> Unit,
        showToast: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: "",
        showLoading: Boolean
    ) {
        // Each map entry becomes a request parameter; a null map sends none.
        launchRequest("getRequest", showLoading, loadingMessage, showToast, success, onError) {
            Get<BaseEntity<T>>(path) {
                map?.forEach { (key, value) -> param(key, value) }
            }.await()
        }
    }

    /**
     * http请求
     */
    inline fun <reified T> getRequest(
        path: String,
        map: Map<String, String>?,
        noinline success: (T) -> Unit,
        showToast: Boolean,
        loadingMessage: String = "请求网络中...",
        showLoading: Boolean
    ) {
        // Failures are still reported by onErrorDeal inside launchRequest; this overload only adds
        // logging of the message as its onError.
        getRequest<T>(
            path = path,
            map = map,
            success = success,
            onError = { e -> LogUtils.e(e.message ?: "") },
            showToast = showToast,
            loadingMessage = loadingMessage,
            showLoading = showLoading
        )
    }

    inline fun <reified T> postRequest(
        path: String,
        body: String = "{}",
        noinline success: (T) -> Unit,
        showToast: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
    ) {
        // Same as the overload above, but the caller's onError is replaced by logging.
        postRequest<T>(
            path = path,
            jsonBody = body,
            success = success,
            onError = { e -> LogUtils.e(e.message ?: "") },
            showToast = showToast,
            showLoading = showLoading,
            loadingMessage = loadingMessage
        )
    }

    inline fun <reified T> postMapRequest(
        path: String,
        params: Map<String, Any> = hashMapOf(),
        noinline success: (T) -> Unit,
        noinline onError: (XmAppException) -> Unit,
        showToast: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
    ) {
        // Gson turns the map into a JSON object, which then goes through the encrypted postRequest
        // path.
        val bodyJson = JsonUtils.gson.toJson(params)
        postRequest<T>(path, bodyJson, success, onError, showToast, showLoading, loadingMessage)
    }

    inline fun <reified T> postMapRequest(
        path: String,
        params: Map<String, Any> = hashMapOf(),
        noinline success: (T) -> Unit,
        showToast: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
    ) {
        postMapRequest<T>(
            path = path,
            params = params,
            success = success,
            onError = { e -> LogUtils.e(e.message ?: "") },
            showToast = showToast,
            showLoading = showLoading,
            loadingMessage = loadingMessage
        )
    }

    /**
     * The request parameters (a [RequestHelper.buildParams] map) go out as a Gson JSON body, so a
     * null value is left out. [success] gets the reply's data; [onError] any failure.
     */
    inline fun <reified T> postMapRequest(
        path: String,
        params: Map<String, Any?>,
        showLoading: Boolean = false,
        loadingMessage: String = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: "",
        showErrorToast: Boolean = true,
        noinline onError: (XmAppException) -> Unit = { e -> LogUtils.e(e.message ?: "") },
        noinline success: (T?) -> Unit
    ) {
        // The non-null success of postRequest is adapted to this overload's nullable callback.
        val bodyJson = JsonUtils.gson.toJson(params)
        postRequest<T>(path, bodyJson, { success(it) }, onError, showErrorToast, showLoading, loadingMessage)
    }

    inline fun <reified T> postFormMapRequest(
        path: String,
        params: Map<String, String> = hashMapOf(),
        noinline success: (T) -> Unit,
        noinline onError: (XmAppException) -> Unit,
        showToast: Boolean,
        showLoading: Boolean,
        loadingMessage: String = AppContextHolder.getContext()?.getString(com.live.bw.R.string.baseLoading) ?: ""
    ) {
        // The tag "postRequest" appears in error logs, so form posts log under the same tag as
        // JSON posts.
        launchRequest("postRequest", showLoading, loadingMessage, showToast, success, onError) {
            Post<BaseEntity<T>>(path) {
                // Each map entry becomes one form field; an empty map sends no form body, as
                // build() refuses a multipart body without parts.
                val newBody = MultipartBody.Builder()
                newBody.setType(MultipartBody.FORM)
                params.forEach { (key, value) -> newBody.addFormDataPart(key, value) }
                if (params.isNotEmpty()) body = newBody.build()
            }.await()
        }
    }

    inline fun <reified T> postFileMapRequest(
        path: String,
        fileName: String?,
        params: Map<String, String> = hashMapOf(),
        noinline success: (T) -> Unit,
        noinline onError: (XmAppException) -> Unit,
        showToast: Boolean,
        showLoading: Boolean,
        loadingMessage: String = ""
    ) {
        // Each map entry is sent as a parameter, and the file is added under the name "file". When
        // fileName is null, the value passed for "file" is null. Unlike postRequest, nothing is
        // encrypted here.
        launchRequest("postRequest", showLoading, loadingMessage, showToast, success, onError) {
            Post<BaseEntity<T>>(path) {
                params.forEach { (key, value) -> param(key, value) }
                param("file", fileName?.let { File(it) })
            }.await()
        }
    }

    /** Callbacks of the block form of [postMapRequest]: the reply's data and the whole reply, or the failure. */
    class MapRequestCallback<T> {
        /**
         * The second argument is the whole reply, which lets a caller read fields besides data,
         * such as msg or code.
         */
        var onSuccess: ((T?, BaseEntity<T>?) -> Unit)? = null
        var onError: ((XmAppException) -> Unit)? = null
    }

    /**
     * Posts [params] (a JSON string) like [postRequest]; [block] sets the callbacks. [isShowErrorDialog]
     * decides whether a failure is also shown to the user.
     */
    inline fun <reified T> postMapRequest(
        dialogMsg: String,
        path: String,
        params: String,
        isShowDialog: Boolean,
        isShowErrorDialog: Boolean,
        block: MapRequestCallback<T>.() -> Unit
    ) {
        // The block runs once, before the request starts, so callbacks set later in the block are
        // the ones used.
        val callback = MapRequestCallback<T>().apply(block)
        // Filled by the request lambda before launchRequest passes the result to dealSuc, so the
        // success callback always sees the reply that produced its data.
        var reply: BaseEntity<T>? = null
        // When a callback is left unset, its event is dropped; a failure is then only handled by
        // onErrorDeal's token, IP and toast branches.
        launchRequest<T>("postMapRequest", isShowDialog, dialogMsg, isShowErrorDialog,
            { callback.onSuccess?.invoke(it, reply) }, { e -> callback.onError?.invoke(e) }) {
            Post<BaseEntity<T>>(path) {
                body = encryptedJsonBody(params)
            }.await().also { reply = it }
        }
    }

    fun logx(msg: String) {
        LogUtils.d(msg)
    }
}
