/*
 * Stand-in for CameraX's MeteringPointFactory (androidx.camera:camera-core): turns a point of a
 * view into a MeteringPoint, in 0..1 of the view's width and height.
 */
package androidx.camera.core;

public class MeteringPointFactory {
    private final float width;
    private final float height;

    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0f, height > 0 ? y / height : 0f, 0.15f);
    }
}
