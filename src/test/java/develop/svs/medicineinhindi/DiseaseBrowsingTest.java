/*
 * Drives the disease path end to end under Robolectric: Home's Disease tap, the nine-category list
 * in Inside_Button_Activity, one category's topic list, and the Details_Activity page that a topic
 * loads. Each click is read back with getNextStartedActivity, and that intent is used to build the
 * next screen. Even rows wait for an interstitial to close, so those tests idle the main looper
 * before looking for the started activity. Two tests point the firebase.database property at a
 * temporary JSON file, which the database client reads, to change the ad id that the list gets.
 */
package develop.svs.medicineinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.client.Firebase;

import develop.svs.medicineinhindi.DataContainer.Medicine_Datacontainer;
import develop.svs.medicineinhindi.Model.Button_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DiseaseBrowsingTest {

    /**
     * Built from the same container that Home uses, so the expected names and counts match what
     * the screens show.
     */
    private final ArrayList<Button_Model> categories = new Medicine_Datacontainer().SetMedicineData();

    /** The intent that Home's "Disease" button starts. */
    private static Intent disease() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // click listeners are in place before performClick.
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.findViewById(R.id.disease).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static Inside_Button_Activity open(Intent intent) {
        return Robolectric.buildActivity(Inside_Button_Activity.class, intent).setup().get();
    }

    private static void clickRow(Inside_Button_Activity screen, int position) {
        RecyclerView recycler = screen.findViewById(R.id.inside_button_recycler);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be one of the rows on screen.
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeButtonsStartMedicineAndTheNineCategories() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.findViewById(R.id.medicine).performClick();
        assertEquals(Medicine.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Intent intent = disease();
        assertEquals(Inside_Button_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Disease", intent.getStringExtra(Inside_Button_Activity.EXTRA_Title));
        // All nine categories travel as one Serializable ArrayList under "List".
        assertEquals(9, ((ArrayList<?>) intent.getExtras().getSerializable("List")).size());
    }

    @Test
    public void categoryListShowsNamesAndOpensTopicsUnderItsTitle() {
        Inside_Button_Activity list = open(disease());
        assertEquals("Disease", text(list, R.id.toolbar_title));
        RecyclerView recycler = list.findViewById(R.id.inside_button_recycler);
        // Only children that are laid out are checked; rows beyond the visible area are not
        // compared.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            assertEquals(categories.get(i).getButtonname(),
                    ((TextView) recycler.getChildAt(i).findViewById(R.id.button_name)).getText().toString());
        }

        clickRow(list, 1);
        Inside_Button_Activity topics = open(shadowOf(list).getNextStartedActivity());
        assertEquals(categories.get(1).getButtonname(), text(topics, R.id.toolbar_title));
        // Category 1 holds 7 topics, the second count in nineCategoriesHoldTheirTopics.
        assertEquals(7, ((RecyclerView) topics.findViewById(R.id.inside_button_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void topicOpensDetailsWhoseWebViewLoadsItsPage() {
        Inside_Button_Activity list = open(disease());
        clickRow(list, 1);
        Inside_Button_Activity topics = open(shadowOf(list).getNextStartedActivity());
        clickRow(topics, 1);
        Intent intent = shadowOf(topics).getNextStartedActivity();
        Button_Model topic = categories.get(1).getButton_models().get(1);

        Details_Activity details = Robolectric.buildActivity(Details_Activity.class, intent).setup().get();
        assertEquals(topic.getButtonname(), text(details, R.id.toolbar_title));
        WebView webView = details.findViewById(R.id.webview);
        // Topic pages are https URLs, and Details_Activity loads any value containing :// exactly
        // as given instead of as an asset name.
        assertEquals(topic.getHTMLURL(), shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() != null);

        // The toolbar's up arrow arrives as android.R.id.home, which makes Details_Activity
        // finish.
        details.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(details.isFinishing());
    }

    @Test
    public void evenRowShowsTheAdFirstAndOpensOnceItCloses() {
        Inside_Button_Activity list = open(disease());
        clickRow(list, 0);
        // Row 0 is even: nothing starts at the click, because the ad's close is posted to the main
        // looper.
        assertNull(shadowOf(list).getNextStartedActivity());

        // Idling runs the posted close, after which the category's intent is queued.
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(categories.get(0).getButtonname(), intent.getStringExtra(Inside_Button_Activity.EXTRA_Title));
        // Category 0 holds 5 topics.
        assertEquals(5, ((ArrayList<?>) intent.getExtras().getSerializable("List")).size());
    }

    /** Runs the steps with the database stand-in reading a temporary file of these contents. */
    private static void withDatabase(byte[] contents, Runnable steps) throws Exception {
        // The property is saved and restored in finally, so later tests read the original database
        // even when the steps fail, and the temporary file is deleted afterwards.
        String database = System.getProperty("firebase.database");
        File file = File.createTempFile("database", ".json");
        Files.write(file.toPath(), contents);
        System.setProperty("firebase.database", file.getPath());
        try {
            steps.run();
        } finally {
            System.setProperty("firebase.database", database);
            file.delete();
        }
    }

    @Test
    public void evenRowOpensAtOnceWithoutAnAdIdInTheDatabase() throws Exception {
        // An empty Ads object holds no ad id, so no ad is loaded and row 0 opens at the click
        // without idling the looper.
        withDatabase("{\"Ads\": {}}".getBytes(), () -> {
            Inside_Button_Activity list = open(disease());
            clickRow(list, 0);
            assertEquals(categories.get(0).getButtonname(),
                    shadowOf(list).getNextStartedActivity().getStringExtra(Inside_Button_Activity.EXTRA_Title));
        });
    }

    @Test
    public void adIdChangingInTheDatabaseLeavesOpenAndClosedListsAlone() throws Exception {
        // Copies the current database into the temporary file, so the write below changes only the
        // copy.
        withDatabase(Files.readAllBytes(Paths.get(System.getProperty("firebase.database"))), () -> {
            // The first list goes through its whole lifecycle, so the database change below also
            // happens after a list has been destroyed.
            Robolectric.buildActivity(Inside_Button_Activity.class, disease()).setup().pause().stop().destroy();
            Inside_Button_Activity list = open(disease());
            // setValue writes the file and calls every value listener registered on
            // /Ads/InterstatialAds, as a live change would; the URL's host is never contacted.
            new Firebase("https://app-database.example/Ads/InterstatialAds")
                    .setValue("ca-app-pub-0000000000000000/0000000002");

            // The list that stayed open must still open row 0 once the looper is idled after the
            // change.
            clickRow(list, 0);
            shadowOf(getMainLooper()).idle();
            assertEquals(categories.get(0).getButtonname(),
                    shadowOf(list).getNextStartedActivity().getStringExtra(Inside_Button_Activity.EXTRA_Title));
        });
    }

    @Test
    public void nineCategoriesHoldTheirTopics() {
        // Expected topic counts per category in list order, 45 topics in all.
        int[] topics = {5, 7, 6, 3, 3, 4, 5, 4, 8};
        assertEquals(topics.length, categories.size());
        for (int i = 0; i < topics.length; i++) {
            assertEquals(topics[i], categories.get(i).getButton_models().size());
            for (Button_Model topic : categories.get(i).getButton_models()) {
                assertNull(topic.getButton_models());
                assertTrue(topic.getHTMLURL().startsWith("https://"));
            }
        }
    }
}
