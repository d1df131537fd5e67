/*
 * Stand-in for CameraX's Camera (androidx.camera:camera-core): a bound camera's control and info.
 */
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
