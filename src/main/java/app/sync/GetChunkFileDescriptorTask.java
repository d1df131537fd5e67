/*
 * Requests a file descriptor for one chunk of a module slice from the asset-module service over
 * the client's session connection. The session id, module name, slice id and chunk number travel
 * in one Bundle next to the package name and the shared options bundle.
 * ChunkFileDescriptorCallback receives the reply, holding the same client and pending result.
 */
package app.sync;

import android.os.Bundle;
import android.os.RemoteException;

import app.core.AssetModuleService;
import app.core.RemoteTask;
import app.tasks.PendingResult;

public final class GetChunkFileDescriptorTask extends RemoteTask {
   public final PackServiceClient manager;
   public final int sessionId;
   public final String moduleName;
   public final String sliceId;
   public final int chunkNumber;
   public final PendingResult callback;

   /**
    * callbackRef goes to the RemoteTask superclass; callback is the result that the reply
    * completes or that this task fails.
    */
   public GetChunkFileDescriptorTask(PackServiceClient manager, PendingResult callbackRef, int sessionId, String moduleName, String sliceId, int chunkNumber, PendingResult callback) {
      super(callbackRef);
      this.manager = manager;
      this.sessionId = sessionId;
      this.moduleName = moduleName;
      this.sliceId = sliceId;
      this.chunkNumber = chunkNumber;
      this.callback = callback;
   }

   @Override
   public final void run() {
      PendingResult callback = this.callback;
      int sessionId = this.sessionId;
      int chunkNumber = this.chunkNumber;
      String sliceId = this.sliceId;
      String moduleName = this.moduleName;
      PackServiceClient client = this.manager;

      try {
         AssetModuleService service = client.sessionConnection.service;
         String packageName = client.packageName;
         Bundle bundle = new Bundle();
         bundle.putInt("session_id", sessionId);
         bundle.putString("module_name", moduleName);
         bundle.putString("slice_id", sliceId);
         bundle.putInt("chunk_number", chunkNumber);
         service.getChunkFileDescriptor(packageName, bundle, PackServiceClient.optionsBundle(), new ChunkFileDescriptorCallback(client, callback));
      } catch (RemoteException e) {
         PackServiceClient.logger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{moduleName, sliceId, chunkNumber, sessionId});
         // A binder failure is wrapped and handed to the pending result, so its waiter sees the
         // error rather than no answer.
         callback.setException(new RuntimeException(e));
      }

   }
}
