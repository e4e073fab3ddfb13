package defpackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Part of a small replacement for an outside image library, which no registry here serves: one
 * image, from the app's assets, to show in one view. It works synchronously.
 */
public class ImageRequest extends BaseImageOptions<ImageRequest> {
    private static final String ASSETS = "file:///android_asset/";

    private final ImageLoader loader;
    private final String address;
    private String assetPath;
    private float thumbnailScale = 1f;

    ImageRequest(ImageLoader loader, String address) {
        this.loader = loader;
        this.address = address;
    }

    /** Resolves the address to its file in the app's assets. */
    public ImageRequest prepare() {
        if (!address.startsWith(ASSETS)) {
            throw new IllegalArgumentException("Not an asset address: " + address);
        }
        assetPath = address.substring(ASSETS.length());
        return this;
    }

    /** Decodes the image at this fraction of its size. */
    public ImageRequest thumbnailScale(float scale) {
        thumbnailScale = scale;
        return this;
    }

    /** Takes the options that are set in the given ones. */
    public ImageRequest apply(BaseImageOptions<?> options) {
        if (options.width > 0) {
            width = options.width;
            height = options.height;
        }
        if (options.scaling != 0) {
            scaling = options.scaling;
        }
        if (options.cachePolicy != null) {
            cachePolicy = options.cachePolicy;
        }
        return this;
    }

    /** Shows the image that prepare resolved; every caller prepares the request first. */
    public void into(ImageView view) {
        boolean sized = width > 0;
        int w = sized ? width : view.getWidth();
        int h = sized ? height : view.getHeight();
        String key = assetPath + "@" + thumbnailScale + ":" + w + "x" + h + "/" + scaling;
        Bitmap bitmap = cachePolicy == CachePolicy.DEFAULT ? ImageLoader.memory.get(key) : null;
        if (bitmap == null) {
            bitmap = transform(decode(), w, h);
            if (cachePolicy == CachePolicy.DEFAULT) {
                ImageLoader.memory.put(key, bitmap);
            }
        }
        view.setImageBitmap(bitmap);
    }

    private Bitmap decode() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, Math.round(1 / thumbnailScale));
        try (InputStream in = loader.context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Bitmap transform(Bitmap source, int w, int h) {
        if (scaling == 0 || w <= 0 || h <= 0) {
            return source;
        }
        float wide = (float) w / source.getWidth(), high = (float) h / source.getHeight();
        float scale = scaling == CROP ? Math.max(wide, high) : Math.min(wide, high);
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale), Math.round(source.getHeight() * scale), true);
        if (scaling == FIT) {
            return scaled;
        }
        return Bitmap.createBitmap(scaled, (scaled.getWidth() - w) / 2, (scaled.getHeight() - h) / 2, w, h);
    }
}
