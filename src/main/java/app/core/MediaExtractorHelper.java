/*
 * Groups several small callbacks: two extractor factory methods and a Bundle factory that forward
 * to library helpers, two helpers that build one-entry HashMaps, and an extractor that reports the
 * app's minSdkVersion. The map helpers build the annotation maps used by the encoders in this
 * package.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class MediaExtractorHelper implements com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g_2.a, metadata.ContextValues.Extractor {
    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.e_2.b();
    }

    @Override // com.applovin.exoplayer2.g_2.a
    public com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
    }

    /**
     * Returns a new mutable map on each call, so a caller can add entries without affecting maps
     * built by other callers.
     */
    public static HashMap singletonMapOf(Class cls, FieldAnnotationValue annotation) {
        HashMap map = new HashMap();
        map.put(cls, annotation);
        return map;
    }

    public static HashMap singletonEncoderMap(Class cls, codec.ValueCodec valueCodec) {
        HashMap map = new HashMap();
        map.put(cls, valueCodec);
        return map;
    }

    @Override // metadata.ContextValues.Extractor
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a missing
        // ApplicationInfo yield an empty string; otherwise a minSdkVersion of 21, for example,
        // yields "21".
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }
}
