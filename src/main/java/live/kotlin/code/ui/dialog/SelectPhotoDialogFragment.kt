/*
 * Bottom dialog for picking an avatar from a snapping gallery of bundled drawables, from camera
 * capture, or from a gallery pick with cropping. Camera and gallery picks hand a Uri plus
 * selectSource to resultCallback and then close the dialog. Camera results arrive through a
 * PictureSelector listener, and gallery results come through onActivityResult under
 * PictureConfig.CHOOSE_REQUEST. Clicks on bundled avatars go to an ItemClickListener instead.
 * initView builds the gallery, and onStart places and sizes the window.
 */
package live.kotlin.code.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import bindingbase.BaseBindingDialogFragment
import com.lbz.mmzb.R
import com.live.fox.databinding.DailogSelectPhotoBinding
import com.live.fox.utils.ImageFileCompressEngine
import com.live.fox.utils.ImageFileCropEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import androidx.activity.result.contract.ActivityResultContracts
import app.misc.GlideImageEngine
import app.listeners2.ItemClickListener
import java.util.ArrayList
import live.kotlin.code.widget.recycerview.layoutmanagerwrapper.ControlPageSelectChange
import live.kotlin.code.widget.recycerview.layoutmanagerwrapper.GalleryLayoutManager
import room.UserSession

class SelectPhotoDialogFragment : BaseBindingDialogFragment<DailogSelectPhotoBinding>(0) {

    companion object {
        /**
         * Display order of the bundled avatars; the gallery starts on index 4, and the adapter
         * looks items up in this list.
         */
        val avatarResIds = arrayListOf(
            R.drawable.avatar4, R.drawable.avatar1, R.drawable.avatar7, R.drawable.avatar5,
            R.drawable.avatar3, R.drawable.avatar6, R.drawable.avatar8, R.drawable.avatar2
        )

    }

    /**
     * 头像选择结果回调
     */
    @JvmField
    var resultCallback: ((Uri?, Int) -> Unit)? = null


    /**
     * 当前选择的图片来自哪里
     */
    var selectSource = -1

    /**
     * Created in initView over avatarResIds.
     */
    var adapter: SelectPhotoAdapter? = null

    override fun initData() {
    }

