package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * The save callback withOwnerLock hands to each action: writes the new RequestData to owner.bin
 * durably. kind is 5, the only one used.
 */
public final class StateSaver implements ErrorReporter3 {
    public final OwnerFile ownerFile;
    public final File stateFile;

    public StateSaver(int kind, OwnerFile ownerFile, File stateFile) {
        this.ownerFile = ownerFile;
        this.stateFile = stateFile;
    }

    @Override
    public Object invoke(Object state) {
        try {
            ownerFile.write(stateFile, (RequestData) state);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return UnitResult.INSTANCE;
    }
}
