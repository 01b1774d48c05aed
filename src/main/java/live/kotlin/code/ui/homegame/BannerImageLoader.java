/*
 * Fills each banner page by finding its image view and loading the item's picture into it. A
 * LunboBean loads its content with corner radius 8, and img_default is passed for both drawable
 * arguments; an Advert loads getContent() through the plain loader.
 */
package live.kotlin.code.ui.homegame;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lbz.mmzb.R;
import com.live.fox.data.entity.Advert;
import com.live.fox.data.entity.xusdt.LunboBean;
import com.live.fox.utils.ImageLoader;

import app.image.ImageDecoder2;

public final class BannerImageLoader implements BGABanner.Adapter<View, Object> {


    @Override
    public final void fillBannerItem(BGABanner banner, View view, Object obj, int position) {
        ImageView imageView = null;
        // A null page view leaves imageView and its context null, and both are passed on as null;
        // an item of any other type loads nothing.
        if (view != null) {
            imageView = view.findViewById(R.id.home_banner_image);
        }
        if ((obj instanceof LunboBean)) {
            Context context = imageView != null ? imageView.getContext() : null;
            ImageLoader.loadRounded(ImageDecoder2.cornerRadius(8), R.drawable.img_default, R.drawable.img_default, context, imageView, ((LunboBean) obj).content);
        }
        if ((obj instanceof Advert)) {
            ImageLoader.load(imageView != null ? imageView.getContext() : null, ((Advert) obj).getContent(), imageView);
        }
    }
}
