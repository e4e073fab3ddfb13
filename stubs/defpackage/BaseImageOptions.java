package defpackage;

/**
 * Part of a small replacement for an outside image library, which no registry here serves: the
 * options that a request and a set of options share.
 */
public class BaseImageOptions {
    static final int CROP = 1, FIT = 2;

    /** The size to bring the image to; 0 takes the view's own. */
    int width, height;
    /** CROP, FIT, or 0 to keep the decoded image as it is. */
    int scaling;
    CachePolicy cachePolicy;

    public BaseImageOptions cachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    /** Fills the size and cuts what overflows it from the centre. */
    public BaseImageOptions crop() {
        scaling = CROP;
        return this;
    }

    /** Shows the whole image inside the size, keeping its shape. */
    public BaseImageOptions fit() {
        scaling = FIT;
        return this;
    }
}
