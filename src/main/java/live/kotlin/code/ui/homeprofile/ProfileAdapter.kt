/*
 * Shows the profile screen as a RecyclerView list in which each ProfileModel subtype has its own
 * view type, layout and binding branch. getItemViewType maps an item's class to a PROFILE view
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and wires
 * its clicks. Clicks from this adapter, from the nested tab and function adapters and from the two
 * listener classes all end in itemClickListener. They pass a key and a second string. Callers fill
 * items directly and must notify the adapter themselves, because nothing here does.
 */
package live.kotlin.code.ui.homeprofile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lbz.mmzb.R
import com.live.fox.utils.ChatSpanUtils
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.MoneyFormatUtils
import com.live.fox.utils.SpanUtils
import com.live.fox.manager.UserManager
import live.kotlin.code.entity.BalanceFun
import live.kotlin.code.entity.ProfileModel
import live.kotlin.code.ui.homegame.BalanceFunAdapter

class ProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This list is public and mutable, and its order is the display order. The adapter never calls
     * notify on its own changes.
     */
    val items = ArrayList<ProfileModel>()
    /**
     * The first argument is a PROFILE action or option key, or a tab or function code. The second
     * is a title or an empty string. While this is null, every click is dropped.
     */
    var itemClickListener: ((String, String) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so each ProfileModel subtype maps to exactly one view type
        // from 1 to 6.
        return when (items[position]) {
            is ProfileModel.UserInfo -> PROFILE.INFO
            is ProfileModel.SocialContact -> PROFILE.SOCIAL
            is ProfileModel.UserAsset -> PROFILE.ASSET
            is ProfileModel.ManagerAsset -> PROFILE.RECYCLERVIEW
            is ProfileModel.Promoting -> PROFILE.PROMOTE
            is ProfileModel.DisplayFunction -> PROFILE.FUNCTION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ProfileViewHolder.
        val vh = holder as ProfileViewHolder
        val item = items[position]
        val view = vh.rootView

        if (item is ProfileModel.UserInfo) {
            view.findViewById<ImageView>(R.id.profile_mine_avatar).let {
                ImageLoader.loadAvatar(view.context, item.avatar, it)
            }

            // Nickname followed by level, user icons and badges
            val nickname = view.findViewById<TextView>(R.id.profile_nickname)
            // The nickname line is built from the current user in UserManager, not from the bound
            // item. Only the avatar, id and badge come from item.
            val user = UserManager.getUser()
            val context = view.context
            val utils = SpanUtils()
            utils.append(user.nickname + " ")
            ChatSpanUtils.appendUserLevel(utils, user.userLevel, context)
            ChatSpanUtils.appendUserIcons(utils, user, context)
            ChatSpanUtils.appendBadges(utils, user.badgeList)
            utils.create()
            nickname.text = utils.builder

            view.findViewById<TextView>(R.id.profile_user_id).text =
                String.format(
                    view.context.getString(R.string.identity_id_colon),
                    item.id
                )
            // Copies item.id as plain text labelled "UID" and then shows a short toast.
            view.findViewById<TextView>(R.id.profile_copy_id).setOnClickListener {
                val mgrm = view.context.getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                val clip = ClipData.newPlainText("UID", item.id.toString())
                mgrm.setPrimaryClip(clip)
                Toast.makeText(view.context, "复制成功", Toast.LENGTH_SHORT).show()
            }

            // The message icon sends ACTION_MESSAGE, the edit icon sends OPTION_PROFILE and the
            // avatar sends ACTION_USER_INFO.
            view.findViewById<ImageView>(R.id.profile_message)
                .setOnClickListener(ProfileActionListener(this, 0))

            view.findViewById<ImageView>(R.id.profile_mine_edit_profile)
                .setOnClickListener(ProfileOptionListener(this, 0))

            view.findViewById<ImageView>(R.id.profile_mine_avatar)
                .setOnClickListener(ProfileActionListener(this, 1))

            val message = view.findViewById<View>(R.id.profile_message_badge)

            /**
             * 消息角标
             */
            message.visibility = if (item.isShowBadge) View.VISIBLE else View.GONE
            // Every branch returns, so each item binds through one branch only.
            return
        }

        if (item is ProfileModel.SocialContact) {
            // A null list becomes an empty tab adapter rather than leaving the previous one in
            // place.
            val list = item.list ?: mutableListOf()
            val adapter = SocialTabAdapter(list)
            val recycler = view.findViewById<RecyclerView>(
                R.id.recycler_view_list_warp_content
            )
            // Two or more tabs give 2 columns, for example 5 tabs still give 2. A null, empty or
            // single-entry list gives 1 column.
            val count = if ((item.list?.size ?: 0) >= 2) {
                2
            } else {
                1
            }

            recycler.layoutManager = GridLayoutManager(view.context, count)
            recycler.adapter = adapter
            // A tab click forwards the tab's value as the key with an empty title.
            adapter.onTabClickListener = {
                itemClickListener?.invoke(it, "")
            }

            return
        }

        if (item is ProfileModel.UserAsset) {
            // The balance is read from UserManager, not from the item.
            view.findViewById<TextView>(R.id.profile_user_balance).text =
                MoneyFormatUtils.formatMoney(UserManager.getUser().goldCoin)

            view.findViewById<TextView>(R.id.profile_user_balance_tips)
                .text = item.balanceName

            view.findViewById<Button>(R.id.profile_recycler_money).let {
                it.text = item.recovery
                view.findViewById<Group>(R.id.profile_asset_balance_group)
                    .visibility = View.VISIBLE

                // The listener is cleared explicitly when the balance is hidden, so a recycled
                // holder cannot keep a listener from an earlier bind.
                if (item.isShowBalance) {
                    vh.itemView.setOnClickListener(
                        ProfileOptionListener(this, 2)
                    )
                } else {
                    vh.itemView.setOnClickListener(null)
                }

                // INVISIBLE keeps the button's space in the layout, while GONE would collapse it.
                when (item.isShowRecovery) {
                    true -> { it.visibility = View.VISIBLE }
                    false -> { it.visibility = View.INVISIBLE }
                }

                // Kind 2 falls into the else branch of ProfileActionListener, so this button sends
                // ACTION_RECOVERY. The row listener above uses ProfileOptionListener kind 2, which
                // sends OPTION_BALANCE.
                it.setOnClickListener(ProfileActionListener(
                        this, 2)
                )
            }

            return
        }

        if (item is ProfileModel.ManagerAsset) {
            // A new function adapter is built on every bind and only attached when item.list is
            // non-null.
            val adapter = BalanceFunAdapter()
            val data = ArrayList<BalanceFun>()
            val recycler = view.findViewById<RecyclerView>(
                R.id.item_recycler_view
            )
            item.list?.let { list ->
                recycler.adapter = adapter
                // Five or more entries use four columns; fewer use one column per entry, e.g. 3
                // entries give 3 columns, with at least one column.
                if (list.size >= 5) {
                    recycler.layoutManager = GridLayoutManager(view.context, 4)
                } else {
                    recycler.layoutManager = GridLayoutManager(view.context, maxOf(list.size, 1))
                }

                // Each entry becomes a BalanceFun holding its title, 0, its code and its icon URL,
                // in list order.
                list.forEach {
                    val title = it.tagNameShow
                    val code = it.code
                    val url = it.iconUrl
                    data.add(BalanceFun(title, 0, code, url))
                }

                // The adapter's items are cleared before the new data is added, so a rebind
                // replaces the entries instead of appending to them.
                val temp = adapter.items
                if (temp.isNotEmpty()) {
                    temp.clear()
                }
                temp.addAll(data)
                // The first callback argument is ignored. The code and title are forwarded as the
                // key and second argument.
                adapter.onFunClick = { _, code, title ->
                    itemClickListener?.invoke(code, title)
                }
            }

            return
        }

        if (item is ProfileModel.Promoting) {
            val img = view.findViewById<ImageView>(
                R.id.item_function_promote
            )
            ImageLoader.loadImage(view.context, item.imageUrl, img)
            img.setOnClickListener {
                // Tapping the promotion image sends the same share key that ProfileOptionListener
                // kind 1 sends.
                itemClickListener?.invoke(PROFILE.OPTION_SHARE, "")
            }

            return
        }

        if (item is ProfileModel.DisplayFunction) {
            view.findViewById<TextView>(R.id.item_function).let {
                it.text = item.itemFunc.tagNameShow
                val density = view.context.resources.displayMetrics.density
                // Converts 20 dp to pixels, rounding to the nearest whole pixel. At density 2.75
                // this gives 55 + 0.5 = 55.5, which truncates to 55. At density 1.5 it gives 30.5,
                // which truncates to 30.
                val size = (20f * density + 0.5f).toInt()

                val builder = Glide.with(it.context)
                    .load(item.itemFunc.iconUrl)

                // The icon is loaded into a DrawableSizeTarget that receives the holder, the text
                // view and the same pixel size for width and height.
                builder.into(DrawableSizeTarget(vh, it, size, size))

                // A row click sends the function's code with its display name.
                vh.itemView.setOnClickListener {
                    itemClickListener?.invoke(item.itemFunc.code, item.itemFunc.tagNameShow)
                }
            }

            return
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // The layout is chosen by viewType and inflated with attachToRoot false, which
        // RecyclerView requires so that it can attach the view itself.
        val view: View = LayoutInflater

            .from(parent.context)

            .inflate(
                when (viewType) {

                    PROFILE.INFO -> {

                        R.layout.item_profile_user_info
                    }

                    PROFILE.SOCIAL -> {

                        R.layout.layout_recycler_view_wapcontent
                    }

                    PROFILE.ASSET -> {

                        R.layout.item_profile_user_assets
                    }

                    PROFILE.RECYCLERVIEW -> {

                        R.layout.item_recycler_view
                    }

                    PROFILE.PROMOTE -> {

                        R.layout.item_profile_promote
                    }

                    PROFILE.FUNCTION -> {

                        R.layout.item_function
                    }

                    else -> {

                        // Reached only for a viewType outside 1 to 6, which getItemViewType in
                        // this adapter never returns.
                        throw IllegalArgumentException(
                            "ProfileAdapter type error"
                        )
                    }
                },
                parent,
                false
            )

        return ProfileViewHolder(view)
    }

    /**
     * Keeps the inflated root so that the bind code can look up its child views.
     */
    inner class ProfileViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)

    /**
     * INFO to FUNCTION are the view types. The string constants are the keys passed as the first
     * argument of itemClickListener.
     */
    object PROFILE {
        const val INFO = 1
        const val SOCIAL = 2
        const val ASSET = 3
        const val RECYCLERVIEW = 4
        const val PROMOTE = 5
        const val FUNCTION = 6
        const val ACTION_USER_INFO = "userInfo"
        const val ACTION_MESSAGE = "message"
        const val ACTION_RECOVERY = "recovery"
        const val OPTION_SHARE = "share"
        const val OPTION_PROFILE = "profile"
        const val OPTION_BALANCE = "balance"
    }
}
