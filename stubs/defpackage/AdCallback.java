package defpackage;

/**
 * Stand-in for an ad network, which is not rebuilt here: the callback of a shown ad.
 */
public class AdCallback {
    public void onComplete() {
    }

    public void onShow() {
    }
}
