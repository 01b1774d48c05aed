/*
 * Serves two home-screen callbacks for one fragment. As an activity-result callback, an OK result
 * reloads the live rooms for the current column, and any other result code does nothing. As a
 * banner delegate, a tap on an Advert with a non-empty jumpUrl opens the link in-app when openWay
 * is 0, or hands it to the system for any other openWay. Taps on other models, or on an empty or
 * null link, are ignored.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.view.View
import cn.bingoogolapple.bgabanner.BGABanner
import com.live.bw.R
import com.live.fox.data.entity.Advert
import com.live.fox.utils.FragmentContentActivity

class HomeBannerResultListener(
    private val homeFragment: HomeAggregateFragment
) : ActivityResultCallback<ActivityResult>,
    BGABanner.Delegate<View, Any?> {
    override fun onActivityResult(result: ActivityResult) {
        val activityResult: ActivityResult = result
        if (activityResult.resultCode == Activity.RESULT_OK) {
            homeFragment.loadLiveRooms(homeFragment.columnType)
        }
    }

    override fun onBannerItemClick(banner: BGABanner, itemView: View, model: Any?, position: Int) {
        if (model is Advert) {
            val advert: Advert = model
            val jumpUrl = advert.jumpUrl
            if (jumpUrl == null || jumpUrl.isEmpty()) {
                return
            }
            if (advert.openWay == 0) {
                FragmentContentActivity.start(
                    homeFragment.activity, homeFragment.resources.getString(
                        R.string.activities
                    ), advert.jumpUrl
                )
            } else {
                // ACTION_VIEW lets the system choose an app that handles the URL's scheme.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(advert.jumpUrl))
                homeFragment.startActivity(intent)
            }
        }
    }
}
