package app.listeners2

/** Told when the tab list request of the start-up has ended, whether it loaded or failed. */
interface TabInfoListener
