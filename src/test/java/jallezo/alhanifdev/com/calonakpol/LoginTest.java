/*
 * Tests the Tamtama login path from the menu button through splash and QR scan to the score
 * screen, and then session reuse, logout, refresh, the delayed logout timer and comments, ending
 * with the same login for every category. The scanner gets the card it "reads" from a system
 * property that is set before each login and cleared after each test. Robolectric only records
 * started activities, so the tests walk from screen to screen by hand: TestSupport.started takes
 * the recorded intents off the list in order, and launch builds the activity each one names. setUp
 * resets the server so every test starts from its data read again.
 */
package jallezo.alhanifdev.com.calonakpol;

import static jallezo.alhanifdev.com.calonakpol.TestSupport.launch;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.server;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.started;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.text;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.lang.reflect.Field;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerTamtama;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtama.HasilNilaiTamtama;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtama.MenuTamtamaActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtama.ScanTamtama;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtama.SplashTamtama;
import stubserver.StubServer;

/** Login by the QR card, the score screen, its menu and the comment screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Card numbers known to the server: the first can log in, and the second is refused with the
     * "already used" toast as if it were logged in on another phone.
     */
    private static final String REGISTERED = "TAM-18001";
    private static final String LOGGED_IN_ELSEWHERE = "TAM-18002";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
    }

    @After
    public void tearDown() {
        // System properties outlive a single test, so clearing the card here keeps it from
        // reaching the next test's scan.
        System.clearProperty(MaterialBarcodeScanner.CARD_PROPERTY);
    }

    /** Menu, Login, Splash: returns the activity the session manager opened. */
    private static <T extends Activity> T login(String card, Class<T> expected) {
        // The card is set before the click so that it is already in place when the scan screen
        // opens further down the chain.
        System.setProperty(MaterialBarcodeScanner.CARD_PROPERTY, card);
        // The menu is only built and clicked; the splash and the screen after it are launched from
        // the intents the app starts.
        Robolectric.buildActivity(MenuTamtamaActivity.class).setup().get().findViewById(R.id.btn_login).performClick();
        launch(started(SplashTamtama.class));
        // expected is ScanTamtama for a fresh login and HasilNilaiTamtama when a saved session
        // sends the splash straight to the scores.
        return launch(started(expected));
    }

    private static HasilNilaiTamtama scanRegistered() {
        login(REGISTERED, ScanTamtama.class);
        HasilNilaiTamtama scores = launch(started(HasilNilaiTamtama.class));
        // Waiting for both the name and the success toast means the login has finished before
        // callers assert on the saved session.
        waitFor(() -> text(scores, R.id.nama_peserta).equals("Lutfi Hamdani")
                && ShadowToast.showedToast("STATUS BERHASIL"));
        return scores;
    }

    private static String savedNumber() {
        // Reads the registration number from the Tamtama session preferences; null means no
        // session was saved.
        return new SessionManagerTamtama(RuntimeEnvironment.getApplication()).getUserDetails().get("noreg");
    }

    @Test
    public void scanOfRegisteredCardSavesSessionAndShowsScores() {
        HasilNilaiTamtama scores = scanRegistered();

        assertEquals(REGISTERED, savedNumber());
        assertEquals(REGISTERED, text(scores, R.id.nomor_reg_online));
        assertEquals("KALTENG/TAM/001", text(scores, R.id.no_reg_polda));
        assertEquals("78.50", text(scores, R.id.nilai_psi));
        assertEquals("71.25", text(scores, R.id.nilai_psi_2));
        assertEquals("80.40", text(scores, R.id.nilai_jasmani));
        assertEquals("LULUS", text(scores, R.id.nilai_pmk));
    }

    @Test
    public void scanOfCardLoggedInElsewhereIsRefused() {
        login(LOGGED_IN_ELSEWHERE, ScanTamtama.class);
        // A refused scan must save no session, reopen the menu, and start nothing after it.
        waitFor(() -> "USERNAME TELAH DIGUNAKAN".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(savedNumber());
        Intent menu = started(MenuTamtamaActivity.class);
        // Zero flags mean the menu is started plainly, with no task-clearing or other flags.
        assertEquals(0, menu.getFlags());
        // started drained every start recorded up to the menu's, so null here means nothing else
        // was started after it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void scanScreenStaysOpenUntilCardIsRead() {
        // tearDown cleared the card property, so this scan screen opens with no card to read.
        ScanTamtama scan = Robolectric.buildActivity(ScanTamtama.class).setup().get();

        assertFalse(scan.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Another phone logs in with the card between this phone's status check and its update. */
    @Test
    public void refusedStatusUpdateLeavesNoSession() throws Exception {
        // Calling the status check directly, and then marking the card logged in from outside the
        // app before the check's answer is handled, reproduces a second phone winning the race.
        Robolectric.buildActivity(ScanTamtama.class).setup().get().cekStatusLogin(REGISTERED);
        // the check's answer waits on the main thread
        for (long end = System.currentTimeMillis() + 10_000; shadowOf(Looper.getMainLooper()).isIdle()
                && System.currentTimeMillis() < end; ) {
            // Sleeping instead of idling leaves the check's answer queued and unhandled until the
            // update below has run.
            Thread.sleep(5);
        }
        // This synchronous call goes through the same service interface the app uses, so the
        // server sees the card as logged in before the app continues.
        ServiceGenerator.createService(ClientService.class).UpdateStatusLoginTamtama(REGISTERED, "login").execute();

        // The app must then see its own status update refused and show this toast instead of
        // saving a session.
        waitFor(() -> "USERNAME SEDANG DIGUNAKAN".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(savedNumber());
        started(MenuTamtamaActivity.class);
    }

    @Test
    public void loginWithSavedSessionGoesStraightToScores() {
        scanRegistered();

        // The completed scan above left a saved session, so this time the splash is expected to
        // open the scores without a scan.
        HasilNilaiTamtama scores = login(REGISTERED, HasilNilaiTamtama.class);

        waitFor(() -> text(scores, R.id.nama_peserta).equals("Lutfi Hamdani"));
    }

    @Test
    public void logoutClearsSessionOnServerAndPhone() {
        HasilNilaiTamtama scores = scanRegistered();

        // Logout must clear the saved number, finish the scores screen, and return to the menu.
        shadowOf(scores).clickMenuItem(R.id.log_out);
        started(MenuTamtamaActivity.class);

        assertNull(savedNumber());
        assertTrue(scores.isFinishing());
        // logged out on the server too: the same card logs in again
        scanRegistered();
    }

    @Test
    public void refreshOpensScoresAgain() {
        HasilNilaiTamtama scores = scanRegistered();

        // Refresh starts a new scores screen and finishes the current one; the new one loads its
        // data again.
        shadowOf(scores).clickMenuItem(R.id.refresh);

        HasilNilaiTamtama again = launch(started(HasilNilaiTamtama.class));
        assertTrue(scores.isFinishing());
        waitFor(() -> text(again, R.id.nama_peserta).equals("Lutfi Hamdani"));
    }

    /** The refreshed screen's predecessor is paused and destroyed; its logout timer must not fire. */
    @Test
    public void closedScoresScreenLogsNoOneOutLater() throws Exception {
        scanRegistered();
        // A second scores screen is built here so that its lifecycle can be driven all the way to
        // destroy.
        ActivityController<HasilNilaiTamtama> old = Robolectric.buildActivity(HasilNilaiTamtama.class).setup();
        Field waitTime = HasilNilaiTamtama.class.getDeclaredField("WAIT_TIME");
        waitTime.setAccessible(true);
        // The private WAIT_TIME field is shortened to 50 through reflection, so a timer still
        // scheduled would come due well within the one-second sleep below.
        waitTime.setLong(old.get(), 50);

        shadowOf(old.get()).clickMenuItem(R.id.refresh);
        // Refresh followed by pause, stop and destroy is the path a refreshed screen takes when it
        // is replaced.
        old.pause().stop().destroy();
        Thread.sleep(1000);

        // Idling after the sleep runs anything the timer posted; the session must survive and the
        // server's status for the card must still read "fail".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(REGISTERED, savedNumber());
        assertEquals("fail", ServiceGenerator.createService(ClientService.class).GetStatusUserTamtama(REGISTERED)
                .execute().body().getLoginlModelList().get(0).getStatusloginuser());
    }

    @Test
    public void commentIsSentAndEmptyFieldRefused() throws Exception {
        HasilNilaiTamtama scores = scanRegistered();
        shadowOf(scores).clickMenuItem(R.id.saran);
        KomentarActivity komentar = launch(started(KomentarActivity.class));
        EditText field = komentar.findViewById(R.id.input_komentar);

        // Submitting an empty field must set an error on it and send nothing to the server.
        komentar.findViewById(R.id.btn_submit).performClick();
        assertEquals("Kolom Tidak Boleh Kosong", String.valueOf(field.getError()));
        assertTrue(server.comments().isEmpty());

        field.setText("Mohon jadwal jasmani diumumkan lebih awal");
        komentar.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "KOMENTAR TERKIRIM".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps each comment body it receives in a list, so exactly one entry holding
        // the typed text is expected.
        assertEquals("[Mohon jadwal jasmani diumumkan lebih awal]", server.comments().toString());
    }

    /** Each category's Login reaches its own scan screen and, with its card, its own scores. */
    @Test
    public void everyCategoryLogsInToItsOwnScores() throws Exception {
        // Each row holds the category's package suffix, its class-name stem, the card number, and
        // the name its scores screen must show; for example the Tamtama row builds names under
        // view.viewtamtama such as MenuTamtamaActivity.
        String[][] categories = {
                {"viewakpol", "Akpol", "AKP-01001", "Andi Pratama"},
                {"viewsipss", "Sipss", "SIP-02001", "Citra Lestari"},
                {"viewbintara", "Bintara", "BIN-03001", "Eka Saputra"},
                {"viewbintaraDakwahIslam", "BintaraDakwahIslam", "BDI-04001", "Gilang Ramadhan"},
                {"viewbintarabidan", "BintaraBidan", "BBD-05001", "Indah Permata"},
                {"viewbintarakimia", "BintaraKimia", "BKM-06001", "Kevin Hidayat"},
                {"viewbintaramusik", "BintaraMusik", "BMS-07001", "Made Wirawan"},
                {"viewbintaraolahraga", "BintaraOlahRaga", "BOR-08001", "Oki Setiawan"},
                {"viewbintarapelayaran", "BintaraPelayaran", "BPL-09001", "Rizky Maulana"},
                {"viewbintarapenerbangan", "BintaraPenerbangan", "BPN-10001", "Taufik Rahman"},
                {"viewbintarapenyidik", "BintaraPenyidik", "BPY-11001", "Vina Amelia"},
                {"viewbintaraperawat", "BintaraPerawat", "BPR-12001", "Yoga Pradana"},
                {"viewbintarapolair", "BintaraPolair", "BPA-13001", "Agus Salim"},
                {"viewbintarapramugari", "BintaraPramugari", "BPG-14001", "Dina Marlina"},
                {"viewbintaratataboga", "BintaraTataBoga", "BTB-15001", "Fikri Ananda"},
                {"viewbintarateknologitekstil", "BintaraTeknologiTekstil", "BTT-16001", "Hana Safitri"},
                {"viewbintarati", "BintaraTi", "BTI-17001", "Jefri Simanjuntak"},
                {"viewtamtama", "Tamtama", "TAM-18001", "Lutfi Hamdani"},
                {"viewtamtamapolair", "TamtamaPolair", "TPA-19001", "Nur Hasanah"},
        };
        for (String[] category : categories) {
            String pkg = "jallezo.alhanifdev.com.calonakpol.view." + category[0] + ".";
            String hasil = category[1].equals("Akpol") ? "HasilNilaiAkpol" : "HasilNilai" + category[1];
            // Each row sets its own card before the menu click, so that category's scan reads the
            // matching number.
            System.setProperty(MaterialBarcodeScanner.CARD_PROPERTY, category[2]);

            // Class names are assembled from the row, so a category whose classes break the Menu,
            // Splash, Scan and HasilNilai naming fails with ClassNotFoundException.
            Activity menu = Robolectric.buildActivity(screen(pkg + "Menu" + category[1] + "Activity")).setup().get();
            menu.findViewById(R.id.btn_login).performClick();
            launch(started(screen(pkg + "Splash" + category[1])));
            launch(started(screen(pkg + "Scan" + category[1])));
            Activity scores = launch(started(screen(pkg + hasil)));

            waitFor(() -> text(scores, R.id.nama_peserta).equals(category[3]));
            assertEquals(category[2], text(scores, R.id.nomor_reg_online));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(String name) throws ClassNotFoundException {
        // The cast is not checked at run time, so a named class that is not an Activity fails only
        // when Robolectric tries to build it.
        return (Class<? extends Activity>) Class.forName(name);
    }
}
