package defpackage;

/**
 * Part of a small replacement for an outside image library, which no registry here serves: the
 * options that a request and a set of options share. Each setter returns the object's own type T.
 */
public class BaseImageOptions<T extends BaseImageOptions<T>> {
    static final int CROP = 1, FIT = 2;

    /** The size to bring the image to; 0 takes the view's own. */
    int width, height;
    /** CROP, FIT, or 0 to keep the decoded image as it is. */
    int scaling;
    CachePolicy cachePolicy;

    public T cachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        return self();
    }

    /** Fills the size and cuts what overflows it from the centre. */
    public T crop() {
        scaling = CROP;
        return self();
    }

    /** Shows the whole image inside the size, keeping its shape. */
    public T fit() {
        scaling = FIT;
        return self();
    }

    @SuppressWarnings("unchecked")
    T self() {
        return (T) this;
    }
}
