package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps context ids to {@link RoutingContext} instances that hold the
 * components used for routing.
 */
public final class RoutingRegistry {
  
  /** The default context */
  private final RoutingContext defaultContext = new RoutingContext("DEFAULT");

  /**
   * Live read-only view of the keys of contexts, so it reflects every later register and
   * unregister without being rebuilt.
   */
  Set contextNames;
  
  /** The map of context id values to RoutingContext instances. */
  Map contexts;
  
  /**
   * This constructor creates an empty RoutingRegistry.
   */
  public RoutingRegistry() {
    // The default context gets the two required components here because it never passes through
    // register and its checks.
    defaultContext.bendHandler = new DefaultBendHandler();
    defaultContext.pathCalculator = new StandardPathCalculator();
    contexts = new HashMap();    
    // Must run after contexts is assigned; the view wraps this exact map, so replacing contexts
    // later would leave contextNames stale.
    contextNames = Collections.unmodifiableSet(contexts.keySet());
  }
  
  
  /**
   * Creates a map holding a default bend handler and a default path
   * calculator, keyed by their interface classes.
   * @return a newly created Map.
   */
  public Map createDefaultMap(){
    Map map = new HashMap();
    map.put (BendHandler.class,new DefaultBendHandler());
    map.put (PathCalculator.class,new StandardPathCalculator());
    return map;
  }
  
  
  /**
   * Registers the components of the specified Map under the specified id.
   * The keys of the map are the interface classes of the components; other
   * keys are ignored. Missing components stay unset, except for the
   * {@link PathCalculator} and the {@link BendHandler}, which are required.
   * @param id The id for which to install the components.
   * @param components The Map with interface classes as keys and the components
   * implementing them as values.
   * @throws IllegalArgumentException if the path calculator or the bend
   * handler is missing.
   */
  public void register (String id, Map components){
    // A new context is built on every call, so registering an existing id replaces its whole
    // component set rather than merging into it.
    RoutingContext c = new RoutingContext (id);
    c.portHandler = (PortHandler) components.get (PortHandler.class);
    c.pointSnapper = (PointSnapper) components.get (PointSnapper.class);
    c.segmentHandler = (SegmentHandler) components.get (SegmentHandler.class);
    c.hitTester = (HitTester) components.get (HitTester.class);
    c.labelPlacer = (LabelPlacer) components.get (LabelPlacer.class); 
    c.pathCalculator = (PathCalculator) components.get (PathCalculator.class); 
    c.bendCreator = (BendCreator) components.get (BendCreator.class);
    c.selectionHandler = (SelectionHandler) components.get (SelectionHandler.class);
    c.paintHandler = (PaintHandler) components.get (PaintHandler.class); 
    c.boundsCalculator = (BoundsCalculator) components.get (BoundsCalculator.class);
    c.bendHandler = (BendHandler) components.get (BendHandler.class);
    c.routingExtension = (RoutingExtension) components.get (RoutingExtension.class);
    c.intersectionCalculator = (IntersectionCalculator) components.get (IntersectionCalculator.class);
    c.initializer = (ContextInitializer) components.get (ContextInitializer.class);
    c.arrowPlacer = (ArrowPlacer) components.get (ArrowPlacer.class);
    
    // Every value is cast to the type of its key, so a value of the wrong type under a managed key
    // fails here with a ClassCastException.
    c.mouseHandler = (MouseHandler) components.get (MouseHandler.class);
    // The checks come after all fields are read but before the put, so a rejected map leaves any
    // context already stored under the id untouched.
    if (c.pathCalculator==null) throw new IllegalArgumentException ("Need PathCalculator instance!");
    if (c.bendHandler==null) throw new IllegalArgumentException ("Need BendHandler instance!");
    contexts.put (id,c);
  }
  
