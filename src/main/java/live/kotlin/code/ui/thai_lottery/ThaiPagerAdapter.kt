package live.kotlin.code.ui.thai_lottery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ThaiPagerAdapter : FragmentStateAdapter {

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)

    /** Pages kept in [fragment]'s child fragment manager, so they go with it. */
    constructor(fragment: Fragment) : super(fragment)

    /**
     * Pages exist only as far as this list is filled. createFragment returns these exact instances
     * by position.
     */
    val fragments = ArrayList<Fragment>()

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
