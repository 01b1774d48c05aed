/*
 * Keeps its own copy of a list and can narrow reads to an inclusive index range of it. While
 * filterActive is true and filterDisabled is false, size and get read the range copy that
 * selectRange builds; otherwise they read the full copy.
 */
package data.list

abstract class RangedList<T>(list: List<T>?) {

    var filterActive = false
    /**
     * When true, size and get read the full list even if a range is active.
     */
    var filterDisabled = false

    val items = ArrayList<T>()

    /**
     * Built on first use; holds the elements picked by the last valid selectRange call.
     */
    val selectedList: MutableList<T> by lazy { ArrayList<T>() }


    init {
        if (list != null) {
            items.clear()
            items.addAll(list)
        }
    }


    fun size(): Int {
        return if (filterDisabled || !filterActive) {
            items.size
        } else {
            selectedList.size
        }
    }

    /**
     * Returns null for an out-of-range index rather than throwing.
     */
    operator fun get(index: Int): T? {
        return if (filterDisabled || !filterActive) {
            if (isValidIndex(index, items)) {
                items[index]
            } else {
                null
            }
        } else {
            if (isValidIndex(index, selectedList)) {
                selectedList[index]
            } else {
                null
            }
        }
    }

    /**
     * Bounds are inclusive: with 5 items, selectRange(1, 3) makes size() 3 and get(0) return
     * items[1]. selectRange(2, 5) fails because 5 is not a valid index, so the range is cleared.
     */
    fun selectRange(from: Int, to: Int) {
        if (from < 0 || to < 0 || from > to) {
            filterActive = false
            selectedList.clear()
        } else {
            if (!isValidIndex(from, items) || !isValidIndex(to, items)) {
                filterActive = false
                selectedList.clear()
            } else {
                filterActive = true
                selectedList.clear()
                for (i in from..to) {
                    selectedList.add(items[i])
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun isValidIndex(index: Int, dataList: List<*>): Boolean {
            if (!dataList.isEmpty()) {
                val size = dataList.size
                if (index >= 0 && size > index) {
                    return true
                }
            }
            return false
        }
    }
}
