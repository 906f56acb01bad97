/*
 * Holds one flag in a singleton; startSync only sets it and starts no work.
 */
package sync;

/**
 * Marks that the app has synced its init config once in this process.
 */
public class SyncManager {
    private static final SyncManager INSTANCE = new SyncManager();
    private boolean started;

    public static SyncManager getInstance() {
        return INSTANCE;
    }

    public void startSync() {
        started = true;
    }
}
