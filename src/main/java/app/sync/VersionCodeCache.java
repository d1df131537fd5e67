/*
 * Reads the app's version code from PackageManager on first use and returns the stored value
 * afterwards.
 */
package app.sync;

import android.content.Context;
import android.content.pm.PackageManager;

import app.core.Logger;

public final class VersionCodeCache {
   public static final Logger logger = new Logger("PackageStateCache");
   public final Context context;
   /**
    * -1 means the value has not been read yet; a failed lookup leaves it at -1, so that call
    * returns -1 and the next call tries again.
    */
   public int cachedVersionCode = -1;

   public VersionCodeCache(Context context) {
      this.context = context;
   }

   public final synchronized int getVersionCode() {
      if (this.cachedVersionCode == -1) {
         try {
            String packageName = this.context.getPackageName();
            this.cachedVersionCode = this.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
         } catch (PackageManager.NameNotFoundException e) {
            logger.log(6, "The current version of the app could not be retrieved", new Object[0]);
         }
      }

      return this.cachedVersionCode;
   }
}
