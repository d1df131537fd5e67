/*
 * Builds one of two objects on each create call, chosen by the constructor used: kind 1 yields an
 * ExternalPackSource rooted in the app's external files directory, and kind 0 a
 * PackExtractionManager. In the kind 1 path the sources are read in the same order as that
 * constructor's parameters and then cast to their expected types. The first source is wrapped with
 * LazyProviders.lazy rather than created.
 */
package app.sync;

import android.content.Context;

import app.config.ConfigStore;
import app.core.DeferredProvider;
import app.core.FlagSource;
import app.core.LazyProviders;
import app.core.LazyValue;

import java.io.File;

public final class ServiceProviderFactory implements FlagSource {
   public final int kind;
   public final FlagSource first;
   public final FlagSource second;
   public final FlagSource third;
   public final FlagSource fourth;
   public final FlagSource fifth;
   public final FlagSource sixth;

   /**
    * The fields are named by their place in PackExtractionManager's arguments, so this
    * constructor's parameter order does not match the field names.
    */
   public ServiceProviderFactory(FlagSource sixth, DeferredProvider second, FlagSource fifth, ContextProvider fourth, FlagSource third, FlagSource first) {
      this.kind = 1;
      this.sixth = sixth;
      this.second = second;
      this.fifth = fifth;
      this.fourth = fourth;
      this.third = third;
      this.first = first;
   }

   public ServiceProviderFactory(FlagSource first, DeferredProvider second, FlagSource third, FlagSource fourth, FlagSource fifth, FlagSource sixth) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   @Override
   public final Object create() {
      int kind = this.kind;
      if (kind != 0) {
         String subdirectory = (String)this.sixth.create();
         Object manager = this.second.create();
         Object stateMap = this.fifth.create();
         Context context = ((ContextProvider)this.fourth).create();
         Object versionCodeCache = this.third.create();
         LazyValue lazyFirst = LazyProviders.lazy(this.first);
         Object shared = ExternalPackSource.sharedState;
         PackManager packManager = (PackManager)manager;
         PackStateMap packStateMap = (PackStateMap)stateMap;
         VersionCodeCache cache = (VersionCodeCache)versionCodeCache;
         File packsDir;
         // A null subdirectory roots packs in the external files directory itself, while "packs"
         // gives a packs folder inside it.
         if (subdirectory != null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            packsDir = new File(externalFilesDir, subdirectory);
         } else {
            packsDir = context.getExternalFilesDir(null);
         }
         return new ExternalPackSource(packsDir, packManager, context, cache, lazyFirst);
      }
      // Here second and fourth are passed lazily, and the other four are created now.
      return new PackExtractionManager((PackStorage)this.first.create(), LazyProviders.lazy(this.second), (PackStateStore)this.third.create(), LazyProviders.lazy(this.fourth), (PackStateMap)this.fifth.create(), (ConfigStore)this.sixth.create());
   }
}
