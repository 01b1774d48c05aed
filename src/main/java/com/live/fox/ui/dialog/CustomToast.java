/*
 * Builds a centered toast from a custom layout that shows a text and a success or failure icon.
 * ToastBuilder holds the context, text and success flag. build inflates the layout, fills it and
 * returns a toast the caller still has to show.
 */
package com.live.fox.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.live.fox.R;

public final class CustomToast extends Toast {

    public CustomToast(Context ctx) {
        super(ctx);
    }

    public static final class ToastBuilder {

        public final Context context;
        public boolean success = true;
        public String text;

        public ToastBuilder(Context ctx) {
            this.context = ctx;
        }

        public final CustomToast build(int duration) {

            View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);

            CustomToast toast = new CustomToast(context);

            TextView tvTxt = rootView.findViewById(R.id.t_text);
            ImageView ivImg = rootView.findViewById(R.id.t_image);

            // A null or empty text leaves the layout's own text in place.
            if (!TextUtils.isEmpty(text))
                tvTxt.setText(text);

            // success defaults to true, so the success icon shows unless the flag is cleared.
            if (success)
                ivImg.setImageResource(R.drawable.ic_toast_success);
            else
                ivImg.setImageResource(R.drawable.ic_toast_failure);

            toast.setView(rootView);
            toast.setDuration(duration);
            toast.setGravity(Gravity.CENTER, 0, 0);

            return toast;
        }
    }
}
