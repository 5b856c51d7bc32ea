/*
 * Shows the app's version name, read through Utils.getVersionName after a localized label, and the
 * help address taken from App.help_url.
 */
package net.veldedor.ipast;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import net.veldedor.ipast.application.App;
import net.veldedor.ipast.common.Utils;

/**
 * The app's version and the help link.
 */
public class InfoActivity extends AppCompatActivity {

    Utils _u = new Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        ((TextView) findViewById(R.id.version)).setText(getString(R.string.title_version) + ": " + _u.getVersionName(this));
        ((TextView) findViewById(R.id.help_url)).setText(App.help_url);
    }
}
