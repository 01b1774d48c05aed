/*
 * Records where a view sat: its parent, its child index (-1 until set) and its layout params,
 * holding the parent and the view only weakly.
 */
package app.floating;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class AttachedViewInfo {
   public WeakReference<ViewGroup> parentRef;
    public int position = -1;
    public ViewGroup.LayoutParams layoutParams;
    public WeakReference<View> viewRef;

}
