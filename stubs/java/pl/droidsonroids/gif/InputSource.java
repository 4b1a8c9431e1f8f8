// Stands in for android-gif-drawable's InputSource: where a GifDecoder reads its GIF bytes from.
package pl.droidsonroids.gif;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public abstract class InputSource {

    abstract byte[] read() throws IOException;

    public static class FileSource extends InputSource {
        private final File mFile;

        public FileSource(File file) {
            mFile = file;
        }

        public FileSource(String filePath) {
            mFile = new File(filePath);
        }

        @Override
        byte[] read() throws IOException {
            return Files.readAllBytes(mFile.toPath());
        }
    }
}
