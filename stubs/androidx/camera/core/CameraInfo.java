/*
 * Stand-in for CameraX's CameraInfo (androidx.camera:camera-core): the zoom and torch states.
 */
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    LiveData<ZoomState> getZoomState();

    LiveData<Integer> getTorchState();
}
