package app.chat

import android.content.Context

/**
 * Whatever references this holder keeps the wrapped Context reachable as well.
 */
class ContextHolder(val context: Context)