  /**
   * Retrieves the instance registered for the specified id and providing the
   * specified functionality from the registry.
   * @param id The id for which to look up the component.
   * @param type The interface class of the required component. See
   * {@link RoutingRegistry#register(String, Map)} for the possible values.
   * @return An instance providing the specified functionality. If the id is
   * not known to the registry, {@code null} is returned. If the specified class 
   * is not managed by the registry, {@code null} is returned.
   */
  public Object lookup (String id, Class type){
    // Only registered ids are found; the default context is not in this map, so its id yields null
    // unless it was registered separately.
    RoutingContext c = (RoutingContext) contexts.get (id);
    if (c!=null){
      // Classes are compared by identity, so a subclass or subinterface of a managed type is not
      // matched and yields null.
      if (type==PortHandler.class) return c.portHandler;
      if (type==PointSnapper.class) return c.pointSnapper;
      if (type==SegmentHandler.class) return c.segmentHandler;
      if (type==HitTester.class) return c.hitTester;
      if (type==LabelPlacer.class) return c.labelPlacer; 
      if (type==PathCalculator.class) return c.pathCalculator; 
      if (type==BendCreator.class) return c.bendCreator;
      if (type==SelectionHandler.class) return c.selectionHandler;
      if (type==PaintHandler.class) return c.paintHandler; 
      if (type==BoundsCalculator.class) return c.boundsCalculator;
      if (type==BendHandler.class) return c.bendHandler;
      if (type==RoutingExtension.class) return c.routingExtension;
      if (type==IntersectionCalculator.class) return c.intersectionCalculator;
      if (type==ContextInitializer.class) return c.initializer;
      if (type==ArrowPlacer.class) return c.arrowPlacer;    
      if (type==MouseHandler.class) return c.mouseHandler;  
    }
    return null;
  }
  
  
  /**
   * Used for package-internal clients to look up the default context.
   * @return The default context.
   */
  RoutingContext getDefaultContext(){
    return defaultContext;
  }
  

  /**
   * Attaches the specified context to the specified node thereby changing
   * the routing behavior of that node immediately.
   * @param node The node that should use the specified context. If this node
   * currently uses that context, the method returns immediately.
   * @param contextID An id which was previously {@link #register(String, Map)
   * registered} with this registry.
   * @throws IllegalArgumentException if there is no such id.
   */
  public void attach(RoutingNode node, String contextID){
    RoutingContext context = (RoutingContext) contexts.get (contextID);
    // Checked before anything else, so an unknown id leaves the node's current context unchanged.
    if (context==null) throw new IllegalArgumentException();
    // ignore if ctx is already the same...
    if (RoutingNode.getContext(node) == context) return;
    // ok, context differs
    RoutingNode.setContext(node,context);
    // update context data if required
    if (RoutingNode.getContext(node).initializer!=null){
      // The initializer runs after the new context is set, so it sees the node already using that
      // context.
      RoutingNode.getContext(node).initializer.initialize(node);
    }
    // Edges are reset only when the context actually changed; the early return above skips this
    // for the same context.
    node.resetEdges();
  }
  
  
  /**
   * Returns an immutable {@link Set} instance with the context IDs
   * which were previously registered with this RoutingRegistry.
   * @return An immutable {@linkplain java.util.Set Set} instance with all
   * previously registered IDs. (Notice that the default ID is not part of
   * this Set.)
   */
  public Set getContextNames(){
    // Always the same view instance; callers holding it see later changes, and mutating it throws
    // UnsupportedOperationException.
    return contextNames;
  }
  
  
  /**
   * Removes the contexts mapped to the specified contextID from the registry.
   * Note that it is not removed from any node which uses that context but it
   * cannot be re-assigned to any node any more.
   * @param contextID The ID for which to remove the mapping. If there is no
   * such mapping, the method ignores the call.
   */
  public void unregister (String contextID){
    // Removing only the mapping keeps nodes that already use the context working, but attach can
    // no longer reach it.
    this.contexts.remove (contextID);
  }

}
