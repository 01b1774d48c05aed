package live.kotlin.code.viewmodel.uimodel

import ui.recycler.BaseMultiItemEntity

/**
 * A row of the test list (item_test shows txt and txt2, item_test1 txt alone); the view type is
 * set through itemViewType.
 */
class TestItemModel1 : BaseMultiItemEntity() {
    var txt: String? = null
    var txt2: String? = null
}
