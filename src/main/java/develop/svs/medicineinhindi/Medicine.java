/*
 * Shows a fixed list of nine disease categories and opens Details_Activity for the tapped one,
 * passing the entry's title and file key. One interstitial ad, with its unit id taken from a
 * string resource, is loaded in onCreate. A tap on an even position shows that ad when it has
 * loaded and records the position in AdPosition. The ad's close listener then opens the recorded
 * entry and loads a fresh ad. Odd positions, and even ones while no ad is ready, open the entry at
 * once.
 */
package develop.svs.medicineinhindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Medicine extends AppCompatActivity {

    Toolbar toolbar;
    TextView toolbar_title;

    /**
     * The entry title goes under "title" and its file key under "html", the same keys
     * Inside_Button_Activity uses.
     */
    public static final String EXTRA_Title = "title";
    public static final String File_Name = "html";

    /**
     * The order of this list fixes the click positions: index 0 is samany and index 8 is
     * emergency.
     */
    List<Hero> heroList;
    ListView listView;

    /**
     * Position saved when the ad is shown; onAdClosed reads it to open the same entry.
     */
    int AdPosition;
    /**
     * Set to 1 each time a tap shows the ad; onAdClosed branches on it.
     */
    int showornot=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine);

        maketoolbar();

        heroList = new ArrayList<>();
        listView =  findViewById(R.id.listview);

        // Each entry pairs the same icon with a Hindi title and a file key; the key is what the
        // detail screen receives under File_Name.
        heroList.add(new Hero(R.drawable.icone, "सामान्य रोग", "samany"));
        heroList.add(new Hero(R.drawable.icone, "पाचन संबधी रोग", "pachan"));
        heroList.add(new Hero(R.drawable.icone, "शिशु संबधी रोग", "shishu"));
        heroList.add(new Hero(R.drawable.icone, "नैत्र तथा कान संबधी रोग", "naitrkan"));
        heroList.add(new Hero(R.drawable.icone, "नाक तथा गले संबधी रोग", "nakgala"));
        heroList.add(new Hero(R.drawable.icone, "त्वचा संबधी रोग", "tvacha"));
        heroList.add(new Hero(R.drawable.icone, "स्त्री रोग", "strirog"));
        heroList.add(new Hero(R.drawable.icone, "संक्रामक रोग", "sankramak"));
        heroList.add(new Hero(R.drawable.icone, "आपातकालीन रोग", "emergency"));

        // MyListadapter inflates R.layout.for_first for each row and fills it from heroList.
        MyListadapter myListadapter = new MyListadapter(Medicine.this, R.layout.for_first, heroList);
        listView.setAdapter(myListadapter);

        // Final so both anonymous listeners below can use the same ad object.
        final InterstitialAd mInterstitialAd = new InterstitialAd(Medicine.this);
        // The unit id comes from the R.string.InterstatialAd resource; isLoaded stays false until
        // this request finishes.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.InterstatialAd));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Even positions show a loaded interstitial first; the ad listener opens the item once it closes
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Each position from 0 to 8 has its own if-block; a position outside that range
            // matches none and does nothing.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping 0 while the ad is loaded shows it and sets AdPosition 0 and
                // showornot 1, and closing the ad opens samany; tapping 0 before the load finishes
                // opens samany at once.
                if (position == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        AdPosition = position;
                        showornot=1;
                    } else {
                        Intent intent = new Intent(view.getContext(), Details_Activity.class);

                        Hero hero = heroList.get(position);
                        intent.putExtra(EXTRA_Title, hero.getTitle());
                        intent.putExtra(File_Name, hero.getFile());

                        // Request code 0 is used for every start from this screen.
                        startActivityForResult(intent, 0);
                    }
                }
                // Odd positions open directly and leave the loaded ad for the next even tap; for
                // example, tapping 3 opens naitrkan.
                if (position == 1) {
                    Intent intent = new Intent(view.getContext(), Details_Activity.class);

                    Hero hero = heroList.get(position);
                    intent.putExtra(EXTRA_Title, hero.getTitle());
                    intent.putExtra(File_Name, hero.getFile());

                    startActivityForResult(intent, 0);
                }
                if (position == 2) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        AdPosition = position;
                        showornot=1;
                    } else {
                        Intent intent = new Intent(view.getContext(), Details_Activity.class);

                        Hero hero = heroList.get(position);
                        intent.putExtra(EXTRA_Title, hero.getTitle());
                        intent.putExtra(File_Name, hero.getFile());

                        startActivityForResult(intent, 0);
                    }
                }
                if (position == 3) {
                    Intent intent = new Intent(view.getContext(), Details_Activity.class);

                    Hero hero = heroList.get(position);
                    intent.putExtra(EXTRA_Title, hero.getTitle());
                    intent.putExtra(File_Name, hero.getFile());

                    startActivityForResult(intent, 0);
                }
                if (position == 4) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        AdPosition = position;
                        showornot=1;
                    } else {
                        Intent intent = new Intent(view.getContext(), Details_Activity.class);

                        Hero hero = heroList.get(position);
                        intent.putExtra(EXTRA_Title, hero.getTitle());
                        intent.putExtra(File_Name, hero.getFile());

                        startActivityForResult(intent, 0);
                    }
                }
                if (position == 5) {
                    Intent intent = new Intent(view.getContext(), Details_Activity.class);

                    Hero hero = heroList.get(position);
                    intent.putExtra(EXTRA_Title, hero.getTitle());
                    intent.putExtra(File_Name, hero.getFile());

                    startActivityForResult(intent, 0);
                }
                if (position == 6) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        AdPosition = position;
                        showornot=1;
                    } else {
                        Intent intent = new Intent(view.getContext(), Details_Activity.class);

                        Hero hero = heroList.get(position);
                        intent.putExtra(EXTRA_Title, hero.getTitle());
                        intent.putExtra(File_Name, hero.getFile());

                        startActivityForResult(intent, 0);
                    }
                }
                if (position == 7) {
                    Intent intent = new Intent(view.getContext(), Details_Activity.class);

                    Hero hero = heroList.get(position);
                    intent.putExtra(EXTRA_Title, hero.getTitle());
                    intent.putExtra(File_Name, hero.getFile());

                    startActivityForResult(intent, 0);
                }
                // Position 8, the last entry, follows the even-position rule.
                if (position == 8) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        AdPosition = position;
                        showornot=1;

                    } else {
                        Intent intent = new Intent(view.getContext(), Details_Activity.class);

                        Hero hero = heroList.get(position);
                        intent.putExtra(EXTRA_Title, hero.getTitle());
                        intent.putExtra(File_Name, hero.getFile());

                        startActivityForResult(intent, 0);
                    }
                }
            }
        });

        // Set once in onCreate; it runs each time a shown ad is dismissed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Either branch opens the entry at AdPosition with the same extras a direct tap
                // would pass.
                if(showornot==1){
                    Intent intent = new Intent(Medicine.this, Details_Activity.class);

                    Hero hero = heroList.get(AdPosition);
                    intent.putExtra(EXTRA_Title, hero.getTitle());
                    intent.putExtra(File_Name, hero.getFile());

                    startActivityForResult(intent, 0);

                }else {

                    Intent intent = new Intent(Medicine.this, Details_Activity.class);

                    Hero hero = heroList.get(AdPosition);
                    intent.putExtra(EXTRA_Title, hero.getTitle());
                    intent.putExtra(File_Name, hero.getFile());

                    startActivityForResult(intent, 0);
                }


                // Reloading after the ad closes lets the next even tap show an ad again; until
                // this load finishes, even taps open directly.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Must run after setContentView so the toolbar views exist; it makes the toolbar the action
     * bar, with a custom back arrow.
     */
    public void maketoolbar() {
        toolbar =  findViewById(R.id.toolbar);
        toolbar_title =  findViewById(R.id.toolbar_title);

        toolbar.setTitle("");
        toolbar_title.setText("Medicine");
        toolbar_title.setTextSize(20);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_back);

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity, then matches no case below and still reaches super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Each case ends with break rather than return, so super.onOptionsItemSelected runs for
        // these items too.
        switch (item.getItemId()) {
            case R.id.share:
                Intent sIntent = new Intent(Intent.ACTION_SEND);
                sIntent.setType("text/plain");
                sIntent.putExtra(Intent.EXTRA_SUBJECT, "Download This App :");
                // The store link here uses a fixed application id rather than the runtime package
                // name.
                String uri = "https://play.google.com/store/apps/details?id=develop.svs.medicineinhindi";
                sIntent.putExtra(Intent.EXTRA_TEXT, uri);
                startActivity(Intent.createChooser(sIntent, "Share Using"));
                break;

            case R.id.otherapp:
                String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                break;

            case R.id.aboutus:
                Intent intent = new Intent(Medicine.this, About.class);
                startActivity(intent);
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
