/*
 * Static instructions page. onCreate loads a native ad and a banner ad into their containers. The
 * layout's back control and the system back key both call adHelper.show, and the screen finishes
 * only inside the callback, which onShow also forwards to. share sends a plain-text Play Store
 * recommendation through the chooser.
 */
package com.torviza.tips.ground;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import defpackage.AdCallback;
import defpackage.AdHelper;
import defpackage.BannerAd;
import defpackage.BaseActivity;
import defpackage.NativeAd;

public class HowToActivity extends BaseActivity {
    public AdHelper adHelper;

    public void onBackPress(View view) {
        // Finishing waits for the ad callback; onShow calls onComplete, so the screen closes as
        // soon as the ad is shown.
        adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                HowToActivity.this.finish();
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
        // The system back key follows the same ad gate instead of finishing at once.
        adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                HowToActivity.this.finish();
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
        setContentView(R.layout.activity_how_to);
        // Kept in a field because both back paths need it after onCreate returns.
        adHelper = new AdHelper(this);
        new NativeAd(this).loadInto((ViewGroup) findViewById(R.id.nativead));
        new BannerAd(this).loadInto((ViewGroup) findViewById(R.id.bannerad));
    }

    public void share(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The link uses the fixed package id, not one read at run time.
            intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.torviza.tips.ground" + "\n\n");
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
    }
}
