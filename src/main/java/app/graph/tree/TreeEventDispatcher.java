/*
 * Translates model change events into Swing TreeModelEvents for the listeners of a
 * HierarchyTreeModel. Insertions, removals and changes are fired at once when no batch is open.
 * Events of kind 10 and 11 open and close a nesting batch, and while one is open the events are
 * queued as PendingEvent objects instead. When the outermost batch closes, the queue is replayed
 * as is if it holds at most one event. Otherwise it is collapsed into one structure-changed event
 * rooted at the common graph of the affected nodes, or at the model root. Node sets (kinds 3 and
 * 8) are reported as removal from their graph, then reinsertion under the set's owner together
 * with the contents of expanded nodes.
 */
package app.graph.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

class TreeEventDispatcher implements ModelListener {
    /**
     * Events queued while depth is above zero, each tagged with the kind that would have been
     * fired at depth zero: 1 for insertion, 0 for removal, 2 for change. The list is emptied at
     * the end of each outermost batch.
     */
    private List pendingEvents;
    /**
     * Nesting level of open batches: kind 10 raises it and kind 11 lowers it. Only the 11 that
     * brings it back to zero flushes the queue; for the sequence 10, 10, 11, 11 the flush happens
     * on the second 11.
     */
    private int depth;
    private final HierarchyTreeModel model;

    TreeEventDispatcher(HierarchyTreeModel treeModel) {
        model = treeModel;
        pendingEvents = new ArrayList();
    }

