/*
 * A Glide target that shows the loaded image as a TextView's top compound drawable rather than in
 * an ImageView. Glide calls onResourceReady with the image and onLoadCleared when the request is
 * released, so the top slot shows either the image or the placeholder.
 */
package live.kotlin.code.ui.homegame;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Puts a loaded icon, sized width by height pixels, above the text of a function tile. */
public final class TextIconTarget extends CustomTarget<Drawable> {
    public final TextView textView;

    public TextIconTarget(TextView textView, int width, int height) {
        super(width, height);
        this.textView = textView;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Glide has freed the image by this point, so it must leave the view; the placeholder
        // takes its place, and a null placeholder leaves no top icon.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, placeholder, null, null);
    }
}
