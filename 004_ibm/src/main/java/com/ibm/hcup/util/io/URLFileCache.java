/*
 * Keeps one process-wide map from URL to a local temp-file copy of its content. cacheURL creates
 * the entry and downloads on first use, re-downloads when forced, never loaded, or (optionally)
 * changed on disk, then sets the file lock to the requested state. uncacheURL drops the entry,
 * releases its lock and optionally deletes the file. The map is guarded by its own monitor, and
 * each entry by its own, so different URLs download in parallel while calls for the same URL are
 * serialized.
 */
package com.ibm.hcup.util.io;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;

public class URLFileCache {
    private static final String CACHE_PREFIX = "url";
    private static final String CACHE_SUFFIX = ".cache";

    private static class CacheFile {
        private FileLock _lock;
        private File _file;
        /**
         * Timestamp taken right after the last download, compared against the file by fileChanged.
         */
        private long _lastModified;
        /**
         * Stays false until a copy completes, so an entry whose download threw is fetched again on
         * the next call.
         */
        private boolean _loaded;

        CacheFile(File file, boolean lock, boolean shared) throws IOException {
            _file = file;
            updateLastModified();
            setLock(lock, shared);
        }

        void updateLastModified() {
            _lastModified = _file.lastModified();
        }

        long getLastModified() {
            return _lastModified;
        }

        /**
         * Takes a lock that is absent, releases a lock that is no longer wanted, and leaves a lock
         * already in the wanted mode alone. Switching between shared and exclusive releases the
         * old lock and closes its channel before relocking, so the file is briefly unlocked.
         */
        void setLock(boolean lock, boolean shared) throws IOException {
            if (lock) {
                if (_lock == null) {
                    _lock = IOUtil.lockFile(_file, shared);
                } else if (_lock.isShared() != shared) {
                    _lock.release();
                    _lock.channel().close();
                    _lock = IOUtil.lockFile(_file, shared);
                }
            } else if (_lock != null) {
                _lock.release();
                _lock.channel().close();
                _lock = null;
            }
        }

        File getFile() {
            return _file;
        }

        boolean isLocked() {
            return _lock != null;
        }

        boolean isLockShared() {
            return isLocked() && _lock.isShared();
        }

        /**
         * True when the file was deleted or its modification time differs from the recorded one,
         * for example after an outside edit.
         */
        boolean fileChanged() {
            return !_file.exists() || _lastModified != _file.lastModified();
        }

        /**
         * The field is cleared before release, so the entry counts as unlocked even if release or
         * close throws.
         */
        private void releaseLock() throws IOException {
            if (_lock != null) {
                FileLock lock = _lock;
                _lock = null;
                lock.release();
                lock.channel().close();
            }
        }

    }

    private static Map<URL, CacheFile> __cacheMap = new HashMap<URL, CacheFile>();

    /**
     * Returns the local file. forceRefresh and fileChangeRefresh select when to download again.
     * The lock arguments are applied on every call, so passing lock = false drops any lock held
     * from earlier.
     */
    public static File cacheURL(URL url, String cachePath, boolean forceRefresh, boolean fileChangeRefresh, boolean deleteOnExit, boolean lock, boolean shared) throws IOException {
        CacheFile retFile;

        synchronized (__cacheMap) {
            retFile = __cacheMap.get(url);
            if (retFile == null) {
                // A new entry starts unlocked and is always downloaded.
                retFile = createCacheFile(url, cachePath, deleteOnExit, false, false);
                __cacheMap.put(url, retFile);
                forceRefresh = true;
            }
        }

        synchronized (retFile) {
            if (!forceRefresh) {
                if (!retFile._loaded || (fileChangeRefresh && retFile.fileChanged()))
                    forceRefresh = true;
            }

            if (forceRefresh) {
                IOUtil.copy(url, retFile.getFile());
                retFile.updateLastModified();
                retFile._loaded = true;
            }

            retFile.setLock(lock, shared);
        }

        return retFile.getFile();
    }

    private static CacheFile createCacheFile(URL url, String cachePath, boolean deleteOnExit, boolean lock, boolean shared) throws IOException {
        File cacheDir = null;
        if (cachePath != null) {
            cacheDir = new File(cachePath);
            cacheDir.mkdirs();
        }

        // The prefix is "url" plus the URL's hash, which may be negative, as in "url-42". A null
        // cacheDir places the file in the system temp directory.
        File file = File.createTempFile(getCachePrefix(url), getCacheSuffix(url), cacheDir);
        if (deleteOnExit)
            file.deleteOnExit();
        CacheFile retFile = new CacheFile(file, lock, shared);

        return retFile;
    }

    private static String getCacheSuffix(URL url) {
        return CACHE_SUFFIX;
    }

    private static String getCachePrefix(URL url) {
        return CACHE_PREFIX + url.hashCode();
    }

    /**
     * Returns null when the URL was not cached or its file was deleted; otherwise returns the file
     * left on disk.
     */
    public static File uncacheURL(URL url, boolean deleteFile) {
        CacheFile retFile;

        synchronized (__cacheMap) {
            retFile = __cacheMap.remove(url);
        }

        if (retFile == null)
            return null;

        synchronized (retFile) {
            try {
                retFile.releaseLock();
            } catch (IOException e) {
                // The entry is already removed; nothing further to undo.
            }
        }

        if (deleteFile) {
            if (retFile.getFile().delete())
                return null;
        }

        return retFile.getFile();
    }
}
