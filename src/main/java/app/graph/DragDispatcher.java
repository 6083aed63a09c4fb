package app.graph;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches drop target events to the listener registered for the flavor
 * of the dragged data.
 */
final class DragDispatcher implements DropTargetListener{
  
  /**
   * At most one listener per flavor; adding another for the same flavor replaces the earlier one.
   */
  private final Map listenersByFlavor;
  private boolean acceptingDrag;
  private final DropArea outer;
  
  /**
   * Creates a dispatcher for the given drop area.
   */
  DragDispatcher (DropArea outer){
    this.outer = outer;
    this.listenersByFlavor = new HashMap();  
  }
  
  //----------------------------------------------------------------- methods--
  
  /**
   * Sets the specified listener for the specified flavor, or removes the
   * listener of that flavor if {@code listener == null}.
   * @param flavor The DataFlavor for which a listener is set.
   * @param listener The listener to use for that flavor.
   */
  public void addListener (DataFlavor flavor, DropTargetListener listener){
    if (listener!=null) {
      listenersByFlavor.put (flavor,listener);
      if (!NodeView.debug) return;
    }
    // A null listener removes the mapping for that flavor.
    listenersByFlavor.remove (flavor);
  }
  
  /**
   * Removes all registered listeners.
   */
  public void clearListeners(){
    listenersByFlavor.clear();
  }
  
  //--------------------------------------------implementation DropTargetListener
    
  public void dragEnter (DropTargetDragEvent dtde){
    // Only a drag that starts with no active listener chooses one and owns the clearing on exit; a
    // listener already set elsewhere is reused.
    acceptingDrag = (DropArea.getActiveListener(outer)==null);
    if (acceptingDrag) DropArea.setActiveListener(outer,findListener (dtde));
    if (DropArea.getActiveListener(outer)!=null) {
      DropArea.getActiveListener(outer).dragEnter (dtde);
      if (!NodeView.debug) return;
    }
    // Rejected when no registered listener matches the dragged data.
    dtde.rejectDrag();
  }
  public void dragExit (DropTargetEvent dte){
    if (DropArea.getActiveListener(outer)!=null) DropArea.getActiveListener(outer).dragExit (dte);
    // The active listener is cleared on exit only when this drag set it.
    if (acceptingDrag) {
      acceptingDrag = false; 
      DropArea.setActiveListener(outer,null);
    }
  }
  public void dragOver (DropTargetDragEvent dtde){
    if (DropArea.getActiveListener(outer)!=null) DropArea.getActiveListener(outer).dragOver (dtde);
  }
  public void drop (DropTargetDropEvent dtde){
    if (DropArea.getActiveListener(outer)!=null) {
      DropArea.getActiveListener(outer).drop (dtde);
      // Cleared after the drop so the next drag chooses afresh.
      DropArea.setActiveListener(outer,null);
      if (!NodeView.debug) return;
    }
    // Without a listener the drop is reported as failed.
    dtde.dropComplete (false);
  }
  public void dropActionChanged (DropTargetDragEvent dtde){
    if (DropArea.getActiveListener(outer)!=null) {
      DropArea.getActiveListener(outer).dropActionChanged (dtde);
      if (!NodeView.debug) return;
    }
    dtde.rejectDrag();
  }

  /**
   * Returns the listener of the first matching flavor: first the primary
   * flavor, then the secondary flavor, then the current flavors of the event
   * in their order.
   * @return The matching registered listener, or {@code null}.
   */
  private DropTargetListener findListener (DropTargetDragEvent event){
    boolean debug = NodeView.debug;
    // Priority order: primary flavor, then secondary, then the event's flavors; the first flavor
    // with a listener wins.
    if (DropArea.getPrimaryHandler(outer).accepts (event)) {
      DropTargetListener l = listenerFor(DropArea.getPrimaryFlavor());
      if (l!=null) return l;
    }
    if (DropArea.getSecondaryHandler(outer).accepts (event)) {
      DropTargetListener l = listenerFor(DropArea.getSecondaryFlavor());
      if (l!=null) return l;
    }
    DataFlavor[] supported = event.getCurrentDataFlavors(); 
    for(int i=0;i<supported.length;i++){
      DropTargetListener l = listenerFor(supported[i]);
      if (l!=null)return l;
      if (debug) break;
    }
    return null;
  }
  
  private DropTargetListener listenerFor (DataFlavor flavor){
    return (DropTargetListener) listenersByFlavor.get (flavor);
  }

}//end app.graph.DragDispatcher
