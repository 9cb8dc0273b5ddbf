/*
 * Builds and caches one Retrofit instance for web article requests, with Gson for JSON and
 * five-second connect, read and write timeouts.
 */
package jallezo.alhanifdev.com.calonakpol.helper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorWeb {
    public static String BASE_URL_WEB = "https://tribratanews.kalteng.polri.go.id/wp-json/";
    private static Retrofit retrofit;


    public static Retrofit getRetrofit() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .build();
        // The instance is created on the first call only, with that call's client. Later calls
        // return it unchanged, so edits to BASE_URL_WEB after that point have no effect.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL_WEB)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }


}
