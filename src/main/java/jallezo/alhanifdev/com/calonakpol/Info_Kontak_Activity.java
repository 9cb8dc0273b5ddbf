/*
 * Shows a static contact layout under a toolbar whose back arrow closes the screen.
 */
package jallezo.alhanifdev.com.calonakpol;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Contact information, opened from the dashboard's options menu.
 */
public class Info_Kontak_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_kontak);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar has to be installed as the support action bar first, or
        // getSupportActionBar() below has nothing to set the title on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.kontak);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns the user to whichever screen started this one.
                finish();
            }
        });
    }
}
