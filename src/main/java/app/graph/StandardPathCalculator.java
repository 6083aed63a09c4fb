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
          EdgeRouter router,
          EdgeRouteContext route, 
          GeneralPath newPath, Point2D start, 
          Point2D end)
  {
    boolean useLoopPath = false;
    // Self loops need at least one intermediate point, otherwise source and target coincide.
    if (router.getOwner().isSelfLoop()){
      if (route.isEmpty()){
        // no points yet: add one 10 units above the source view
        NodeView view = router.getSourceView();
        // Places the point the view height plus 10 above the source port, clearing the node's top.
        router.addPoint (router.getSourcePort().getX(view), router.getSourcePort().getY(view) - 10.0 - view.getHeight());
      }
      // The loop path is used only with exactly one point; more points follow the regular path.
      useLoopPath = (route.size()==1);
    }
    return useLoopPath 
             ? PathBuilder.buildLoopPath (router,newPath,start,end) 
             : PathBuilder.buildPath (router,newPath,start,end);
  }

}//end app.graph.StandardPathCalculator
