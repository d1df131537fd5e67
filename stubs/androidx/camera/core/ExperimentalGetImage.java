/*
 * Stand-in for CameraX's ExperimentalGetImage (androidx.camera:camera-core): marks the use of
 * ImageProxy.getImage().
 */
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalGetImage {
}
