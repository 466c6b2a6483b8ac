/*
 * Shows the activity_main layout; SplashActivity hands over to this activity once its start-up
 * work ends.
 */
package com.galdemex.apps.mydonutsshop;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
