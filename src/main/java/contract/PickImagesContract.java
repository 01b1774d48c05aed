package contract;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks several pictures from the device (the report sheet's images): the system's content picker
 * for the given media type, more than one allowed; the result is the picked items' Uris, empty
 * when the picker was left.
 */
public final class PickImagesContract extends ActivityResultContract<ImageMediaType, List<Uri>> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, ImageMediaType input) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(input.mimeType)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
    }

    @NonNull
    @Override
    public List<Uri> parseResult(int resultCode, @Nullable Intent intent) {
        List<Uri> uris = new ArrayList<>();
        if (intent == null || resultCode != android.app.Activity.RESULT_OK) {
            return uris;
        }
        ClipData clip = intent.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }
        Uri single = intent.getData();
        if (single != null && !uris.contains(single)) {
            uris.add(single);
        }
        return uris;
    }
}
