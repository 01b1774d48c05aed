/*
 * Holds a chainable set of image-request settings for a self-typed subclass T: each setter stores
 * its value, records a bit in flags and returns this cast to T. When autoCloneEnabled is true,
 * each setter that checks it clones first and changes only the copy, so the receiver is unchanged.
 * apply() merges another instance by copying only the fields whose bits are set in that instance's
 * flags, so its untouched defaults never overwrite values here. Per-resource-class transformations
 * live in the transformations map, while keyed values such as the downsample strategy and theme
 * live in options.
 */
package app.image.options;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import gif.GifDrawable;
import gif.GifDrawableTransformation;
import app.image.ImageDecoder2;

import signature.EmptySignature;

import util.ArrayMap;
import util.Util;

import load.Key;
import load.MultiTransformation;
import load.Option;
import load.Options;
import load.Transformation;

import engine.DiskCacheStrategy;

import bitmap.BitmapTransformation;
import bitmap.CenterCrop;
import bitmap.DrawableTransformation;

import drawable.ThemeKeys;

/**
 * T is the concrete subclass, so chained calls keep their subclass type; every (T) cast below
 * relies on subclasses declaring themselves as T.
 */
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> implements Cloneable {
    public boolean autoCloneEnabled;
    public Resources.Theme theme;
    public int fallbackId;
    public boolean locked;
    public boolean memoryCacheable;
    public boolean isMemoryCacheable;
    public boolean transformationAllowed;
    /**
     * Bit map of explicitly set fields: 2 sizeMultiplier, 4 diskCacheStrategy, 8 priority, 16/32
     * error drawable/id, 64/128 placeholder drawable/id, 256 cacheable, 512 override size, 1024
     * signature, 2048 transformations, 4096 resourceClass, 8192/16384 fallback drawable/id, 32768
     * theme, 65536 isMemoryCacheable, 131072 transformationRequired, 262144 transformationAllowed,
     * 524288 memoryCacheable, 1048576 useUnlimitedPool.
     */
    public int flags;
    public boolean useUnlimitedPool;
    public boolean transformationRequired;
    public float sizeMultiplier;
    public Drawable fallbackDrawable;
    public DiskCacheStrategy diskCacheStrategy;
    public Drawable placeholderDrawable;
    public int placeholderId;
    public boolean cacheable;
    public int overrideWidth;
    public int overrideHeight;
    public Key signature;
    public boolean defaultTransformation;
    public Options options;
    /**
     * Keyed by resource Class with a Transformation as value; registering the same class again
     * replaces its entry.
     */
    public ArrayMap transformations;
    public Class<?> resourceClass;
    public Priority priority;
    public Drawable errorDrawable;
    public int errorId;

    /**
     * Defaults only; flags stays 0, so applying a fresh instance elsewhere copies none of these
     * fields, only its options.
     */
    public BaseRequestOptions() {
        sizeMultiplier = 1.0F;
        diskCacheStrategy = DiskCacheStrategy.DEFAULT;
        priority = Priority.NORMAL;
        cacheable = true;
        overrideWidth = -1;
        overrideHeight = -1;
        signature = EmptySignature.EMPTY;
        isMemoryCacheable = true;
        options = new Options();
        transformations = new ArrayMap();
        resourceClass = Object.class;
        defaultTransformation = true;
    }

    /**
     * True when any bit of flag is present in value, e.g. isSet(48, 16) is true and isSet(48, 8)
     * is false.
     */
    public static boolean isSet(int value, int flag) {
        return (value & flag) != 0;
    }

    /**
     * Each block copies one field only if the source marked it set, then the source's bits are
     * ORed in so this instance reports those fields as set too.
     */
    public T apply(BaseRequestOptions<?> baseRequestOptions) {
        // clone() returns a copy with autoCloneEnabled false, so the recursive apply mutates the
        // copy and does not clone again.
        if (autoCloneEnabled) {
            return clone().apply(baseRequestOptions);
        }
        if (isSet(baseRequestOptions.flags, 2)) {
            sizeMultiplier = baseRequestOptions.sizeMultiplier;
        }

        if (isSet(baseRequestOptions.flags, 262144)) {
            transformationAllowed = baseRequestOptions.transformationAllowed;
        }

        if (isSet(baseRequestOptions.flags, 1048576)) {
            useUnlimitedPool = baseRequestOptions.useUnlimitedPool;
        }

        if (isSet(baseRequestOptions.flags, 4)) {
            diskCacheStrategy = baseRequestOptions.diskCacheStrategy;
        }

        if (isSet(baseRequestOptions.flags, 8)) {
            priority = baseRequestOptions.priority;
        }

        // Drawable and id are alternatives: taking the source's drawable zeroes the id and clears
        // bit 32 (-33 is ~32, so flags 48 becomes 16). Each pair below follows the same rule.
        if (isSet(baseRequestOptions.flags, 16)) {
            errorDrawable = baseRequestOptions.errorDrawable;
            errorId = 0;
            flags = flags & -33;
        }

        if (isSet(baseRequestOptions.flags, 32)) {
            errorId = baseRequestOptions.errorId;
            errorDrawable = null;
            flags = flags & -17;
        }

        if (isSet(baseRequestOptions.flags, 64)) {
            placeholderDrawable = baseRequestOptions.placeholderDrawable;
            placeholderId = 0;
            flags = flags & -129;
        }

        if (isSet(baseRequestOptions.flags, 128)) {
            placeholderId = baseRequestOptions.placeholderId;
            placeholderDrawable = null;
            flags = flags & -65;
        }

        if (isSet(baseRequestOptions.flags, 256)) {
            cacheable = baseRequestOptions.cacheable;
        }

        // Width and height travel together under one bit.
        if (isSet(baseRequestOptions.flags, 512)) {
            overrideHeight = baseRequestOptions.overrideHeight;
            overrideWidth = baseRequestOptions.overrideWidth;
        }

        if (isSet(baseRequestOptions.flags, 1024)) {
            signature = baseRequestOptions.signature;
        }

        if (isSet(baseRequestOptions.flags, 4096)) {
            resourceClass = baseRequestOptions.resourceClass;
        }

        if (isSet(baseRequestOptions.flags, 8192)) {
            fallbackDrawable = baseRequestOptions.fallbackDrawable;
            fallbackId = 0;
            flags = flags & -16385;
        }

        if (isSet(baseRequestOptions.flags, 16384)) {
            fallbackId = baseRequestOptions.fallbackId;
            fallbackDrawable = null;
            flags = flags & -8193;
        }

        if (isSet(baseRequestOptions.flags, 32768)) {
            theme = baseRequestOptions.theme;
        }

        if (isSet(baseRequestOptions.flags, 65536)) {
            isMemoryCacheable = baseRequestOptions.isMemoryCacheable;
        }

        if (isSet(baseRequestOptions.flags, 131072)) {
            transformationRequired = baseRequestOptions.transformationRequired;
        }

        // putAll merges: classes only here keep their transformation, classes in both take the
        // source's.
        if (isSet(baseRequestOptions.flags, 2048)) {
            transformations.putAll(baseRequestOptions.transformations);
            defaultTransformation = baseRequestOptions.defaultTransformation;
        }

        if (isSet(baseRequestOptions.flags, 524288)) {
            memoryCacheable = baseRequestOptions.memoryCacheable;
        }

        // Runs after the merge, so when isMemoryCacheable ends up false even the just-merged
        // transformations are dropped, bits 2048 and 131072 are cleared and defaultTransformation
        // returns to true.
        if (!isMemoryCacheable) {
            transformations.clear();
            flags = flags & -2049;
            transformationRequired = false;
            flags = flags & -131073;
            defaultTransformation = true;
        }

        // Keeping the source's bits matters when this instance is later applied to yet another
        // one.
        flags = flags | baseRequestOptions.flags;
        // Option values are merged regardless of flags.
        options.values.putAllFrom(baseRequestOptions.options.values);
        throwIfLocked();
        return (T) this;
    }

    /**
     * Sets CENTER_OUTSIDE as the downsample option and registers CenterCrop as a required
     * transformation.
     */
    public final T centerCrop() {
        CenterCrop centerCrop = new CenterCrop();
        return (T) downsampleTransform(DownsampleStrategy.CENTER_OUTSIDE, centerCrop);
    }

    @Override
    public T clone() {
        try {
            // super.clone() is shallow, so the two mutable containers are rebuilt below.
            BaseRequestOptions baseRequestOptions = (BaseRequestOptions) super.clone();
            // Fresh containers keep later set() or transform calls on the copy from reaching this
            // instance.
            baseRequestOptions.options = new Options();
            baseRequestOptions.options.values.putAllFrom(options.values);
            baseRequestOptions.transformations = new ArrayMap();
            baseRequestOptions.transformations.putAll(transformations);
            // The copy is unlocked and not auto-cloning, so setters forwarded to it change it in
            // place instead of looping.
            baseRequestOptions.locked = false;
            baseRequestOptions.autoCloneEnabled = false;
            return (T) baseRequestOptions;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final T resourceClass(Class<?> cls) {
        if (autoCloneEnabled) {
            return clone().resourceClass(cls);
        }
        resourceClass = cls;
        flags = flags | 4096;
        throwIfLocked();
        return (T) this;
    }

    public final T diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        if (autoCloneEnabled) {
            return clone().diskCacheStrategy(diskCacheStrategy);
        }
        ImageDecoder2.checkNotNull(diskCacheStrategy);
        this.diskCacheStrategy = diskCacheStrategy;
        flags = flags | 4;
        throwIfLocked();
        return (T) this;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. flags,
     * useUnlimitedPool, defaultTransformation, locked and autoCloneEnabled are not compared, so
     * instances differing only there are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BaseRequestOptions)) {
            return false;
        }
        BaseRequestOptions baseRequestOptions = (BaseRequestOptions) obj;
        if (Float.compare(baseRequestOptions.sizeMultiplier, sizeMultiplier) == 0
                && errorId == baseRequestOptions.errorId
                && Util.isEqual(errorDrawable, baseRequestOptions.errorDrawable)
                && placeholderId == baseRequestOptions.placeholderId
                && Util.isEqual(placeholderDrawable, baseRequestOptions.placeholderDrawable)
                && fallbackId == baseRequestOptions.fallbackId
                && Util.isEqual(fallbackDrawable, baseRequestOptions.fallbackDrawable)
                && cacheable == baseRequestOptions.cacheable
                && overrideWidth == baseRequestOptions.overrideWidth
                && overrideHeight == baseRequestOptions.overrideHeight
                && transformationRequired == baseRequestOptions.transformationRequired
                && isMemoryCacheable == baseRequestOptions.isMemoryCacheable
                && memoryCacheable == baseRequestOptions.memoryCacheable
                && transformationAllowed == baseRequestOptions.transformationAllowed
                && diskCacheStrategy.equals(baseRequestOptions.diskCacheStrategy)
                && priority == baseRequestOptions.priority
                && options.equals(baseRequestOptions.options)
                && transformations.equals(baseRequestOptions.transformations)
                && resourceClass.equals(baseRequestOptions.resourceClass)
                && Util.isEqual(signature, baseRequestOptions.signature)
                && Util.isEqual(theme, baseRequestOptions.theme)) {
            return true;
        }
        return false;
    }

    public final T error(int i) {
        if (autoCloneEnabled) {
            return clone().error(i);
        }
        errorId = i;
        errorDrawable = null;
        // Setting bit 32 and clearing 16 makes a later apply copy the id and drop any drawable.
        flags = flags | 32;
        flags = flags & -17;
        throwIfLocked();
        return (T) this;
    }

    public final T error(Drawable drawable) {
        if (autoCloneEnabled) {
            return clone().error(drawable);
        }
        errorDrawable = drawable;
        errorId = 0;
        flags = flags | 16;
        flags = flags & -33;
        throwIfLocked();
        return (T) this;
    }

    /**
     * Folds exactly the fields equals compares, starting from the float bits, so equal instances
     * hash equally.
     */
    @Override
    public int hashCode() {
        return Util.combineHash(Util.combineHash(Util.combineHash(Util.combineHash(Util.combineHash(Util.combineHash(Util.combineHash(
                Util.combineBooleanHash(Util.combineBooleanHash(Util.combineBooleanHash(Util.combineBooleanHash(
                (Util.combineBooleanHash(Util.combineHash(Util.combineHash(Util.combineHash(
                        (Float.floatToIntBits(sizeMultiplier) + 527) * 31 + errorId, errorDrawable) * 31 + placeholderId, placeholderDrawable) * 31 + fallbackId, fallbackDrawable), cacheable) * 31 + overrideWidth) * 31 + overrideHeight,
                transformationRequired), isMemoryCacheable), transformationAllowed), memoryCacheable),
                diskCacheStrategy), priority), options), transformations), resourceClass), signature), theme);
    }

    /**
     * Same as downsampleTransform except the transformation is registered as not required, so bit
     * 131072 is not set by this call.
     */
    public final BaseRequestOptions optionalDownsample(DownsampleStrategy downsampleStrategy, BitmapTransformation bitmapTransformation) {
        if (autoCloneEnabled) {
            return clone().optionalDownsample(downsampleStrategy, bitmapTransformation);
        }
        ImageDecoder2.checkNotNull(downsampleStrategy);
        set(DownsampleStrategy.OPTION, downsampleStrategy);
        return transform(bitmapTransformation, false);
    }

    public final T override(int i, int i2) {
        if (autoCloneEnabled) {
            return clone().override(i, i2);
        }
        // The constructor's -1 stays in both until this is called.
        overrideWidth = i;
        overrideHeight = i2;
        flags = flags | 512;
        throwIfLocked();
        return (T) this;
    }

    public final T placeholder(int i) {
        if (autoCloneEnabled) {
            return clone().placeholder(i);
        }
        placeholderId = i;
        placeholderDrawable = null;
        flags = flags | 128;
        flags = flags & -65;
        throwIfLocked();
        return (T) this;
    }

    public final T placeholder(Drawable drawable) {
        if (autoCloneEnabled) {
            return clone().placeholder(drawable);
        }
        placeholderDrawable = drawable;
        placeholderId = 0;
        flags = flags | 64;
        flags = flags & -129;
        throwIfLocked();
        return (T) this;
    }

    public final T priority(Priority priority) {
        if (autoCloneEnabled) {
            return clone().priority(priority);
        }
        ImageDecoder2.checkNotNull(priority);
        this.priority = priority;
        flags = flags | 8;
        throwIfLocked();
        return (T) this;
    }

    /**
     * Only removes the keyed value; no flag bit tracks options.
     */
    public final T clearOption(Option<?> option) {
        if (autoCloneEnabled) {
            return clone().clearOption(option);
        }
        options.values.remove(option);
        throwIfLocked();
        return (T) this;
    }

    /**
     * Called by setters after they assign, and by apply; clone() gives an unlocked copy to modify.
     */
    public final void throwIfLocked() {
        if (locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        } else {
            return;
        }
    }

    public final <Y> T set(Option<Y> option, Y obj) {
        if (autoCloneEnabled) {
            return clone().set(option, obj);
        }
        ImageDecoder2.checkNotNull(option);
        ImageDecoder2.checkNotNull(obj);
        options.values.put(option, obj);
        throwIfLocked();
        return (T) this;
    }

    public final T signature(Key key) {
        if (autoCloneEnabled) {
            return clone().signature(key);
        }
        signature = key;
        flags = flags | 1024;
        throwIfLocked();
        return (T) this;
    }

    /**
     * Fixes the multiplier at 0.5 and marks bit 2.
     */
    public final BaseRequestOptions useHalfSize() {
        if (autoCloneEnabled) {
            return clone().useHalfSize();
        }
        sizeMultiplier = 0.5F;
        flags = flags | 2;
        throwIfLocked();
        return this;
    }

    public final T skipMemoryCache(boolean z) {
        if (autoCloneEnabled) {
            return clone().skipMemoryCache(z);
        }
        // Inverted: skipMemoryCache(true) stores cacheable false.
        cacheable = z ^ true;
        flags = flags | 256;
        throwIfLocked();
        return (T) this;
    }

    /**
     * Keeps the field, bit 32768 and the THEME option in step: a theme stores the option, null
     * clears the bit and removes it.
     */
    public final T theme(Resources.Theme theme) {
        if (autoCloneEnabled) {
            return clone().theme(theme);
        }
        this.theme = theme;
        if (theme != null) {
            flags = flags | 32768;
            return set(ThemeKeys.THEME, theme);
        } else {
            flags = flags & -32769;
            return clearOption(ThemeKeys.THEME);
        }
    }

    /**
     * The return value of set is not used because autoCloneEnabled was already false here, so set
     * changed this instance.
     */
    public final BaseRequestOptions downsampleTransform(DownsampleStrategy.d_2 strategy, CenterCrop centerCrop) {
        if (autoCloneEnabled) {
            return clone().downsampleTransform(strategy, centerCrop);
        }
        ImageDecoder2.checkNotNull(strategy);
        set(DownsampleStrategy.OPTION, strategy);
        return transform(centerCrop, true);
    }

    /**
     * Also forces isMemoryCacheable true with bit 65536, so apply's clearing step keeps the map.
     * Passing z false never clears an earlier required flag.
     */
    public final <Y> T transformTyped(Class<Y> cls, Transformation<Y> transformation, boolean z) {
        if (autoCloneEnabled) {
            return clone().transformTyped(cls, transformation, z);
        }
        ImageDecoder2.checkNotNull(transformation);
        transformations.put(cls, transformation);
        flags = flags | 2048;
        isMemoryCacheable = true;
        flags = flags | 65536;
        defaultTransformation = false;
        if (z) {
            flags = flags | 131072;
            transformationRequired = true;
        }
        throwIfLocked();
        return (T) this;
    }

    /**
     * One bitmap transformation is registered under four classes: Bitmap directly, Drawable and
     * BitmapDrawable sharing one DrawableTransformation wrapper, and GifDrawable through its own
     * wrapper.
     */
    public final T transform(Transformation<Bitmap> transformation, boolean z) {
        if (autoCloneEnabled) {
            return clone().transform(transformation, z);
        }
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, z);
        transformTyped(
                Bitmap.class,
                transformation,
                z
        );
        transformTyped(
                Drawable.class,
                drawableTransformation,
                z
        );
        transformTyped(
                BitmapDrawable.class,
                drawableTransformation,
                z
        );
        transformTyped(GifDrawable.class, new GifDrawableTransformation(transformation), z);
        throwIfLocked();
        return (T) this;
    }

    /**
     * More than one transformation is combined into a MultiTransformation, one is used directly,
     * none leaves settings unchanged; both non-empty paths register it as required.
     */
    public final T transforms(Transformation<Bitmap>... transformations) {
        if (transformations.length > 1) {
            return transform(new MultiTransformation<>(transformations), true);
        } else if (transformations.length == 1) {
            return transform(transformations[0], true);
        } else {
            throwIfLocked();
            return (T) this;
        }
    }

    /**
     * Sets useUnlimitedPool and bit 1048576; the transformations map is left as it is.
     */
    public final BaseRequestOptions dontTransform() {
        if (autoCloneEnabled) {
            return clone().dontTransform();
        }
        useUnlimitedPool = true;
        flags = flags | 1048576;
        throwIfLocked();
        return this;
    }
}
