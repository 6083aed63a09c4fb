package app.base;

/** A data provider that answers for nodes. */
public interface PrimaryProvider extends DataProvider {
}
