/*
 * Accepts every key when no original provider was given. Otherwise it passes each getBool query to
 * that provider.
 */
package graph.layout;

import app.base.DataProvider;
import graphlib.util.DataProviderAdapter;

class OptionalEdgeFilter extends DataProviderAdapter
{
	private final EdgeRouting owner;
	private final DataProvider originalAffectedEdgesProvider;

    OptionalEdgeFilter ( final EdgeRouting owner, final DataProvider originalAffectedEdgesProvider )
    {
        this.owner = owner;
        this.originalAffectedEdgesProvider = originalAffectedEdgesProvider;
    }

    public boolean getBool ( final Object key )
    {
        // With a null provider the filter returns true for all keys instead of failing on a null
        // dereference.
        return originalAffectedEdgesProvider == null || originalAffectedEdgesProvider
			    .getBool ( key );
    }
}
