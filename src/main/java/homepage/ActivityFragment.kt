/*
 * Shows the activity tab: a title moved below the status bar and named from the CommonApp.tabBeans
 * entry with code "activity", over one PromoteListFragment in the child container.
 */
package homepage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.home.PromoteListFragment
import com.lbz.mmzb.R
import com.live.fox.common.CommonApp
import com.live.fox.utils.StatusBarUtils2

/**
 * The main screen's "activity" tab: the title of the tab over the list of activities and
 * promotions.
 */
class ActivityFragment : Fragment(R.layout.fragment_activity_tab) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.activity_tab_title)
        // Only the top padding grows, by the status bar height.
        title.setPadding(title.paddingLeft, title.paddingTop + StatusBarUtils2.getStatusBarHeight(),
            title.paddingRight, title.paddingBottom)
        // When no tab has that code, the title is set to null and shows empty.
        title.text = CommonApp.tabBeans.firstOrNull { it.code == "activity" }?.tagNameShow
        // After recreation the restored child is reused, so the list is not added twice.
        if (childFragmentManager.findFragmentById(R.id.activity_tab_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.activity_tab_container, PromoteListFragment())
                .commitNow()
        }
    }
}
