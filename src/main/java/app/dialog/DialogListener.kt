package app.dialog

/**
 * Marks a dialog that is handed to the callback of its own request and receives the result
 * through its own members (LiveGameCenterDialog and GameListCallback).
 */
interface DialogListener
