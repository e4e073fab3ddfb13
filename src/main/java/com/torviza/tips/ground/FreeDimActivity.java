/*
 * Shows an information screen with a hidden overlay. Tapping a view tagged "1", "2" or "3" runs
 * showInfo, which puts the matching string resource into infoTextView and makes infoLayout
 * visible; hideTheInfoLayout hides it again. onCreate loads the native and banner ads and starts
 * with the overlay hidden. The back control finishes the screen only from the adHelper.show
 * callback, and share sends a Play Store recommendation through the chooser.
 */
package com.torviza.tips.ground;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import defpackage.AdCallback;
import defpackage.AdHelper;
import defpackage.BannerAd;
import defpackage.BaseActivity;
import defpackage.NativeAd;

public class FreeDimActivity extends BaseActivity {

    public AdHelper adHelper;
    public RelativeLayout infoLayout;
    public TextView infoTextView;

    /**
     * Click handler that closes the overlay; it leaves the text in place, and the next showInfo
     * replaces it.
     */
    public void hideTheInfoLayout(View view) {
        this.infoLayout.setVisibility(View.GONE);
    }

    public void onBackPress(View view) {
        adHelper.show(new AdCallback() {
            @Override
            public void onComplete() {
                super.onComplete();
                // onShow forwards to this method, so the screen finishes as soon as the ad is
                // shown.
                FreeDimActivity.this.finish();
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
        setContentView(R.layout.activity_free_dim);
        adHelper = new AdHelper(this);
        new NativeAd(this).loadInto((ViewGroup) findViewById(R.id.nativead));
        new BannerAd(this).loadInto((ViewGroup) findViewById(R.id.bannerad));
        // Both views must be looked up here before any showInfo or hideTheInfoLayout click,
        // because those handlers use the fields directly.
        infoLayout = (RelativeLayout) findViewById(R.id.infoRelativeLayout);
        infoLayout.setVisibility(View.GONE);
        infoTextView = (TextView) findViewById(R.id.infoTextView);
    }

    public void share(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // Same recommendation text as the other screens: a Play Store link for the fixed
            // package id.
            intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.torviza.tips.ground" + "\n\n");
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * The tag is matched against "1", "2" and "3" in turn; any other tag leaves the overlay
     * unchanged. A view with no tag makes getTag() return null, and toString then throws.
     */
    public void showInfo(View view) {
        String tag = view.getTag().toString();
        if (tag.equalsIgnoreCase("1")) {
            infoTextView.setText(getResources().getText(R.string.events));
            infoLayout.setVisibility(View.VISIBLE);
        }
        if (tag.equalsIgnoreCase("2")) {
            infoTextView.setText(getResources().getText(R.string.google_opinion));
            infoLayout.setVisibility(View.VISIBLE);
        }
        if (tag.equalsIgnoreCase("3")) {
            infoTextView.setText(getResources().getText(R.string.gpt));
            infoLayout.setVisibility(View.VISIBLE);
        }
    }
}
