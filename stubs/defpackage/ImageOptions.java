package defpackage;

/**
 * Part of a small replacement for an outside image library, which no registry here serves: options
 * that a request takes with apply.
 */
public class ImageOptions extends BaseImageOptions<ImageOptions> {
    public ImageOptions resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
