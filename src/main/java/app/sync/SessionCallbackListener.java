/*
 * Handles replies from the asset-module service for a PackServiceClient request. Each callback
 * first releases the connection the call used, which is the keep-alive connection for onKeepAlive2
 * and the session connection for the rest, and then logs. Only onError2 touches the pending
 * result, failing it with a PackServiceException; the other callbacks do not complete it.
 */
package app.sync;

import android.os.Bundle;
import android.os.RemoteException;

import app.core.ServiceCallback;
import app.tasks.PendingResult;

import java.util.ArrayList;

public class SessionCallbackListener<T> extends ServiceCallback {
   public final PackServiceClient manager;
   public final PendingResult callback;

   public SessionCallbackListener(PackServiceClient manager, PendingResult callback) {
      this.manager = manager;
      this.callback = callback;
   }

   @Override
   public void onKeepAlive2(Bundle bundle, Bundle extras) {
      PackServiceClient client = this.manager;
      client.keepAliveConnection.release();
      boolean keepAlive = bundle.getBoolean("keep_alive");
      PackServiceClient.logger.log(4, "onKeepAlive(%b)", new Object[]{keepAlive});
   }

   @Override
   public void onGetSessionStates(ArrayList list) {
      PackServiceClient client = this.manager;
      client.sessionConnection.release();
      PackServiceClient.logger.log(4, "onGetSessionStates", new Object[0]);
   }

   @Override
   public void onGetChunkFileDescriptor(Bundle bundle, Bundle extras) throws RemoteException {
      PackServiceClient client = this.manager;
      client.sessionConnection.release();
      PackServiceClient.logger.log(4, "onGetChunkFileDescriptor", new Object[0]);
   }

   @Override
   public void onError2(Bundle bundle) {
      PackServiceClient client = this.manager;
      client.sessionConnection.release();
      // getInt gives 0 when error_code is absent, so a reply without it fails the result with code
      // 0.
      int errorCode = bundle.getInt("error_code");
      PackServiceClient.logger.log(6, "onError(%d)", new Object[]{errorCode});
      PackServiceException exception = new PackServiceException(errorCode);
      this.callback.setException(exception);
   }
}
