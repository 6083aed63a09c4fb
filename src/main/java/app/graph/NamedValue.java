package app.graph;

import java.io.Serializable;

/**
 * Serializable holder of a single string.
 */
final class NamedValue implements Serializable{
  /**
   * Holds a single string; null until set.
   */
  String text;
}//end app.graph.NamedValue
