package app.home

import androidx.viewpager.widget.ViewPager
import com.live.fox.utils.LogUtils2

/** Notes which home page the user turned to (by its tab title). */
class HomePageChangeListener(private val fragment: HomeFragment) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        LogUtils2.debug("home page: " + fragment.viewPager?.adapter?.getPageTitle(position))
    }
}
