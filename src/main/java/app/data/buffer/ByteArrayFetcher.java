/*
 * Wraps a caller-supplied byte array as a sized resource; the array is stored by reference,
 * reported length is its element count, and recycling releases nothing.
 */
package app.data.buffer;

import app.image.ImageDecoder2;

import resource.SizedResource;

public final class ByteArrayFetcher implements SizedResource<byte[]> {
  public final byte[] data;

  public ByteArrayFetcher(byte[] data) {
    ImageDecoder2.checkNotNull(data);
    this.data = data;
  }

  @Override
  public int getLength() {
    return data.length;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return data;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
