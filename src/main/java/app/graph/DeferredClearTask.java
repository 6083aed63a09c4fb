package app.graph;

/**
 * Clears the host's pending item if that item is still active.
 */
class DeferredClearTask implements Runnable{
  private final ClearableHost host;
  
  DeferredClearTask (ClearableHost host){
    this.host = host;
  }
  
  public void run (){
    // Clears the pending item only while it is still active; an inactive item is left set, not
    // cleared.
    if (ClearableHost.getPending(host)!=null){
      if (ClearableHost.getPending(host).isActive()){
        ClearableHost.getPending(host).clear();
        // Dropped only after clear, so clear still runs on the registered item.
        ClearableHost.setPending(host,null);
      }
    }
  }
  
}//end app.graph.DeferredClearTask
