/*
 * onCreate fills ImageStore, restores the index from a saved bundle, gets the WallpaperManager and
 * loads the chosen asset into the ImageView scaled to fit. The two click handlers open that same
 * asset through the AssetManager and stream it to the WallpaperManager, one for the home screen
 * and one for the lock screen. The image choice lives in the static ImageStore.selectedIndex,
 * which GalleryActivity writes before it starts this screen.
 */
package com.torviza.tips.ground;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import defpackage.BaseActivity;
import defpackage.CachePolicy;
import defpackage.ImageLoader;
import defpackage.ImageStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the image at ImageStore.selectedIndex and can set it as wallpaper. The index is kept in
 * the saved state, so a screen that the system recreates shows the same image.
 */
public class ImageViewActivity extends BaseActivity {
    public ImageView imageView;
    public WallpaperManager wallpaperManager;

    /**
     * try-with-resources closes the asset stream once setStream returns; an IOException leaves the
     * method before the toast, so the toast appears only on success.
     */
    public void homeScreen(View view) throws IOException {
        try (InputStream stream = getAssets().open("image/" + ImageStore.images.get(ImageStore.selectedIndex))) {
            this.wallpaperManager.setStream(stream);
        }
        Toast.makeText(this, "home screen Background changed", Toast.LENGTH_SHORT).show();
    }

    public void lockScreenBackground(View view) throws IOException {
        try (InputStream stream = getAssets().open("image/" + ImageStore.images.get(ImageStore.selectedIndex))) {
            // A null crop hint uses the whole image, true allows backup, and FLAG_LOCK targets
            // only the lock screen; this overload needs API level 24 or later.
            this.wallpaperManager.setStream(stream, null, true, WallpaperManager.FLAG_LOCK);
        }
        Toast.makeText(this, "lock Screen Background changed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Run before any images.get call, since the list is read below to build the asset path.
        ImageStore.fill(this);
        // The bundle is non-null only when the system recreates the screen; it holds the index
        // written by onSaveInstanceState.
        if (bundle != null) {
            ImageStore.selectedIndex = bundle.getInt("selectedIndex");
        }
        this.wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        setContentView(R.layout.activity_image_view);
        this.imageView = (ImageView) findViewById(R.id.imageView);
        ImageLoader.with(this).load("file:///android_asset/image/" + ImageStore.images.get(ImageStore.selectedIndex)).prepare().fit().cachePolicy(CachePolicy.DEFAULT).thumbnailScale(0.5f).into(this.imageView);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved so a recreated screen shows the same image even if the static field has changed
        // meanwhile.
        bundle.putInt("selectedIndex", ImageStore.selectedIndex);
    }
}
