package app.graph;

import app.core.ElementList;

/**
 * An element list whose cursor is a {@link PointCursor}.
 */
public class EdgeRouteContext extends ElementList{

  /**
   * Creates an empty instance.
   */
  public EdgeRouteContext(){
    super();
  }

  /**
   * Creates an instance from the given cursor.
   */
  public EdgeRouteContext (ElementCursor ctx){
    // Builds the list from the given cursor.
    super (ctx);
  }

  /**
   * Returns the cursor of this list as a {@link PointCursor}.
   */
  public PointCursor getRoute(){
    // Cast holds because createBehavior supplies a PointListCursor.
    return (PointCursor) cursor();
  }
  
  public ElementCursor createBehavior(){
    // Cursor factory; it fixes the cursor type that getRoute casts to.
    return new PointListCursor (this);
  }

}//end class EdgeRouteContext
