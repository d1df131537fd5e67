/*
 * Walks each pack directory in storage and prunes it. When the pack's newest version differs from
 * the app's version code, it writes an empty stale.tmp marker into that newest version's
 * directory, then prunes every version directory.
 */
package app.sync;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class StaleMarkerTask implements Runnable {
   public final PackStorage cache;

   public StaleMarkerTask(PackStorage cache) {
      this.cache = cache;
   }

   @Override
   public final void run() {
      PackStorage cache = this.cache;
      for (File packDir : (ArrayList<File>)cache.listPackDirs()) {
         if (packDir.listFiles() != null) {
            PackStorage.pruneChildren(packDir);
            long latestVersion = PackStorage.latestVersion(packDir, false);
            // Packs built for another app version get a staleness marker
            if (cache.versionCodeCache.getVersionCode() != latestVersion) {
               // With app version 12 and latest version 11 the marker is packDir/11/stale.tmp;
               // createNewFile leaves an existing marker as it is.
               File marker = new File(new File(packDir, String.valueOf(latestVersion)), "stale.tmp");
               try {
                  marker.createNewFile();
               } catch (IOException e) {
                  Object[] args = new Object[0];
                  PackStorage.logger.log(6, "Could not write staleness marker.", args);
               }
            }

            File[] versionDirs = packDir.listFiles();
            for (File versionDir : versionDirs) {
               PackStorage.pruneChildren(versionDir);
            }
         }
      }

   }
}