    /**
     * Maps each change kind to tree events: 0 is insertion, 1 is removal, 3 and 8 are node-set
     * moves, 2 and 4 are node updates (4 only while the model is batching), and 10 and 11 bound a
     * batch. Any other kind is ignored.
     */
    public void handleEvent(ModelEvent change) {
        app.base.Node affectedNode;
        TreeModelEvent treeEvent;
        Object[] pathSegments;

        switch (change.kind()) {

            case 0:
                affectedNode = (app.base.Node) change.node();
                pathSegments = model.ops.pathOf(affectedNode);
                int childIndex = HierarchyTreeModel.insertIndex(model, affectedNode);
                treeEvent = new TreeModelEvent(this, pathSegments, new int[]{childIndex}, new Object[]{affectedNode});
                if (depth == 0) {
                    fireNodesInserted(treeEvent);
                    return;
                }
                pendingEvents.add(new PendingEvent(treeEvent, (byte) 1));
                return;
            case 10:
                depth++;
                return;
            case 11:
                depth--;
                if (depth != 0) {
                    return;
                }
                // The flush runs between the model's beginBatch and endBatch, whichever branch
                // below is taken.
                model.beginBatch();
                if (pendingEvents.size() > 1) {
                    // Above 500 queued events no common graph is searched, and the whole tree is
                    // reported changed from the root. For example, 501 queued insertions yield a
                    // single structure event on the root.
                    if (pendingEvents.size() > 500) {
                        fireStructureChanged(new TreeModelEvent(this, new Object[]{model.getRoot()}));
                    } else {
                        // Find the graph that contains all changed nodes
                        app.base.Graph commonAncestor = null;
                        // Folds the graphs of the queued events' last path components pairwise
                        // through commonGraph. A null graph is skipped unless it comes first. A
                        // last component that is not a Node forces the root graph and ends the
                        // search. For events ending at nodes in graphs A, B and A, the result is
                        // commonGraph(A, B).
                        for (int i = 0, count = pendingEvents.size(); i < count; i++) {
                            Object lastComponent =
                                    (((PendingEvent) pendingEvents.get(i)).event.getTreePath()).getLastPathComponent();
                            if (lastComponent instanceof app.base.Node) {
                                app.base.Graph childGraph =
                                        ((app.base.Node) lastComponent).getGraph();
                                if (commonAncestor == null) {
                                    commonAncestor = childGraph;
                                } else if (childGraph != null) {
                                    commonAncestor = model.ops.commonGraph(commonAncestor, childGraph);
                                }
                            } else {
                                commonAncestor = model.ops.rootGraph();
                                break;
                            }
                        }
                        if (commonAncestor != null) {
                            Object[] rootPath = model.ops.pathOf(commonAncestor);
                            TreePath rootTreePath = new TreePath(rootPath);
                            fireStructureChanged(new TreeModelEvent(this, rootTreePath));
                        } else {
                            // Reached when the first graph seen was null and nothing replaced it,
                            // so the root is reported instead.
                            fireStructureChanged(new TreeModelEvent(this, new Object[]{model.getRoot()}));
                        }
                    }
                } else {
                    // With zero or one queued event, the exact event is replayed rather than
                    // widened to a structure change.
                    for (int i = 0, count = pendingEvents.size(); i < count; i++) {
                        PendingEvent pendingEvent = (PendingEvent) pendingEvents.get(i);
                        pendingEvent.dispatch(model.listeners);
                    }
                }
                pendingEvents.clear();
                model.endBatch();
                return;
            case 1:
                affectedNode = (app.base.Node) change.node();
                pathSegments = model.ops.pathOf(affectedNode);
                int removedIndex = HierarchyTreeModel.removeIndex(model, affectedNode);
                // The removal index is computed before the node's entry is dropped from
                // nodeStates.
                model.nodeStates.remove(affectedNode);
                treeEvent = new TreeModelEvent(this, pathSegments, new int[]{removedIndex}, new Object[]{affectedNode});
                if (depth == 0) {
                    fireNodesRemoved(treeEvent);
                    return;
                }
                pendingEvents.add(new PendingEvent(treeEvent, (byte) 0));
                return;
            case 8:

            case 3:
                app.base.NodeSet nodeSet = (app.base.NodeSet) change.node();
                // Removal events use the path of the event's graph; once the first pass ends, the
                // path switches to that of the set's owner.
                pathSegments = model.ops.pathOf(change.graph(), true);
                app.base.NodeIterator nodeIter = nodeSet.nodeIterator();
                // Makes two passes over the same set. The first (collecting true) forgets each
                // node and reports it removed. When that pass is exhausted, the iterator restarts
                // and the second pass reports each node inserted. The method returns only when the
                // second pass is exhausted.
                for (boolean collecting = true; ; ) {
                    if (collecting) {
                        if (!nodeIter.hasNext()) {
                            pathSegments = model.ops.pathOf(nodeSet.owner());
                            nodeIter = nodeSet.nodeIterator();
                            collecting = false;
                        } else {
                            affectedNode = nodeIter.currentNode();
                            model.forget(affectedNode);
                            treeEvent = new TreeModelEvent(this, pathSegments, new int[]{HierarchyTreeModel.removeIndex(model, affectedNode)}, new Object[]{affectedNode});
                            if (depth == 0) {
                                fireNodesRemoved(treeEvent);
                            } else {
                                pendingEvents.add(new PendingEvent(treeEvent, (byte) 0));
                            }
                            nodeIter.skip();
                            collecting = true;
                        }
                    } else {
                        if (!nodeIter.hasNext()) {
                            return;
                        }
                        affectedNode = nodeIter.currentNode();
                        treeEvent = new TreeModelEvent(this, pathSegments, new int[]{HierarchyTreeModel.insertIndex(model, affectedNode)}, new Object[]{affectedNode});
                        if (depth == 0) {
                            fireNodesInserted(treeEvent);
                            model.endBatch();
                        } else {
                            pendingEvents.add(new PendingEvent(treeEvent, (byte) 1));
                        }
                        // An expanded node shows its child graph, so that graph's nodes are
                        // announced as well.
                        if (model.ops.isExpanded(affectedNode)) {
                            fireSubtreeInserted(affectedNode);
                        }
                        nodeIter.skip();
                    }
                }
            case 4:
                // Only handled while the model is batching
                if (!HierarchyTreeModel.isBatching(model)) {
                    return;
                }
                break;
            case 2:
                break;
            default:
                return;
        }
        // Only kinds 2 and 4 reach this point. While batching, the node is reported removed and
        // then inserted at the same path so its row is rebuilt. Otherwise a single changed event
        // at changeIndex is sent.
        affectedNode = (app.base.Node) change.node();
        pathSegments = model.ops.pathOf(affectedNode);
        if (HierarchyTreeModel.isBatching(model)) {
            model.forget(affectedNode);
            treeEvent = new TreeModelEvent(this, pathSegments, new int[]{HierarchyTreeModel.removeIndex(model, affectedNode)}, new Object[]{affectedNode});
            if (depth == 0) {
                fireNodesRemoved(treeEvent);
            } else {
                pendingEvents.add(new PendingEvent(treeEvent, (byte) 0));
            }
            treeEvent = new TreeModelEvent(this, pathSegments, new int[]{HierarchyTreeModel.insertIndex(model, affectedNode)}, new Object[]{affectedNode});
            if (depth == 0) {
                fireNodesInserted(treeEvent);
                model.endBatch();
                return;
            }
            pendingEvents.add(new PendingEvent(treeEvent, (byte) 1));
            return;
        }
        treeEvent = new TreeModelEvent(this, pathSegments, new int[]{HierarchyTreeModel.changeIndex(model, affectedNode)}, new Object[]{affectedNode});
        if (depth == 0) {
            fireNodesChanged(treeEvent);
            return;
        }
        pendingEvents.add(new PendingEvent(treeEvent, (byte) 2));
    }

