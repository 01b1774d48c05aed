/*
 * Opens the tapped row's service link with an ACTION_VIEW intent, or through ApiConfig.openUrl
 * when no activity handles it.
 */
package live.kotlin.code

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.util.ApiConfig

class ServiceLinkInvoker(
    private val serviceLink: String,
    private val dialog: PreserveDialog,
    private val recyclerView: RecyclerView
) : (Int) -> Unit {

    override operator fun invoke(p: Int) {
        val intent: Intent?
        var jumpTo = serviceLink
        try {
            // With commas the p-th piece is used, e.g. "a.com,b.com" with p = 1 gives "b.com";
            // without commas p is ignored.
            jumpTo = if (serviceLink.contains(",")) run {
                serviceLink.split(",")[p]
            } else {
                serviceLink
            }
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(jumpTo))
            dialog.requireContext().startActivity(intent)
        } catch (e: Exception) {
            if (e is ActivityNotFoundException) {
                val url = if (!jumpTo.startsWith("http")) "https://$jumpTo" else jumpTo
                ApiConfig.openUrl(recyclerView.context, url)
            }
        }
    }
}
