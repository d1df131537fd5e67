/*
 * Stand-in for CameraX's ImageProxy (androidx.camera:camera-core): one camera frame, handed to an
 * analyzer, which closes it when done so that the next frame can come.
 */
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    @Override
    void close();

    int getFormat();

    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    @ExperimentalGetImage
    Image getImage();
}
