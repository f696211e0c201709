/*
 * Shows one level of a nested button list and opens the next step when a row is tapped; the list
 * arrives in the intent as a serialized list of Button_Model. A row with its own sub-list starts
 * another instance of this activity holding that sub-list, while a row without one starts
 * Details_Activity with its name and HTML address. The interstitial's ad unit id comes from a
 * Firebase value read in onCreate. On even rows a loaded interstitial is shown first, and its
 * close listener then opens the row saved in Newposition and PassButton.
 */
package develop.svs.medicineinhindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import develop.svs.medicineinhindi.Adapter.ButtonAdapter;
import develop.svs.medicineinhindi.Interface.RecyclerViewClickInterface;
import develop.svs.medicineinhindi.Model.Button_Model;

import java.util.ArrayList;

public class Inside_Button_Activity extends AppCompatActivity implements RecyclerViewClickInterface {

    /**
     * Title comes from the "title" extra and is shown in the toolbar; Year is read from the "Year"
     * extra.
     */
    String Title, Year;
    Toolbar toolbar;
    TextView toolbar_title;

    ButtonAdapter ButtonAdapter;
    ArrayList<Button_Model> ButtonList;
    RecyclerView ButtonRecyclerView;
    /**
     * Intent extra keys: EXTRA_Title carries a row's name to the next screen, and File_Name
     * carries a leaf row's HTML address.
     */
    public static final String EXTRA_Title = "title";
    public static final String File_Name = "html";
    /**
     * Ad unit id read from Firebase in InterstatialAds; it is set only when that read returns.
     */
    String InterstatialAds;

    /**
     * Sub-list of the row last tapped, or null for a leaf row; onItemClick sets it and the ad
     * close listener reads it to pick the next screen.
     */
    private ArrayList<Button_Model> PassButton;
    private InterstitialAd mInterstitialAd;
    /**
     * Row index saved when an interstitial is shown, so onAdClosed can open that same row after
     * the ad.
     */
    private int Newposition = 0;
    /**
     * Replaced in onCreate by the "InterstitialAds" extra and passed on unchanged to every
     * activity started from a row.
     */
    String InterstitalID = "ca-app-pub-0000000000000000/0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inside__button_);
        FindView();

        ButtonList = new ArrayList<>();

        // When this class opens a deeper level it puts the row's sub-list under the "List" key,
        // which is read back here.
        ButtonList = (ArrayList<Button_Model>) getIntent().getExtras().getSerializable("List");
        Intent intent = getIntent();
        Title = intent.getStringExtra(EXTRA_Title);
        InterstitalID = intent.getStringExtra("InterstitialAds");
        Year = intent.getStringExtra("Year");

        maketoolbar();

        // Created before InterstatialAds runs so the Firebase callback has an ad object to give
        // the unit id and load.
        mInterstitialAd = new InterstitialAd(Inside_Button_Activity.this);
        // The read is asynchronous; until the ad has loaded, isLoaded is false and even rows open
        // at once.
        InterstatialAds("https://app-database.example/Ads/InterstatialAds");

        ButtonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ButtonRecyclerView.hasFixedSize();

