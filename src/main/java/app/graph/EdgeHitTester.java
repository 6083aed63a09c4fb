package app.graph;

import app.base.NodeCursor;
import app.geom.Point2;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Implementation of the <code>HitTester</code> interface for edges.
 * 
 */
public class EdgeHitTester implements HitTester {

  /**
   * Returns whether the edge is hit at the given point. Points within a
   * distance of 5 of the start or end point do not count as a hit.
   */
  public boolean isHit(HitContext hc, EdgeRouteContext route, 
                       GeneralPath path, double hitX, double hitY) {

    if (!hc.hasArea()) {
      return false;
    }

    boolean hit = (hitSegment(hc, route, path, hitX, hitY) > 0);
    if (hit) {
      // 25.0 is 5 squared, so no square root is needed. A hit within 5 of either end point counts
      // as a miss even when a segment was hit.
      if (hc.getLocation().distanceSq(hitX, hitY) < 25.0) {
        return false;
      }
      if (hc.getEndPoint().distanceSq(hitX, hitY) < 25.0) {
        return false;
      }
    }
    return hit;
  }

  /**
   * The hit test for edges is implemented as a segment test.
   * This method returns <code>0</code> for a negative hit.
   * Otherwise it returns the one-based number of the line segment of the
   * polyline that contains the hit point.
   * <p>
   * For a valid cursor with a single route point, a hit inside the node's
   * hit area or inside the inner ellipse around the anchor returns
   * <code>0</code>; a hit in the outer ellipse returns <code>1</code> or
   * <code>2</code> depending on the side of the line from the anchor to the
   * route point.
   * </p>
   *
   * @return one-based segment number of the hit segment
   *         or <code>0</code> for a negative hit.
   */
  public int hitSegment(HitContext hc, EdgeRouteContext route, 
                        GeneralPath path, double hitX, double hitY) {
    NodeCursor src;
    HierarchyGraph graph;
    if ((src = hc.getCursor()) != null
      && src.isValid() && route.size() == 1) {
      graph = (HierarchyGraph)src.getGraph();
      HitArea hitArea = graph.hitAreaOf(src.getNode());
      if (hitArea.contains(hitX, hitY)) {
        return 0; // hit inside the node's area
  	  }
      Point2 p = ((Point2)route.getFirst());
      double px = p.getX();
      double py = p.getY();

      Point2D.Double edgePortPointInNode = new Point2D.Double(px, py);
      double anchorX = hc.getAnchor().getX(hitArea);
      double anchorY = hc.getAnchor().getY(hitArea);
      Point2D.Double edgeStartPoint = new Point2D.Double(anchorX, anchorY);
      double edgePortToNodeDistance = edgeStartPoint.distance(edgePortPointInNode);
      double thresh = 10.0d;
      // The outer circle is centred on the midpoint between anchor and route point and reaches 5
      // beyond each. For example, with the anchor at (0,0) and the route point at (30,40), the
      // distance is 50 and the circle has diameter 60 around (15,20).
      double outerDiameter = edgePortToNodeDistance + thresh;
      double edgePortToNodeCenterX = (px + anchorX) / 2.0d;
      double edgePortToNodeCenterY = (py + anchorY) / 2.0d;
      Ellipse2D edgePortToNodeEllipse = new Ellipse2D.Double(edgePortToNodeCenterX - outerDiameter / 2.0d,
                                                             edgePortToNodeCenterY - outerDiameter / 2.0d,
                                                             outerDiameter,
                                                             outerDiameter);
      // Within the outer circle, a hit outside the inner circle returns 1 or 2 according to the
      // sign of the cross product against the anchor-to-route-point line.
      if (edgePortToNodeEllipse.contains(hitX, hitY)) {
        // The inner diameter is distance − 10, which is 40 in the example above. When the distance
        // is 10 or less there is no inner circle, and every hit in the outer circle gets a side.
        double innerDiameter = edgePortToNodeDistance > thresh ? edgePortToNodeDistance - thresh : 0.0d;
        if (innerDiameter > 0.0d) {
          Ellipse2D innerEllipse = new Ellipse2D.Double(edgePortToNodeCenterX - innerDiameter / 2.0d,
                                                        edgePortToNodeCenterY - innerDiameter / 2.0d,
                                                        innerDiameter,
                                                        innerDiameter);
          if (innerEllipse.contains(hitX, hitY)) {
            return 0;
          }
        }

        // side of the hit point relative to the line from the anchor to the route point
        return (hitX - anchorX) * (py - anchorY) + (hitY - anchorY) * (anchorX - px) < 0.0d ? 1 : 2;
      }
      return 0;
    }
  
    // Segments run from the location through the kept route points to the end point.
    Point2D start = hc.getLocation();
    double sx = start.getX();
    double sy = start.getY();

    final ArrayList keptPoints = new ArrayList(); 
    // Counting starts after the dropped leading points, so numbers match the full route. If two
    // leading points were dropped, the first tested segment is reported as 3.
    int i = 1 + filterEdgePoints(hc, route, keptPoints);
    Point2 p;
    for(int j = 0,l = keptPoints.size(); j < l; ++i, ++j) {
      p = (Point2) keptPoints.get(j);

      double px = p.getX();
      double py = p.getY();
      double distSquare = Line2D.ptSegDistSq(sx, sy, px, py, hitX, hitY);
      if (distSquare < 25.0) {
        return i;
      }

      sx = px;
      sy = py;
    }

    Point2D ep = hc.getEndPoint();
    // The last segment runs from the last kept point, or from the location if none was kept, to
    // the end point. Its number is the value i reached after the loop.
    return Line2D.ptSegDistSq(sx, sy, ep.getX(), ep.getY(), hitX, hitY) < 25.0 ? i : 0;
  }

	/**
	 * Fills the given list with the route points, leaving out the leading
	 * points that lie in the start area and the trailing points that lie in
	 * the end area.
	 * 
	 * @return the number of leading points removed because they lie in the
	 * start area
	 */
	private static int filterEdgePoints(final HitContext hc, final EdgeRouteContext route, final ArrayList edgePointList) {
		int result = 0;
		{
			// drop the leading points inside the start area
			edgePointList.clear();
			// Works on a copy of the route, so the caller's route is left unchanged. The list is
			// cleared first, so leftover entries never leak in.
			edgePointList.addAll(route);
			HitArea startArea = hc.getStartArea();
			double px, py;
			Point2 p;
			while (!edgePointList.isEmpty() && startArea.contains(px = (p = (Point2) edgePointList.get(0)).getX(), py = p.getY())) {
				edgePointList.remove(p);
				++result;
			}
			// drop the trailing points inside the end area
			Collections.reverse(edgePointList);
			HitArea endArea = hc.getEndArea();
			do {
				// Trailing removals are not counted, since they do not shift the numbering of
				// earlier segments. The loop ends at once if the start area already emptied the
				// list.
				if (edgePointList.isEmpty() || !endArea.contains(px = (p = (Point2) edgePointList.get(0)).getX(), py = p.getY())) {
					break;
				}
				edgePointList.remove(p);
			} while (true);
			
			Collections.reverse(edgePointList);
		}
		return result;
	}
}
