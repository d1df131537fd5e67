/*
 * Keeps configuration values in a map and fills in defaults on first read. Both methods
 * synchronize on the store, so the default check and the read happen together.
 */
package app.config;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigStore {
    public final HashMap values = new HashMap();
    public final AtomicBoolean defaultsApplied = new AtomicBoolean(false);

    public synchronized boolean isAssetOnlyUpdates() {
        if (!defaultsApplied.get()) {
            putDefaults();
        }
        final Object it = values.get("assetOnlyUpdates");
        // A missing key or a non-Boolean value reads as false.
        if (it instanceof Boolean) {
            return (boolean) it;
        } else {
            return false;
        }
    }

    public synchronized void putDefaults() {
        values.put("assetOnlyUpdates", false);
        defaultsApplied.set(true);
    }
}
