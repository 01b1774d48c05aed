package live.kotlin.code.ui.homeprofile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.lbz.mmzb.R;

/**
 * Image target sized by the two ints passed to super. It puts the loaded drawable at the left of
 * the text and a fixed arrow at the right.
 */
public final class DrawableSizeTarget extends f3.c_2 {

    public final ProfileAdapter.ProfileViewHolder holder;
    public final TextView textView;

    public DrawableSizeTarget(ProfileAdapter.ProfileViewHolder profileViewHolder, TextView textView, int i, int i2) {
        super(i, i2);
        this.holder = profileViewHolder;
        this.textView = textView;
    }

    @Override
    public final void a(Object drawable, g3.d_2 transition) {
        Context context = holder.rootView.getContext();
        Object ignored = u.a_2.a;
        Drawable b = u.a_2.c_2.b(context, R.drawable.ic_arrow_more_right);
        // Top and bottom are null, so any existing top or bottom drawables are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) drawable, null, b, null);
    }

    @Override
    public final void h(Drawable drawable) {
    }
}
