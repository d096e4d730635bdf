// Stand-in for a camera library's camera id value, called here under the name CameraId.
package unnamed;

import java.util.Objects;

public final class CameraId {
    public CameraId(String value) {
    }

    /**
     * A camera id is a non-empty string.
     */
    public static void validate(String id) {
        Objects.requireNonNull(id, "cameraId");
        if (id.isEmpty()) {
            throw new IllegalArgumentException("Camera id is empty");
        }
    }
}
