package app.graph;

import app.core.Edge;
import app.base.Graph;
import app.base.Node;

/**
 * An edge that binds an {@link EdgeRouter} and invalidates it whenever the
 * edge is updated.
 */
class RoutedConnector extends Edge{
    
  /**
   * The router bound to this edge, or {@code null}.
   */
  EdgeRouter router;


  protected RoutedConnector(
      HierarchyGraph graph, 
      Node source, 
      Edge sourceCursor, Node target, 
      Edge targetCursor, 
      int sourceIndex, int targetIndex, 
      EdgeRouter connectorRouter
    ){
    super (graph, source, sourceCursor, target, targetCursor, sourceIndex, targetIndex);
    // A null router leaves the edge unbound; update then skips invalidation.
    if (connectorRouter!=null){
      this.router = connectorRouter;
      router.bind (this);
    }
  }

  public HierarchyGraph getRouteNode() {
    return (HierarchyGraph) getGraph();
  }
  
  
  public Edge createSibling (Graph newGraph, Node source, Node destination){
    if (newGraph instanceof HierarchyGraph){
      // Copies get a copy of the router, never the shared instance, because the constructor binds
      // the router to the new edge.
      return new RoutedConnector(
        (HierarchyGraph) newGraph,
        source,
        null, 
        destination, 
        null, 
        0,
        0, 
        router!=null ? router.createCopy() : null // each copy gets its own router
      );
    }
    else{
      return super.createSibling (newGraph, source, destination);
    }
  }
  
  
  protected void update() {
    super.update();
    // Runs after the base update so the router is invalidated against the updated edge.
    if (router!=null) router.invalidate(); 
  }

}//end class RoutedConnector
