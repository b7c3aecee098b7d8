package edgeeffect;

import android.widget.EdgeEffect;

/** The pull call of EdgeEffect before API 31 (with the touch position from API 21). */
public final class EdgeEffectLegacy {
    private EdgeEffectLegacy() {
    }

    /**
     * The three-argument onPull needs API 21 or higher.
     */
    public static void onPull(EdgeEffect effect, float deltaDistance, float displacement) {
        effect.onPull(deltaDistance, displacement);
    }
}
