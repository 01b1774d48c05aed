/*
 * Holds a process-wide skin blur choice in static fields; setBlurType turns an integer code into
 * one of the LocalBlurTypeEmum constants.
 */
package app.beauty;

import com.live.bw.LocalBlurTypeEmum;

public final class SkinBlur {

    public static LocalBlurTypeEmum blurType = LocalBlurTypeEmum.NONE;

    public static boolean enabled = false;

    public static void setBlurType(int type) {
        // Checks the code against each constant's getType in this order, and the first match wins;
        // a code that matches none falls back to NONE.
        blurType = type == LocalBlurTypeEmum.CLEAR_TYPE.getType() ? LocalBlurTypeEmum.CLEAR_TYPE :
                type == LocalBlurTypeEmum.FINE_SKIN.getType() ? LocalBlurTypeEmum.FINE_SKIN :
                        type == LocalBlurTypeEmum.EQUALLY_SKIN.getType() ? LocalBlurTypeEmum.EQUALLY_SKIN :
                                type == LocalBlurTypeEmum.HAZY_SKIN.getType() ? LocalBlurTypeEmum.HAZY_SKIN :
                                        LocalBlurTypeEmum.NONE;
    }
    }
