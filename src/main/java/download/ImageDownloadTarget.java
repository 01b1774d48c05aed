/*
 * A Glide target that takes the downloaded image file and, while the activity is still open, shows
 * it in the activity's detailImage view through its file Uri.
 */
package download;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.live.fox.ui.usdthome.ActivityDetailActivity;

import java.io.File;

/** Shows the activity's downloaded detail image once Glide has it on disk. */
public final class ImageDownloadTarget extends CustomTarget<File> {
    private final ActivityDetailActivity activity;

    public ImageDownloadTarget(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
        // The download can finish after the screen has closed, so the result is dropped when the
        // activity is finishing or has no detailImage view.
        if (!activity.isFinishing() && activity.detailImage != null) {
            activity.detailImage.setImageURI(Uri.fromFile(resource));
        }
    }

    /**
     * There is nothing to release, because the image is shown from its file Uri and not from a
     * drawable that this target holds.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
