/*
 * Sends a keep-alive request over the client's keep-alive connection, with the package name and
 * options bundle, and lets KeepAliveCallback handle the reply. A RemoteException is only logged
 * here; the pending result is not failed.
 */
package app.sync;

import android.os.RemoteException;

import app.core.RemoteTask;
import app.tasks.PendingResult;

public final class KeepAliveTask extends RemoteTask {
   public final PackServiceClient manager;
   public final PendingResult callback;

   public KeepAliveTask(PackServiceClient manager, PendingResult callbackRef, PendingResult callback) {
      super(callbackRef);
      this.manager = manager;
      this.callback = callback;
   }

   @Override
   public final void run() {
      PackServiceClient client = this.manager;

      try {
         client.keepAliveConnection.service.keepAlive(client.packageName, PackServiceClient.optionsBundle(), new KeepAliveCallback(client, this.callback));
      } catch (RemoteException e) {
         PackServiceClient.logger.logException(e, "keepAlive");
      }

   }
}
