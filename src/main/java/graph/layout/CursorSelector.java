/*
 * Selects exactly the keys that are NodeCursor instances, so getBool is false for any other key,
 * including null.
 */
package graph.layout;

import app.base.NodeCursor;
import graphlib.util.DataProviderAdapter;

class CursorSelector extends DataProviderAdapter
{
	private final LayerOrder owner;

    CursorSelector ( final LayerOrder owner )
    {
        this.owner = owner;
    }

    public boolean getBool ( final Object key )
    {
        return key instanceof NodeCursor;
    }
}
