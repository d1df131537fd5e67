/*
 * Reports a failed session to the asset-module service over the session connection, sending its id
 * in a Bundle with the package name and options bundle. The reply goes to a
 * SessionCallbackListener, whose onError2 fails the pending result with the service's error code.
 */
package app.sync;

import android.os.Bundle;
import android.os.RemoteException;

import app.core.AssetModuleService;
import app.core.RemoteTask;
import app.tasks.PendingResult;

public final class NotifySessionFailedTask extends RemoteTask {
   public final PackServiceClient manager;
   public final int sessionId;
   public final PendingResult callback;

   public NotifySessionFailedTask(PackServiceClient manager, PendingResult callbackRef, int sessionId, PendingResult callback) {
      super(callbackRef);
      this.manager = manager;
      this.sessionId = sessionId;
      this.callback = callback;
   }

   @Override
   public final void run() {
      PackServiceClient client = this.manager;

      try {
         AssetModuleService service = client.sessionConnection.service;
         String packageName = client.packageName;
         int sessionId = this.sessionId;
         Bundle bundle = new Bundle();
         bundle.putInt("session_id", sessionId);
         service.notifySessionFailed(packageName, bundle, PackServiceClient.optionsBundle(), new SessionCallbackListener<>(client, this.callback));
      } catch (RemoteException e) {
         PackServiceClient.logger.logException(e, "notifySessionFailed");
         // A RemoteException from the call itself also fails the pending result, wrapped in a
         // RuntimeException.
         this.callback.setException(new RuntimeException(e));
      }

   }
}
