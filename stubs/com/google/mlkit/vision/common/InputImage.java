/*
 * Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common): the picture that a detector
 * reads, from a Bitmap or from a camera's android.media.Image (JPEG or YUV_420_888), with the
 * rotation that turns it upright.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

/**
 * Holds either a Bitmap or a JPEG or YUV_420_888 camera Image, with its size and an upright
 * rotation of 0, 90, 180 or 270 degrees; each factory fills one source, leaves the other null, and
 * bitmaps get format -1.
 */
public class InputImage {
    public static final int IMAGE_FORMAT_BITMAP = -1;

    private final Bitmap bitmap;
    private final Image mediaImage;
    private final int width;
    private final int height;
    private final int rotationDegrees;
    private final int format;

    private InputImage(Bitmap bitmap, Image mediaImage, int width, int height, int rotationDegrees,
            int format) {
        if (rotationDegrees != 0 && rotationDegrees != 90 && rotationDegrees != 180
                && rotationDegrees != 270) {
            throw new IllegalArgumentException(
                    "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        this.bitmap = bitmap;
        this.mediaImage = mediaImage;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
        this.format = format;
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees,
                IMAGE_FORMAT_BITMAP);
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image.getFormat() != ImageFormat.JPEG && image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only JPEG and YUV_420_888 are supported now");
        }
        return new InputImage(null, image, image.getWidth(), image.getHeight(), rotationDegrees,
                image.getFormat());
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public int getFormat() {
        return format;
    }
}
