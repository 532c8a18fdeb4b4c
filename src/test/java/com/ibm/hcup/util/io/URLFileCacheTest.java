/*
 * Caches a local file URL twice, then scans the process's open descriptors under /proc/self/fd to
 * see whether the cached copy is still held open. It uncaches the URL before asserting.
 */
package com.ibm.hcup.util.io;

import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Caching a URL's content in a local file, with an optional lock on that file. */
public class URLFileCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void releasingTheLockClosesTheLockedFile() throws Exception {
        Path fds = Paths.get("/proc/self/fd");
        // The descriptor directory exists only where a proc file system is mounted; elsewhere the
        // test is skipped instead of failed.
        assumeTrue(Files.isDirectory(fds));
        File source = folder.newFile("source.txt");
        try (FileWriter w = new FileWriter(source)) {
            w.write("content");
        }
        URL url = source.toURI().toURL();
        String cachePath = folder.newFolder("cache").getPath();

        // The two calls differ only in the sixth argument: true here, false on the next call,
        // whose returned file is the one looked for.
        URLFileCache.cacheURL(url, cachePath, false, false, false, true, false);
        // toRealPath resolves any symbolic links in the temporary folder's path, so the result can
        // equal the fully resolved targets that the descriptor links give.
        Path cached = URLFileCache.cacheURL(url, cachePath, false, false, false, false, false).toPath().toRealPath();

        boolean open = false;
        try (Stream<Path> links = Files.list(fds)) {
            for (Path link : (Iterable<Path>) links::iterator) {
                try {
                    open |= cached.equals(Files.readSymbolicLink(link));
                } catch (IOException e) {
                    // the listing's own descriptor is gone by now
                }
            }
        }
        // Uncaches before asserting, so the cache entry is dropped whether or not the check fails.
        URLFileCache.uncacheURL(url, true);
        assertFalse("the cached file is still open after its lock was released", open);
    }
}
