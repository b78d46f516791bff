// Stand-in for FastKV (io.fastkv.FastKV, not served by Maven Central): a persistent key-value store
// kept as one file per store (<path>/<name>.kv), loaded on open and rewritten after each change.
// Only the members this app calls.
package io.fastkv;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class FastKV {

    public interface Logger {
        void i(String name, String message);

        void w(String name, Exception e);

        void e(String name, Exception e);
    }

    public static final class Builder {
        private final String path;
        private final String name;

        public Builder(String path, String name) {
            this.path = path;
            this.name = name;
        }

        public FastKV build() {
            synchronized (INSTANCES) {
                String key = new File(path, name).getAbsolutePath();
                FastKV kv = INSTANCES.get(key);
                if (kv == null) {
                    kv = new FastKV(path, name);
                    INSTANCES.put(key, kv);
                }
                return kv;
            }
        }
    }

    private static final Map<String, FastKV> INSTANCES = new HashMap<>();

    private final String name;
    private final File file;
    private final File tmpFile;
    private final Map<String, Object> data = new HashMap<>();

    private FastKV(String path, String name) {
        this.name = name;
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("can not create directory: " + path);
        }
        this.file = new File(dir, name + ".kv");
        this.tmpFile = new File(dir, name + ".kv.tmp");
        load();
    }

    public synchronized boolean contains(String key) {
        return data.containsKey(key);
    }

    public synchronized int getInt(String key, int defValue) {
        Object v = data.get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public synchronized long getLong(String key, long defValue) {
        Object v = data.get(key);
        return v instanceof Long ? (Long) v : defValue;
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public synchronized float getFloat(String key, float defValue) {
        Object v = data.get(key);
        return v instanceof Float ? (Float) v : defValue;
    }

    public void putFloat(String key, float value) {
        put(key, value);
    }

    public synchronized double getDouble(String key, double defValue) {
        Object v = data.get(key);
        return v instanceof Double ? (Double) v : defValue;
    }

    public void putDouble(String key, double value) {
        put(key, value);
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object v = data.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public synchronized String getString(String key, String defValue) {
        Object v = data.get(key);
        return v instanceof String ? (String) v : defValue;
    }

    public void putString(String key, String value) {
        if (value == null) {
            remove(key);
        } else {
            put(key, value);
        }
    }

    public synchronized byte[] getArray(String key, byte[] defValue) {
        Object v = data.get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defValue;
    }

    public void putArray(String key, byte[] value) {
        if (value == null) {
            remove(key);
        } else {
            put(key, value.clone());
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> getStringSet(String key) {
        Object v = data.get(key);
        return v instanceof Set ? new LinkedHashSet<>((Set<String>) v) : null;
    }

    public void putStringSet(String key, Set<String> value) {
        if (value == null) {
            remove(key);
        } else {
            put(key, new LinkedHashSet<>(value));
        }
    }

    /** Any stored value, whatever its type; null when the key is absent. */
    public synchronized Object getObject(String key) {
        return data.get(key);
    }

    public void remove(String key) {
        boolean changed;
        synchronized (this) {
            changed = data.containsKey(key);
            data.remove(key);
        }
        if (changed) {
            save();
        }
    }

    private void put(String key, Object value) {
        synchronized (this) {
            data.put(key, value);
        }
        save();
    }

    /**
     * Each change re-encodes the whole map under the lock and then rewrites the file, on the
     * executor set in FastKVConfig or, when none is set, on the calling thread. The real FastKV
     * instead writes each change into its memory-mapped .kva and .kvb files.
     */
    private void save() {
        final byte[] bytes;
        synchronized (this) {
            bytes = encode();
        }
        Executor executor = FastKVConfig.sExecutor;
        Runnable write = () -> writeFile(bytes);
        if (executor != null) {
            executor.execute(write);
        } else {
            write.run();
        }
    }

    private synchronized void writeFile(byte[] bytes) {
        try (FileOutputStream out = new FileOutputStream(tmpFile)) {
            out.write(bytes);
            out.getFD().sync();
        } catch (IOException e) {
            error(e);
            return;
        }
        if (!tmpFile.renameTo(file)) {
            error(new IOException("rename failed: " + file));
        }
    }

    private byte[] encode() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeInt(data.size());
            for (Map.Entry<String, Object> e : data.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Set) {
                    v = new HashSet<>((Set<?>) v).toArray(new String[0]);
                    out.writeBoolean(true);
                } else {
                    out.writeBoolean(false);
                }
                out.writeObject((Serializable) v);
            }
            out.flush();
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void load() {
        if (!file.exists()) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            new DataInputStream(in).readFully(bytes);
            ObjectInputStream oin = new ObjectInputStream(new ByteArrayInputStream(bytes));
            int size = oin.readInt();
            for (int i = 0; i < size; i++) {
                String key = oin.readUTF();
                boolean isSet = oin.readBoolean();
                Object v = oin.readObject();
                if (isSet) {
                    Set<String> set = new LinkedHashSet<>();
                    for (String s : (String[]) v) {
                        set.add(s);
                    }
                    v = set;
                }
                data.put(key, v);
            }
            Logger logger = FastKVConfig.sLogger;
            if (logger != null) {
                logger.i(name, "loaded " + size + " keys");
            }
        } catch (Exception e) {
            // A damaged file is dropped: the store starts empty rather than failing to open.
            data.clear();
            Logger logger = FastKVConfig.sLogger;
            if (logger != null) {
                logger.w(name, e);
            }
        }
    }

    private void error(Exception e) {
        Logger logger = FastKVConfig.sLogger;
        if (logger != null) {
            logger.e(name, e);
        }
    }
}
