package common.errors;

/**
 * A failure that callers may rethrow without declaring it.
 */
public class UncheckedFailure extends RuntimeException {
}
