package com.renlelia.drift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sits between the splash and the game screen: opens UnityPlayerActivity and finishes.
 */
public class LoadSoActivity extends Activity {

    /**
     * Finishing removes this screen from the back stack, so Back from the game never lands here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }
}
