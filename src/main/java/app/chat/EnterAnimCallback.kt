package app.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.view.View
import com.live.bw.R
import com.live.fox.data.entity.User
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import utils.StringFormatUtils

/**
 * Fills the shared drawer with this user's name and avatar before playing. onError only moves on
 * to the next queued user.
 */
class EnterAnimCallback(val host: EnterRoomFragment, val audience: User) :
    SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (host.isAdded) {
            host.svga.visibility = View.VISIBLE
            val drawer = host.drawer
            // host.drawer is reused for every animation. It is cleared so text and images from the
            // previous user never carry over.
            drawer.clearDynamicObjects()
            val textPaint = host.textPaint
            // -0x1 is 0xFFFFFFFF, which is opaque white.
            textPaint.color = -0x1
            textPaint.textSize = 28.0f
            // When roomHide is not 0, the fixed "mysterious" string replaces the nickname.
            val content: String = StringFormatUtils.concat(
                if (audience.roomHide == 0) audience.nickname else host
                    .getString(R.string.mysteriousMan), " ", host.getString(
                    R.string.player_come_to_live_room)
            )
            val content2 = SpannableStringBuilder(content )
            val staticLayout = StaticLayout(
                content2,
                0,
                content2.length,
                textPaint,
                host.svga.width,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
            )
            drawer.setDynamicText(staticLayout, "content")
            // When roomHide is 1 the mystery icon is used, an empty avatar gets the default image,
            // and any other avatar is fetched in the background.
            if (audience.roomHide == 1) {
                val decodeResource: Bitmap = BitmapFactory.decodeResource(
                    host.resources,
                    com.lbz.mmzb.R.drawable.ic_shenmi
                )
                drawer.setDynamicImage(decodeResource, "avatar")
            } else if (TextUtils.isEmpty(audience.avatar)) {
                val decodeResource: Bitmap = BitmapFactory.decodeResource(
                    host.resources,
                    com.lbz.mmzb.R.drawable.img_default
                )
                drawer.setDynamicImage(decodeResource, "avatar")
            } else {
                var avatar: String = audience.avatar
                // Avatars on the old storage host are rewritten to the CDN host before loading.
                if (audience.avatar.contains("http://oss-old.example")) {
                    avatar = audience.avatar.replace(
                        "http://oss-old.example",
                        "http://oss-cdn.example"
                    )
                }
                if (avatar.length > 0) {
                    // The image is fetched in the background and drawn once it arrives.
                    drawer.setDynamicImage(avatar, "avatar")
                }
            }
            val drawable = SVGADrawable(videoItem, drawer)
            host.svga.setImageDrawable(drawable)
            host.svga.startAnimation()
            host.svga.setLoops(1)
        }
    }

    override fun onError() {
        host.playNext()
    }

}
