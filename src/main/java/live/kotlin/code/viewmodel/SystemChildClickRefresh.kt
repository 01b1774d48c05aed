package live.kotlin.code.viewmodel

/**
 * Runs on Dispatchers.Main when reached through systemChildClickDelayed.
 */
internal suspend fun MessageViewModel.systemChildClickRefresh() {
    // Re-assign the current list so observers redraw it
    bindSystemData.value = bindSystemData.value
}
