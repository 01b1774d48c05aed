/*
 * Closed set of profile item kinds, so a when over ProfileModel can cover all six subclasses
 * without an else branch.
 */
package live.kotlin.code.entity

import com.live.fox.data.entity.xusdt.TabBean

sealed class ProfileModel {
    data class DisplayFunction(
        val itemFunc: TabBean.SystemConfigTagListBean
    ) : ProfileModel()
    /**
     * The list is nullable but defaults to an empty list, so readers must still handle an explicit
     * null.
     */
    data class SocialContact(
        val list: List<TabBean.SystemConfigTagListBean>? = mutableListOf()
    ) : ProfileModel()
    data class ManagerAsset(
        val list: List<TabBean.SystemConfigTagListBean>? = mutableListOf()
    ) : ProfileModel()
    /**
     * Balance and both show flags are var, so they change in place, and equals and hashCode change
     * with them.
     */
    data class UserAsset(
        // 余额 余额名
        val balanceName: String,
        var balance: String,
        // 返水款
        val recovery: String,
        var isShowBalance: Boolean,
        var isShowRecovery: Boolean,
    ) : ProfileModel()

    data class Promoting(
        val imageUrl: String
    ) : ProfileModel()

    data class UserInfo(
        var avatar: String,
        var name: String,
        val id: String,
        var isShowBadge: Boolean = false,
    ) : ProfileModel()
}
