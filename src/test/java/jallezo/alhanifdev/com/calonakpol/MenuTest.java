/*
 * Checks each category menu's title and the targets of its four buttons, then the screens those
 * buttons lead to: a formation's requirement page, a page bundled in the app's assets, the map
 * markers of one category, the Bintara timeline, and the dialog shown while offline. setUp resets
 * the server so the requirement URL and the markers come from known data. The menu tests read the
 * started intents straight from each activity's shadow instead of launching them.
 */
package jallezo.alhanifdev.com.calonakpol;

import static jallezo.alhanifdev.com.calonakpol.TestSupport.server;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.shows;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.text;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Objects;

import jallezo.alhanifdev.com.calonakpol.map.MapsActivityTamtama;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtama.MenuTamtamaActivity;
import stubserver.StubServer;

/** The category menus and the timeline, requirement and map screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * Kept so tests can build expected URLs from the server's base URL.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
    }

    /**
     * getNextStartedActivity takes the intent off the activity's list, so each call sees only the
     * start caused by its own click.
     */
    private static String opened(Activity menu, int button) {
        menu.findViewById(button).performClick();
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    /** Each menu's title and the screen each of its four buttons opens. */
    @Test
    public void everyMenuShowsItsTitleAndOpensItsScreens() throws Exception {
        // Columns are package suffix, class-name stem, title, timeline group and formation id; for
        // example Sipss shares the Akpol timeline, and Kimia, Penyidik and Teknologi Tekstil all
        // pass id "9".
        String[][] menus = {
                {"viewakpol", "Akpol", "TARUNA AKPOL", "Akpol", "16"},
                {"viewsipss", "Sipss", "SIPSS", "Akpol", "15"},
                {"viewbintara", "Bintara", "BINTARA", "Bintara", "1"},
                {"viewbintaraDakwahIslam", "BintaraDakwahIslam", "BINTARA AGAMA", "Bintara", "6"},
                {"viewbintarabidan", "BintaraBidan", "BINTARA BIDAN", "Bintara", "11"},
                {"viewbintarakimia", "BintaraKimia", "BINTARA KIMIA", "Bintara", "9"},
                {"viewbintaramusik", "BintaraMusik", "BINTARA MUSIK", "Bintara", "4"},
                {"viewbintaraolahraga", "BintaraOlahRaga", "BINTARA OLAHRAGA", "Bintara", "10"},
                {"viewbintarapelayaran", "BintaraPelayaran", "BINTARA PELAYARAN", "Bintara", null},
                {"viewbintarapenerbangan", "BintaraPenerbangan", "BINTARA PENERBANGAN", "Bintara", "5"},
                {"viewbintarapenyidik", "BintaraPenyidik", "BINTARA PENYIDIK", "Bintara", "9"},
                {"viewbintaraperawat", "BintaraPerawat", "BINTARA PERAWAT", "Bintara", "7"},
                {"viewbintarapolair", "BintaraPolair", "BINTARA POLAIR", "Bintara", "2"},
                {"viewbintarapramugari", "BintaraPramugari", "BINTARA PRAMUGARI", "Bintara", "12"},
                {"viewbintaratataboga", "BintaraTataBoga", "BINTARA TATA BOGA", "Bintara", "8"},
                {"viewbintarateknologitekstil", "BintaraTeknologiTekstil", "BINTARA\nTEKNOLOGI TEKSTIL", "Bintara", "9"},
                {"viewbintarati", "BintaraTi", "BINTARA TI", "Bintara", "3"},
                {"viewtamtama", "Tamtama", "TAMTAMA BRIMOB", "Tamtama", "13"},
                {"viewtamtamapolair", "TamtamaPolair", "TAMTAMA POLAIR", "Tamtama", "14"},
        };
        for (String[] row : menus) {
            String pkg = "jallezo.alhanifdev.com.calonakpol.view." + row[0] + ".";
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(pkg + "Menu" + row[1] + "Activity");
            Activity menu = Robolectric.buildActivity(screen).setup().get();

            assertEquals(row[2], text(menu, R.id.text_menu));
            // Login opens the category's own splash, the timeline is shared by the group in
            // row[3], and each category has its own map activity.
            assertEquals(pkg + "Splash" + row[1], opened(menu, R.id.btn_login));
            assertEquals("jallezo.alhanifdev.com.calonakpol.TimelineView" + row[3], opened(menu, R.id.btn_timeline));
            assertEquals("jallezo.alhanifdev.com.calonakpol.map.MapsActivity" + row[1], opened(menu, R.id.btn_map));
            menu.findViewById(R.id.btn_informasi).performClick();
            Intent informasi = shadowOf(menu).getNextStartedActivity();
            // Only the Pelayaran row has a null id: its information button opens a screen in its
            // own package instead of the shared requirement screen with a formation id.
            if (row[4] == null) {
                assertEquals(pkg + "InformasiPersyaratanKegiatanActivity", informasi.getComponent().getClassName());
            } else {
                assertEquals(PersyaratanKegiatanActivity.class.getName(), informasi.getComponent().getClassName());
                assertEquals(row[4], informasi.getStringExtra(PersyaratanKegiatanActivity.ID_FORMASI));
            }
        }
    }

    @Test
    public void requirementsShowLinkOfFormationAndOpenForm() {
        Activity menu = Robolectric.buildActivity(MenuTamtamaActivity.class).setup().get();
        menu.findViewById(R.id.btn_informasi).performClick();
        // The intent the menu started is passed on, so the requirement screen receives the Tamtama
        // formation id, 13.
        ActivityController<PersyaratanKegiatanActivity> screen =
                Robolectric.buildActivity(PersyaratanKegiatanActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        PersyaratanKegiatanActivity persyaratan = screen.get();
        WebView page = persyaratan.findViewById(R.id.webview_informasi_pedaftaran);

        // The page may load later than setup, so the test waits for any load before comparing the
        // URL.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The expected URL is the server's base, then persyaratan/, then the formation id taken
        // from the intent.
        assertEquals(server.baseUrl() + "persyaratan/13", shadowOf(page).getLastLoadedUrl());

        // The register button opens the public registration form for the same formation id as a
        // VIEW intent.
        persyaratan.findViewById(R.id.btn_daftar_online).performClick();
        Intent tab = shadowOf(persyaratan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://penerimaan.polri.go.id/index.php/home/seleksiform/13", Objects.toString(tab.getData()));

        // leaving the screen lets go of the browser's service
        screen.pause().stop().destroy();
        // TestSupport makes the Custom Tabs binding succeed, so an empty list proves the screen
        // unbound during teardown.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void pelayaranRequirementsShowBundledPage() throws Exception {
        Activity informasi = Robolectric.buildActivity(
                jallezo.alhanifdev.com.calonakpol.view.viewbintarapelayaran.InformasiPersyaratanKegiatanActivity.class).setup().get();
        WebView page = informasi.findViewById(R.id.webview_informasi_pedaftaran);

        // The Pelayaran screen loads a page from the app's assets instead of from the server.
        assertEquals("file:///android_asset/persyaratan_bintarapelayaran.html", shadowOf(page).getLastLoadedUrl());
        // open throws IOException when the asset is missing, so this line proves the file is
        // packaged with the app.
        informasi.getAssets().open("persyaratan_bintarapelayaran.html").close();
    }

    @Test
    public void mapShowsMarkersOfItsCategory() {
        MapsActivityTamtama map = Robolectric.buildActivity(MapsActivityTamtama.class).setup().get();
        // Markers are looked up as text in the map fragment's view tree, using TestSupport.shows.
        android.view.View mapView = map.getSupportFragmentManager().findFragmentById(R.id.map).getView();

        // Markers appear only after the server answers, so the test first waits for the text
        // Kamera.
        waitFor(() -> shows(mapView, "Kamera"));
        assertTrue(shows(mapView, "Biro SDM Polda Kalteng (tamtama) (-2.2136, 113.9108)"));
        assertTrue(shows(mapView, "Polresta Palangka Raya (tamtama) (-2.209, 113.92)"));
        // No marker of another category may appear, so the map keeps only the markers of its own
        // category.
        assertFalse(shows(mapView, "(akpol)"));
    }

    @Test
    public void timelineListsTheStagesInOrder() {
        AppCompatActivity timeline = Robolectric.buildActivity(TimelineViewBintara.class).setup().get();
        ListView stages = timeline.findViewById(R.id.list_timeline);

        assertEquals("TIMELINE BINTARA", String.valueOf(timeline.getSupportActionBar().getTitle()));
        // Nine stages with Rikmin first and PMK last show that the list keeps the stages in their
        // fixed order.
        assertEquals(9, stages.getAdapter().getCount());
        assertEquals("Rikmin", stages.getAdapter().getItem(0));
        assertEquals("PMK", stages.getAdapter().getItem(8));
    }

    @Test
    public void offlineMenuShowsDialogAgainOnEachChange() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the menu find no connection when it starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(MenuTamtamaActivity.class).setup();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertTrue(shows(shadowOf(first).getCustomTitleView(), "Cek Koneksi Jaringan Anda"));
        first.dismiss();

        // After the first dialog is dismissed, a connectivity broadcast must create a new dialog
        // object, so the menu shows the dialog again on every change instead of only once.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
