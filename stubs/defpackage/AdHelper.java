package defpackage;

import android.app.Activity;

/**
 * Stand-in for an ad network, which is not rebuilt here: every ad counts as shown at once.
 */
public class AdHelper {
    public AdHelper(Activity activity) {
    }

    /** Reports the ad as shown; the caller's onShow decides what follows. */
    public void show(AdCallback callback) {
        callback.onShow();
    }
}
