package com.google.android.exoplayer2.metadata.mp4;

import androidx.fragment.app.DialogFragment;

import com.live.fox.common.DialogRegistry;
import com.live.fox.data.entity.User;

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
        case 3:
            User user = (User) first;
            User otherUser = (User) second;
            ArrayList<DialogFragment> arrayList = DialogRegistry.entries;
            // A null on either side compares as equal rather than throwing.
            if (otherUser == null || user == null) {
                return 0;
            }
            // Higher experience sorts first.
            return (int) otherUser.getUserExp() - ((int) user.getUserExp());
        default:
            // The other kinds were library comparators (see a_2.library.java); no app code makes them.
            throw new IllegalStateException("a_2 kind " + this.a);
        }
    }
}
