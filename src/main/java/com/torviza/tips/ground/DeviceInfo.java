/*
 * Shows a device information screen. onCreate sets the layout, loads a banner and a native ad into
 * their containers, and covers the page with a loading view; a five-second countdown then fills in
 * the device fields and hides that view. Every navigation action goes through adHelper.show, and
 * the next step (opening a screen or finishing) lives in the callback's onComplete, which onShow
 * also forwards to, so the step also runs as soon as the ad is shown. share sends a plain-text
 * recommendation through the system chooser.
 */
package com.torviza.tips.ground;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import defpackage.AdCallback;
import defpackage.AdHelper;
import defpackage.BannerAd;
import defpackage.BaseActivity;
import defpackage.NativeAd;

public class DeviceInfo extends BaseActivity {
    /**
     * Overlay that is visible from onCreate until the countdown's onFinish hides it.
     */
    public RelativeLayout loadingView;
    /**
     * Created in onCreate; every click handler and onBackPressed dereferences it, so none of them
     * may run before onCreate.
     */
    public AdHelper adHelper;

    /**
     * Writes the OS version property and five Build fields into six text views; it is called only
     * from the countdown's onFinish, so the fields stay blank for the first five seconds.
     */
    public void showDeviceInfo() {
        ((TextView) findViewById(R.id.osVersion)).setText(System.getProperty("os.version"));
        ((TextView) findViewById(R.id.apiLevel)).setText(String.valueOf(Build.VERSION.SDK_INT));
        ((TextView) findViewById(R.id.device)).setText(String.valueOf(Build.DEVICE));
        ((TextView) findViewById(R.id.product)).setText(String.valueOf(Build.PRODUCT));
        ((TextView) findViewById(R.id.hardware)).setText(String.valueOf(Build.HARDWARE));
        ((TextView) findViewById(R.id.model)).setText(String.valueOf(Build.MODEL));
    }

    public void howToUse(View view) {
        adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                startActivity(new Intent(DeviceInfo.this, HowToActivity.class));
            }

            @Override
            public void onShow() {
                super.onShow();
                // Here this is the anonymous callback, so the call runs the override above and
                // HowToActivity opens as soon as the ad is shown.
                this.onComplete();
            }
        });

    }

    /**
     * Click handler for the layout's back control; it uses the same ad gate as the system back key
     * below.
     */
    public void onBackPress(View view) {
        adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                finish();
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
        // The screen finishes only from inside the callback, so it stays open until AdHelper
        // invokes onComplete or onShow.
        adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                DeviceInfo.this.finish();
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
        setContentView(R.layout.activity_device_info);
        this.adHelper = new AdHelper(this);
        new BannerAd(this).loadInto((ViewGroup) findViewById(R.id.bannerad));
        new NativeAd(this).loadInto((ViewGroup) findViewById(R.id.nativead));
        this.loadingView = (RelativeLayout) findViewById(R.id.loading_view);
        this.loadingView.setVisibility(View.VISIBLE);
        // Runs for 5000 ms with a tick every 1000 ms; onTick is empty, so only onFinish has an
        // effect.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                DeviceInfo.this.showDeviceInfo();
                DeviceInfo.this.loadingView.setVisibility(View.GONE);
            }
        }.start();
    }

    public void share(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The message is a Play Store link built from the fixed package id; the subject is the
            // app's name string.
            intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.torviza.tips.ground" + "\n\n");
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Opens SensitivityActivity once the ad callback fires, in the same way as howToUse.
     */
    public void startFreeFire(View view) {
        adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                startActivity(new Intent(DeviceInfo.this, SensitivityActivity.class));
            }

            @Override
            public void onShow() {
                super.onShow();
                this.onComplete();
            }
        });
    }
}
