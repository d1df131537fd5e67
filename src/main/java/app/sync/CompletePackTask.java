/*
 * Looks up one pack's session in the store, logs at level 6 when there is none or its status is
 * already 4, 5 or 6, removes that pack's directory for the stored version and timestamp when it
 * exists, and then sets any found session's status to 4. The lookup sends a one-name list as a
 * PackStateQuery and reads the reply as a map keyed by pack name.
 */
package app.sync;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Deletes the pack's directory for the given version and timestamp, then sets the session's status
 * to 4 when the store has a session for the pack.
 */
public final class CompletePackTask implements ResultItemBaseBinding {
   public final PackStateStore store;
   public final String packName;
   public final int version;
   public final long timestamp;

   public CompletePackTask(PackStateStore store, String packName, int version, long timestamp) {
      this.store = store;
      this.packName = packName;
      this.version = version;
      this.timestamp = timestamp;
   }

   @Override
   public final Object call() {
      PackStateStore store = this.store;
      String[] names = new String[1];
      String packName = this.packName;
      names[0] = packName;
      List packNames = Arrays.asList(names);
      PackSession session = (PackSession)((Map)store.execute(new PackStateQuery(store, packNames))).get(packName);
      if (session != null) {
         int status = session.packState.status;
         // These three statuses get the same message as a missing pack, yet the deletion and the
         // status update below still run.
         if (status == 5 || status == 6 || status == 4) {
            PackStateStore.logger.log(6, String.format("Could not find pack %s while trying to complete it", packName), new Object[0]);
         }
      } else {
         PackStateStore.logger.log(6, String.format("Could not find pack %s while trying to complete it", packName), new Object[0]);
      }

      PackStorage storage = store.storage;
      int version = this.version;
      long timestamp = this.timestamp;
      if (storage.packVersionDir(version, timestamp, packName).exists()) {
         PackStorage.deleteRecursively(storage.packVersionDir(version, timestamp, packName));
      }

      if (session != null) {
         session.packState.status = 4;
      }
      return null;
   }
}
