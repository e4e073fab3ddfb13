/*
 * Graphics-settings screen with three spinners for resolution, FPS and graphics level. Each
 * spinner's listener stores the chosen position in a static index, and each adapter reads that
 * index to highlight the matching row in the open dropdown. Four changeBackground handlers each
 * flip a button between two looks, using the view's tag as a 0/1 state. startFreeFire is a
 * two-step button: the first tap shows the loading view for five seconds, then relabels the button
 * and switches its tag, and later taps launch the target game or open its Play Store page. Back
 * actions here finish at once, with no ad gate.
 */
package com.torviza.tips.ground;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import defpackage.AdHelper;
import defpackage.BannerAd;
import defpackage.BaseActivity;
import defpackage.NativeAd;

public class GFXActivity extends BaseActivity {
    /**
     * The FPS choices; a spinner position is an index into this array, so selectedFpsIndex 2 means
     * "90 FPS".
     */
    public String[] fpsOptions = {"30 FPS", "40 FPS", "90 FPS", "120 FPS", "144 FPS"};
    /**
     * The graphics-level choices, indexed by selectedGraphicsIndex.
     */
    public String[] graphicsOptions = {"Smooth", "Balanced", "HD", "HDR", "ULTRA HD"};
    public Spinner graphicsSpinner;
    public Spinner fpsSpinner;
    public Spinner resolutionSpinner;
    /**
     * Overlay used only by startFreeFire; onCreate hides it.
     */
    public RelativeLayout loadingView;
    /**
     * Resolution choices as strings, indexed by selectedResolutionIndex; position 4 is "1920".
     */
    public String[] resolutionOptions = {"960", "1280", "1440", "1600", "1920", "2560"};

    /**
     * Static, so all instances share it and it survives a recreated screen while the process
     * lives; 0 (the default) means the first entry.
     */
    public static int selectedFpsIndex = 0;
    public static int selectedResolutionIndex = 0;
    public static int selectedGraphicsIndex = 0;

    /**
     * Toggles on the tag, which must parse as an int or parseInt throws. Any nonzero tag sets
     * graphicsspinbg and stores 0, and a zero tag sets cpubg and stores 1. For example, an XML tag
     * "0" turns the button cpubg and stores Integer 1, and the next tap reads 1 and turns it back.
     * The text stays black either way.
     */
    public void changeBackground(View view) {
        Button button = (Button) view;
        int tag;
        if (Integer.parseInt(String.valueOf(view.getTag())) != 0) {
            view.setBackgroundResource(R.drawable.graphicsspinbg);
            button.setTextColor(getApplicationContext().getResources().getColorStateList(R.color.black));
            tag = 0;
        } else {
            view.setBackgroundResource(R.drawable.cpubg);
            button.setTextColor(getApplicationContext().getResources().getColorStateList(R.color.black));
            tag = 1;
        }
        view.setTag(tag);
    }

    /**
     * Same tag toggle, alternating between resolutionspinbg (nonzero tag, stores 0) and whitebg
     * (zero tag, stores 1).
     */
    public void changeBackground1(View view) {
        int tag;
        Button button = (Button) view;
        if (Integer.parseInt(String.valueOf(view.getTag())) != 0) {
            view.setBackgroundResource(R.drawable.resolutionspinbg);
            button.setTextColor(getApplicationContext().getResources().getColorStateList(R.color.black));
            tag = 0;
        } else {
            view.setBackgroundResource(R.drawable.whitebg);
            button.setTextColor(getApplicationContext().getResources().getColorStateList(R.color.black));
            tag = 1;
        }
        view.setTag(tag);
    }

    /**
     * Same tag toggle, with whitebg for a nonzero tag and cpubg for a zero tag.
     */
    public void changeBackground2(View view) {
        int tag;
        Button button = (Button) view;
        if (Integer.parseInt(String.valueOf(view.getTag())) != 0) {
            view.setBackgroundResource(R.drawable.whitebg);
            button.setTextColor(getApplicationContext().getResources().getColorStateList(R.color.black));
            tag = 0;
        } else {
            view.setBackgroundResource(R.drawable.cpubg);
            button.setTextColor(getApplicationContext().getResources().getColorStateList(R.color.black));
            tag = 1;
        }
        view.setTag(tag);
    }

    /**
     * The only toggle that changes text color: white text on speedselectbg when the tag was
     * nonzero, and black text on speedinternetbg when it was zero.
     */
    public void changeBackground3(View view) {
        int tag;
        Button button = (Button) view;
        if (Integer.parseInt(String.valueOf(view.getTag())) != 0) {
            view.setBackgroundResource(R.drawable.speedselectbg);
            button.setTextColor(getApplicationContext().getResources().getColorStateList(R.color.white));
            tag = 0;
        } else {
            view.setBackgroundResource(R.drawable.speedinternetbg);
            button.setTextColor(getApplicationContext().getResources().getColorStateList(R.color.black));
            tag = 1;
        }
        view.setTag(tag);
    }

