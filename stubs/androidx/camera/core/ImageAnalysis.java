/*
 * Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core): the use case that hands the
 * camera's frames to an analyzer on the analyzer's executor. The camera it is bound to (here
 * PictureCamera) delivers the next frame only once the analyzer has closed the last one, as
 * STRATEGY_KEEP_ONLY_LATEST does.
 */
package androidx.camera.core;

import android.view.Surface;

import androidx.camera.core.resolutionselector.ResolutionSelector;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private Executor executor;
    private Analyzer analyzer;
    private int targetRotation = Surface.ROTATION_0;

    ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public synchronized void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    public synchronized int getTargetRotation() {
        return targetRotation;
    }

    public synchronized void setTargetRotation(int rotation) {
        this.targetRotation = rotation;
    }

    /**
     * Hands the frame to the analyzer on its executor; returns false, leaving the frame to the
     * caller, when no analyzer is set.
     */
    synchronized boolean deliver(ImageProxy frame) {
        if (analyzer == null) {
            return false;
        }
        final Analyzer target = analyzer;
        executor.execute(() -> target.analyze(frame));
        return true;
    }

    /**
     * Receives each frame; it must close the frame when done with it.
     */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;
        private ResolutionSelector resolutionSelector;

        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        public Builder setResolutionSelector(ResolutionSelector resolutionSelector) {
            this.resolutionSelector = resolutionSelector;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
