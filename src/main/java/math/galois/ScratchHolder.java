package math.galois;

import android.graphics.Bitmap;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import com.facebook.appevents.FlushResult;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Xof;

import digests.ByteUtils;
import digests.DigestFactory;

import java.util.LinkedHashSet;

import util.adapt.CacheKey;

/**
 * What data and index hold depends on the constructor used, and each method works only on objects
 * built by its matching constructor.
 */
public final class ScratchHolder {
  public Object data;
  public int index;

  /**
   * String tokenizer splitting on '.'.
   *
   * @param text the string to split.
   */
  public ScratchHolder(final String text) {
    this.data = text;
    this.index = 0;
  }

  /** Holds {@link FlushResult#SUCCESS}. */
  public ScratchHolder() {
    this.data = FlushResult.SUCCESS;
  }

  /**
   * Create a new free list, or a bounded insertion-ordered cache when type is 2.
   *
   * @param maxsize an int with the maximum number of objects to
   *     store.
   * @param type 2 for the cache, any other value for the free list.
   */
  public ScratchHolder(final int maxsize, final int type) {
    if (type != 2) {
      if (maxsize <= 0) {
        throw new IllegalArgumentException("The max pool size must be > 0");
      }
      this.data = new Object[maxsize];
      return;
    }
    // Here index is the capacity; a LinkedHashSet keeps insertion order, so its first element is
    // the oldest entry.
    this.index = maxsize;
    this.data = new LinkedHashSet<>(maxsize);
  }

  /**
   * Keyed hash over the digest with the given identifier.
   *
   * @param length the key and output length in bytes.
   * @param digestId the identifier of the digest.
   */
  public ScratchHolder(final int length, final ASN1ObjectIdentifier digestId) {
    if (digestId == null) {
      throw new NullPointerException("digest == null");
    }
    this.data = DigestFactory.getDigest(digestId);
    this.index = length;
  }

  /**
   * Bitmap with a rotation in degrees.
   *
   * @param bitmap the bitmap.
   * @param rotation the rotation, kept modulo 360.
   */
  public ScratchHolder(final Bitmap bitmap, final int rotation) {
    this.data = bitmap;
    // A negative rotation stays negative, e.g. -90, but still counts as an odd quarter turn below.
    this.index = rotation % 360;
  }

  /**
   * Get the width of the rotated bitmap.
   *
   * @return the width of the rotated bitmap, or 0 if the bitmap is null.
   */
  public final int getRotatedWidth() {
    // Odd quarter turns swap width and height; 270 gives 3 and swaps, while 135 truncates to 1 and
    // also swaps.
    return ((Bitmap) data) == null ? 0
        : index / 90 % 2 != 0
        ? ((Bitmap) data).getHeight() : ((Bitmap) data).getWidth();
  }

  /**
   * Get the height of the rotated bitmap.
   *
   * @return the height of the rotated bitmap, or 0 if the bitmap is null.
   */
  public final int getRotatedHeight() {
    return ((Bitmap) data) == null ? 0
        : index / 90 % 2 != 0
        ? ((Bitmap) data).getWidth() : ((Bitmap) data).getHeight();
  }

  /**
   * Get the next token in the sequence.
   *
   * @return the next token as a String, or null if there are no more tokens.
   */
  public final String nextToken() {
    final int i;
    String token;

    // -1 marks the string as used up; "a." yields "a", then "", then null.
    if (index == -1) {
      return null;
    }
    i = ((String) data).indexOf('.', index);
    if (i == -1) {
      token = ((String) data).substring(index);
      index = -1;
      return token;
    }

    token = ((String) data).substring(index, i);
    index = i + 1;
    return token;
  }

  /**
   * Stores the object in the free list if there is room left.
   *
   * @param obj the object to be pushed onto the free list
   */
  public final void push(final Object obj) {
    // When the list is full the object is silently dropped.
    if (index < ((Object[]) data).length) {
      ((Object[]) data)[index++] = obj;
    }
  }

  /**
   * Adds the entry as the most recent one, dropping the oldest when the cache is full.
   *
   * @param cache the cache entry to add
   */
  public final void addToCache(final CacheKey cache) {
    synchronized (this) {
      // When full, the oldest entry goes even if cache is already present, which leaves one slot
      // free; with capacity 0 the empty iterator throws NoSuchElementException.
      if (((LinkedHashSet) data).size() == index) {
        ((LinkedHashSet) data).remove(((LinkedHashSet) data).iterator().next());
      }
      ((LinkedHashSet) data).remove(cache);
      ((LinkedHashSet) data).add(cache);
    }
  }

  public final byte[] computeMac(final byte[] key, final byte[] address) {
    // The key length must equal the output length given at construction.
    if (key.length != index) {
      throw new IllegalArgumentException("wrong key length");
    }
    if (address.length != 32) {
      throw new IllegalArgumentException("wrong address length");
    }

    return digestWithPrefix(3, key, address);
  }

  public final byte[] digestWithPrefix(final int prefix, final byte[] data, final byte[] address) {
    final byte[] padding;
    final byte[] result;

    // The prefix block, data and address are fed in this order; changing it changes the result.
    padding = ByteUtils.toBytes(index, prefix);
    ((Digest) this.data).update(padding, 0, padding.length);
    ((Digest) this.data).update(data, 0, data.length);
    ((Digest) this.data).update(address, 0, address.length);
    result = new byte[index];
    // An extendable-output digest fills exactly index bytes; any other digest writes its own full
    // output.
    if (((Digest) this.data) instanceof Xof) {
      ((Xof) this.data).doOutput(result, 0, result.length);
    } else {
      ((Digest) this.data).doFinal(result, 0);
    }

    return result;
  }
}
