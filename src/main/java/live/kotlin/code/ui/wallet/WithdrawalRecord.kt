/*
 * Shows withdrawal records in four tabs, each backed by its own fragment. The fragments receive
 * the record type read from the launching intent. The tab titles and the fragments are built from
 * the same list size, so each title lines up with one status filter. The screen title depends on
 * the record type.
 */
package live.kotlin.code.ui.wallet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lbz.mmzb.R
import com.live.fox.common.BaseActivity
import com.live.fox.ui.live.MultiCallbackHandler
import com.live.fox.ui.login.ClickRouter
import com.live.fox.utils.StatusBarUtils2
import live.kotlin.code.ui.thai_lottery.ThaiPagerAdapter

class WithdrawalRecord : BaseActivity() {

    var recordType = -1

    lateinit var tabLayout: TabLayout
    lateinit var containers: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils2.setStatusBarMode(this, false)
        setContentView(R.layout.activity_withdrawal_record)

        // A missing extra gives -2, and the activity then closes before any view is looked up.
        recordType = intent.getIntExtra("WithdrawalRecord tag", -2)
        if (recordType == -2) {
            finish()
            return
        }

        tabLayout = findViewById(R.id.include_tab_layout)
        containers = findViewById(R.id.include_containers)

        // The title order sets each tab's status, which is its index minus one. For example, the
        // third tab gets status 1.
        val tabTitle = listOf(
            getString(com.live.bw.R.string.transaction_income_all),
            getString(com.live.bw.R.string.tab_change_reviewing),
            getString(com.live.bw.R.string.sucessff),
            getString(com.live.bw.R.string.rejected)
        )

        // The first tab shows all records (-1), the others one status each
        val fragments = List(tabTitle.size) { i ->
           AgentWithdrawListFragment(i - 1, recordType)
        }
        containers.adapter = ThaiPagerAdapter(this).apply {
            this.fragments.addAll(fragments)
        }
        containers.setCurrentItem(0)
        // A limit equal to the page count keeps all four fragments alive while the user swipes.
        containers.offscreenPageLimit = fragments.size
        TabLayoutMediator(tabLayout, containers, MultiCallbackHandler(tabTitle, 26)).attach()

        findViewById<View>(R.id.title_back).setOnClickListener(ClickRouter(this, 22))
        // The duihuanjilu title is used only when recordType is 1. Every other type shows
        // withdrawals_record.
        findViewById<TextView>(R.id.title_text).text = getString(if (recordType == 1) com.live.bw.R.string.duihuanjilu else com.live.bw.R.string.withdrawals_record)
    }
}
