/*
 * Holds the three points of a cubic Bezier curve (two control points, then the end point, in the
 * order passed to curveTo) and writes them into arrays or a GeneralPath, optionally mapped through
 * an AffineTransform.
 */
package app.graph;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * Cubic Bezier segment of a path
 */
final class CubicSegment extends PathSegment {
  double x1;
  double y1;
  double x2;
  double y2;
  double x3;
  double y3;

  public int getPointCount() {
    return 3;
  }

  /**
   * Each array method writes six values as x,y pairs and returns 3, the point count, so the
   * caller's array needs at least six slots.
   */
  public int toDoubles(double[] coords) {
    coords[0] = x1;
    coords[1] = y1;
    coords[2] = x2;
    coords[3] = y2;
    coords[4] = x3;
    coords[5] = y3;
    return 3;
  }

  public void appendTo(GeneralPath path) {
    path.curveTo((float)x1, (float)y1, (float)x2, (float)y2, (float)x3, (float)y3);
  }

  public int toFloats(float[] coords) {
    coords[0] = (float)x1;
    coords[1] = (float)y1;
    coords[2] = (float)x2;
    coords[3] = (float)y2;
    coords[4] = (float)x3;
    coords[5] = (float)y3;
    return 3;
  }

  int toFloatsTransformed(float[] coords, AffineTransform at) {
    coords[0] = (float)x1;
    coords[1] = (float)y1;
    coords[2] = (float)x2;
    coords[3] = (float)y2;
    coords[4] = (float)x3;
    coords[5] = (float)y3;
    // The values are narrowed to float first, then transformed in place in the same array.
    at.transform(coords, 0, coords, 0, 3);
    return 3;
  }

  int toDoublesTransformed(double[] coords, AffineTransform at) {
    coords[0] = x1;
    coords[1] = y1;
    coords[2] = x2;
    coords[3] = y2;
    coords[4] = x3;
    coords[5] = y3;
    at.transform(coords, 0, coords, 0, 3);
    return 3;
  }
}
