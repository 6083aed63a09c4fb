package app.graph;

import app.motion.Restorable;

/**
 * Restores a view to the size it had when this instance was created.
 */
final class DeferredResize extends MotionStep implements Restorable{
  private final double startWidth;
  private final double startHeight;
  private final NodeView target;
  private final NodeResizer outer;  
  
  /**
   * Remembers the current size of the target.
   * @param target The view whose size gets restored.
   */
  DeferredResize(NodeResizer outer, NodeView target){
    this.outer = outer;
    // Size is captured at construction, not when restoreSize runs.
    this.startWidth = target.getWidth();
    this.startHeight = target.getHeight();
    this.target = target; 
  }
  
  public double getStart() {
    // Start and end are both 0, so this step spans no time.
    return 0;
  }
  
  public double getEnd() {
    return 0;
  }
  
  public void restoreSize(){
    target.setSize (startWidth,startHeight);
    // Marks the view clean after restoring the size.
    target.setDirty (false);
  }

}//end app.graph.DeferredResize
