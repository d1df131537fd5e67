/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle): binds use cases
 * to the stand-in camera device, PictureCamera (see there for its settings), for a lifecycle.
 * getInstance gives an already resolved future of the one provider of the application (a new
 * application, as each Robolectric test has, gets a new provider); the device's lenses are those
 * that "camera.lenses" names. Use cases bound for an owner are unbound when it is destroyed.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.PictureCamera;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;
    private static Context instanceContext;

    private final Map<Integer, PictureCamera> cameras = new HashMap<>();
    private PictureCamera boundCamera;
    private LifecycleOwner observedOwner;

    private ProcessCameraProvider() {
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        if (instance == null || instanceContext != context.getApplicationContext()) {
            if (instance != null) {
                instance.unbindAll();
            }
            instance = new ProcessCameraProvider();
            instanceContext = context.getApplicationContext();
        }
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(instance);
        return future;
    }

    public boolean hasCamera(CameraSelector cameraSelector) {
        Integer lensFacing = cameraSelector.getLensFacing();
        if (lensFacing == null) {
            return PictureCamera.hasLens(CameraSelector.LENS_FACING_BACK)
                    || PictureCamera.hasLens(CameraSelector.LENS_FACING_FRONT);
        }
        return PictureCamera.hasLens(lensFacing);
    }

    /**
     * Unlike CameraX, whose bindToLifecycle throws when it is not called on the main thread, this
     * stub binds from any thread.
     */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector,
            UseCase... useCases) {
        if (!hasCamera(cameraSelector)) {
            throw new IllegalArgumentException(
                    "Provided camera selector unable to resolve a camera for the given use case");
        }
        Integer lensFacing = cameraSelector.getLensFacing();
        int lens = lensFacing != null ? lensFacing
                : PictureCamera.hasLens(CameraSelector.LENS_FACING_BACK)
                        ? CameraSelector.LENS_FACING_BACK : CameraSelector.LENS_FACING_FRONT;
        PictureCamera camera = cameras.get(lens);
        if (camera == null) {
            camera = new PictureCamera(lens);
            cameras.put(lens, camera);
        }
        if (boundCamera != null && boundCamera != camera) {
            throw new IllegalArgumentException("Use cases are already bound to a different camera");
        }
        boundCamera = camera;
        camera.bind(lifecycleOwner, Arrays.asList(useCases));
        if (observedOwner != lifecycleOwner) {
            observedOwner = lifecycleOwner;
            lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && source == observedOwner) {
                    unbindAll();
                }
            });
        }
        return camera;
    }

    /**
     * CameraX also requires the main thread for unbindAll; this stub does not check which thread
     * calls it.
     */
    public void unbindAll() {
        if (boundCamera != null) {
            boundCamera.unbind();
            boundCamera = null;
        }
    }
}
