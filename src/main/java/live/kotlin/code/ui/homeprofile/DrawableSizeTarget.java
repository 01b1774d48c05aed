/*
 * Receives a drawable that Glide loads at the width and height given to the constructor. It sets
 * that drawable as the left compound drawable of a text view in a profile row, with a right arrow
 * icon at the end. onLoadCleared does nothing, so a cleared load leaves the current drawables in
 * place.
 */
package live.kotlin.code.ui.homeprofile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lbz.mmzb.R;

public final class DrawableSizeTarget extends CustomTarget<Drawable> {

    public final ProfileAdapter.ProfileViewHolder holder;
    public final TextView textView;

    public DrawableSizeTarget(ProfileAdapter.ProfileViewHolder profileViewHolder, TextView textView, int i, int i2) {
        super(i, i2);
        this.holder = profileViewHolder;
        this.textView = textView;
    }

    @Override
    public final void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        // The arrow is looked up through the row's root view context each time a resource arrives;
        // setCompoundDrawablesWithIntrinsicBounds sizes both icons by their own intrinsic bounds.
        Context context = holder.getRootView().getContext();
        Drawable b = ContextCompat.getDrawable(context, R.drawable.ic_arrow_more_right);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, b, null);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable drawable) {
    }
}
