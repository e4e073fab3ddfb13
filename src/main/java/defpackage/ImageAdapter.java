/*
 * Feeds GalleryActivity's grid straight from the static ImageStore.images list, so that list has
 * to be filled before the grid asks for its count. Each cell is an ImageView that loads its asset
 * through the ImageLoader request chain, and a recycled view is reused rather than rebuilt.
 */
package defpackage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.torviza.tips.ground.GalleryActivity;

/**
 * The cells of GalleryActivity's grid, one for each image in ImageStore.images. Each cell carries
 * its position as its tag, which GalleryActivity.showImage reads.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return ImageStore.images.size();
    }

    @Override
    public Object getItem(int position) {
        return ImageStore.images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Only a new view gets its layout params, scale type and click listener; a recycled one
        // keeps them, so just its tag and picture change.
        if (imageView == null) {
            imageView = new ImageView(context);
            // Full column width and a fixed height of 200 pixels.
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 200));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The cast needs the adapter's context to be a GalleryActivity.
            imageView.setOnClickListener(view -> ((GalleryActivity) context).showImage(view));
        }
        // Set on every call, because a recycled view would otherwise carry the position it showed
        // before.
        imageView.setTag(position);
        // Decodes at half scale, then crops to 216 by 400 from the centre; under the DEFAULT
        // policy the bitmap is cached by path, scale, size and scaling, so scrolling back to a
        // cell reuses it.
        ImageLoader.with(context).load("file:///android_asset/image/" + ImageStore.images.get(position)).prepare().cachePolicy(CachePolicy.DEFAULT).thumbnailScale(0.5f).apply(new ImageOptions().resize(216, 400)).crop().into(imageView);
        return imageView;
    }
}
