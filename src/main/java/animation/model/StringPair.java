/*
 * Holds two strings; the constructor's middle argument, extra, is taken but never stored.
 */
package animation.model;

public final class StringPair {
  public final String first;
  public final String second;

  public StringPair(final String first, final String extra, final String second) {
    this.first = first;
    this.second = second;
  }
}
