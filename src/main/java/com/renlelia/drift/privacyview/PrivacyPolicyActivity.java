package com.renlelia.drift.privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.renlelia.drift.R;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UnityPlayerActivityTest expects this layout to show the string privacy_policy as text.
        setContentView(R.layout.activity_privacy_policy);
    }
}
