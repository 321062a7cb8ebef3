/*
 * Checks FileUtils.unZip against archives built in a temporary folder. A good archive is written
 * under the root with one onNewFile per entry, ends with progress 1 and a successful finish, and
 * leaves the archive file closed. A file that is not an archive finishes unsuccessfully and writes
 * nothing. An entry that climbs out of the root throws IOException before any finish is reported.
 * Recorder keeps what the callbacks saw for the asserts.
 */
package elvadex.assetstudio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The archive rules the icon installer rests on.
 */
public class FileUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Arguments alternate entry name and text and must come in pairs, since an odd count makes
     * namesAndTexts[i + 1] throw. The fixed name test.zip allows one archive per test.
     */
    private File zip(String... namesAndTexts) throws IOException {
        File zip = folder.newFile("test.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes());
            }
        }
        return zip;
    }

    private static class Recorder implements FileUtils.UnZipCallback {
        List<String> files = new ArrayList<>();
        float progress;
        /**
         * Boxed so that null means onFinish was never called, which the escape test relies on.
         */
        Boolean finished;

        @Override
        public void onNewFile(String fileName, String outputPath, String entryPath) {
            files.add(entryPath);
        }

        @Override
        public void onProgress(String fileName, String outputPath, String entryPath, float progress) {
            this.progress = progress;
        }

        @Override
        public void onFinish(boolean correctly) {
            finished = correctly;
        }
    }

    @Test
    public void unZipWritesEveryEntryUnderTheRoot() throws Exception {
        File root = folder.newFolder("out");
        Recorder recorder = new Recorder();
        File zip = zip("icons/a/one.xml", "1234", "icons/two.json", "5678");
        FileUtils.unZip(zip.getPath(), root, recorder);
        assertEquals("1234", new String(Files.readAllBytes(new File(root, "icons/a/one.xml").toPath())));
        assertEquals(List.of("icons/a/one.xml", "icons/two.json"), recorder.files);
        assertEquals(1f, recorder.progress, 0.0001);
        assertTrue(recorder.finished);
        assertFalse(isOpen(zip));
    }

    /** Whether this process holds the file open, as Linux lists it. */
    private static boolean isOpen(File file) throws IOException {
        // toRealPath resolves links in the temporary folder path, so it compares equal to what the
        // descriptor links point at.
        Path path = file.toPath().toRealPath();
        for (File descriptor : new File("/proc/self/fd").listFiles()) {
            try {
                if (Files.readSymbolicLink(descriptor.toPath()).equals(path)) return true;
            } catch (IOException closedMeanwhile) {
            }
        }
        return false;
    }

    @Test
    public void aBrokenArchiveFinishesUnsuccessfully() throws Exception {
        File broken = folder.newFile("broken.zip");
        Files.write(broken.toPath(), "not a zip".getBytes());
        File root = folder.newFolder("out");
        Recorder recorder = new Recorder();
        FileUtils.unZip(broken.getPath(), root, recorder);
        assertFalse(recorder.finished);
        // An empty root shows that no partial entry was left behind.
        assertEquals(0, root.list().length);
    }

    @Test
    public void anEntryOutsideTheRootIsRefused() throws Exception {
        File root = folder.newFolder("out");
        Recorder recorder = new Recorder();
        String path = zip("../escaped.txt", "x").getPath();
        assertThrows(IOException.class, () -> FileUtils.unZip(path, root, recorder));
        assertFalse(new File(folder.getRoot(), "escaped.txt").exists());
        assertEquals(null, recorder.finished);
    }
}
