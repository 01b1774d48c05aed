package live.kotlin.code.viewmodel

import ui.recycler.BaseMultiItemEntity
import android.text.SpannableString
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import com.live.fox.R
import com.live.fox.data.entity.Follow
import com.live.fox.utils.AppContextHolder

/**
 * One row of the follow and fans lists (item_follow_new / item_fans_new): the user, the avatar to
 * show while loading, the name, and whether the current user follows them.
 */
class CommonUserItemModel(val info: Follow, val viewModel: FollowFansViewModel? = null) : BaseMultiItemEntity() {

    /** The views whose taps go to the list's child click listener (the follow or the fans one). */
    override fun getClickViewIds(): ArrayList<Int> {
        return arrayListOf(R.id.itemRoot, R.id.iv_head, R.id.tv_remove, R.id.tv_follow)
    }

    val imgDefault: Int = R.drawable.img_default

    val nickName: Spanned = SpannableString(info.nickname ?: "")

    /** Follows info.isFollow, which the follow button changes once the server accepts. */
    val bindFollow: MutableLiveData<Boolean> = MutableLiveData(info.isFollow)
        get() {
            if (field.value != info.isFollow) {
                field.value = info.isFollow
            }
            return field
        }

    fun followTxt(followed: Boolean?): String {
        val context = AppContextHolder.getContext()
        return context.getString(if (followed == true) R.string.followed else R.string.follow)
    }
}
