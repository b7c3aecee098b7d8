package shapes;

import android.content.Context;

import com.google.android.material.elevation.ElevationOverlayProvider;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Stand-in for Material's shape drawable internals that the served version keeps private (its
 * state and updateZ): a MaterialShapeDrawable with an elevation overlay; updateZ hands the
 * state's parent elevation to the served drawable.
 */
public class ElevatedShapeDrawable extends MaterialShapeDrawable {
    public final State state = new State();

    public ElevatedShapeDrawable(Context context) {
        initializeElevationOverlay(context);
        state.elevationOverlay = new ElevationOverlayProvider(context);
    }

    public void updateZ() {
        setParentAbsoluteElevation(state.parentAbsoluteElevation);
    }

    public static final class State {
        public ElevationOverlayProvider elevationOverlay;
        public float parentAbsoluteElevation;
    }
}
