// Stand-in for Bucket: an object cache kept as Gson JSON files, one per key, in the app's cache dir.
package com.github.simonpercic.bucket;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * Entries live in {cacheDir}/bucket/{key}.json. After each put, the least recently used files
 * are deleted until all entries together fit in the size given to the builder.
 */
public class Bucket {

    private static final String DIR_NAME = "bucket";
    private static final String SUFFIX = ".json";
    private static final Pattern KEY_PATTERN = Pattern.compile("[A-Za-z0-9_-]{1,120}");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final File mDirectory;
    private final long mMaxSizeBytes;
    private final Gson mGson = new Gson();

    private Bucket(File directory, long maxSizeBytes) {
        mDirectory = directory;
        mMaxSizeBytes = maxSizeBytes;
    }

    public static Builder builder(Context context, int maxSizeBytes) {
        return new Builder(context, maxSizeBytes);
    }

    public synchronized boolean contains(String key) {
        return file(key).isFile();
    }

    /**
     * The value stored under key, or null when there is none.
     */
    public synchronized <T> T get(String key, Class<T> type) throws IOException {
        return get(key, (Type) type);
    }

    /**
     * The value stored under key, read as the given (e.g. generic or array) type, or null when
     * there is none.
     */
    public synchronized <T> T get(String key, Type type) throws IOException {
        File file = file(key);
        if (!file.isFile()) {
            return null;
        }
        T value;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), UTF_8)) {
            value = mGson.fromJson(reader, type);
        }
        // Marks the entry as recently used for the size bound.
        file.setLastModified(System.currentTimeMillis());
        return value;
    }

    /**
     * Stores value under key, replacing any earlier value.
     */
    public synchronized void put(String key, Object value) throws IOException {
        File file = file(key);
        ensureDirectory();
        File temp = new File(mDirectory, file.getName() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), UTF_8)) {
            mGson.toJson(value, writer);
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("Cannot write " + file);
        }
        file.setLastModified(System.currentTimeMillis());
        trimToSize();
    }

    public synchronized void remove(String key) throws IOException {
        File file = file(key);
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete " + file);
        }
    }

    /**
     * Deletes every entry.
     */
    public synchronized void clear() throws IOException {
        File[] files = mDirectory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.delete()) {
                throw new IOException("Cannot delete " + file);
            }
        }
    }

    private File file(String key) {
        if (key == null || !KEY_PATTERN.matcher(key).matches()) {
            throw new IllegalArgumentException("Keys must match " + KEY_PATTERN.pattern() + ": " + key);
        }
        return new File(mDirectory, key + SUFFIX);
    }

    private void ensureDirectory() throws IOException {
        if (!mDirectory.isDirectory() && !mDirectory.mkdirs()) {
            throw new IOException("Cannot create " + mDirectory);
        }
    }

    private void trimToSize() {
        File[] files = mDirectory.listFiles((dir, name) -> name.endsWith(SUFFIX));
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; i < files.length && total > mMaxSizeBytes; i++) {
            long length = files[i].length();
            if (files[i].delete()) {
                total -= length;
            }
        }
    }

    /**
     * Collects the cache size; build() prepares the directory.
     */
    public static class Builder {

        private final Context mContext;
        private final int mMaxSizeBytes;

        private Builder(Context context, int maxSizeBytes) {
            mContext = context;
            mMaxSizeBytes = maxSizeBytes;
        }

        public Bucket build() throws IOException {
            if (mMaxSizeBytes <= 0) {
                throw new IllegalArgumentException("maxSizeBytes must be positive");
            }
            Bucket bucket = new Bucket(new File(mContext.getCacheDir(), DIR_NAME), mMaxSizeBytes);
            bucket.ensureDirectory();
            return bucket;
        }
    }
}