    /**
     * Announces every node of the parent's child graph as inserted, depth-first, recursing into
     * each expanded child so the whole visible subtree is reported. While a batch is open, the
     * events are queued instead of fired.
     */
    private void fireSubtreeInserted(app.base.Node parentNode) {
        app.base.Graph childGraph = model.ops.childGraph(parentNode);
        Object[] pathSegments = model.ops.pathOf(childGraph);
        // The same index and child arrays are reused for every event
        int[] childIndices = new int[1];
        Object[] children = new Object[1];
        app.base.NodeIterator nodeIter = childGraph.nodes();
        while (nodeIter.hasNext()) {
            app.base.Node child = nodeIter.currentNode();
            // The child's index comes from changeIndex, not insertIndex.
            childIndices[0] = HierarchyTreeModel.changeIndex(model, child);
            children[0] = child;
            TreeModelEvent treeEvent = new TreeModelEvent(this, pathSegments, childIndices, children);
            if (depth == 0) {
                fireNodesInserted(treeEvent);
            } else {
                pendingEvents.add(new PendingEvent(treeEvent, (byte) 1));
            }
            if (model.ops.isExpanded(child)) {
                fireSubtreeInserted(child);
            }
            nodeIter.skip();
        }
    }

    private void fireNodesInserted(TreeModelEvent treeEvent) {
        // Each fire method returns early on a null or empty listener list. It copies the listeners
        // into an array before looping, so listeners added or removed during dispatch do not
        // disturb the current loop.
        if (model.listeners == null || model.listeners.isEmpty()) {
            return;
        }
        TreeModelListener[] snapshot = new TreeModelListener[model.listeners.size()];
        model.listeners.toArray(snapshot);
        for (int i = 0; i < snapshot.length; i++) {
            snapshot[i].treeNodesInserted(treeEvent);
        }
    }

    private void fireNodesChanged(TreeModelEvent treeEvent) {
        if (model.listeners == null || model.listeners.isEmpty()) {
            return;
        }
        TreeModelListener[] snapshot = new TreeModelListener[model.listeners.size()];
        model.listeners.toArray(snapshot);
        for (int i = 0; i < snapshot.length; i++) {
            snapshot[i].treeNodesChanged(treeEvent);
        }
    }

    private void fireStructureChanged(TreeModelEvent treeEvent) {
        if (model.listeners == null || model.listeners.isEmpty()) {
            return;
        }
        TreeModelListener[] snapshot = new TreeModelListener[model.listeners.size()];
        model.listeners.toArray(snapshot);
        for (int i = 0; i < snapshot.length; i++) {
            snapshot[i].treeStructureChanged(treeEvent);
        }
    }

    private void fireNodesRemoved(TreeModelEvent treeEvent) {
        if (model.listeners == null || model.listeners.isEmpty()) {
            return;
        }
        TreeModelListener[] snapshot = new TreeModelListener[model.listeners.size()];
        model.listeners.toArray(snapshot);
        for (int i = 0; i < snapshot.length; i++) {
            snapshot[i].treeNodesRemoved(treeEvent);
        }
    }
}
