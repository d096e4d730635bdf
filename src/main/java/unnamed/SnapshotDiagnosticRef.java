package unnamed;

/**
 * The reference MatrixNotifier::snapshotDiagnostic that a snapshot read reports its failure to
 * (kind 3 inbound session, 4 session, 5 pending key state). This build carries no such method,
 * so a report does nothing.
 */
public final class SnapshotDiagnosticRef implements ErrorReporter3 {
    public SnapshotDiagnosticRef(int arity, Object receiver, Class<?> owner, String name, String signature, int flags,
                                 int unused, int kind) {
    }

    @Override
    public Object invoke(Object failure) {
        return UnitResult.INSTANCE;
    }
}
