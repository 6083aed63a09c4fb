/*
 * Declares no members, and its private constructor prevents instantiation outside the class.
 */
package app.graph;

public final class RoutingUtils {
  
  
  private RoutingUtils(){
  }

}
