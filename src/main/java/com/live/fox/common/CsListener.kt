package com.live.fox.common

/**
 * The host of the home "hall" page (CsFragment): a hot game picked there is opened by the host
 * (the main screen shows it in its game tab).
 */
interface CsListener : HotGameListener
