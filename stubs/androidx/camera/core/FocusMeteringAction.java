/*
 * Stand-in for CameraX's FocusMeteringAction (androidx.camera:camera-core): the points to focus
 * and meter on.
 */
package androidx.camera.core;

import java.util.Collections;
import java.util.List;

public final class FocusMeteringAction {
    private final List<MeteringPoint> meteringPointsAf;

    FocusMeteringAction(List<MeteringPoint> meteringPointsAf) {
        this.meteringPointsAf = meteringPointsAf;
    }

    public List<MeteringPoint> getMeteringPointsAf() {
        return meteringPointsAf;
    }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            // AF only here; CameraX's Builder(point) also meters AE and AWB on it.
            return new FocusMeteringAction(Collections.singletonList(point));
        }
    }
}
