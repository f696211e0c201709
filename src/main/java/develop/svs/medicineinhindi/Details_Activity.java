package develop.svs.medicineinhindi;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Shows one page: a full URL as it is, or a bare name as the bundled asset page of that name.
 */
public class Details_Activity extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbar_title;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);

        toolbar.setTitle("");
        toolbar_title.setText(getIntent().getStringExtra(Medicine.EXTRA_Title));
        toolbar_title.setTextSize(20);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_back);
        }

        String html = getIntent().getStringExtra(Medicine.File_Name);
        webView = findViewById(R.id.webview);
        // Keeps links inside this screen instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(html.contains("://") ? html : "file:///android_asset/" + html + ".html");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