    /**
     * Unlike the other screens, back here finishes directly without showing an ad.
     */
    public void onBackPress(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gfx);
        new AdHelper(this);

        new NativeAd(this).loadInto((ViewGroup) findViewById(R.id.nativead));
        new BannerAd(this).loadInto((ViewGroup) findViewById(R.id.bannerad));

        // No cast is needed; findViewById's generic return type is inferred from the
        // RelativeLayout field.
        this.loadingView = findViewById(R.id.loading_view);
        this.resolutionSpinner = (Spinner) findViewById(R.id.spin1);
        this.fpsSpinner = (Spinner) findViewById(R.id.spin2);
        this.graphicsSpinner = (Spinner) findViewById(R.id.spin3);

        // Starts hidden; only the first startFreeFire tap shows it.
        this.loadingView.setVisibility(View.GONE);
        this.resolutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(Color.WHITE);
                // Stored so the dropdown adapter below can highlight this row the next time the
                // list opens.
                GFXActivity.selectedResolutionIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.fpsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(Color.WHITE);
                GFXActivity.selectedFpsIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.graphicsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(Color.WHITE);
                GFXActivity.selectedGraphicsIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.resolutionOptions) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                super.getDropDownView(position, convertView, parent);
                // Passing null instead of convertView inflates a fresh row each time, so a
                // recycled row never keeps the wrong background. The row whose position equals the
                // static index gets slectspin and the others get unselectspinbg; for example, with
                // index 2 only "1440" is highlighted.
                View dropDownView = super.getDropDownView(position, null, parent);
                dropDownView.setBackgroundResource(position == selectedResolutionIndex ? R.drawable.slectspin : R.drawable.unselectspinbg);
                return dropDownView;
            }
        };
        // Open dropdown rows come from spinner_item, while the closed spinner keeps the platform
        // simple_spinner_item.
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        this.resolutionSpinner.setAdapter(arrayAdapter);
        ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.fpsOptions) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Same fresh-row approach as the resolution adapter, keyed on selectedFpsIndex.
                View dropDownView = super.getDropDownView(position, null, parent);
                dropDownView.setBackgroundResource(position == selectedFpsIndex ? R.drawable.slectspin : R.drawable.unselectspinbg);
                return dropDownView;
            }
        };
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_item);
        this.fpsSpinner.setAdapter(arrayAdapter2);
        ArrayAdapter<String> arrayAdapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.graphicsOptions) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Keyed on selectedGraphicsIndex; with index 4, "ULTRA HD" gets the selected
                // background.
                View dropDownView = super.getDropDownView(position, null, parent);
                dropDownView.setBackgroundResource(position == selectedGraphicsIndex ? R.drawable.slectspin : R.drawable.unselectspinbg);
                return dropDownView;
            }
        };
        arrayAdapter3.setDropDownViewResource(R.layout.spinner_item);
        this.graphicsSpinner.setAdapter(arrayAdapter3);
    }

    public void share(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // Recommendation text with a Play Store link for this app's fixed package id.
            intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.torviza.tips.ground" + "\n\n");
            startActivity(Intent.createChooser(intent, "choose one"));
        } catch (Exception e) {
            e.toString();
        }
    }

    public void startFreeFire(View view) {
        Button button = (Button) view;
        // First tap shows the loading view and turns the button into the game launcher
        if (Integer.parseInt(String.valueOf(view.getTag())) == 0) {
            // Disabling clicks stops a second tap from starting another timer while the five
            // seconds run.
            view.setClickable(false);
            this.loadingView.setVisibility(View.VISIBLE);
            new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    button.setText("Play Game AD");
                    // Stores Integer 1; parseInt(String.valueOf(1)) later yields 1, so every
                    // following tap skips this block and goes to the launch code.
                    view.setTag(1);
                    view.setClickable(true);
                    GFXActivity.this.loadingView.setVisibility(View.GONE);
                }
            }.start();
            return;
        }

        Intent launchIntentForPackage;
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity; an exception is treated the same way.
            launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("com.dts.freefireth");
        } catch (Exception e) {
            launchIntentForPackage = null;
        }

        if (launchIntentForPackage == null) {
            // Fallback when the game cannot be launched: an ACTION_VIEW intent on its Play Store
            // web page, which a store app or browser can handle.
            launchIntentForPackage = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dts.freefireth"));
        }
        startActivity(launchIntentForPackage);
    }
}
