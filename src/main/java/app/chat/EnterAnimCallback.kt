package app.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils
import android.view.View
import com.live.bw.R
import com.live.fox.data.entity.User
import com.opensource.svgaplayer.d_2
import com.opensource.svgaplayer.e_2
import com.opensource.svgaplayer.j_2
import com.opensource.svgaplayer.t_2
import utils.StringFormatUtils

/**
 * Fills the shared drawer with this user's name and avatar before playing. a() only moves on to
 * the next queued user.
 */
class EnterAnimCallback(val host: EnterRoomFragment, val audience: User) :
    j_2.c_2 {

    override fun b(videoItem: t_2) {
        if (host.isAdded) {
            host.svga.visibility = View.VISIBLE
            val drawer = host.drawer
            // host.drawer is reused for every animation. Each map is cleared so text and images
            // from the previous user never carry over.
            drawer.k = true
            val dynamicText = drawer.a
            dynamicText.clear()
            val images = drawer.b
            images.clear()
            val hidden = drawer.c
            hidden.clear()
            val dynamicImage = drawer.d
            dynamicImage.clear()
            val dynamic = drawer.e
            dynamic.clear()
            val font = drawer.f
            font.clear()
            val fontMap = drawer.g
            fontMap.clear()
            val dynamicFontText = drawer.i
            dynamicFontText.clear()
            val dynamicTextFont = drawer.h
            dynamicTextFont.clear()
            val replaceTextImage = drawer.j
            replaceTextImage.clear()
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
                10,
                content2.length,
                textPaint,
                10,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
            )
            drawer.k = true
            dynamic["content"] = staticLayout
            // When roomHide is 1 the mystery icon is used, an empty avatar gets the default image,
            // and any other avatar is fetched in the background.
            if (audience.roomHide == 1) {
                val decodeResource: Bitmap = BitmapFactory.decodeResource(
                    host.resources,
                    com.lbz.mmzb.R.drawable.ic_shenmi
                )
                images["avatar"] = decodeResource
            } else if (TextUtils.isEmpty(audience.avatar)) {
                val decodeResource: Bitmap = BitmapFactory.decodeResource(
                    host.resources,
                    com.lbz.mmzb.R.drawable.img_default
                )
                images["avatar"] = decodeResource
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
                    // Handler() binds to the calling thread's Looper, so results from the
                    // background load are posted back to this thread.
                    val handler = Handler()
                    j_2.d.execute(e_2(drawer, avatar, handler))
                }
            }
            val drawable = d_2(videoItem, drawer)
            host.svga.setImageDrawable(drawable)
            host.svga.e()
            host.svga.f(1)
        }
    }

    override fun a() {
        host.playNext()
    }

}
