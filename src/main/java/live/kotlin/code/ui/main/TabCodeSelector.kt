package live.kotlin.code.ui.main

import com.live.fox.data.entity.xusdt.TabBean
import util.ListUtils

class TabCodeSelector(private val commonMain: CommonMainNew) : (Int) -> Unit {

    override fun invoke(pos: Int) {
        // Positions 0 to 3 select the tab at the same index in tabs, and other positions do
        // nothing. A missing tab or a null code selects an empty code.
        when (pos) {
            0 -> {
                val model = TabBean::class.java.cast(ListUtils.getOrNull(0, commonMain.tabs))
                commonMain.switchTab(model?.code ?: "")
            }

            1 -> {
                val model = TabBean::class.java.cast(ListUtils.getOrNull(1, commonMain.tabs))
                commonMain.switchTab(model?.code ?: "")
            }

            2 -> {
                val model = TabBean::class.java.cast(ListUtils.getOrNull(2, commonMain.tabs))
                commonMain.switchTab(model?.code ?: "")
            }
            3 -> {
                val model = TabBean::class.java.cast(ListUtils.getOrNull(3, commonMain.tabs))
                commonMain.switchTab(model?.code ?: "")
            }
        }
    }
}
