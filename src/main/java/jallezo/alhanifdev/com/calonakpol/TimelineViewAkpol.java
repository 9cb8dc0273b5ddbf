/*
 * Shows the activity_timeline layout under a toolbar whose back arrow closes the screen. The
 * layout is shared with the other timeline screens, so only the title set here tells them apart.
 */
package jallezo.alhanifdev.com.calonakpol;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The selection stages, in the order the score screens show them (layout activity_timeline).
 */
public class TimelineViewAkpol extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timeline);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        // The title is a literal string here, while the contact screen takes its title from a
        // string resource.
        getSupportActionBar().setTitle("TIMELINE AKPOL");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing drops back to the previous screen in the back stack.
                finish();
            }
        });
    }
}
