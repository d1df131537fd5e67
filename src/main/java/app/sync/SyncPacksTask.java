/*
 * Sends the pack map, converted by packVersionBundles, to the asset-module service's syncPacks
 * over the session connection, with SyncPacksCallback handling the reply. A RemoteException is
 * logged and fails the pending result, wrapped in a RuntimeException.
 */
package app.sync;

import android.os.RemoteException;

import app.core.RemoteTask;
import app.tasks.PendingResult;

import java.util.HashMap;
import java.util.Map;

public final class SyncPacksTask extends RemoteTask {
   public final PackServiceClient manager;
   /**
    * Typed as Map, but the constructor always supplies a HashMap.
    */
   public final Map packs;
   public final PendingResult callback;

   public SyncPacksTask(PackServiceClient manager, PendingResult callbackRef, HashMap packs, PendingResult callback) {
      super(callbackRef);
      this.manager = manager;
      this.packs = packs;
      this.callback = callback;
   }

   @Override
   public final void run() {
      PendingResult callback = this.callback;
      PackServiceClient client = this.manager;

      try {
         client.sessionConnection.service.syncPacks(client.packageName, PackServiceClient.packVersionBundles(this.packs), new SyncPacksCallback(client, callback));
      } catch (RemoteException e) {
         PackServiceClient.logger.logException(e, "syncPacks");
         callback.setException(new RuntimeException(e));
      }

   }
}
