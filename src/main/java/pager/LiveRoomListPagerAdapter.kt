/*
 * A state pager of room lists: page i is a fresh LiveListFragment for columns[i], given that
 * column's type as its argument and titled with the column's name; only the current page is
 * resumed.
 */
package pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.notice.LiveListFragment
import com.live.fox.data.entity.LiveColumn

/** One page of rooms (LiveListFragment, argument "arg_type") per live column. */
class LiveRoomListPagerAdapter(fm: FragmentManager, private val columns: List<LiveColumn>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val fragment = LiveListFragment()
        val args = Bundle()
        // columns[position] throws for a position outside the list, and getCount keeps the pager
        // within it.
        args.putInt("arg_type", columns[position].type)
        fragment.arguments = args
        return fragment
    }

    override fun getCount(): Int = columns.size

    override fun getPageTitle(position: Int): CharSequence? = columns[position].name
}
