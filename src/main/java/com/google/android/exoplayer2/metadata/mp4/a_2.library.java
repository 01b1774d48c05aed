// Library code that R8 merged into com.google.android.exoplayer2.metadata.mp4.a_2; the served libraries run their own copy. Not compiled; see README.
package com.google.android.exoplayer2.metadata.mp4;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator whose ordering depends on the kind held in a; each kind casts both arguments to its
 * own element type and hands them to that type's static comparison.
 */
public final class a_2 implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Arguments that do not match the kind's type throw ClassCastException at the cast, before
        // any comparison runs.
        switch (this.a) {
        case 0:
            return SlowMotionData.Segment.a((SlowMotionData.Segment) first, (SlowMotionData.Segment) second);
        case 1:
            return BaseUrlExclusionList.a((BaseUrl) first, (BaseUrl) second);
        case 2:
            return CrashlyticsReportPersistence.c((File) first, (File) second);
        // Every kind other than 0, 1 or 2, negative values included, compares picture-library
        // media folders.
        default:
            return SortUtils.a((LocalMediaFolder) first, (LocalMediaFolder) second);
        }
    }
}
