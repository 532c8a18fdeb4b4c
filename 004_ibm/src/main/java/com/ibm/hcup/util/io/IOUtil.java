/*
 * Provides static helpers for copying a URL or a stream into a file, taking an OS-level lock on a
 * whole file, and checking whether a file is readable.
 */
package com.ibm.hcup.util.io;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.channels.FileLock;

public class IOUtil {
    /**
     * Byte size of the copy buffer: 100,000 bytes.
     */
    public static final int DEFAULT_BUFFER_SIZE = 100 * 1000;

    /**
     * The output is closed before the input, and the input is closed even when opening or writing
     * the file fails.
     */
    public static void copy(URL url, File file) throws FileNotFoundException, IOException {
        InputStream is = url.openStream();
        try {
            OutputStream os = new FileOutputStream(file);
            try {
                streamCopy(is, os);
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }

    public static void streamCopy(InputStream is, OutputStream os) throws IOException {
        streamCopy(is, os, DEFAULT_BUFFER_SIZE);
    }

    /**
     * Copies until read returns -1. A zero-length read writes nothing and the loop continues.
     * Neither stream is flushed or closed here.
     */
    public static void streamCopy(InputStream is, OutputStream os, int bufferSize) throws IOException {
        byte buffer[] = new byte[bufferSize];
        int count;
        while ((count = is.read(buffer)) >= 0) {
            os.write(buffer, 0, count);
        }
    }

    /**
     * Locks the entire range, from 0 to Long.MAX_VALUE. "rw" mode creates the file if it is
     * absent. If the granted lock's mode differs from the requested one, the file is closed and an
     * IOException is thrown. On success the file stays open, and callers close it through the
     * lock's channel.
     */
    public static FileLock lockFile(File file, boolean shared) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        FileLock fl = raf.getChannel().lock(0, Long.MAX_VALUE, shared);
        if (shared != fl.isShared()) {
            raf.close();
            throw new IOException("File: " + file + " cannot be locked in shared mode = " + shared);
        }
        return fl;
    }

    public static boolean isFileReadable(String fileName) {
        File f = new File(fileName);
        return f.canRead();
    }
}
