/*
 * Fills the about screen's version text with the build's VERSION_NAME as soon as the
 * activity_about layout is set.
 */
package develop.svs.medicineinhindi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's name and version.
 */
public class About extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView version = findViewById(R.id.version);
        version.setText(BuildConfig.VERSION_NAME);
    }
}
