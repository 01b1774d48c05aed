package live.kotlin.code.ui.wallet

import android.content.Context
import android.content.Intent

/** Opens a screen of the app from any context (WalletActivity, AgentWithdrawalNewActivity). */
fun Context.goActivity(cls: Class<*>) {
    val intent = Intent(this, cls)
    if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
