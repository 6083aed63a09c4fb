/*
 * Maps each key to itself when the bus-node provider holds a non-null value for it. Otherwise it
 * returns whatever the owner's fallback provider gives for that key.
 */
package graph.layout;

import app.base.DataProvider;
import graphlib.util.DataProviderAdapter;

class FallbackMapper extends DataProviderAdapter
{
	private final NodeSpace owner;
	private final DataProvider busNodeDp;

    FallbackMapper ( final NodeSpace owner, final DataProvider busNodeDp )
    {
        this.owner = owner;
        this.busNodeDp = busNodeDp;
    }

    public Object get ( final Object key )
    {
        // The key itself is returned, not the bus provider's value. Only a null from busNodeDp
        // triggers the fallback lookup.
        return busNodeDp.get ( key ) == null ? owner.fallback.get ( key ) : key;
    }	
}
