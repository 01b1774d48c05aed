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
 * Crops a picked image on the app's own crop screen (square), writing to the picker's destination;
 * the picker gets the result through the fragment's onActivityResult.
 */
public class ImageFileCropEngine implements CropFileEngine {
    private final PictureSelectorStyle style;

    public ImageFileCropEngine(PictureSelectorStyle style) {
        this.style = style;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource,
                            int requestCode) {
        Intent intent = new Intent(fragment.requireContext(), CropImageActivity.class);
        intent.setData(srcUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}
