package helper

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets this app show notifications. */
class NotificationChecker(private val context: Context) {

    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
