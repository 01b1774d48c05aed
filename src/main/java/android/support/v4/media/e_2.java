/*
 * Thin static wrappers that each forward one call to an Android framework object and return its
 * result unchanged. They cover playback parameters, layer drawable insets and sizes, text layout
 * building, views, popups, media extraction and audio state. No state is kept between calls. The
 * one chained use is building a StaticLayout: l gives a builder, k changes it, and m builds it.
 */
package android.support.v4.media;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDataSource;
import android.media.MediaDescription;
import android.media.MediaExtractor;
import android.media.PlaybackParams;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.transition.Transition;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ThemedSpinnerAdapter;

import java.io.IOException;

public final class e_2 {
    /**
     * Sets the audio fallback mode to 2 on the given params and returns what the setter returns,
     * so the call can be chained after h or i.
     */
    public static PlaybackParams A(PlaybackParams params) {
        final int bitwise = 1 & 6;
        return params.setAudioFallbackMode(2);
    }

    public static void B(LayerDrawable drawable, int index, int insetRight) {
        drawable.setLayerInsetRight(index, insetRight);
    }

    public static void C(LayerDrawable drawable, int index, int insetStart) {
        drawable.setLayerInsetStart(index, insetStart);
    }

    public static void D(LayerDrawable drawable, int index, int gravity) {
        drawable.setLayerGravity(index, gravity);
    }

    public static float a(PlaybackParams params) {
        return params.getSpeed();
    }

    public static int b(LayerDrawable drawable, int index) {
        return drawable.getLayerInsetLeft(index);
    }

    public static int c(View view) {
        return view.getScrollIndicators();
    }

    public static int d(TextView textView) {
        return textView.getHyphenationFrequency();
    }

    public static ColorStateList e(TextView textView) {
        return textView.getCompoundDrawableTintList();
    }

    public static Drawable f(CompoundButton button) {
        return button.getButtonDrawable();
    }

    /**
     * Plain cast with no check: passing anything that is not an AudioDeviceInfo throws
     * ClassCastException here.
     */
    public static AudioDeviceInfo g(Object object) {
        return (AudioDeviceInfo) object;
    }

    public static PlaybackParams h() {
        return new PlaybackParams();
    }

    /**
     * Calls allowDefaults and returns its result, so calls can be nested, for example A(i(h())).
     */
    public static PlaybackParams i(PlaybackParams params) {
        return params.allowDefaults();
    }

    public static Uri j(MediaDescription description) {
        return description.getMediaUri();
    }

    /**
     * Returns the builder that setIncludePad returns, so it can be handed straight to m.
     */
    public static StaticLayout.Builder k(StaticLayout.Builder builder, boolean includePad) {
        return builder.setIncludePad(includePad);
    }

    /**
     * The start index is fixed at 0, the second argument is the exclusive end index into source,
     * and the last int is the layout width. For example, l("hello", 5, paint, 200) lays out all
     * five characters in a 200-pixel width.
     */
    public static StaticLayout.Builder l(CharSequence source, int width, TextPaint paint, int size) {
        return StaticLayout.Builder.obtain(source, 0, width, paint, size);
    }

    public static StaticLayout m(StaticLayout.Builder builder) {
        return builder.build();
    }

    public static void n(int indicators, View view) {
        view.setScrollIndicators(indicators);
    }

    public static void o(AnimatedVectorDrawable drawable, Animatable2.AnimationCallback callback) {
        drawable.registerAnimationCallback(callback);
    }

    public static void p(LayerDrawable drawable, int index, int widthPx) {
        drawable.setLayerWidth(index, widthPx);
    }

    /**
     * Any IOException the extractor raises while reading the data source reaches the caller
     * unchanged.
     */
    public static void q(MediaExtractor extractor, MediaDataSource dataSource) throws IOException {
        extractor.setDataSource(dataSource);
    }

    public static void r(MediaController.TransportControls controls, Uri uri, Bundle extras) {
        controls.playFromUri(uri, extras);
    }

    public static void s(PopupWindow window, Transition enterTransition) {
        window.setEnterTransition(enterTransition);
    }

    public static void t(PopupWindow window, boolean overlap) {
        window.setOverlapAnchor(overlap);
    }

    public static void u(TextView textView, int resId) {
        textView.setTextAppearance(resId);
    }

    public static void v(TextView textView, ColorStateList tint) {
        textView.setCompoundDrawableTintList(tint);
    }

    public static void w(ThemedSpinnerAdapter adapter, Resources.Theme theme) {
        adapter.setDropDownViewTheme(theme);
    }

    /**
     * True when the current process runs with a 64-bit runtime.
     */
    public static boolean x() {
        return android.os.Process.is64Bit();
    }

    /**
     * The int must be an AudioManager stream type constant; the result says whether that stream is
     * currently muted.
     */
    public static boolean y(AudioManager manager, int streamType) {
        return manager.isStreamMute(streamType);
    }

    public static int z(LayerDrawable drawable, int index) {
        return drawable.getLayerInsetBottom(index);
    }
}
