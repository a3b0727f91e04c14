/*
 * FileCheckCallback that reads the stored map while the file lock is held and takes its "duid"
 * entry. When that entry is missing and fetching is enabled, it generates one. The new value is
 * saved back into the map only when the store is not read-only.
 */
package unnamed;

import java.util.HashMap;

public class DuidLoader implements FileCheckCallback {
    public final DuidStore owner;
    public final boolean fetchEnabled;
    public final boolean readOnly;
    public final String[] duidHolder;

    public DuidLoader(DuidStore store, boolean fetchEnabled, boolean readOnly, String[] duidHolder) {
        this.owner = store;
        this.fetchEnabled = fetchEnabled;
        this.readOnly = readOnly;
        this.duidHolder = duidHolder;
    }

    @Override
    public boolean check(FileLock lock) {
        try {
            HashMap<String, String> map = DuidStore.loadMap(this.owner);
            if (map == null) map = new HashMap<String, String>();
            String duid = map.get("duid");
            if (duid == null && this.fetchEnabled) {
                boolean write = !this.readOnly;
                duid = DuidStore.generateDuid(this.owner, write);
                if (write) {
                    map.put("duid", duid);
                    DuidStore.saveMap(this.owner, map, false);
                }
            }
            // The result goes to duidHolder[0]. It stays null when no duid is stored and fetching
            // is off. If an exception is thrown, the holder is left untouched.
            this.duidHolder[0] = duid;
        } catch (Throwable e) {
            ErrorLogger.getInstance().logError(e);
        }
        // Always returns false, on success or on failure.
        return false;
    }
}
