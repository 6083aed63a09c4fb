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
    private final GraphDiagram diagram;
    private final Iterator iterator;
    private ArrayList list;

    /**
     * @param parent    The parent {@link GraphDiagram}.
     */
    GroupIterator(final GraphDiagram parent)
    {
        diagram = parent;
        iterator = diagram.graph.iterate(diagram.graph.children(diagram.root));
        list = new ArrayList();
    }

    /** Creates the steps for the edges and children of the current area. */
    public boolean advance()
    {
        int steps = 0;
        boolean hasMore;

        // Stops as soon as any step leaves work pending; hasMore records whether the children ran out.
        while ((hasMore = iterator.hasNext()) && diagram.pending.isEmpty())
        {
            final Node node = (Node) iterator.next();

            diagram.current.set(node.getId());
            list.add(node);

            // A group node closes the list collected so far, itself included, into a group step
            // that is queued but not run here.
            if (diagram.graph.isGroupNode(node) && !list.isEmpty())
            {
                final GroupStep group = new GroupStep(diagram, list);

                diagram.steps.add(group);
                steps++;
                list = new ArrayList();
            }

            final NodeStep n = new NodeStep(diagram, node);
            final int nIndex = diagram.steps.size();

            diagram.steps.add(n);
            steps++;

            final EdgeStep e = new EdgeStep(diagram, node);
            final int eIndex = diagram.steps.size();

            diagram.steps.add(e);
            steps++;

            if (e.advance())
            {
                // The edge step sits after the node step, so removing it first keeps nIndex valid.
                diagram.steps.remove(eIndex);
                steps--;

                if (diagram.pending.isEmpty()
                    && n.advance())
                {
                    diagram.steps.remove(nIndex);
                    steps--;

                    if (steps > 0
                        && diagram.pending.isEmpty()) 
                    {
                        // Gives the newest remaining step one run, for example a group step queued
                        // this round.
                        final int index = diagram.steps
                            .size() - 1;
                        final Step step = (Step) diagram.steps
                            .get(index);

                        if (step.advance())
                        {
                            diagram.steps.remove(index);
                            steps--;
                        }
                    }
                }
            }
        }

        // Flush the remaining nodes as a group step.
        if (!hasMore && !list.isEmpty())
        {
            final GroupStep group = new GroupStep(diagram, list);
            final int gIndex = diagram.steps.size();

            diagram.steps.add(group);
            steps++;

            if (group.advance())
            {
                diagram.steps.remove(gIndex);
                steps--;
            }

            list = new ArrayList();
        }

        // Done only when no children remain and every step added during this call has completed
        // and been removed.
        return !iterator.hasNext() && steps == 0;
    }
}
