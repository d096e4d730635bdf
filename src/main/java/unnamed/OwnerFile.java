package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * owner.bin in the owner directory: version 1, then the RequestData fields in order (strings as
 * modified UTF-8). LOCK is the one in-process lock every owner.bin access holds.
 */
public final class OwnerFile {
    public static final Object LOCK = new Object();
    public final File directory;
    public final ErrorReporter3 sync;

    public OwnerFile(File directory, ErrorReporter3 sync) {
        this.directory = directory;
        this.sync = sync;
    }

    public static RequestData read(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readInt() != 1) {
                throw new IOException("Unknown owner state version");
            }
            return new RequestData(in.readUTF(), in.readInt(), in.readLong(), in.readLong(), in.readInt(), in.readUTF(),
                    in.readInt(), in.readUTF(), in.readInt(), in.readUTF(), in.readInt(), in.readLong(), in.readUTF());
        }
    }

    /**
     * Writes a temporary file, flushes it to disk and renames it over stateFile, so owner.bin holds
     * either the old or the new state whole.
     */
    public void write(File stateFile, RequestData state) throws IOException {
        File temp = new File(directory, stateFile.getName() + ".tmp");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(temp))) {
            out.writeInt(1);
            out.writeUTF(state.scope);
            out.writeInt(state.boot);
            out.writeLong(state.expiresMs);
            out.writeLong(state.generation);
            out.writeInt(state.ownerPid);
            out.writeUTF(state.ownerStartTime);
            out.writeInt(state.ownerBoot);
            out.writeUTF(state.requestId);
            out.writeInt(state.requestPid);
            out.writeUTF(state.requestStartTime);
            out.writeInt(state.requestBoot);
            out.writeLong(state.requestExpiresMs);
            out.writeUTF(state.scopeFingerprint);
        }
        sync.invoke(temp);
        if (!temp.renameTo(stateFile)) {
            throw new IOException("Unable to replace " + stateFile);
        }
    }
}
