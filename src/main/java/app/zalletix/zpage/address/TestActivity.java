/*
 * Shows the activity_test layout and logs under the tag devuser each time the screen resumes,
 * pauses, stops or is destroyed, so its lifecycle order can be followed in logcat.
 */
package app.zalletix.zpage.address;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.zalletix.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each override calls super first, as Android requires for these callbacks. Leaving out
        // the super call makes the framework throw at runtime.
        Log.d("devuser","TestActivity onResume");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("devuser","TestActivity onPause");

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("devuser","TestActivity onStop");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("devuser","TestActivity onDestroy");

    }
}
