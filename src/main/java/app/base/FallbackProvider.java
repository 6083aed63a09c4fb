package app.base;

/** A data provider that answers for cursors. */
public interface FallbackProvider extends DataProvider {
}
