/*
 * Holds three mutable PointF references, two named control points and one named vertex, with a
 * two-decimal toString that prints the vertex first.
 */
package animation.model;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class CubicSegment {
  public final PointF controlPoint1;
  public final PointF controlPoint2;
  public final PointF vertex;

  public CubicSegment() {
    this.controlPoint1 = new PointF();
    this.controlPoint2 = new PointF();
    this.vertex = new PointF();
  }

  /**
   * Stores the passed points as they are, so later changes to those PointF objects show through
   * this segment.
   */
  public CubicSegment(
      PointF controlPoint1,
      PointF controlPoint2,
      PointF vertex) {
    this.controlPoint1 = controlPoint1;
    this.controlPoint2 = controlPoint2;
    this.vertex = vertex;
  }

  @Override
  @SuppressLint("DefaultLocale")
  public final String toString() {
    return String.format(
        "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
        vertex.x,
        vertex.y,
        controlPoint1.x,
        controlPoint1.y,
        controlPoint2.x,
        controlPoint2.y);
  }
}
