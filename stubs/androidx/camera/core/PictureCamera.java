/*
 * The stand-in camera device (what a phone's camera does under CameraX; no CameraX class). Two
 * system properties set it up:
 * - "camera.picture" names a picture file, the scene in front of the lens. It is read anew for
 *   each frame, so a test may set or change it at any time; while it is unset or unreadable no
 *   frame comes. A JPEG file is passed as it is; any other picture that BitmapFactory reads is
 *   encoded as JPEG first.
 * - "camera.lenses" lists the lenses the device has: "back" (the default when unset), "front",
 *   "back,front", or "" for none.
 * While it is bound to a lifecycle that is at least STARTED and to an ImageAnalysis with an
 * analyzer, it sends a frame every 100 ms, but only once the analyzer has closed the last one:
 * an ImageProxy of format JPEG, rotation 0, the picture's size, whose Image has one plane holding
 * the JPEG bytes. Torch, zoom (ratio 1 to 4; a linear zoom maps straight onto that range) and the
 * last focus and metering action are its state, seen through getCameraInfo() (zoomState and
 * torchState) and getFocusMeteringAction(). The torch goes off when the camera is unbound.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Looper;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public final class PictureCamera implements Camera, CameraControl, CameraInfo {
    public static final String PICTURE_PROPERTY = "camera.picture";
    public static final String LENSES_PROPERTY = "camera.lenses";

    private static final long FRAME_INTERVAL_MS = 100;
    private static final float MIN_ZOOM_RATIO = 1f;
    private static final float MAX_ZOOM_RATIO = 4f;

    private final int lensFacing;
    private final MutableLiveData<ZoomState> zoomState =
            new MutableLiveData<>(new Zoom(MIN_ZOOM_RATIO));
    private final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
    private final List<UseCase> useCases = new ArrayList<>();
    private volatile FocusMeteringAction focusMeteringAction;
    private volatile LifecycleOwner owner;
    private Frame openFrame;
    private Thread frames;

    public PictureCamera(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /**
     * Whether the device has a lens facing this way, as "camera.lenses" says.
     */
    public static boolean hasLens(int lensFacing) {
        String lenses = System.getProperty(LENSES_PROPERTY, "back");
        String name = lensFacing == CameraSelector.LENS_FACING_FRONT ? "front" : "back";
        return Arrays.asList(lenses.split(",")).contains(name);
    }

    public int getLensFacing() {
        return lensFacing;
    }

    /**
     * Adds use cases for this owner and starts sending frames.
     */
    public synchronized void bind(LifecycleOwner owner, List<UseCase> added) {
        this.owner = owner;
        useCases.addAll(added);
        if (frames == null) {
            openFrame = null;
            frames = new Thread(this::sendFrames, "PictureCamera");
            frames.setDaemon(true);
            frames.start();
        }
    }

    /**
     * Drops every use case, stops the frames and turns the torch off.
     */
    public synchronized void unbind() {
        useCases.clear();
        owner = null;
        if (frames != null) {
            frames.interrupt();
            frames = null;
        }
        set(torchState, TorchState.OFF);
    }

    private synchronized boolean isActive() {
        return frames != null;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public CameraInfo getCameraInfo() {
        return this;
    }

    @Override
    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }

    @Override
    public LiveData<Integer> getTorchState() {
        return torchState;
    }

    /**
     * The last focus and metering action started, or null.
     */
    public FocusMeteringAction getFocusMeteringAction() {
        return focusMeteringAction;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        if (!isActive()) {
            return failed(new IllegalStateException("Camera is not active."));
        }
        set(torchState, torch ? TorchState.ON : TorchState.OFF);
        return done(null);
    }

    @Override
    public ListenableFuture<Void> setZoomRatio(float ratio) {
        if (ratio < MIN_ZOOM_RATIO || ratio > MAX_ZOOM_RATIO) {
            return failed(new IllegalArgumentException("Requested zoomRatio " + ratio
                    + " is not within valid range [" + MIN_ZOOM_RATIO + " , " + MAX_ZOOM_RATIO + "]"));
        }
        set(zoomState, new Zoom(ratio));
        return done(null);
    }

    @Override
    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        if (linearZoom < 0f || linearZoom > 1f) {
            return failed(new IllegalArgumentException("Requested linearZoom " + linearZoom
                    + " is not within valid range [0..1]"));
        }
        set(zoomState, new Zoom(MIN_ZOOM_RATIO + linearZoom * (MAX_ZOOM_RATIO - MIN_ZOOM_RATIO)));
        return done(null);
    }

    @Override
    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        if (!isActive()) {
            return failed(new IllegalStateException("Camera is not active."));
        }
        focusMeteringAction = action;
        return done(new FocusMeteringResult(true));
    }

    private void sendFrames() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(FRAME_INTERVAL_MS);
            } catch (InterruptedException e) {
                return;
            }
            LifecycleOwner lifecycleOwner = owner;
            if (lifecycleOwner == null
                    || !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                continue;
            }
            ImageAnalysis analysis = null;
            synchronized (this) {
                if (openFrame != null || frames != Thread.currentThread()) {
                    continue;
                }
                for (UseCase useCase : useCases) {
                    if (useCase instanceof ImageAnalysis) {
                        analysis = (ImageAnalysis) useCase;
                    }
                }
            }
            Frame frame = analysis == null ? null : capture();
            if (frame == null) {
                continue;
            }
            synchronized (this) {
                openFrame = frame;
            }
            boolean delivered;
            try {
                delivered = analysis.deliver(frame);
            } catch (RejectedExecutionException e) {
                delivered = false;
            }
            if (!delivered) {
                frame.close();
            }
        }
    }

    /**
     * Reads the picture named by "camera.picture" into a JPEG frame, or returns null.
     */
    private Frame capture() {
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return null;
        }
        if (bytes.length < 2 || (bytes[0] & 0xff) != 0xff || (bytes[1] & 0xff) != 0xd8) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            bytes = out.toByteArray();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        return new Frame(bytes, bounds.outWidth, bounds.outHeight);
    }

    private synchronized void frameClosed(Frame frame) {
        if (openFrame == frame) {
            openFrame = null;
        }
    }

    /**
     * LiveData takes a value directly on the main thread and by posting elsewhere.
     */
    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }

    private static <T> ListenableFuture<T> done(T value) {
        ResolvableFuture<T> future = ResolvableFuture.create();
        future.set(value);
        return future;
    }

    private static <T> ListenableFuture<T> failed(Exception e) {
        ResolvableFuture<T> future = ResolvableFuture.create();
        future.setException(e);
        return future;
    }

    private static final class Zoom implements ZoomState {
        private final float ratio;

        Zoom(float ratio) {
            this.ratio = ratio;
        }

        @Override
        public float getZoomRatio() {
            return ratio;
        }

        @Override
        public float getMaxZoomRatio() {
            return MAX_ZOOM_RATIO;
        }

        @Override
        public float getMinZoomRatio() {
            return MIN_ZOOM_RATIO;
        }

        @Override
        public float getLinearZoom() {
            return (ratio - MIN_ZOOM_RATIO) / (MAX_ZOOM_RATIO - MIN_ZOOM_RATIO);
        }
    }

    /**
     * One frame: JPEG bytes in one plane.
     */
    private final class Frame implements ImageProxy, ImageInfo {
        private final JpegImage image;

        Frame(byte[] jpeg, int width, int height) {
            image = new JpegImage(jpeg, width, height);
        }

        @Override
        public void close() {
            frameClosed(this);
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        @Override
        public Image getImage() {
            return image;
        }
    }

    private static final class JpegImage extends Image {
        private final Plane[] planes;
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();

        JpegImage(byte[] jpeg, int width, int height) {
            this.width = width;
            this.height = height;
            final ByteBuffer buffer = ByteBuffer.wrap(jpeg);
            planes = new Plane[] {
                new Plane() {
                    @Override
                    public int getRowStride() {
                        return 0;
                    }

                    @Override
                    public int getPixelStride() {
                        return 0;
                    }

                    @Override
                    public ByteBuffer getBuffer() {
                        return buffer;
                    }
                },
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
