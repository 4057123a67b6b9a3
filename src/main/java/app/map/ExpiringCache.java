/*
 * Keeps a small record per object (version, size, last-used time) and stores those records as
 * encrypted, Base64-encoded lines in a file under the app's files directory. Subclasses supply the
 * key, version, size, size and age limits, and what writeEntry does with each object. The
 * constructor loads the file, start() schedules cleanupTask every 60 seconds on the given handler,
 * and stop() cancels it and can flush first. updateEntry and updateAll change the map and set
 * dirty; cleanupTask calls save, which prunes by age and count before rewriting the file.
 */
package app.map;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ExpiringCache {
    public String name;
    public Handler handler;
    public boolean started;
    /**
     * Maps each getKey string to its CacheEntry; as a ConcurrentHashMap it can be read and changed
     * both from the handler's thread and from callers.
     */
    public Map cache;
    public File file;
    public String cacheKey;
    /**
     * Set by updateEntry and updateAll, and cleared only after cleanupTask has saved, so unchanged
     * maps are not rewritten every minute.
     */
    public boolean dirty;
    public Runnable cleanupTask;

    public ExpiringCache(Context context, String name, Handler handler) {
        this.started = false;
        this.cache = new ConcurrentHashMap();
        this.cacheKey = null;
        // Runs only while started, saves when dirty, then posts itself again after 60000 ms, so
        // one post from start() keeps it repeating until stop() removes it or started turns false.
        this.cleanupTask = new Runnable() {
            @Override
            public final void run() {
                if (ExpiringCache.this.started) {
                    if (ExpiringCache.this.dirty) {
                        ExpiringCache.this.save();
                        ExpiringCache.this.dirty = false;
                    }
                    if (ExpiringCache.this.handler != null) {
                        ExpiringCache.this.handler.postDelayed(ExpiringCache.this.cleanupTask, 60000);
                    }
                }
            }
        };
        // With a null context, handler, name and file all stay null and nothing is loaded.
        if (context != null) {
            this.handler = handler;
            // A null or empty name becomes "unknow", which is also the file name.
            this.name = TextUtils.isEmpty(name) ? "unknow" : name;
            // The same key must be used on later runs, since load decrypts with it what save
            // encrypted with it.
            this.cacheKey = AppUtils.getEncryptionKey(context);
            String path = context.getFilesDir().getPath();
            try {
                this.file = new File(path, this.name);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Records already on disk are in the map before start() or any update is called.
            load();
        }
    }

    public abstract long getMaxSize();

    public abstract long getMaxAge();

    public abstract long getSize(Object obj);

    public abstract int getVersion(Object obj);

    public abstract String getKey(Object obj);

    public abstract void writeEntry(Object obj, long j);

    /**
     * The task is posted only on the first start; removeCallbacks comes first so an earlier post
     * is not doubled. started turns true even without a handler, but then nothing is saved
     * periodically.
     */
    public final void start() {
        if (!this.started && this.handler != null) {
            this.handler.removeCallbacks(this.cleanupTask);
            this.handler.postDelayed(this.cleanupTask, 60000);
        }
        this.started = true;
    }

    public final void touch(Object obj) {
        updateEntry(obj, AppUtils.now());
    }

    /**
     * Objects with a negative size are ignored. A new key gets writeEntry, a fresh record and
     * dirty; a known key always gets a new lastUsed, and a changed version also triggers
     * writeEntry and a new size.
     */
    public final void updateEntry(Object obj, long time) {
        if (obj != null && getSize(obj) >= 0) {
            String key = getKey(obj);
            CacheEntry cacheEntry = (CacheEntry) this.cache.get(key);
            if (cacheEntry == null) {
                writeEntry(obj, time);
                this.cache.put(key, new CacheEntry(getVersion(obj), getSize(obj), time));
                this.dirty = true;
                return;
            }
            cacheEntry.lastUsed = time;
            if (cacheEntry.version != getVersion(obj)) {
                writeEntry(obj, time);
                cacheEntry.version = getVersion(obj);
                cacheEntry.size = getSize(obj);
                this.dirty = true;
                return;
            }
            // With the same version only lastUsed has moved, dirty is left as it was, and
            // writeEntry receives the stored size as its long argument.
            writeEntry(obj, cacheEntry.size);
        }
    }

    /**
     * Every item in the list is stamped with the same time.
     */
    public final void updateAll(List list) {
        long now = AppUtils.now();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            updateEntry(it.next(), now);
        }
        // dirty is set when the map holds at least as many entries as the list, e.g. 10 stored and
        // 3 passed.
        if (this.cache.size() >= list.size()) {
            this.dirty = true;
        }
        // Past 16384 entries, or when getMaxSize is zero or negative, the map is rebuilt from the
        // list alone with fresh records; writeEntry is not called for this rebuild.
        if (this.cache.size() > 16384 || getMaxSize() <= 0) {
            this.cache.clear();
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                this.cache.put(getKey(next), new CacheEntry(getVersion(next), getSize(next), now));
            }
        }
    }

    public final void load() {
        try {
            // Each line is Base64-decoded, decrypted with cacheKey, read as UTF-8 and split into
            // key, version, size and an optional last-used time that defaults to now.
            for (String line : AppUtils.readLines(this.file)) {
                try {
                    String[] fields = new String(CryptoUtils.decrypt(Base64Utils.decode(line), this.cacheKey), "UTF-8").split(",");
                    this.cache.put(fields[0], new CacheEntry(Integer.parseInt(fields[1]), Long.parseLong(fields[2]), fields.length >= 4 ? Long.parseLong(fields[3]) : AppUtils.now()));
                } catch (Throwable th) {
                    // A bad line deletes the file, but later lines are still parsed, and entries
                    // kept in memory are written again by the next save.
                    if (this.file.exists()) {
                        this.file.delete();
                    }
                    th.printStackTrace();
                }
            }
        } catch (Throwable th2) {
            th2.printStackTrace();
        }
    }

    // Drops expired entries, keeps only the most recently used getMaxSize() entries and writes the rest encrypted to the file.
    public final void save() {
        // Pruning happens only for a positive getMaxSize, and age pruning only for a positive
        // getMaxAge, e.g. with a one-day age an entry last used two days ago is removed.
        if (getMaxSize() > 0) {
            if (getMaxAge() > 0) {
                long now = AppUtils.now();
                Iterator it = this.cache.entrySet().iterator();
                while (it.hasNext()) {
                    if (now - ((CacheEntry) this.cache.get((String) ((Map.Entry) it.next()).getKey())).lastUsed > getMaxAge()) {
                        it.remove();
                    }
                }
            }
            if (this.cache.size() > getMaxSize()) {
                ArrayList keys = new ArrayList(this.cache.keySet());
                // Most recently used first
                Collections.sort(keys, new Comparator() {
                    @Override
                    public final int compare(Object obj, Object obj2) {
                        String str = (String) obj2;
                        String str2 = (String) obj;
                        return ExpiringCache.compareLong(((CacheEntry) ExpiringCache.this.cache.get(str)).lastUsed, ((CacheEntry) ExpiringCache.this.cache.get(str2)).lastUsed);
                    }
                });
                // After the descending sort, the positions from getMaxSize onward hold the least
                // recently used keys, e.g. a limit of 100 and 130 keys removes the 30 oldest.
                for (int i = (int) getMaxSize(); i < keys.size(); i++) {
                    this.cache.remove(keys.get(i));
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) this.cache.entrySet()) {
            String line = ((String) entry.getKey()) + "," + ((CacheEntry) entry.getValue()).version + "," + ((CacheEntry) entry.getValue()).size + "," + ((CacheEntry) entry.getValue()).lastUsed;
            try {
                sb.append(Base64Utils.encode(CryptoUtils.encrypt(line.getBytes("UTF-8"), this.cacheKey)) + "\n");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String text = sb.toString();
        // An empty map leaves the file untouched, so older contents stay on disk.
        if (!TextUtils.isEmpty(text)) {
            AppUtils.writeFile(this.file, text);
        }
    }

    /**
     * Returns -1, 0 or 1 in the same way as Long.compare.
     */
    public static int compareLong(long j, long j2) {
        return j < j2 ? -1 : j == j2 ? 0 : 1;
    }

    /**
     * Without skipSave, the task runs at once and saves if started and dirty, and it posts one
     * more delayed run, which later finds started false and ends without saving.
     */
    public final void stop(boolean skipSave) {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.cleanupTask);
        }
        if (!skipSave) {
            this.cleanupTask.run();
        }
        this.started = false;
    }

    /**
     * One stored record; save writes it as key,version,size,lastUsed.
     */
    public static final class CacheEntry {
        public long lastUsed;
        public long size;
        public int version;

        public CacheEntry(int version, long size, long lastUsed) {
            this.version = version;
            this.size = size;
            this.lastUsed = lastUsed;
        }
    }
}
