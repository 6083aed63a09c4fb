package app.graph;

/**
 * {@code CompositeProvider} is a data provider that answers queries for
 * {@link app.base.Node nodes} from one provider and queries for
 * {@link app.base.NodeCursor cursors} from another one. Any other key
 * yields the default value of the requested type.
 * 
 * @see app.base.PrimaryProvider
 * @see app.base.FallbackProvider
 */
final class CompositeProvider implements app.base.DataProvider {
	
	private app.base.PrimaryProvider primary;
	private app.base.FallbackProvider fallback;
	
	/**
	 * Constructs a composite provider from a provider for nodes and a
	 * provider for cursors.
	 */
	CompositeProvider(app.base.PrimaryProvider primary, app.base.FallbackProvider fallback) {
		// Neither provider is checked here. A null provider fails only when a key of its kind is
		// queried.
		this.primary = primary;
		this.fallback = fallback;
	}
	
	public Object get(Object node_or_cursor) {
		// Node is tested before NodeCursor, so an object that is both is answered by the primary
		// provider.
		if (node_or_cursor instanceof app.base.Node) {
			return primary.get(node_or_cursor);
		} else if (node_or_cursor instanceof app.base.NodeCursor) {
			return fallback.get(node_or_cursor);
		} else {
			// Any other key, null included, gets the type's default value (null, false or 0)
			// without either provider being asked.
			return null;
		}
	}

	public boolean getBool(Object node_or_cursor) {
		if (node_or_cursor instanceof app.base.Node) {
			return primary.getBool(node_or_cursor);
		} else if (node_or_cursor instanceof app.base.NodeCursor) {
			return fallback.getBool(node_or_cursor);
		} else {
			return false;
		}
	}

	public double getDouble(Object node_or_cursor) {
		if (node_or_cursor instanceof app.base.Node) {
			return primary.getDouble(node_or_cursor);
		} else if (node_or_cursor instanceof app.base.NodeCursor) {
			return fallback.getDouble(node_or_cursor);
		} else {
			return 0;
		}
	}

	public int getInt(Object node_or_cursor) {
		if (node_or_cursor instanceof app.base.Node) {
			return primary.getInt(node_or_cursor);
		} else if (node_or_cursor instanceof app.base.NodeCursor) {
			return fallback.getInt(node_or_cursor);
		} else {
			return 0;
		}
	}

}
