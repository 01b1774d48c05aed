package live.kotlin.code.ui.main

import com.live.fox.common.CommonApp

/**
 * Watches the selected bottom-tab position of the main screen and shows that tab. The tab's place
 * in CommonApp.tabBeans becomes CommonApp.tabIndex, where the tab's pages read their configuration.
 */
class TabSelectObserver(private val commonMain: CommonMainNew) : (Any?) -> Unit {
    private val selector = TabCodeSelector(commonMain)

    override fun invoke(pos: Any?) {
        if (pos is Int) {
            commonMain.tabs.getOrNull(pos)?.let { CommonApp.tabIndex = CommonApp.tabBeans.indexOf(it) }
            selector.invoke(pos)
        }
    }
}
