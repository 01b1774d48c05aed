package com.live.fox.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.live.fox.ui.crop.CropImageActivity;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.util.ArrayList;

/**
 * Crops a picked image square (an avatar) in the app's crop screen, which writes the picture to
 * the picker's destination and returns it to the picker under the request code it gave.
 */
public class ImageFileCropEngine implements CropFileEngine {

    /** The picker's look, which the picker screens wear; the crop screen has its own. */
    public final PictureSelectorStyle style;

    public ImageFileCropEngine(PictureSelectorStyle style) {
        this.style = style;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), CropImageActivity.class)
                .setData(srcUri)
                .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}
