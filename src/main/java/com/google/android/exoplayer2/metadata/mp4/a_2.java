package com.google.android.exoplayer2.metadata.mp4;

import androidx.fragment.app.j_2;

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.live.fox.common.DialogRegistry;
import com.live.fox.data.entity.User;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.utils.SortUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

public final class a_2 implements Comparator {
    // Selects which of the merged comparisons runs.
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    /**
     * The arguments must match the types the kind expects, or the cast throws ClassCastException.
     */
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.a) {
        case 0:
            return SlowMotionData.Segment.a((SlowMotionData.Segment) first, (SlowMotionData.Segment) second);
        case 1:
            return BaseUrlExclusionList.a((BaseUrl) first, (BaseUrl) second);
        case 2:
            return CrashlyticsReportPersistence.c((File) first, (File) second);
        case 3:
            User user = (User) first;
            User otherUser = (User) second;
            ArrayList<j_2> arrayList = DialogRegistry.entries;
            // A null on either side compares as equal rather than throwing.
            if (otherUser == null || user == null) {
                return 0;
            }
            // Higher experience sorts first.
            return (int) otherUser.getUserExp() - ((int) user.getUserExp());
        default:
            return SortUtils.a((LocalMediaFolder) first, (LocalMediaFolder) second);
        }
    }
}
