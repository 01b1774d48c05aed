/*
 * Maps seconds elapsed to seconds left in a 30-second countdown.
 */
package com.live.fox.ui.live

object CountdownFunction : (Long) -> Long {
    override fun invoke(elapsed: Long): Long = 30 - elapsed // 剩余秒数
}
