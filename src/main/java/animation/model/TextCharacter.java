/*
 * Carries one character's glyph shapes with its size, font family and style; hashCode uses only
 * the character, style and family, so size and shapes never change it.
 */
package animation.model;

import utils.StringFormatUtils;

import java.util.ArrayList;
import java.util.List;

import shape.GlyphShape;

public final class TextCharacter {
  public final List<GlyphShape> shapes;
  public final char character;
  public final double size;
  public final String fontFamily;
  public final String style;

  public TextCharacter(ArrayList<GlyphShape> shapes, char character, double size, String fontFamily, String style) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.fontFamily = fontFamily;
    this.style = style;
  }

  /** Combines the character with the two strings into one hash. */
  public static int hash(char character, String style, String fontFamily) {
    // The char widens to int before multiplying, so 'A' (65) gives 2015.
    int result = StringFormatUtils.combineHash(style, character * 31, 31);
    // A null fontFamily throws NullPointerException here.
    return fontFamily.hashCode() + result;
  }

  @Override public final int hashCode() {
    return hash(character, style, fontFamily);
  }
}
