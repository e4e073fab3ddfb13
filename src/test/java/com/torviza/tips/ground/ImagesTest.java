/*
 * Robolectric tests, with native graphics so that bitmaps hold real pixels, of how images travel
 * from assets through ImageStore and the request chain into the home thumbnails, the gallery grid
 * and the viewer. Shown pictures are compared with pixels decoded straight from the same asset.
 * The tests also cover bringing back the viewer and the gallery once ImageStore's static state is
 * gone, setting both wallpapers, crop against fit sizing, and the in-memory cache.
 */
package com.torviza.tips.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import defpackage.CachePolicy;
import defpackage.ImageLoader;
import defpackage.ImageOptions;
import defpackage.ImageRequest;
import defpackage.ImageStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Decodes the asset at full size and returns its top-left pixel; ImageStore.images must
     * already be filled, so each test opens a screen first.
     */
    private int colourOf(int image) throws Exception {
        return BitmapFactory.decodeStream(context.getAssets().open("image/" + ImageStore.images.get(image))).getPixel(0, 0);
    }

    /**
     * Expects a BitmapDrawable, which setImageBitmap puts on the view.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * A request for the given image with the asset address resolved, and no size, scaling or cache
     * policy yet.
     */
    private ImageRequest request(int image) {
        return ImageLoader.with(context).load("file:///android_asset/image/" + ImageStore.images.get(image)).prepare();
    }

    @Test
    public void homeShowsTheFirstFiveImagesAsCroppedThumbnails() throws Exception {
        MainActivity home = Screens.home();
        // Six images sit in the assets, and the home screen shows the first five.
        assertEquals(6, ImageStore.images.size());
        ImageView[] thumbnails = {home.thumbnail1, home.thumbnail2, home.thumbnail3, home.thumbnail4, home.thumbnail5};
        for (int i = 0; i < 5; i++) {
            Bitmap thumbnail = shown(thumbnails[i]);
            assertEquals(216, thumbnail.getWidth());
            assertEquals(400, thumbnail.getHeight());
            // The centre of each 216 by 400 crop, at 108 by 200, is compared with the asset's own
            // pixel.
            assertEquals(colourOf(i), thumbnail.getPixel(108, 200));
        }
    }

    @Test
    public void galleryShowsEveryImageAndATapOpensIt() throws Exception {
        GalleryActivity gallery = Screens.open("Gallery", GalleryActivity.class);
        GridView grid = gallery.findViewById(R.id.grid_view);
        // One child per image: the grid lays out all six.
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(colourOf(i), shown((ImageView) grid.getChildAt(i)).getPixel(0, 0));
        }
        // Tapping the last cell starts the viewer for index 5.
        grid.getChildAt(5).performClick();
        ImageViewActivity viewer = Screens.follow(gallery, ImageViewActivity.class);
        assertEquals(colourOf(5), shown(viewer.imageView).getPixel(0, 0));
    }

    @Test
    public void viewerAndGalleryComeBackAfterTheProcessWasKilled() throws Exception {
        GalleryActivity gallery = Screens.open("Gallery", GalleryActivity.class);
        ((GridView) gallery.findViewById(R.id.grid_view)).getChildAt(4).performClick();
        // Only the intent is kept, since that is what the system hands back to a recreated
        // activity.
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        ActivityController<ImageViewActivity> viewer = Robolectric.buildActivity(ImageViewActivity.class, intent).setup();
        Bundle saved = new Bundle();
        viewer.saveInstanceState(saved);
        int colour = colourOf(4);

        // A new process: the system brings back the viewer, then the gallery, without the home.
        ImageStore.images = null;
        // Clearing the statics acts as a new process; resetting selectedIndex to 0 means index 4
        // can only come back from the saved bundle or the intent.
        ImageStore.selectedIndex = 0;
        ImageViewActivity restored = Robolectric.buildActivity(ImageViewActivity.class, intent).setup(saved).get();
        assertEquals(colour, shown(restored.imageView).getPixel(0, 0));
        // Cleared again, so the gallery, too, has to fill the list on its own.
        ImageStore.images = null;
        // Passing a bundle to setup takes the restore path of onCreate.
        GalleryActivity regallery = Robolectric.buildActivity(GalleryActivity.class).setup(new Bundle()).get();
        assertEquals(6, ((GridView) regallery.findViewById(R.id.grid_view)).getChildCount());
    }

    @Test
    public void viewerSetsTheHomeAndTheLockScreenWallpaper() throws Exception {
        GalleryActivity gallery = Screens.open("Gallery", GalleryActivity.class);
        ((GridView) gallery.findViewById(R.id.grid_view)).getChildAt(2).performClick();
        ImageViewActivity viewer = Screens.follow(gallery, ImageViewActivity.class);
        WallpaperManager wallpapers = WallpaperManager.getInstance(context);

        // Each button sets one wallpaper target and shows a toast; the shadow keeps one bitmap per
        // flag.
        Screens.tap(viewer, "Home Screen");
        assertEquals("home screen Background changed", ShadowToast.getTextOfLatestToast());
        assertEquals(colourOf(2), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));

        Screens.tap(viewer, "Lock Screen");
        assertEquals("lock Screen Background changed", ShadowToast.getTextOfLatestToast());
        assertEquals(colourOf(2), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0));
    }

    @Test
    public void cropFillsTheSizeWhileFitKeepsTheWholeImage() {
        Screens.home();
        ImageView view = new ImageView(context);
        // Crop gives exactly the requested size.
        request(0).thumbnailScale(0.5f).apply(new ImageOptions().resize(216, 400)).crop().into(view);
        assertEquals(216, shown(view).getWidth());
        assertEquals(400, shown(view).getHeight());

        // The images are 90 by 160: decoded at half scale, 45 by 80, then 4.8 times larger.
        request(0).thumbnailScale(0.5f).apply(new ImageOptions().resize(216, 400)).fit().into(view);
        // Fit uses min(216/45, 400/80) = min(4.8, 5) = 4.8, so 45 by 80 becomes 216 by 384.
        assertEquals(216, shown(view).getWidth());
        assertEquals(384, shown(view).getHeight());

        // With no size, the view's own.
        view.layout(0, 0, 100, 100);
        // The laid-out view gives 100 by 100: min(100/45, 100/80) = 1.25, so 45 by 80 becomes
        // 56.25, rounded to 56, by 100.
        request(0).thumbnailScale(0.5f).fit().into(view);
        assertEquals(56, shown(view).getWidth());
        assertEquals(100, shown(view).getHeight());
    }

    @Test
    public void theDefaultCachePolicyDecodesTheSameRequestOnce() {
        Screens.home();
        ImageView first = new ImageView(context), second = new ImageView(context);
        request(1).cachePolicy(CachePolicy.DEFAULT).thumbnailScale(0.5f).into(first);
        request(1).cachePolicy(CachePolicy.DEFAULT).thumbnailScale(0.5f).into(second);
        // Both requests build the same cache key, so the second one gets the very bitmap the first
        // one decoded.
        assertSame(shown(first), shown(second));

        // With no policy set, each request decodes again, so the two bitmaps are distinct objects.
        request(1).thumbnailScale(0.5f).into(first);
        request(1).thumbnailScale(0.5f).into(second);
        assertNotSame(shown(first), shown(second));
    }
}