        // The activity is both the context and the click interface, so row taps come back to
        // onItemClick with the row index.
        ButtonAdapter = new ButtonAdapter(this, ButtonList, this);
        ButtonRecyclerView.setAdapter(ButtonAdapter);

    }

    public void FindView() {
        ButtonRecyclerView = findViewById(R.id.inside_button_recycler);
    }

    public void maketoolbar() {

        toolbar = findViewById(R.id.inside_toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);

        toolbar_title.setText(Title);
        toolbar_title.setTextSize(20);

        setSupportActionBar(toolbar);
        // The up arrow enabled here comes back through onOptionsItemSelected as android.R.id.home.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_back);

        }
    }

    /**
     * Chooses the target of a tapped row. Example: tapping row 2 while the ad is loaded shows the
     * ad and saves Newposition 2, and closing the ad opens row 2; tapping row 3 always opens it
     * right away.
     */
    @Override
    public void onItemClick(final int pos) {
        // Reading the sub-list first lets one null check choose between a deeper level and
        // Details_Activity in each branch and in the ad listener.
        PassButton = new ArrayList<>();
        PassButton = ButtonList.get(pos).getButton_models();

        // Even positions show a loaded interstitial first; the ad listener opens the item once it closes
        if (pos % 2 == 0) {
            if (PassButton != null) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Only the position is saved here; the close listener, not this call, starts
                    // the next screen.
                    Newposition = pos;
                } else {
                    // No ad is ready, so the deeper level opens at once with the same extras the
                    // ad path uses.
                    Intent intent = new Intent(this, Inside_Button_Activity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("List", PassButton);
                    intent.putExtras(extras);

                    intent.putExtra(EXTRA_Title, ButtonList.get(pos).getButtonname());
                    intent.putExtra("InterstitialAds", InterstitalID);

                    startActivity(intent);
                }
            } else {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    Newposition = pos;
                } else {
                    Intent intent = new Intent(this, Details_Activity.class);
                    intent.putExtra(EXTRA_Title, ButtonList.get(pos).getButtonname());
                    intent.putExtra(File_Name, ButtonList.get(pos).getHTMLURL());
                    intent.putExtra("InterstitialAds", InterstitalID);

                    startActivity(intent);
                }
            }

        } else {
            // Odd rows never show the ad and open their target at once.
            if (PassButton != null) {
                Intent intent = new Intent(this, Inside_Button_Activity.class);
                Bundle extras = new Bundle();
                extras.putSerializable("List", PassButton);
                intent.putExtras(extras);

                intent.putExtra(EXTRA_Title, ButtonList.get(pos).getButtonname());
                intent.putExtra("InterstitialAds", InterstitalID);

                startActivity(intent);
            } else {
                Intent intent = new Intent(this, Details_Activity.class);
                intent.putExtra(EXTRA_Title, ButtonList.get(pos).getButtonname());
                intent.putExtra(File_Name, ButtonList.get(pos).getHTMLURL());
                intent.putExtra("InterstitialAds", InterstitalID);

                startActivity(intent);
            }
        }

        // Set again on every tap, after the branches above; it runs only when a shown ad closes
        // and then uses the PassButton and Newposition of the latest tap.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (PassButton != null) {
                    Intent intent = new Intent(Inside_Button_Activity.this, Inside_Button_Activity.class);
                    Bundle extras = new Bundle();
                    extras.putSerializable("List", PassButton);
                    intent.putExtras(extras);

                    intent.putExtra(EXTRA_Title, ButtonList.get(Newposition).getButtonname());
                    intent.putExtra("InterstitialAds", InterstitalID);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Inside_Button_Activity.this, Details_Activity.class);
                    intent.putExtra(EXTRA_Title, ButtonList.get(Newposition).getButtonname());
                    intent.putExtra(File_Name, ButtonList.get(Newposition).getHTMLURL());
                    intent.putExtra("InterstitialAds", InterstitalID);

                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onLongItemClick(int pos) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home does not return here; after finish() it matches no case in the switch and reaches
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        switch (item.getItemId()) {
            case R.id.share:
                ShareActivity();
                return true;

            case R.id.otherapp:
                SendUsertoOtherApps();
                return true;

            case R.id.aboutus:
                SendUsertoAboutActivity();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    public void LoadData() {
    }

    public void SendUsertoAboutActivity() {
        Intent intent = new Intent(Inside_Button_Activity.this, About.class);
        startActivity(intent);
    }

    public void SendUsertoOtherApps() {
        String url = "https://play.google.com/store/apps/developer?id=Sample+Studio";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    public void ShareActivity() {
        Intent sIntent = new Intent(Intent.ACTION_SEND);
        sIntent.setType("text/plain");
        // The store link is built from the runtime package name, so it follows the installed
        // application id.
        String uri = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        sIntent.putExtra(Intent.EXTRA_SUBJECT, "Download This App :");
        sIntent.putExtra(Intent.EXTRA_TEXT, uri);
        startActivity(Intent.createChooser(sIntent, "Share Using"));
    }

    /**
     * Reads one string from the given database location and uses it as the interstitial's ad unit
     * id.
     */
    public void InterstatialAds(String url) {
        Firebase.setAndroidContext(this);
        Firebase intersatialurl = new Firebase(url);

        // The ad unit id is read from the database once (it can be set only once on the ad), then
        // the interstitial is loaded with it
        intersatialurl.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                InterstatialAds = dataSnapshot.getValue(String.class);
                mInterstitialAd.setAdUnitId(InterstatialAds);
                // The load starts only after the unit id is set; the ad can be shown once this
                // request completes.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

            }
        });
    }
}
