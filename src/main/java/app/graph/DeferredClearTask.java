package app.graph;

/**
 * Clears the host's pending item if that item is still active.
 */
class DeferredClearTask implements Runnable{
  private final ClearableHost outer;
  
  DeferredClearTask (ClearableHost outer){
    this.outer = outer;
  }
  
  public void run (){
    // Clears the pending item only while it is still active; an inactive item is left set, not
    // cleared.
    if (ClearableHost.getPending(outer)!=null){
      if (ClearableHost.getPending(outer).isActive()){
        ClearableHost.getPending(outer).clear();
        // Dropped only after clear, so clear still runs on the registered item.
        ClearableHost.setPending(outer,null);
      }
    }
  }
  
}//end app.graph.DeferredClearTask
