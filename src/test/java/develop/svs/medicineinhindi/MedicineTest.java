/*
 * Checks the Medicine list and the toolbar menu under Robolectric: nine Hindi-titled rows, an odd
 * row opening its bundled asset page in Details_Activity at once, and an even row opening only
 * after the interstitial's close runs on the main looper. The menu helper checks share, other
 * apps, about and up on both Medicine and Inside_Button_Activity, each with its own toolbar id.
 * The About screen must show the build's version name.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import develop.svs.medicineinhindi.DataContainer.Medicine_Datacontainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MedicineTest {

    private static Medicine medicine() {
        return Robolectric.buildActivity(Medicine.class).setup().get();
    }

    private static String title(ListView listView, int position) {
        ListAdapter adapter = listView.getAdapter();
        // Asks the adapter for a new row view without a recycled one, so titles of rows off screen
        // can be read as well.
        return ((TextView) adapter.getView(position, null, listView).findViewById(R.id.textview)).getText().toString();
    }

    @Test
    public void showsNineRowsWithTheirTitles() {
        ListView listView = medicine().findViewById(R.id.listview);
        assertEquals(9, listView.getAdapter().getCount());
        assertEquals("सामान्य रोग", title(listView, 0));
        assertEquals("आपातकालीन रोग", title(listView, 8));
    }

    @Test
    public void oddRowOpensItsBundledPage() throws Exception {
        Medicine medicine = medicine();
        // Row 1 is odd, so the Details intent is queued at once without idling the looper.
        shadowOf((ListView) medicine.findViewById(R.id.listview)).performItemClick(1);
        Intent intent = shadowOf(medicine).getNextStartedActivity();
        assertEquals(Details_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("पाचन संबधी रोग", intent.getStringExtra(Medicine.EXTRA_Title));
        assertEquals("pachan", intent.getStringExtra(Medicine.File_Name));

        Details_Activity details = Robolectric.buildActivity(Details_Activity.class, intent).setup().get();
        WebView webView = details.findViewById(R.id.webview);
        assertEquals("file:///android_asset/pachan.html", shadowOf(webView).getLastLoadedUrl());
        // Opens the asset itself to prove the page exists and carries the row's title as its
        // heading; try-with-resources closes the stream.
        try (InputStream page = details.getAssets().open("pachan.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>पाचन संबधी रोग</h1>"));
        }
    }

    @Test
    public void evenRowShowsTheAdFirstAndOpensTheClickedRow() {
        Medicine medicine = medicine();
        shadowOf((ListView) medicine.findViewById(R.id.listview)).performItemClick(2);
        // Row 2 is even, so nothing starts before the close callback runs.
        assertNull(shadowOf(medicine).getNextStartedActivity());

        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(medicine).getNextStartedActivity();
        // The late intent still carries row 2's page, the one that was clicked.
        assertEquals("shishu", intent.getStringExtra(Medicine.File_Name));
    }

    /** Selects an item of main_menu as the toolbar does and returns the intent it started. */
    private static Intent select(Activity activity, int toolbarId, int itemId) {
        // Idling first runs any work already posted to the main looper before the menu item is
        // performed.
        shadowOf(getMainLooper()).idle();
        ((Toolbar) activity.findViewById(toolbarId)).getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertMenu(Activity activity, int toolbarId) {
        Intent share = select(activity, toolbarId, R.id.share);
        // Share wraps a send intent in a chooser, and the store link to this package is the inner
        // intent's EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=develop.svs.medicineinhindi",
                sent.getStringExtra(Intent.EXTRA_TEXT));

        Intent other = select(activity, toolbarId, R.id.otherapp);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", other.getDataString());

        Intent about = select(activity, toolbarId, R.id.aboutus);
        assertEquals(About.class.getName(), about.getComponent().getClassName());

        // Up is checked last because it finishes the activity that the helper has been using.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuSharesOpensOtherAppsAndAboutAndUpFinishes() {
        assertMenu(medicine(), R.id.toolbar);

        // Inside_Button_Activity is given the category list under "List" directly, without going
        // through Home.
        Intent intent = new Intent().putExtra("List", new Medicine_Datacontainer().SetMedicineData());
        assertMenu(Robolectric.buildActivity(Inside_Button_Activity.class, intent).setup().get(), R.id.inside_toolbar);
    }

    @Test
    public void aboutShowsTheVersion() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // Expects VERSION_NAME to be 2.1.2, so this assertion must change whenever the version
        // name does.
        assertEquals("2.1.2", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
