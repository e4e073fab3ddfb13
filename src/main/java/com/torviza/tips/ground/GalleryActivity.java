/*
 * Shows the wallpaper images as a grid. onCreate loads a banner ad, calls ImageStore.fill, then
 * sets an ImageAdapter on the grid. A tapped cell's numeric tag becomes ImageStore.selectedIndex
 * before ImageViewActivity starts, so the image choice passes through that shared static rather
 * than through the Intent. Both back paths finish only from the adHelper.show callback, and share
 * sends a Play Store recommendation.
 */
package com.torviza.tips.ground;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import defpackage.AdCallback;
import defpackage.AdHelper;
import defpackage.BannerAd;
import defpackage.BaseActivity;
import defpackage.ImageAdapter;
import defpackage.ImageStore;

public class GalleryActivity extends BaseActivity {
    public AdHelper adHelper;

    public void onBackPress(View view) {
        // Layout back control; onShow forwards to onComplete, so the screen finishes as soon as
        // the ad is shown.
        adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                GalleryActivity.this.finish();
            }

            @Override
            public void onShow() {
                super.onShow();
                this.onComplete();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // System back key, gated by the same ad callback as the layout control.
        adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                GalleryActivity.this.finish();
            }

            @Override
            public void onShow() {
                super.onShow();
                this.onComplete();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gallery);
        adHelper = new AdHelper(this);
        new BannerAd(this).loadInto((ViewGroup) findViewById(R.id.bannerad));
        // ImageStore is filled before the grid adapter is created and attached.
        ImageStore.fill(this);
        ((GridView) findViewById(R.id.grid_view)).setAdapter(new ImageAdapter(this));
    }

    public void share(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.torviza.tips.ground" + "\n\n");
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
    }

    public void showImage(View view) {
        // The tag must parse as an int, such as "3" for the fourth image; it is written to the
        // shared static before the start, because ImageViewActivity reads that field in its
        // onCreate.
        ImageStore.selectedIndex = Integer.parseInt(String.valueOf(view.getTag()));
        startActivity(new Intent(this, ImageViewActivity.class));
    }
}
