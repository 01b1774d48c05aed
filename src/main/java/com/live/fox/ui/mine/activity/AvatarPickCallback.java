/*
 * Handles the result of the photo picker for the profile edit screen. A usable image Uri is handed
 * straight to the activity, while a preset avatar index is first rendered into a JPEG file. In
 * both branches the activity's photoUri is set before uploadAvatar is called, so the upload sees
 * the new value.
 */
package com.live.fox.ui.mine.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.live.fox.utils.FileUriUtils;
import kotlin.jvm.functions.Function2;
import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment;

public final class AvatarPickCallback implements Function2 {
    public final EditUserInfoActivity activity;

    public AvatarPickCallback(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Uri uri = (Uri) arg1;
        Integer resIndex = (Integer) arg2;

        if (uri != null && uri.getPath() != null) {
            final EditUserInfoActivity activity = this.activity;
            activity.photoUri = uri;
            activity.uploadAvatar();
        } else if (resIndex >= 0) {
            int resId = SelectPhotoDialogFragment.Companion.getAvatarResIds().get(resIndex);
            File file = FileUriUtils.createImageFile(activity);
            // The preset drawable is decoded and written at JPEG quality 100 into a freshly
            // created file. The preset can then go through the same Uri-based upload as a picked
            // photo.
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            activity.photoUri = Uri.fromFile(file);
            activity.uploadAvatar();
        }
        return null;
    }
}
