package defpackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Part of a small replacement for an outside image library, which no registry here serves: it
 * starts requests and keeps the images decoded under CachePolicy.DEFAULT.
 */
public class ImageLoader {
    static final LruCache<String, Bitmap> memory = new LruCache<>(32);

    final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest load(String address) {
        return new ImageRequest(this, address);
    }
}
