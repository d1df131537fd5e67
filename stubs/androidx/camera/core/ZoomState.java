/*
 * Stand-in for CameraX's ZoomState (androidx.camera:camera-core): a camera's zoom at one moment.
 */
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
