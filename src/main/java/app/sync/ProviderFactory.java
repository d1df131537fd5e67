/*
 * Builds one of two objects on each create call, chosen by the constructor used: kind 1 yields a
 * PackManager and kind 0 an ExtractionLoop. Every dependency comes from the stored sources at
 * create time, and create keeps nothing itself. The DeferredProvider and, for PackManager, the
 * third and fourth sources are passed through LazyProviders.lazy instead of being created at once.
 */
package app.sync;

import app.core.DeferredProvider;
import app.core.FlagSource;
import app.core.LazyProviders;

public final class ProviderFactory implements FlagSource {
   public final int kind;
   public final FlagSource first;
   public final FlagSource second;
   public final FlagSource third;
   public final FlagSource fourth;
   public final FlagSource fifth;
   public final FlagSource sixth;
   public final FlagSource seventh;
   public final FlagSource eighth;

   /**
    * Parameters come in the order PackManager takes them, so the fields are named by slot, not by
    * position: first is the context, seventh the store and eighth the ExtractionLoop.
    */
   public ProviderFactory(ContextProvider first, FlagSource seventh, FlagSource eighth, DeferredProvider second, FlagSource fifth, FlagSource sixth, FlagSource third, FlagSource fourth) {
      this.kind = 1;
      this.first = first;
      this.seventh = seventh;
      this.eighth = eighth;
      this.second = second;
      this.fifth = fifth;
      this.sixth = sixth;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Fields follow ExtractionLoop's argument order one to one.
    */
   public ProviderFactory(FlagSource first, DeferredProvider second, FlagSource third, FlagSource fourth, FlagSource fifth, FlagSource sixth, FlagSource seventh, FlagSource eighth) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
   }

   @Override
   public final Object create() {
      int kind = this.kind;
      FlagSource eighth = this.eighth;
      FlagSource seventh = this.seventh;
      FlagSource sixth = this.sixth;
      FlagSource fifth = this.fifth;
      FlagSource fourth = this.fourth;
      FlagSource third = this.third;
      FlagSource second = this.second;
      FlagSource first = this.first;
      // Casting first to ContextProvider holds because only the kind 1 constructor sets kind to 1,
      // and that constructor types the parameter.
      return kind != 0 ? new PackManager(((ContextProvider)first).create(), (PackStateStore)seventh.create(), (ExtractionLoop)eighth.create(), LazyProviders.lazy(second), (PackStateMap)fifth.create(), (PackStateNotifier)sixth.create(), LazyProviders.lazy(third), LazyProviders.lazy(fourth)) : new ExtractionLoop((PackStateStore)first.create(), LazyProviders.lazy(second), (VerifyStep)third.create(), (PatchStep)fourth.create(), (PackDownloadManager)fifth.create(), (PackExtractionManager)sixth.create(), (PackAssetsFileManager)seventh.create(), (PackErrorHandler)eighth.create());
   }
}
