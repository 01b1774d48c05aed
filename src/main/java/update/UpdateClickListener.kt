package update

/** Told which button of the update prompt was pressed (0 update, 1 ignore). */
interface UpdateClickListener {
    fun onUpdateDialogClick(which: Int)
}
