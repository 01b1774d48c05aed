package com.live.fox.ui.mine.activity

import com.live.fox.ui.dialog.RechargeChannelDialog

/**
 * Ties the channel dialog to the recharge screen whose channel it picks.
 */
class RechargeChannelListener(val activity: RechargeNewActivity) : RechargeChannelDialog.ChannelListener
