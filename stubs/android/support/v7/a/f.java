package android.support.v7.a;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for the support library's action-bar activity under its obfuscated name: the real
 * AppCompatActivity does the work. Under AppCompat the Up button reaches only
 * onSupportNavigateUp(), so it is handed on to the activities' onNavigateUp() overrides.
 */
public class f extends AppCompatActivity {

    @Override
    public boolean onSupportNavigateUp() {
        return onNavigateUp();
    }
}
