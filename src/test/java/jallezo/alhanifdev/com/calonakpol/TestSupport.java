package jallezo.alhanifdev.com.calonakpol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.customtabs.ICustomTabsService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGeneratorWeb;
import stubserver.StubServer;

/** The stand-in server shared by all tests, and ways to follow the app from screen to screen. */
final class TestSupport {

    private static StubServer server;
    private static int port;

    private TestSupport() {
    }

    /**
     * The stand-in server, with its data read again; both service generators point at it. Binding
     * to the browser's Custom Tabs service succeeds, and that service answers every call with
     * false or null: it warms nothing up and makes no session.
     */
    static StubServer server() throws IOException {
        Binder browser = new Binder();
        browser.attachInterface(new ICustomTabsService.Default(), ICustomTabsService.DESCRIPTOR);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.chrome", "CustomTabsService"), browser);
        if (server == null) {
            server = StubServer.start(port);
            port = server.port();
            ServiceGenerator.BASE_URL = server.baseUrl();
            ServiceGeneratorWeb.BASE_URL_WEB = server.baseUrl() + "wp-json/";
        }
        server.reset();
        return server;
    }

    /** Stops the server; the next server() starts it again on the same port. */
    static void stopServer() {
        server.stop();
        server = null;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the app starts an activity of the given class; returns the latest such start.
     * Every start seen on the way is taken off the list, so a later call sees only later starts.
     */
    static Intent started(Class<? extends Activity> screen) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (found[0] == null && next.getComponent() != null
                        && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether any TextView under the view shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
