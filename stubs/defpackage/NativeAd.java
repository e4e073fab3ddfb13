package defpackage;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for an ad network, which is not rebuilt here: it puts no ad into the container.
 */
public class NativeAd {
    public NativeAd(Activity activity) {
    }

    public void loadInto(ViewGroup container) {
    }
}
