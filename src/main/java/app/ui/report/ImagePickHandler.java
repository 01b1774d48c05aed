/*
 * Handles both halves of adding report screenshots: the storage-permission result and the
 * image-picker result. When every permission is granted it launches the dialog's picker; otherwise
 * it shows a refusal alert. Picked URIs are resolved to file paths through the media store, and
 * the resulting files become the dialog's image list with an "n/4" counter.
 */
package app.ui.report;

import android.app.AlertDialog;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultCallback;

import com.live.bw.R;
import com.live.fox.common.DialogClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callbacks.ResultCallback;
import contract.ImageMediaType;

public final class ImagePickHandler implements ActivityResultCallback, ResultCallback {
    public final ReportDialog fragment;

    public ImagePickHandler(ReportDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isAllGranted, ArrayList grantedList, ArrayList deniedList) {
        final ReportDialog self = this.fragment;

        // A partial grant counts as refused, so the picker opens only when every requested
        // permission was granted.
        if (isAllGranted) {
            self.pickImageLauncher.launch(ImageMediaType.INSTANCE);
            return;
        }

        new AlertDialog.Builder(self.requireContext())
                .setMessage(self.getString(R.string.permissionRefusePic))
                .setPositiveButton(self.getString(R.string.see), new DialogClickListener(4))
                .show();
    }

    @Override
    public void onActivityResult(Object result) {
        List<Uri> uris = (List<Uri>) result;
        ReportDialog fragment = this.fragment;
        // A cancelled pick delivers null or an empty list; returning early keeps the images
        // already shown.
        if (uris == null || uris.isEmpty()) {
            return;
        }
        ArrayList<File> files = new ArrayList<>();
        for (Uri uri : uris) {
            String[] strings = {MediaStore.Images.ImageColumns.DATA};
            // Each URI is queried for the media DATA column to get a filesystem path; the cursor
            // is closed in finally even if reading fails.
            Cursor cursor = fragment.requireActivity().getContentResolver().query(uri, strings, null, null, null);
            String filePath = null;
            if (cursor != null) {
                try {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (column_index >= 0 && cursor.moveToFirst()) {
                        filePath = cursor.getString(column_index);
                    }
                } finally {
                    cursor.close();
                }
            }

            // URIs with no cursor, no DATA column or no row are skipped, so 3 picks with one
            // unresolved give 2 files.
            if (filePath != null) {
                files.add(new File(filePath));
            }
        }
        // The counter shows the adapter's count after the update; with the example above it reads
        // "2/4".
        fragment.imageAdapter.setNewData(files);
        fragment.imageSelNumText.setText(fragment.imageAdapter.getItemCount() + "/4");
    }
}
