/*
 * Removes every version directory of one pack except those the request names as current, walking
 * root/packName and then the subdirectories of the matching version code.
 */
package app.sync;

import java.io.File;

public final class StaleFileCleanupTask implements Runnable {
   public final PackExtractionManager storage;
   public final CleanupRequest request;

   public StaleFileCleanupTask(PackExtractionManager storage, CleanupRequest request) {
      this.storage = storage;
      this.request = request;
   }

   @Override
   public final void run() {
      PackExtractionManager manager = this.storage;
      CleanupRequest request = this.request;
      String packName = request.packName;
      PackStorage packStorage = manager.storage;
      File packDir = new File(packStorage.getRootDir(), packName);
      // A missing pack directory means there is nothing to clean.
      if (packDir.exists()) {
         for (File versionDir : packDir.listFiles()) {
            String name = versionDir.getName();
            int versionCode = request.versionCode;
            // Delete every version except the current one, keeping staleness markers
            if (!name.equals(String.valueOf(versionCode)) && !versionDir.getName().equals("stale.tmp")) {
               PackStorage.deleteRecursively(versionDir);
            } else if (versionDir.getName().equals(String.valueOf(versionCode))) {
               for (File packVersionDir : versionDir.listFiles()) {
                  if (!packVersionDir.getName().equals(String.valueOf(request.packVersion))) {
                     PackStorage.deleteRecursively(packVersionDir);
                  }
               }
            }
         }
      }
   }
}
