/*
 * Landing screen that starts three network loads from onCreate: a list of web posts, an
 * auto-cycling image slider and a scrolling marquee of information text. Each Retrofit callback
 * wraps its view and list updates in runOnUiThread, so they run on the main thread whichever
 * thread delivers the response. Tapping a post or the info card opens a URL with one shared
 * CustomTabsIntent, built after binding to the Chrome Custom Tabs service. That binding is
 * released in onDestroy only when bindCustomTabsService reported success.
 */
package jallezo.alhanifdev.com.calonakpol;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGeneratorWeb;
import jallezo.alhanifdev.com.calonakpol.model.informasi.Info;
import jallezo.alhanifdev.com.calonakpol.model.informasi.InformasiModel;
import jallezo.alhanifdev.com.calonakpol.model.slider.Slider;
import jallezo.alhanifdev.com.calonakpol.model.slider.SliderAdapter;
import jallezo.alhanifdev.com.calonakpol.model.slider.SliderModel;
import jallezo.alhanifdev.com.calonakpol.model.webpost.ArticelAdapter;
import jallezo.alhanifdev.com.calonakpol.model.webpost.ArticelClickAdapter;
import jallezo.alhanifdev.com.calonakpol.model.webpost.PostArticel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuMainLanding extends AppCompatActivity implements ArticelClickAdapter {
    SliderView sliderView;
    TextView runningText;
    private SliderAdapter adapter;
    RecyclerView myRecyclerView;
    /**
     * Passed to articelAdapter when it is created; GetPostWP appends received posts here and then
     * calls notifyDataSetChanged on the adapter.
     */
    List<PostArticel> postList;
    ArticelAdapter articelAdapter;
    CardView cv_menu_nilai, cv_menu_info;

    CustomTabsSession mCustomTabsSession;
    CustomTabsClient mCustomTabsClient;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Holds the result of bindCustomTabsService; onDestroy unbinds only when it is true, so a
     * failed bind is never unbound.
     */
    boolean mCustomTabsServiceBound;
    CustomTabsIntent mCustomTabsIntent;
    /**
     * Package of the browser whose Custom Tabs service onCreate binds to.
     */
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_main_landing);

        myRecyclerView = (RecyclerView) findViewById(R.id.data_post_list);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The list and adapter must exist before GetPostWP runs, because its callbacks append to
        // postList and attach articelAdapter to the RecyclerView.
        postList = new ArrayList<>();
        articelAdapter = new ArticelAdapter(this, postList, this);

        GetPostWP();

        sliderView = findViewById(R.id.imageSlider);
        runningText = (TextView) findViewById(R.id.runningText);
        cv_menu_nilai = findViewById(R.id.cv_menu_nilai);
        cv_menu_info = findViewById(R.id.cv_menu_infopendaftaran);
        //text berjalan
        runningText.setSelected(true);
        // A marquee only scrolls while the TextView is single-line and selected, hence the
        // setSelected call above; textInformation later appends the text that scrolls.
        runningText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        runningText.setSingleLine(true);

        adapter = new SliderAdapter(this);

        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.THIN_WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Moves to the next slide every 3 seconds, cycling left to right.
        sliderView.setScrollTimeInSec(3);
        sliderView.setAutoCycle(true);
        sliderView.startAutoCycle();

        // Tapping an indicator dot jumps the slider straight to that page index.
        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                sliderView.setCurrentPagePosition(position);
            }
        });

        // Both loads are asynchronous, so the slider and marquee are still empty when onCreate
        // returns and fill in as the callbacks arrive.
        renewItems();
        textInformation();


        cv_menu_nilai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MenuMainLanding.this, MenuDasboardActivity.class);
                startActivity(i);
            }
        });

        cv_menu_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mCustomTabsIntent is assigned further down in onCreate; a click can only be
                // handled after onCreate returns, so the field is set by the time this runs.
                mCustomTabsIntent.launchUrl(MenuMainLanding.this, Uri.parse("https://penerimaan.polri.go.id/"));
            }
        });

        // On connection, warms up the browser process and opens a session; on disconnect only the
        // client reference is cleared.
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                //Pre-warming
                mCustomTabsClient = client;
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mCustomTabsClient = null;
            }
        };

        // Returns whether the bind to the Chrome package succeeded; the flag decides whether
        // onDestroy unbinds.
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);
        // The toolbar shows the page title and is tinted with colorPrimaryDark; this one intent
        // serves both the info card and article taps.
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .build();





    }

    /**
     * Hides the status and navigation bars with immersive flags, then pins the app with lock-task
     * mode; unlockClicked undoes the pinning with stopLockTask.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void modeFullscreen() {
        //membuat mode full Screen
        getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        startLockTask();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    void unlockClicked() {
        stopLockTask();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onResume() {
        super.onResume();
    }

    //Load Data Informasi
    void textInformation(){
        // Requests the information entries through the ServiceGenerator client; enqueue returns at
        // once and the result comes back through the callback.
        Call<InformasiModel> informasiModelCall = ServiceGenerator.createService(ClientService.class).GetDataInformasi();
        informasiModelCall.enqueue(new Callback<InformasiModel>() {
            @Override
            public void onResponse(Call<InformasiModel> call, Response<InformasiModel> response) {
                // A null body, as Retrofit gives for a non-success status, leaves the marquee
                // unchanged. Each entry is appended with a separator, so entries A and B give "A
                // /INFO/ B /INFO/ ".
                if (response.body() != null){
                    InformasiModel data = response.body();

                    List<Info> detail = data.getInformasiModelList();

                    for (Info reqDetail : detail) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.e("Data Informasi :",reqDetail.getInformasi());
                                runningText.append(reqDetail.getInformasi()+" /INFO/ ");
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call<InformasiModel> call, Throwable t) {
                Toast.makeText(MenuMainLanding.this,"Gagal Load Image Slider", Toast.LENGTH_LONG).show();
            }
        });


    }
    //Load data slider image from Json
    void renewItems() {
        // Local list captured by the callback below; the UI-thread runnables add one Slider to it
        // for each received entry.
        final List<Slider> sliderItemList = new ArrayList<>();

        Call<SliderModel> sliderModelCall = ServiceGenerator.createService(ClientService.class).GetDataSlider();
        sliderModelCall.enqueue(new Callback<SliderModel>() {
            @Override
            public void onResponse(Call<SliderModel> call, Response<SliderModel> response) {
                if (response.body() != null){
                    SliderModel data = response.body();
                    final List<Slider> detail = data.getSliderlModelList();

                    Log.e("Data Image", detail.toString());

                    for (final Slider reqDetail : detail) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each new item copies only the image URL of its entry and takes a
                                // fixed description, so three entries yield three items that
                                // differ only in image.
                                Slider sliderItem = new Slider();

                                Log.e("URL IMAGE :",reqDetail.getImage());
                                for (int i = 0; i < detail.size(); i++) {
                                    sliderItem.setDescription("Slider Item ");
                                    sliderItem.setImage(reqDetail.getImage());
                                }

                                sliderItemList.add(sliderItem);
                            }
                        });

                    }
                    // Passes the collected list to the slider adapter so that it replaces the
                    // slides shown.
                    adapter.renewItems(sliderItemList);
                }

            }

            @Override
            public void onFailure(Call<SliderModel> call, Throwable t) {
                Toast.makeText(MenuMainLanding.this,"Gagal Load Image Slider", Toast.LENGTH_LONG).show();
            }
        });
    }


    //Load post articel
    void GetPostWP(){
        // Uses the separate ServiceGeneratorWeb Retrofit instance rather than ServiceGenerator;
        // the response is a list of posts rather than a wrapper model.
        ServiceGeneratorWeb.getRetrofit().create(ClientService.class)
                .getAllPost()
                .enqueue(new Callback<List<PostArticel>>() {
                    @Override
                    public void onResponse(Call<List<PostArticel>> call, Response<List<PostArticel>> response) {
                        Log.e("mainactivy", " response " + response.body());

                        if (response.body() != null){
                            List<PostArticel> detail = response.body();

                            // Each post gets its own runnable that appends it, re-sets the adapter
                            // and calls a full notifyDataSetChanged, so n posts cause n full
                            // refreshes of the list.
                            for (final PostArticel reqDetail : detail) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        Log.e("Data Card View : ", reqDetail.getTitle().toString());
                                        postList.add(reqDetail);
                                        Log.e("Data Jasmani Berkala:", postList.toString());
                                        myRecyclerView.setAdapter(articelAdapter);
                                        articelAdapter.notifyDataSetChanged();
                                    }
                                });

                            }
                        }
                    }
                    // A failed post request shows nothing, and the list simply stays empty.
                    @Override
                    public void onFailure(Call<List<PostArticel>> call, Throwable t) {

                    }

                });
    }

    /**
     * Callback of the ArticelClickAdapter interface; this activity was passed to articelAdapter as
     * that listener in onCreate, and the selected post's link opens in the shared Custom Tab.
     */
    @Override
    public void onArticelSelected(PostArticel articel) {
        mCustomTabsIntent.launchUrl(this, Uri.parse(articel.getLink()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Custom Tabs connection lives as long as this screen.
        if (mCustomTabsServiceBound) {
            unbindService(mCustomTabsServiceConnection);
        }
    }
}
