package unnamed;

import java.util.Map;

/**
 * A snapshot from Dart for the owner lease, applied or expired once under the owner lock, never
 * retried.
 */
public final class NotRetryable {
    public Map<?, ?> snapshot;
}
