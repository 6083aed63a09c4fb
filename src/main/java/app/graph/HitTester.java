package app.graph;

import java.awt.geom.GeneralPath;

/** Tests whether a point hits an edge. */
public interface HitTester {
    boolean isHit(HitContext hc, EdgeRouteContext route, GeneralPath path, double hitX, double hitY);
}
