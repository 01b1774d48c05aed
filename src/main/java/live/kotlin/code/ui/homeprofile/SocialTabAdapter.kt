/*
 * Shows each follow or fans tab as a two-line label, with the count on top and the tab's display
 * name below. Each count is read from the current UserManager user at bind time, so calling
 * notifyDataSetChanged refreshes the numbers. A click passes the tab's code to onTabClickListener.
 */
package live.kotlin.code.ui.homeprofile

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lbz.mmzb.R
import com.live.fox.data.entity.User
import com.live.fox.data.entity.xusdt.TabBean
import com.live.fox.manager.UserManager

/**
 * 个人中心头部「关注 / 粉丝」列表适配器。
 */
class SocialTabAdapter(val tabs: List<TabBean.SystemConfigTagListBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 点击回调，参数为所点项的 code。 */
    var onTabClickListener: ((String) -> Unit)? = null

    /**
     * One item per entry in tabs.
     */
    override fun getItemCount(): Int = tabs.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder always returns a SocialTabViewHolder.
        val viewHolder = holder as SocialTabViewHolder
        val tabBean = tabs[position]
        val user: User = UserManager.getUser()
        // Any code other than "follow" shows the fans count. For example, follows = 12 gives "12"
        // above the tab's name.
        val realValue = if (tabBean.code == "follow") {
            user.follows.toString()
        } else {
            user.fans.toString()
        }
        val view = viewHolder.view
        val tvSocial = view.findViewById<TextView>(R.id.profile_social)
        val builder = SpannableStringBuilder()
        builder.append(realValue)
        builder.append("\n")
        builder.append(tabBean.tagNameShow)
        val sizeSpan = RelativeSizeSpan(2.0f)
        // Both spans cover only the count. For "12" that is characters 0 to 2, so the number is
        // drawn at double size in colorText and the name keeps the TextView's own style.
        builder.setSpan(sizeSpan, 0, realValue.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.colorText)), 0, realValue.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        tvSocial.text = builder
        // The listener is read at click time, so it can be set after binding. If it is null, a
        // click does nothing.
        viewHolder.itemView.setOnClickListener { onTabClickListener?.invoke(tabBean.code) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_user_social, parent, false)
        return SocialTabViewHolder(view)
    }

    inner class SocialTabViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
