package edgeeffect;

import android.widget.EdgeEffect;

/** The stretch-distance calls of EdgeEffect that exist from API 31. */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    /**
     * Call only on API 31 or higher, because these methods do not exist below it.
     */
    public static float getDistance(EdgeEffect effect) {
        return effect.getDistance();
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        return effect.onPullDistance(deltaDistance, displacement);
    }
}
