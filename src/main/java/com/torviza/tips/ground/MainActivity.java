/*
 * Home screen. onCreate sets the layout, loads a native ad and calls loadThumbnails, which lists
 * the "image" asset folder into ImageStore.images and loads the first five entries into five
 * preview views. Other screens index into that list, so it is set here before they open. The four
 * open handlers and the system back key all go through adHelper.show, and the target screen starts
 * (or this one finishes) inside the callback's onComplete, which onShow also calls.
 */
package com.torviza.tips.ground;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import defpackage.AdCallback;
import defpackage.AdHelper;
import defpackage.BaseActivity;
import defpackage.CachePolicy;
import defpackage.ImageLoader;
import defpackage.ImageOptions;
import defpackage.ImageStore;
import defpackage.NativeAd;

import java.io.IOException;
import java.util.Arrays;

public class MainActivity extends BaseActivity {
    public ImageView thumbnail1, thumbnail2, thumbnail3, thumbnail4, thumbnail5;
    public AdHelper adHelper;

    /**
     * Views are found on this activity, and the parameter is used only for getAssets. If the
     * folder cannot be listed, the IOException propagates to onCreate. With fewer than five
     * images, get throws inside the try and the catch stops the loading; for example, with three
     * images, thumbnails 1 to 3 load and 4 and 5 stay empty.
     */
    public final void loadThumbnails(MainActivity mainActivity) throws IOException {
        this.thumbnail1 = (ImageView) findViewById(R.id.test_image);
        this.thumbnail2 = (ImageView) findViewById(R.id.test_image1);
        this.thumbnail3 = (ImageView) findViewById(R.id.test_image2);
        this.thumbnail4 = (ImageView) findViewById(R.id.test_image3);
        this.thumbnail5 = (ImageView) findViewById(R.id.test_image4);

        // AssetManager.list returns bare file names, so each use prefixes the folder path;
        // Arrays.asList gives a fixed-size list backed by that array.
        ImageStore.images = Arrays.asList(mainActivity.getAssets().list("image"));
        try {
            // Each preview is resized to 216 by 400, cropped, and loaded with a half-scale
            // thumbnail first.
            ImageLoader.with(this).load("file:///android_asset/image/" + ImageStore.images.get(0)).prepare().cachePolicy(CachePolicy.DEFAULT).thumbnailScale(0.5f).apply(new ImageOptions().resize(216, 400)).crop().into(this.thumbnail1);
            ImageLoader.with(this).load("file:///android_asset/image/" + ImageStore.images.get(1)).prepare().cachePolicy(CachePolicy.DEFAULT).thumbnailScale(0.5f).apply(new ImageOptions().resize(216, 400)).crop().into(this.thumbnail2);
            ImageLoader.with(this).load("file:///android_asset/image/" + ImageStore.images.get(2)).prepare().cachePolicy(CachePolicy.DEFAULT).thumbnailScale(0.5f).apply(new ImageOptions().resize(216, 400)).crop().into(this.thumbnail3);
            ImageLoader.with(this).load("file:///android_asset/image/" + ImageStore.images.get(3)).prepare().cachePolicy(CachePolicy.DEFAULT).thumbnailScale(0.5f).apply(new ImageOptions().resize(216, 400)).crop().into(this.thumbnail4);
            // Same options as the four calls above, applied in a different chain order.
            ImageLoader.with(this).load("file:///android_asset/image/" + ImageStore.images.get(4)).prepare().apply(new ImageOptions().resize(216, 400)).crop().cachePolicy(CachePolicy.DEFAULT).thumbnailScale(0.5f).into(this.thumbnail5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        this.adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                finish();
            }

            @Override
            public void onShow() {
                super.onShow();
                // Unqualified, this still resolves to the callback's own onComplete, so the screen
                // finishes as soon as the ad is shown.
                onComplete();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.adHelper = new AdHelper(this);
        new NativeAd(this).loadInto((ViewGroup) findViewById(R.id.nativead));
        try {
            // The IOException from listing the assets is caught and printed here, leaving the
            // thumbnails empty.
            loadThumbnails(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.thumbnail1 = (ImageView) findViewById(R.id.test_image);
        this.thumbnail2 = (ImageView) findViewById(R.id.test_image1);
        this.thumbnail3 = (ImageView) findViewById(R.id.test_image2);
        this.thumbnail4 = (ImageView) findViewById(R.id.test_image3);
        this.thumbnail5 = (ImageView) findViewById(R.id.test_image4);
    }

    /**
     * Starts GFXActivity once the ad callback fires.
     */
    public void openGFX(View view) {
        this.adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                startActivity(new Intent(MainActivity.this, GFXActivity.class));
            }

            @Override
            public void onShow() {
                super.onShow();
                this.onComplete();
            }
        });
    }

    /**
     * Starts GalleryActivity, which relies on the ImageStore list that loadThumbnails set.
     */
    public void openGallery(View view) {
        this.adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                startActivity(new Intent(MainActivity.this, GalleryActivity.class));
            }

            @Override
            public void onShow() {
                super.onShow();
                onComplete();
            }
        });
    }

    /**
     * Starts DeviceInfo through the same ad gate.
     */
    public void openHeadShot(View view) {
        adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                startActivity(new Intent(MainActivity.this, DeviceInfo.class));
            }

            @Override
            public void onShow() {
                super.onShow();
                this.onComplete();
            }
        });
    }

    /**
     * Starts FreeDimActivity through the same ad gate.
     */
    public void openHowToUse(View view) {
        this.adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                startActivity(new Intent(MainActivity.this, FreeDimActivity.class));
            }

            @Override
            public void onShow() {
                super.onShow();
                this.onComplete();
            }
        });
    }
}
