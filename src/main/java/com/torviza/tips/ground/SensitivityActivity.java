/*
 * Sets activity_sensitivity as its content after the base setup, and keeps no state or input
 * handling of its own.
 */
package com.torviza.tips.ground;

import android.os.Bundle;

import defpackage.BaseActivity;

/**
 * Sensitivity screen, opened from DeviceInfo.
 */
public class SensitivityActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sensitivity);
    }
}
