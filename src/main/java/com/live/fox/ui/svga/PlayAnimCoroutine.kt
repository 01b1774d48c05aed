/*
 * Suspending wrapper that starts animView playback of a file; skipped when animView is null.
 */
package com.live.fox.ui.svga

import java.io.File

suspend fun ShowBigGiftFragment.playAnimCoroutine(file: File) = animView?.startPlay(file)
