package app.graph;

import app.base.Node;
import app.graph.traversal.NodeVisitor;
import java.util.ArrayList;

/**
 * A class that implements {@link NodeVisitor} so we can fill a list with nodes.
 */
class NodeCollector implements NodeVisitor{
  
  /**
   * The caller's list, filled in place and not copied.
   */
  private final ArrayList nodes;
  private final GraphScanner outer;
  
  
  NodeCollector (GraphScanner outer, ArrayList list){
    this.outer = outer;
    this.nodes = list;
  }

  public void visitNode(Node n) {
    // Adds nodes in visit order; a node visited twice is added twice.
    nodes.add (n);
  }

}//end app.graph.NodeCollector
