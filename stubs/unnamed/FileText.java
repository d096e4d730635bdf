// Stand-in for Kotlin's File.readText (kotlin.io.FilesKt), called here under the name FileText.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileText {
    /** The whole file as UTF-8 text. */
    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
