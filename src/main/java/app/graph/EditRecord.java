/*
 * Carries one edit's data in package-visible fields: the constructor sets direction, kind, level,
 * configuration and both nodes, while the two points and two ports stay null until callers assign
 * them.
 */
package app.graph;

import app.config.EditConfig;
import app.geom.Point2;
import app.base.Node;

class EditRecord
{
    ///////////////////////
    // Variables
    ///////////////////////

    boolean forward;
    byte kind, level;
    Node from, to;
    EditConfig config;

    Point2 fromPoint;
    Point2 toPoint;
    Port fromPort;
    Port toPort;

    EditRecord(final boolean forward, final byte kind, final byte level,
        final EditConfig config, final Node from, final Node to)
    {
        this.forward = forward;
        this.kind = kind;
        this.level = level;
        this.from = from;
        this.to = to;
        this.config = config;
    }
}
