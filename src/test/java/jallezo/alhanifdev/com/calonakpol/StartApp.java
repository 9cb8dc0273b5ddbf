/*
 * Prints what the landing screen shows to standard output: the server address, the screen class,
 * the running text, each slider page's caption and image size, and each article title laid out,
 * then stops the server. It waits with waitFor until the articles, slides and running text have
 * all arrived, because each comes from its own request.
 */
package jallezo.alhanifdev.com.calonakpol;

import static jallezo.alhanifdev.com.calonakpol.TestSupport.launch;
import static jallezo.alhanifdev.com.calonakpol.TestSupport.waitFor;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The host's part of README's start command, not a test: starts the stand-in server, launches the
 * manifest's LAUNCHER activity under Robolectric and prints what the landing screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = TestSupport.server();
        System.out.println("Stand-in server: " + server.baseUrl());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MenuMainLanding landing = launch(launcher);
        RecyclerView articles = landing.findViewById(R.id.data_post_list);
        SliderView slider = landing.findViewById(R.id.imageSlider);
        TextView runningText = landing.findViewById(R.id.runningText);
        // Nothing is printed until all three parts are present, so the output never shows a
        // half-filled screen.
        waitFor(() -> articles.getChildCount() > 0 && slider.getSliderAdapter().getCount() > 0
                && runningText.length() > 0);

        System.out.println("Screen: " + landing.getClass().getSimpleName());
        System.out.println("Running text: " + runningText.getText());
        for (int page = 0; page < slider.getSliderAdapter().getCount(); page++) {
            // The slider shows one page at a time, so each position is selected and its caption
            // and image are read from the views of the current page.
            slider.setCurrentPagePosition(page);
            TextView description = slider.findViewById(R.id.tv_auto_image_slider);
            ImageView image = slider.findViewById(R.id.iv_auto_image_slider);
            // The image loads separately from the caption, so each page waits for a drawable
            // before its size is read.
            waitFor(() -> image.getDrawable() != null);
            System.out.println("Slider page " + (page + 1) + ": " + description.getText() + "(image "
                    + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight() + ")");
        }
        // Only rows the RecyclerView has laid out as children are printed, which can be fewer than
        // the adapter's item count.
        for (int i = 0; i < articles.getChildCount(); i++) {
            TextView title = articles.getChildAt(i).findViewById(R.id.articel_title);
            System.out.println("Article: " + title.getText());
        }
        server.stop();
    }
}
