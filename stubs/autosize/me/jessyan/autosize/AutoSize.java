// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served on Maven Central): adapts an
// activity and the application to the configured design size; an activity marked CancelAdapt
// keeps the system density and one marked CustomAdapt gives its own size. Written from its callers
// in this app.
package me.jessyan.autosize;

import android.app.Activity;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        if (activity instanceof CancelAdapt) {
            AutoSizeCompat.cancelAdapt(activity.getResources());
            AutoSizeCompat.cancelAdapt(activity.getApplication().getResources());
            return;
        }
        float sizeInDp;
        boolean baseOnWidth;
        if (activity instanceof CustomAdapt) {
            sizeInDp = ((CustomAdapt) activity).getSizeInDp();
            baseOnWidth = ((CustomAdapt) activity).isBaseOnWidth();
        } else {
            AutoSizeConfig config = AutoSizeConfig.getInstance();
            baseOnWidth = config.isBaseOnWidth();
            sizeInDp = baseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        }
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, baseOnWidth);
        AutoSizeCompat.autoConvertDensity(activity.getApplication().getResources(), sizeInDp, baseOnWidth);
    }
}
