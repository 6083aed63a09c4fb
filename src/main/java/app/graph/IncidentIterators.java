package app.graph;

import java.util.Iterator;

/**
 *  Iterators over incident edges and adjacent nodes, selected by flags,
 *  for use with a {@link HierarchyGraph hierarchy graph}.
 *  
 *  @see #incidentEdges(HierarchyGraph,int)
 *  @see #adjacentNodes(HierarchyGraph,int)
 */
public interface IncidentIterators {
  /**
   * Each flag is a distinct bit, so flags combine with bitwise OR; for example, FLAG_OUT | FLAG_IN
   * is 3. FLAG_ALL is -1, which has every bit set in two's complement, including bits not defined
   * here.
   */
  int FLAG_OUT = 1;
  int FLAG_IN = 2;
  int FLAG_INPATHS = 4;
  int FLAG_OUTPATHS = 8;
  int FLAG_PATHTHROUGH = 16;
  int FLAG_SRC = 32;
  int FLAG_TRG = 64;
  /**
   * All flags set.
   */
  int FLAG_ALL = -1;

  /**
   * Returns an iterator over the incident edges selected by the given flags.
   * @param graph graph instance the edge iterator will be created on.
   * @param iteratorFlags a combination of the FLAG_ constants
   * @return an iterator over incident edges
   */
  Iterator incidentEdges(HierarchyGraph graph, int iteratorFlags);
  
  /**
   * Returns an iterator over the adjacent nodes selected by the given flags.
   * @param graph graph instance the node iterator will be created on.
   * @param iteratorFlags a combination of the FLAG_ constants
   * @return an iterator over adjacent nodes
   */
  Iterator adjacentNodes(HierarchyGraph graph, int iteratorFlags);
}
