package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * The default {@link PathCalculator} implementation.
 */
public class StandardPathCalculator implements PathCalculator{

  /**
   * @see PathCalculator#computeRoute
   */
  public byte computeRoute(
          EdgeRouter a,
          EdgeRouteContext routeCtx, 
          GeneralPath newPath, Point2D start, 
          Point2D end)
  {
    boolean useUppercase = false;
    // Self loops need at least one intermediate point, otherwise source and target coincide.
    if (a.getOwner().isSelfLoop()){
      if (routeCtx.isEmpty()){
        // no points yet: add one 10 units above the source view
        NodeView h = a.getSourceView();
        // Places the point the view height plus 10 above the source port, clearing the node's top.
        a.addPoint (a.getSourcePort().getX(h), a.getSourcePort().getY(h) - 10.0 - h.getHeight());
      }
      // The loop path is used only with exactly one point; more points follow the regular path.
      useUppercase = (routeCtx.size()==1);
    }
    return useUppercase 
             ? PathBuilder.buildLoopPath (a,newPath,start,end) 
             : PathBuilder.buildPath (a,newPath,start,end);
  }

}//end app.graph.StandardPathCalculator
