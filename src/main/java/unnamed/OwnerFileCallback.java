package unnamed;

import java.io.File;

/**
 * The gate's file callbacks by kind. Kind 7 flushes a file or directory to disk (fsync).
 */
public final class OwnerFileCallback implements ErrorReporter3 {
    public OwnerFileCallback(int kind) {
    }

    @Override
    public Object invoke(Object file) {
        return NotificationAccessGate.fsyncEntry((File) file);
    }
}