    /*
    * 选择头像风格
    * */
    private val pictureStyle by lazy {
        // Built lazily on the first gallery launch; requireContext throws if the fragment is not
        // attached by then.
        PictureSelectorStyle().apply {
            // 标题栏
            val titleBarStyle = TitleBarStyle().apply {
                titleBackgroundColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.ps_color_white
                )
                titleLeftBackResource = R.drawable.ps_ic_black_back
                titleTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.ps_color_black
                )
                titleCancelTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.ps_color_53575e
                )
                isDisplayTitleBarLine = true
            }
            // 底部导航栏
            val bottomNavBarStyle = BottomNavBarStyle().apply {
                bottomNarBarBackgroundColor = Color.parseColor("#EEEEEE")
                bottomPreviewSelectTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.ps_color_53575e
                )
                bottomPreviewNormalTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.ps_color_9b
                )
                // Assigned a second time here, so colorPrimary replaces the ps_color_53575e value
                // set above.
                bottomPreviewSelectTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
                setCompleteCountTips(false)
                bottomEditorTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.ps_color_53575e
                )
                bottomOriginalTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.ps_color_53575e
                )
            }
            // 主选择界面
            val selectMainStyle = SelectMainStyle().apply {
                // 状态栏
                statusBarColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.ps_color_white
                )
                isDarkStatusBarBlack = true
                selectNormalTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.ps_color_9b
                )
                selectTextColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
                setSelectText(R.string.ps_done_front_num)
                mainListBackgroundColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.ps_color_white
                )
            }
            // 页面切换动画
            val windowAnimationStyle = PictureWindowAnimationStyle().apply {
                activityEnterAnimation = R.anim.ps_anim_up_in
                activityExitAnimation = R.anim.ps_anim_down_out
            }
            setTitleBarStyle(titleBarStyle)
            setBottomBarStyle(bottomNavBarStyle)
            setSelectMainStyle(selectMainStyle)
            setWindowAnimationStyle(windowAnimationStyle)
        }
    }

    init {
        // Registered in init because the Activity Result API must be set up before the fragment is
        // created; a RESULT_OK reply carrying a data Uri goes to resultCallback and closes the
        // dialog, and any other reply is ignored.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                if (uri != null) {
                    resultCallback?.invoke(uri, selectSource)
                    dismiss()
                }
            }
        }
    }

    override fun initView() {
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
        binding.v = this
        // 新用户注册流程中选择的头像
        selectSource =
            if (arguments?.getBoolean("from_register", false) == true) {
                3
            } else {
                -1
            }
        val manager = GalleryLayoutManager()
        manager.pageSelectChangeListener = ControlPageSelectChange()
        val baseInfo = UserSession.baseInfo
        // 绑定 RecyclerView 并设置初始选中位置
        val rvHead: RecyclerView? = binding.rvHead
        // The layout manager needs a real RecyclerView before snapping and scroll tracking can be
        // attached.
        if (rvHead == null) {
            throw IllegalArgumentException("The attach RecycleView must not null!!")
        }
        manager.recyclerView = rvHead
        // Math.max(0, 4) is always 4, which is the fifth entry of avatarResIds, avatar3.
        manager.initialSelectedPosition = Math.max(0, 4)
        rvHead.layoutManager = manager
        // The manager receives the RecyclerView first, and only then are its snap helper and
        // scroll listener attached to that same view.
        manager.snapHelper.attach(rvHead)
        rvHead.addOnScrollListener(manager.scrollListener)
        // This is the same manager instance assigned above, so the line repeats the assignment
        // without replacing anything.
        binding.rvHead.layoutManager = manager
        adapter = SelectPhotoAdapter(avatarResIds)
        binding.rvHead.adapter = adapter
        // A system avatar goes back by its index (ItemClickListener 15), which the edit screens
        // save through getSystemAvatar; a resource Uri would be uploaded as a file.
        adapter?.setOnItemClickListener(ItemClickListener(this, 15))
        // isReady is set only after the adapter and the listeners are in place.
        manager.isReady = true
        // The worker thread only posts to the view; the posted block runs on the main thread and
        // smoothly scrolls from the initial position 4 back to 0, which is avatar4.
        Thread {
            binding.rvHead.post { binding.rvHead.smoothScrollToPosition(0) }
        }.start()
    }

    /**
     * Receives the gallery result started with forResult(PictureConfig.CHOOSE_REQUEST). It prefers the cropped file, then
     * the compressed one, then the original. An empty result list leaves the dialog open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val result = PictureSelector.obtainSelectorList(data)
            val avatar = result.getOrNull(0)
            if (avatar != null) {
                // toUri parses the chosen path with Uri.parse, so a plain file path yields a Uri
                // with no scheme.
                val uri =
                    (if (avatar.cutPath.isNotEmpty()) {
                        avatar.cutPath
                    } else if (avatar.compressPath.isNotEmpty()) {
                        avatar.compressPath
                    } else {
                        avatar.realPath
                    }).toUri()
                resultCallback?.invoke(uri, selectSource)
                dismiss()
            }
        }
    }

    override fun onClick(v: View) {
        with(binding) {
            when (v) {
                // tvPhotoAlbum starts camera capture with compression only, and its result comes
                // back to the listener below instead of to onActivityResult.
                tvPhotoAlbum -> {
                    PictureSelector.create(this@SelectPhotoDialogFragment)
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(ImageFileCompressEngine())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                val avatar = result?.getOrNull(0)
                                if (avatar != null) {
                                    // No crop engine is set on this route, so only the compressed
                                    // path or the real path can be chosen.
                                    val uri = (if (avatar.compressPath.isNullOrEmpty()) {
                                        avatar.realPath
                                    } else avatar.compressPath).toUri()
                                    resultCallback?.invoke(uri, selectSource)
                                    dismiss()
                                }
                            }

                            // Cancelling leaves the dialog open and reports nothing.
                            override fun onCancel() {}

                        })
                }

                tvPhotograph -> {
                    // tvPhotograph opens the gallery with Glide loading, compression, and cropping
                    // styled by pictureStyle, which is built on its first access here; the pick
                    // returns to onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(this@SelectPhotoDialogFragment)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideImageEngine.GlideImageEngineHolder.instance)
                        .setCompressEngine(ImageFileCompressEngine())
                        .setCropEngine(ImageFileCropEngine(pictureStyle))
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                }

                tvCancel -> dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // On each start, tapping outside cancels the dialog, and the window spans the full width
        // at the bottom with a transparent background and sheet animations.
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT //宽高可设置具体大小
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.ActionSheetDialogAnimation)
        // The width and height edits on layoutParams take effect only when they are written back
        // here.
        window?.attributes = layoutParams

    }
}
