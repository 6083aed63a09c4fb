/*
 * Orders LayerEntry objects by a rank found through each entry's cursor index in one of the
 * owner's two order arrays. Each array must be long enough for every cursor index it is asked
 * about.
 */
package graph.layout;

import graphlib.layers.LayerNode;
import graphlib.util.Comparisons;
import java.util.Comparator;

class NodeOrderComparator implements Comparator
{
	private final LayerOrder owner;

    NodeOrderComparator ( final LayerOrder owner )
    {
        this.owner = owner;
    }
    
    public int compare(Object a, Object b)
    {
	    // Passing anything other than a LayerEntry fails here with a ClassCastException.
	    final LayerEntry entry1 = (LayerEntry) a;
	    LayerNode n1 = entry1.getNode();
	    // Equal layer indices count as right to left. For example, source 3 and target 3 use the
	    // forward order, while source 2 and target 5 use the backward order.
	    final boolean isRightToLeft1 = n1.getSource().getLayerIndex() >= n1.getTarget().getLayerIndex();
	    final LayerEntry entry2 = (LayerEntry) b;
	    LayerNode n2 = entry2.getNode();
	    final boolean isRightToLeft2 = n2.getSource().getLayerIndex() >= n2.getTarget().getLayerIndex();
	    // each entry is ranked by the forward or backward order, depending on its direction
	    return Comparisons.compare ( isRightToLeft1 ? LayerOrder.getForwardOrder(owner)[LayerEntry.getCursor(entry1).getIndex()] : LayerOrder.getBackwardOrder(owner)[LayerEntry.getCursor ( entry1 ).getIndex()],
                   isRightToLeft2 ? LayerOrder.getForwardOrder(owner)[LayerEntry.getCursor(entry2).getIndex()] : LayerOrder.getBackwardOrder(owner)[LayerEntry.getCursor ( entry2 ).getIndex()]);
    } 
}
