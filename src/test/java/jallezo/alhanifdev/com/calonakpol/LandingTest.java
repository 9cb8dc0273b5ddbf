/*
 * Drives the app's launcher screen under Robolectric against the StubServer, checking the running
 * text, the image slider, the article list, the menu cards and the toast shown when requests fail.
 * Each test begins with startApp, which resets the server's data before launching the activity
 * that the manifest marks as launcher. The screen fills itself from network answers that are
 * handled on the main looper, so the tests poll with waitFor instead of asserting right after
 * setup.
 */
package jallezo.alhanifdev.com.calonakpol;

import static jallezo.alhanifdev.com.calonakpol.TestSupport.launch;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.server;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.started;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.text;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    /**
     * server() must run before the launch, because the first call is what points both service
     * generators at the server the activity will ask.
     */
    private MenuMainLanding startApp() throws Exception {
        server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(launcher);
    }

    private static RecyclerView articles(MenuMainLanding landing) {
        return landing.findViewById(R.id.data_post_list);
    }

    @Test
    public void landingShowsActiveInformationSlidesAndSearchedArticles() throws Exception {
        MenuMainLanding landing = startApp();
        SliderView slider = landing.findViewById(R.id.imageSlider);
        // All of these conditions are awaited together because the articles, slides and running
        // text come from separate requests that may finish in any order; 3 articles and 2 slides
        // are the counts this test expects from the server's data.
        waitFor(() -> articles(landing).getAdapter() != null && articles(landing).getAdapter().getItemCount() == 3
                && slider.getSliderAdapter().getCount() == 2 && !text(landing, R.id.runningText).isEmpty());

        String running = text(landing, R.id.runningText);
        assertTrue(running.contains("Pendaftaran calon anggota Polri dibuka di Biro SDM Polda Kalteng /INFO/ "));
        assertTrue(running.contains("Hasil seleksi dapat dilihat dengan memindai kartu peserta /INFO/ "));
        // An entry containing this phrase must be left out of the running text, so the screen
        // joins only active entries and not every entry it receives.
        assertFalse(running.contains("sudah tidak berlaku"));
        assertTrue(TestSupport.shows(slider, "Slider Item"));
    }

    @Test
    public void tappedArticleOpensItsLinkInCustomTab() throws Exception {
        MenuMainLanding landing = startApp();
        waitFor(() -> articles(landing).getChildCount() == 3);

        // Index 1 is the second row; its click must open that article's own link as a VIEW intent
        // instead of starting an activity of the app.
        articles(landing).getChildAt(1).performClick();

        Intent tab = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://tribratanews.kalteng.polri.go.id/?p=102", Objects.toString(tab.getData()));
    }

    @Test
    public void menuCardsOpenRegistrationSiteAndDashboard() throws Exception {
        MenuMainLanding landing = startApp();

        landing.findViewById(R.id.cv_menu_infopendaftaran).performClick();
        Intent tab = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://penerimaan.polri.go.id/", Objects.toString(tab.getData()));

        landing.findViewById(R.id.cv_menu_nilai).performClick();
        // Unlike the registration card, the score card starts an activity of the app, so the
        // component class name is checked instead of the action.
        assertEquals(MenuDasboardActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedRequestShowsToast() throws Exception {
        // The server is started and then stopped so that every request the activity makes fails to
        // connect.
        server();
        TestSupport.stopServer();
        try {
            Robolectric.buildActivity(MenuMainLanding.class).setup();
            // Any toast ends the wait, so the assertion below also requires that the slider's
            // failure message is the latest one shown.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Gagal Load Image Slider", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarting in finally means later tests in the same JVM find a running server again,
            // on the port remembered from the first start.
            server();
        }
    }
}
