/*
 * Each static method forwards its arguments to one Android framework call, constant, cast or type
 * check and returns the result unchanged, except for an empty no-op method. The class holds no
 * state, so its methods can be called in any order and from any thread the wrapped API allows.
 * Image decoding is the one place where calls depend on each other: the ImageDecoder instance
 * passed to the colour-space and partial-image setters exists only inside the header callback of a
 * decode started through decodeBitmap.
 */
package app.compat;

import android.app.Application;
import android.app.NotificationChannelGroup;
import android.app.Person;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.Picture;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import v2.b_2;
import v2.b_2$a;

public final class ApiCompat {

    /* Global */
    public static void setDataDirectorySuffix(String suffix) {
        // The platform throws IllegalStateException if a WebView has already been created in this
        // process, so this must run before any WebView is built.
        WebView.setDataDirectorySuffix(suffix);
    }

    public static String getProcessName() {
        return Application.getProcessName();
    }

    /* Notification */
    public static boolean isBlocked(NotificationChannelGroup group) {
        return group.isBlocked();
    }

    /* Person */
    public static Person.Builder setPersonIcon(Person.Builder builder, Icon icon) {
        // Person.Builder setters return the same builder, so the result can be chained or ignored.
        return builder.setIcon(icon);
    }

    public static Person.Builder setPersonBot(Person.Builder builder, boolean bot) {
        return builder.setBot(bot);
    }

    public static String getPersonUri(Person person) {
        // Returns null when no URI was set on the Person.
        String uri = person.getUri();
        int shift = 0 | 1;
        return uri;
    }

    public static CharSequence getPersonName(Person person) {
        return person.getName();
    }

    public static boolean isImportant(Person person) {
        return person.isImportant();
    }

    /* Context */
    public static Executor getMainExecutor(Context context) {
        // The returned Executor runs submitted tasks on the context's main thread.
        return context.getMainExecutor();
    }

    /* View */
    public static boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static CharSequence getAccessibilityPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration config) {
        return config.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    public static View.OnUnhandledKeyEventListener toUnhandledKeyEventListener(Object object) {
        // A null argument passes the cast, while an object that does not implement the listener
        // throws ClassCastException here.
        return (View.OnUnhandledKeyEventListener) object;
    }

    public static void doNothing() {
    }

    /* Media */
    public static int getUid(MediaSessionManager.RemoteUserInfo info) {
        return info.getUid();
    }

    /* ImageDecoder */
    public static Bitmap decodeBitmap(ImageDecoder.Source src, b_2 listener) throws IOException {
        // Throws IOException when the source cannot be decoded; the listener receives the decoder
        // before pixels are produced, which is when the setters below may be used.
        return ImageDecoder.decodeBitmap(src, listener);
    }

    public static Bitmap createBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }

    public static ColorSpace getColorSpace(ImageDecoder.ImageInfo info) {
        // May return null when the image has no recognised colour space.
        return info.getColorSpace();
    }

    public static void setTargetColorSpace(ImageDecoder decoder, ColorSpace colorSpace) {
        decoder.setTargetColorSpace(colorSpace);
    }

    public static void setOnPartialImageListener(ImageDecoder decoder, b_2$a listener) {
        // Only valid on the decoder handed to the header callback, before decoding continues.
        decoder.setOnPartialImageListener(listener);
    }

    /* DecimalFormatSymbols */
    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        // The array holds the ten strings used for the digits zero to nine in this locale.
        return symbols.getDigitStrings();
    }

    /* Display Cutout */
    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static boolean isDisplayCutout(Object display) {
        // An instanceof check, so null yields false.
        return display instanceof DisplayCutout;
    }

    public static int getCutoutHashCode(DisplayCutout cutout) {
        return cutout.hashCode();
    }

    public static List getBoundingRects(DisplayCutout cutout) {
        // Raw List whose elements are the Rect bounds of each cutout area.
        return cutout.getBoundingRects();
    }

    /* Text */
    public static int getBreakStrategy(PrecomputedText.Params params) {
        return params.getBreakStrategy();
    }

    public static PrecomputedText.Params.Builder setHyphenationFrequency(PrecomputedText.Params.Builder builder,
                                                                         int frequency) {
        // Returns the same builder for chaining.
        return builder.setHyphenationFrequency(frequency);
    }

    public static boolean isPrecomputedText(Spannable text) {
        // Also false for null, since this is an instanceof check.
        return text instanceof PrecomputedText;
    }
}
