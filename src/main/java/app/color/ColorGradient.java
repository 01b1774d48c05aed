/*
 * Blends two packed colors channel by channel. The constructor splits both colors into red, green
 * and blue once, and colorAt interpolates those cached channels for a position. Alpha is not kept,
 * so every result is opaque.
 */
package app.color;

import android.graphics.Color;

public final class ColorGradient {
   public int startColor;
    public int endColor;
    public int startRed;
    public int startBlue;
    public int startGreen;
    public int endRed;
    public int endBlue;
    public int endGreen;

    public ColorGradient(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.splitColors();
    }

    public final int colorAt(float pos) {
        // Adding 0.5 before the int cast rounds to nearest: red from 0 to 255 at pos 0.5 gives 0.5
        // + 127.5 = 128. pos is not clamped, so callers keep it within 0 to 1 to keep each channel
        // within 0 to 255.
        int red = (int)(0.5D + (double)this.startRed + (double)( (this.endRed - this.startRed)* pos));
        int green = (int)(0.5D + (double)this.startGreen + (double)( (this.endGreen - this.startGreen)* pos));
        int blue = (int)(0.5D + (double)this.startBlue + (double)((this.endBlue - this.startBlue)* pos));
        return Color.rgb(red, green, blue);
    }

    /**
     * Must run again after startColor or endColor is reassigned, because colorAt reads only these
     * cached channels.
     */
    public final void splitColors() {
        this.startRed = Color.red(this.startColor);
        this.startBlue = Color.blue(this.startColor);
        this.startGreen = Color.green(this.startColor);
        this.endRed = Color.red(this.endColor);
        this.endBlue = Color.blue(this.endColor);
        this.endGreen = Color.green(this.endColor);
    }


}
