package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The home screen's pages and their titles. fragmentHashes holds, by fragment class, the instance
 * now in the list, so that a page whose fragment was replaced is recreated on notifyDataSetChanged
 * while the others stay.
 */
class HomePagerAdapter<T : Fragment>(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragmentList: MutableList<T> = ArrayList()
    val titleList: MutableList<String> = ArrayList()
    val fragmentHashes: HashMap<String, Int> = HashMap()

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence = titleList.getOrElse(position) { "" }

    override fun getItemPosition(item: Any): Int {
        val index = fragmentList.indexOf(item)
        return if (index >= 0 && fragmentHashes[item.javaClass.name] == item.hashCode()) index else POSITION_NONE
    }
}
