/*
 * Stand-in for CameraX's MeteringPoint (androidx.camera:camera-core): a point of the camera's
 * picture, in 0..1 of its width and height, for focus and metering.
 */
package androidx.camera.core;

public class MeteringPoint {
    private final float x;
    private final float y;
    private final float size;

    MeteringPoint(float x, float y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getSize() {
        return size;
    }
}
