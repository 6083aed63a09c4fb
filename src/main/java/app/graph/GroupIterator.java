package app.graph;

import java.util.ArrayList;
import java.util.Iterator;

import app.base.Node;

/**
 * Adds node, edge and group steps to the owning {@link GraphDiagram} for each
 * child of its root, running each new step once and removing it when it is
 * already complete.
 */
final class GroupIterator implements Step
{
    private final GraphDiagram p;
    private final Iterator iterator;
    private ArrayList list;

    /**
     * @param parent    The parent {@link GraphDiagram}.
     */
    GroupIterator(final GraphDiagram parent)
    {
        p = parent;
        iterator = p.graph.iterate(p.graph.children(p.root));
        list = new ArrayList();
    }

    /** Creates the steps for the edges and children of the current area. */
    public boolean advance()
    {
        int steps = 0;
        boolean hasMore;

        // Stops as soon as any step leaves work pending; hasMore records whether the children ran out.
        while ((hasMore = iterator.hasNext()) && p.pending.isEmpty())
        {
            final Node node = (Node) iterator.next();

            p.current.set(node.getId());
            list.add(node);

            // A group node closes the list collected so far, itself included, into a group step
            // that is queued but not run here.
            if (p.graph.isGroupNode(node) && !list.isEmpty())
            {
                final GroupStep group = new GroupStep(p, list);

                p.steps.add(group);
                steps++;
                list = new ArrayList();
            }

            final NodeStep n = new NodeStep(p, node);
            final int nIndex = p.steps.size();

            p.steps.add(n);
            steps++;

            final EdgeStep e = new EdgeStep(p, node);
            final int eIndex = p.steps.size();

            p.steps.add(e);
            steps++;

            if (e.advance())
            {
                // The edge step sits after the node step, so removing it first keeps nIndex valid.
                p.steps.remove(eIndex);
                steps--;

                if (p.pending.isEmpty()
                    && n.advance())
                {
                    p.steps.remove(nIndex);
                    steps--;

                    if (steps > 0
                        && p.pending.isEmpty()) 
                    {
                        // Gives the newest remaining step one run, for example a group step queued
                        // this round.
                        final int index = p.steps
                            .size() - 1;
                        final Step step = (Step) p.steps
                            .get(index);

                        if (step.advance())
                        {
                            p.steps.remove(index);
                            steps--;
                        }
                    }
                }
            }
        }

        // Flush the remaining nodes as a group step.
        if (!hasMore && !list.isEmpty())
        {
            final GroupStep group = new GroupStep(p, list);
            final int gIndex = p.steps.size();

            p.steps.add(group);
            steps++;

            if (group.advance())
            {
                p.steps.remove(gIndex);
                steps--;
            }

            list = new ArrayList();
        }

        // Done only when no children remain and every step added during this call has completed
        // and been removed.
        return !iterator.hasNext() && steps == 0;
    }
}
