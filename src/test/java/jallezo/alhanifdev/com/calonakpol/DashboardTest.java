/*
 * Robolectric tests that build the dashboard activity and check what the user sees and where each
 * tap leads. Each test starts from a fresh activity made by dashboard(). Started screens are
 * checked through the shadow activity's queue of started intents, and dialogs and toasts through
 * Robolectric's shadow records. The tests cover four things: the welcome dialog closing, each menu
 * card opening its screen, the contact menu item, and the two-press back exit.
 */
package jallezo.alhanifdev.com.calonakpol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jallezo.alhanifdev.com.calonakpol.view.viewakpol.MenuAkpolActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintara.MenuBintaraActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintaraDakwahIslam.MenuBintaraDakwahIslamActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarabidan.MenuBintaraBidanActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarakimia.MenuBintaraKimiaActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintaramusik.MenuBintaraMusikActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintaraolahraga.MenuBintaraOlahRagaActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarapelayaran.MenuBintaraPelayaranActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarapenerbangan.MenuBintaraPenerbanganActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarapenyidik.MenuBintaraPenyidikActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintaraperawat.MenuBintaraPerawatActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarapolair.MenuBintaraPolairActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarapramugari.MenuBintaraPramugariActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintaratataboga.MenuBintaraTataBogaActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarati.MenuBintaraTiActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewsipss.MenuSipssActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtama.MenuTamtamaActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtamapolair.MenuTamtamaPolairActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * setup() takes the activity through create, start and resume, so the welcome dialog and the
     * card views already exist when this returns.
     */
    private static MenuDasboardActivity dashboard() {
        return Robolectric.buildActivity(MenuDasboardActivity.class).setup().get();
    }

    @Test
    public void welcomeDialogClosesOnItsButton() {
        dashboard();
        // This relies on the dashboard showing its welcome dialog during setup, since
        // getLatestDialog returns the dialog shown most recently.
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());

        welcome.findViewById(R.id.btn_no).performClick();

        assertFalse(welcome.isShowing());
    }

    @Test
    public void eachVisibleCardOpensItsMenu() {
        // Each row pairs a card's view id with the activity class a click on it must start.
        Object[][] cards = {
                {R.id.menu_akpol, MenuAkpolActivity.class},
                {R.id.menu_sipss, MenuSipssActivity.class},
                {R.id.menu_bintara, MenuBintaraActivity.class},
                {R.id.menu_bintara_ti, MenuBintaraTiActivity.class},
                {R.id.menu_bintara_musik, MenuBintaraMusikActivity.class},
                {R.id.menu_bintara_kimia, MenuBintaraKimiaActivity.class},
                {R.id.menu_bintara_penerbangan, MenuBintaraPenerbanganActivity.class},
                {R.id.menu_bintara_pelayaran, MenuBintaraPelayaranActivity.class},
                {R.id.menu_bintara_polair, MenuBintaraPolairActivity.class},
                {R.id.menu_bintara_dakwah_islam, MenuBintaraDakwahIslamActivity.class},
                {R.id.menu_bintara_perawat, MenuBintaraPerawatActivity.class},
                {R.id.menu_bintara_tataboga, MenuBintaraTataBogaActivity.class},
                {R.id.menu_bintara_penyidik, MenuBintaraPenyidikActivity.class},
                {R.id.menu_bintara_olahraga, MenuBintaraOlahRagaActivity.class},
                {R.id.menu_bintara_bidan, MenuBintaraBidanActivity.class},
                {R.id.menu_bintara_pramugari, MenuBintaraPramugariActivity.class},
                {R.id.menu_tamtama, MenuTamtamaActivity.class},
                {R.id.menu_tamtama_polair, MenuTamtamaPolairActivity.class},
        };
        MenuDasboardActivity dashboard = dashboard();
        for (Object[] card : cards) {
            View view = dashboard.findViewById((Integer) card[0]);
            assertEquals(View.VISIBLE, view.getVisibility());
            view.performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent alone. If a click starts nothing, the call returns null and
            // getComponent throws.
            assertEquals(((Class<?>) card[1]).getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
        // The teknologi tekstil card is left out of the table above because it is hidden, not
        // clickable.
        assertEquals(View.GONE, dashboard.findViewById(R.id.menu_bintara_teknologi_tekstil).getVisibility());
    }

    @Test
    public void contactItemOpensContactScreen() {
        MenuDasboardActivity dashboard = dashboard();

        // clickMenuItem returns whether the activity handled the item, so false here means the
        // contact item was not handled.
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.contact));

        assertEquals(Info_Kontak_Activity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstBackOnlyWarnsSecondWithinTwoSecondsLeaves() throws Exception {
        MenuDasboardActivity dashboard = dashboard();

        // The first press must only warn and leave the activity running.
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());

        // Sleeping 2100 ms lets the first press expire. The next press then counts as a new first
        // press and shows a second toast.
        Thread.sleep(2100);
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // This press comes right after the second one, inside the window, so the activity
        // finishes.
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }
}
