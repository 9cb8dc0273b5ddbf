/*
 * Declares the backend HTTP requests as a Retrofit service interface. Retrofit generates the
 * implementation, and each method only builds a Call that the caller must run with execute() or
 * enqueue(). Most requests are keyed by a registration number: login-status reads, form-encoded
 * status updates and score reads. Map reads all hit one path and differ only in the modelmap value
 * and the model type the reply is converted into. A few methods fetch shared lists, post a comment
 * or list web posts. No state is kept here, and paths are relative, resolving against the base URL
 * of whichever Retrofit instance creates the service.
 */
package jallezo.alhanifdev.com.calonakpol.helper;

import java.util.List;

import jallezo.alhanifdev.com.calonakpol.model.informasi.InformasiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.AkpolModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.KomentarModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.LoginModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintara.BintaraModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintara.LoginModelBintara;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan.BintaraBidanModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan.LoginModelBintaraBidan;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam.BintaraDakwahIslamModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam.LoginModelBintaraDakwahIslam;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarakimia.BintaraKimiaModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarakimia.LoginModelBintaraKimia;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaramusik.BintaraMusikModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaramusik.LoginModelBintaraMusik;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga.BintaraOlahRagaModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga.LoginModelBintaraOlahRaga;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran.BintaraPelayaranModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran.LoginModelBintaraPelayaran;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan.BintaraPenerbanganModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan.LoginModelBintaraPenerbangan;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik.BintaraPenyidikModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik.LoginModelBintaraPenyidik;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat.BintaraPerawatModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat.LoginModelBintaraPerawat;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair.BintaraPolairModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair.LoginModelBintaraPolair;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari.BintaraPramugariModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari.LoginModelBintaraPramugari;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaratataboga.BintaraTataBogaModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaratataboga.LoginModelBintaraTataBoga;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil.BintaraTeknologiTekstilModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil.LoginModelBintaraTeknologiTekstil;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarati.BintaraTiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarati.LoginModelBintaraTi;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.AkpolModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraDakwahIslamModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraKimiaModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraMusikModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraPelayaranModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraPenerbanganModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraPerawatModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraPolairModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraTataBogaModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraTeknologiTekstilModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraTiModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.SipssModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.TamtamaBrimobModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.TamtamaPolairModelMap;
import jallezo.alhanifdev.com.calonakpol.model.modelsipss.LoginModelSipss;
import jallezo.alhanifdev.com.calonakpol.model.modelsipss.SipssModel;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtama.LoginModelTamtama;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtama.TamtamaModel;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair.LoginModelTamtamaPolair;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair.TamtamaPolairModel;
import jallezo.alhanifdev.com.calonakpol.model.persyaratan.PersyaratanModel;
import jallezo.alhanifdev.com.calonakpol.model.slider.SliderModel;
import jallezo.alhanifdev.com.calonakpol.model.webpost.PostArticel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Retrofit's create() builds the implementation from these annotations, so changing a signature
 * here changes the request sent on the wire. The base URL must end in a slash for these relative
 * paths to be appended to it.
 */
public interface ClientService {
    // cekLogin
    @GET("Rest_login_akpol")
    Call<LoginModel> GetStatusUser(@Query("no_reg") String no_reg);
    /**
     * For GetStatusUserBintara("123"), Retrofit sends GET Rest_login_bintara?no_reg=123 against
     * the base URL. A null no_reg drops the parameter instead of sending an empty value, and the
     * JSON reply becomes LoginModelBintara.
     */
    @GET("Rest_login_bintara")
    Call<LoginModelBintara> GetStatusUserBintara(@Query("no_reg") String no_reg);
    /**
     * The Tamtama login read differs from the Bintara one only in path and model type, so adding a
     * group means a new path string plus its own login model.
     */
    @GET("Rest_login_tamtama")
    Call<LoginModelTamtama> GetStatusUserTamtama(@Query("no_reg") String no_reg);
    /**
     * The path joins tamtama and polair with no separator, and the string is sent exactly as
     * written, so it must match the server route character for character.
     */
    @GET("Rest_login_tamtamapolair")
    Call<LoginModelTamtamaPolair> GetStatusUserTamtamaPolair(@Query("no_reg") String no_reg);
    /**
     * Sipss login status, keyed by the registration number alone; the Call only describes the
     * request until execute() or enqueue() runs it.
     */
    @GET("Rest_login_sipss")
    Call<LoginModelSipss> GetStatusUserSipss(@Query("no_reg") String no_reg);
    // GetData nilai
    @GET("Rest_nilai_akpol")
    Call<AkpolModel> GetDataAkpol(@Query("no_reg") String no_reg);
    /**
     * Score reads use the same no_reg query as the login reads, so one registration number drives
     * both. A space in it, as in "A 1", goes out percent-encoded as A%201.
     */
    @GET("Rest_nilai_bintara")
    Call<BintaraModel> GetDataBintara(@Query("no_reg") String no_reg);
    /**
     * Tamtama scores come back as TamtamaModel. A non-2xx reply yields a Response whose body() is
     * null, so callers must check isSuccessful() before reading it.
     */
    @GET("Rest_nilai_tamtama")
    Call<TamtamaModel> GetDataTamtama(@Query("no_reg") String no_reg);
    /**
     * Tamtama Polair scores. If the JSON cannot be mapped onto TamtamaPolairModel, the converter
     * error reaches the caller as a failure rather than as a Response.
     */
    @GET("Rest_nilai_tamtamapolair")
    Call<TamtamaPolairModel> GetDataTamtamaPolair(@Query("no_reg") String no_reg);
    /**
     * Sipss scores, read with a plain GET that has no body. A Call that has been run cannot be run
     * again, so a retry must go through clone().
     */
    @GET("Rest_nilai_sipss")
    Call<SipssModel> GetDataSipss(@Query("no_reg") String no_reg);
    // GetData maps
    @GET("Rest_maps")
    Call<AkpolModelMap> GetDataMapAkpol(@Query("modelmap") String modelmap);
    /**
     * Every map method shares the Rest_maps path, and only the modelmap string tells the requests
     * apart. The declared return type then decides which model the converter fills, so the value
     * passed must match BintaraModelMap.
     */
    @GET("Rest_maps")
    Call<BintaraModelMap> GetDataMapBintara(@Query("modelmap") String modelmap);
    /**
     * Named for Tamtama but typed as TamtamaBrimobModelMap; the return type, not the method name,
     * sets the parsed shape.
     */
    @GET("Rest_maps")
    Call<TamtamaBrimobModelMap> GetDataMapTamtama(@Query("modelmap") String modelmap);
    /**
     * With the same path and parameter as its neighbours, this method differs from
     * GetDataMapTamtama only by return type. Swapping the modelmap value between the two would
     * parse one group's data into the other group's model.
     */
    @GET("Rest_maps")
    Call<TamtamaPolairModelMap> GetDataMapTamtamaPolair(@Query("modelmap") String modelmap);
    /**
     * Sipss map data. With a Gson converter, JSON fields that SipssModelMap lacks are ignored, and
     * model fields absent from the JSON stay null or at their default.
     */
    @GET("Rest_maps")
    Call<SipssModelMap> GetDataMapSipss(@Query("modelmap") String modelmap);
    // GetData Informasi
    @GET("Rest_informasi")
    Call<InformasiModel> GetDataInformasi();
    //Update status Login
    @FormUrlEncoded
    @PUT("rest_login_akpol")
    Call<LoginModel> UpdateStatusLogin(@Field("no_reg") String no_reg,
                                       @Field("stat_log") String stat_log);
    @FormUrlEncoded
    @PUT("rest_login_bintara")
    Call<LoginModelBintara> UpdateStatusLoginBintara(@Field("no_reg") String no_reg,
                                       @Field("stat_log") String stat_log);
    /**
     * Field values are form-encoded, so characters such as & or = inside no_reg cannot split the
     * body into extra fields.
     */
    @FormUrlEncoded
    @PUT("rest_login_tamtama")
    Call<LoginModelTamtama> UpdateStatusLoginTamtama(@Field("no_reg") String no_reg,
                                                   @Field("stat_log") String stat_log);
    @FormUrlEncoded
    @PUT("rest_login_tamtamapolair")
    Call<LoginModelTamtamaPolair> UpdateStatusLoginTamtamaPolair(@Field("no_reg") String no_reg,
                                                   @Field("stat_log") String stat_log);
    /**
     * A null stat_log is left out of the body rather than sent empty, so the server then receives
     * only no_reg.
     */
    @FormUrlEncoded
    @PUT("rest_login_sipss")
    Call<LoginModelSipss> UpdateStatusLoginSipss(@Field("no_reg") String no_reg,
                                                   @Field("stat_log") String stat_log);

    /**
     * Takes no arguments, so every call asks for the same resource, and the whole slider set
     * arrives in one SliderModel. Further down, getAllPost carries its whole query, a page size of
     * 10 and a fixed search term, inside the path string and reads the JSON array into a List.
     */
    @GET("Rest_image_slider")
    Call<SliderModel> GetDataSlider();

    // GetData persyaratan
    @GET("Rest_persyaratan")
    Call<PersyaratanModel> GetDataPersyaratan(@Query("id") String id);
    // insert Komentar
    @FormUrlEncoded
    @POST("rest_komentar")
    Call<KomentarModel> TambahKomentar (@Field("komentar") String komentar);


    //data artikel dari web
    @GET("wp/v2/posts?per_page=10&search=BIRO%20SDM")
    Call<List<PostArticel>>getAllPost();

    // RestloginBintara
    //Rest_login_bintaradakwahislam
    @GET("restlogin/Rest_login_bintaradakwahislam")
    Call<LoginModelBintaraDakwahIslam> GetStatusUserBintaraDakwahIslam(@Query("no_reg") String no_reg);
    /**
     * From here on, each Bintara branch uses one restlogin/ path for both its read and its update,
     * so the server tells them apart by HTTP method alone.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintaradakwahislam")
    Call<LoginModelBintaraDakwahIslam> UpdateStatusLoginBintaraDakwahIslam(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintarabidan
    @GET("restlogin/Rest_login_bintarabidan")
    Call<LoginModelBintaraBidan> GetStatusUserBintaraBidan(@Query("no_reg") String no_reg);
    /**
     * Bintara Bidan update. The branch is carried only by the path, since the body holds just
     * no_reg and stat_log, so a wrong path writes to another branch's endpoint.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintarabidan")
    Call<LoginModelBintaraBidan> UpdateStatusLoginBintaraBidan(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintarakimia
    @GET("restlogin/Rest_login_bintarakimia")
    Call<LoginModelBintaraKimia> GetStatusUserBintaraKimia(@Query("no_reg") String no_reg);
    /**
     * The Kimia update returns LoginModelBintaraKimia, the same type as the Kimia read, so one
     * model must cover both responses.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintarakimia")
    Call<LoginModelBintaraKimia> UpdateStatusLoginBintaraKimia(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintaramusik
    @GET("restlogin/Rest_login_bintaramusik")
    Call<LoginModelBintaraMusik> GetStatusUserBintaraMusik(@Query("no_reg") String no_reg);
    /**
     * With enqueue() on Android, Retrofit delivers the Musik update's callback on the main thread,
     * where the caller may touch views directly.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintaramusik")
    Call<LoginModelBintaraMusik> UpdateStatusLoginBintaraMusik(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintaraolahraga
    @GET("restlogin/Rest_login_bintaraolahraga")
    Call<LoginModelBintaraOlahRaga> GetStatusUserBintaraOlahRaga(@Query("no_reg") String no_reg);
    /**
     * The OlahRaga model names keep their camel-case split while the path stays all lower case.
     * The two are independent, and only the path reaches the server.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintaraolahraga")
    Call<LoginModelBintaraOlahRaga> UpdateStatusLoginBintaraOlahRaga(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintarapelayaran
    @GET("restlogin/Rest_login_bintarapelayaran")
    Call<LoginModelBintaraPelayaran> GetStatusUserBintaraPelayaran(@Query("no_reg") String no_reg);
    /**
     * Pelayaran update. Cancelling the Call before the reply arrives makes an enqueued callback
     * report failure, not success.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintarapelayaran")
    Call<LoginModelBintaraPelayaran> UpdateStatusLoginBintaraPelayaran(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintarapenerbangan
    @GET("restlogin/Rest_login_bintarapenerbangan")
    Call<LoginModelBintaraPenerbangan> GetStatusUserBintaraPenerbangan(@Query("no_reg") String no_reg);
    /**
     * Penerbangan update. A network error or timeout reaches onFailure, while an HTTP error status
     * reaches onResponse with errorBody() set and body() null.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintarapenerbangan")
    Call<LoginModelBintaraPenerbangan> UpdateStatusLoginBintaraPenerbangan(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintarapenyidik
    @GET("restlogin/Rest_login_bintarapenyidik")
    Call<LoginModelBintaraPenyidik> GetStatusUserBintaraPenyidik(@Query("no_reg") String no_reg);
    /**
     * Penyidik update. Both fields are plain Strings, so any numeric status must be turned into
     * text by the caller before the call.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintarapenyidik")
    Call<LoginModelBintaraPenyidik> UpdateStatusLoginBintaraPenyidik(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintaraperawat
    @GET("restlogin/Rest_login_bintaraperawat")
    Call<LoginModelBintaraPerawat> GetStatusUserBintaraPerawat(@Query("no_reg") String no_reg);
    /**
     * Perawat update. Keeping the PUT path identical to the GET path keeps this branch's read and
     * update on the same route.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintaraperawat")
    Call<LoginModelBintaraPerawat> UpdateStatusLoginBintaraPerawat(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintarapolair
    @GET("restlogin/Rest_login_bintarapolair")
    Call<LoginModelBintaraPolair> GetStatusUserBintaraPolair(@Query("no_reg") String no_reg);
    /**
     * Bintara Polair differs from Tamtama Polair above only by the restlogin/ prefix and the
     * bintara part of the path, and the two login models are separate types.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintarapolair")
    Call<LoginModelBintaraPolair> UpdateStatusLoginBintaraPolair(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintarapramugari
    @GET("restlogin/Rest_login_bintarapramugari")
    Call<LoginModelBintaraPramugari> GetStatusUserBintaraPramugari(@Query("no_reg") String no_reg);
    /**
     * Pramugari update. Each call builds a fresh request, and nothing here stores the registration
     * number between the read and the update.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintarapramugari")
    Call<LoginModelBintaraPramugari> UpdateStatusLoginBintaraPramugari(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintaratataboga
    @GET("restlogin/Rest_login_bintaratataboga")
    Call<LoginModelBintaraTataBoga> GetStatusUserBintaraTataBoga(@Query("no_reg") String no_reg);
    /**
     * TataBoga update. The Call type parameter must stay LoginModelBintaraTataBoga for the
     * converter to build that class from the reply.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintaratataboga")
    Call<LoginModelBintaraTataBoga> UpdateStatusLoginBintaraTataBoga(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintarateknologitekstil
    @GET("restlogin/Rest_login_bintarateknologitekstil")
    Call<LoginModelBintaraTeknologiTekstil> GetStatusUserBintaraTeknologiTekstil(@Query("no_reg") String no_reg);
    /**
     * TeknologiTekstil has the longest path here, but it is still relative, so it resolves under
     * the same base URL as every other method.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintarateknologitekstil")
    Call<LoginModelBintaraTeknologiTekstil> UpdateStatusLoginBintaraTeknologiTekstil(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);

    //Rest_login_bintarati
    @GET("restlogin/Rest_login_bintarati")
    Call<LoginModelBintaraTi> GetStatusUserBintaraTi(@Query("no_reg") String no_reg);
    /**
     * Ti update, the last login pair. The score and map reads that follow reuse the same no_reg
     * and modelmap rules as above, under the restnilai/ prefix and the shared Rest_maps path.
     */
    @FormUrlEncoded
    @PUT("restlogin/Rest_login_bintarati")
    Call<LoginModelBintaraTi> UpdateStatusLoginBintaraTi(@Field("no_reg") String no_reg,
                                                             @Field("stat_log") String stat_log);


    // Rest nilai Bintara
    //Data Bintara DakwahIslam
    @GET("restnilai/Rest_nilai_bintaradakwahislam")
    Call<BintaraDakwahIslamModel> GetDataBintaraDakwahIslam(@Query("no_reg") String no_reg);

    // Data Bintara Bidan
    @GET("restnilai/Rest_nilai_bintarabidan")
    Call<BintaraBidanModel> GetDataBintaraBidan(@Query("no_reg") String no_reg);

    // Data Bintara Kimia
    @GET("restnilai/Rest_nilai_bintarakimia")
    Call<BintaraKimiaModel> GetDataBintaraKimia(@Query("no_reg") String no_reg);

    // Data Bintara Musik
    @GET("restnilai/Rest_nilai_bintaramusik")
    Call<BintaraMusikModel> GetDataBintaraMusik(@Query("no_reg") String no_reg);

    // Data Bintara Olahraga
    @GET("restnilai/Rest_nilai_bintaraolahraga")
    Call<BintaraOlahRagaModel> GetDataBintaraOlahRaga(@Query("no_reg") String no_reg);

    // Data Bintara Pelayaran
    @GET("restnilai/Rest_nilai_bintarapelayaran")
    Call<BintaraPelayaranModel> GetDataBintaraPelayaran(@Query("no_reg") String no_reg);

    // Data Bintara Penerbangan
    @GET("restnilai/Rest_nilai_bintarapenerbangan")
    Call<BintaraPenerbanganModel> GetDataBintaraPenerbangan(@Query("no_reg") String no_reg);

    // Data Bintara Penyidik
    @GET("restnilai/Rest_nilai_bintarapenyidik")
    Call<BintaraPenyidikModel> GetDataBintaraPenyidik(@Query("no_reg") String no_reg);

    // Data Bintara Perawat
    @GET("restnilai/Rest_nilai_bintaraperawat")
    Call<BintaraPerawatModel> GetDataBintaraPerawat(@Query("no_reg") String no_reg);

    // Data Bintara Polair
    @GET("restnilai/Rest_nilai_bintarapolair")
    Call<BintaraPolairModel> GetDataBintaraPolair(@Query("no_reg") String no_reg);

    // Data Bintara Pramugari
    @GET("restnilai/Rest_nilai_bintarapramugari")
    Call<BintaraPramugariModel> GetDataBintaraPramugari(@Query("no_reg") String no_reg);

    // Data Bintara TataBoga
    @GET("restnilai/Rest_nilai_bintaratataboga")
    Call<BintaraTataBogaModel> GetDataBintaraTataBoga(@Query("no_reg") String no_reg);

    // Data Bintara TeknologiTekstil
    @GET("restnilai/Rest_nilai_bintarateknologitekstil")
    Call<BintaraTeknologiTekstilModel> GetDataBintaraTeknologiTekstil(@Query("no_reg") String no_reg);

    // Data Bintara TI
    @GET("restnilai/rest_nilai_bintarati")
    Call<BintaraTiModel> GetDataBintaraTi(@Query("no_reg") String no_reg);


    // Model Map Bintara

    // Bintara DakwahIslam
    @GET("Rest_maps")
    Call<BintaraDakwahIslamModelMap> GetDataMapBintaraDakwahIslam(@Query("modelmap") String modelmap);

    // Bintara Kimia
    @GET("Rest_maps")
    Call<BintaraKimiaModelMap> GetDataMapBintaraKimia(@Query("modelmap") String modelmap);

    // Bintara Musik
    @GET("Rest_maps")
    Call<BintaraMusikModelMap> GetDataMapBintaraMusik(@Query("modelmap") String modelmap);

    // Bintara Pelayaran
    @GET("Rest_maps")
    Call<BintaraPelayaranModelMap> GetDataMapBintaraPelayaran(@Query("modelmap") String modelmap);

    // Bintara Penerbangan
    @GET("Rest_maps")
    Call<BintaraPenerbanganModelMap> GetDataMapBintaraPenerbangan(@Query("modelmap") String modelmap);

    // Bintara Perawat
    @GET("Rest_maps")
    Call<BintaraPerawatModelMap> GetDataMapBintaraPerawat(@Query("modelmap") String modelmap);

    // Bintara Polair
    @GET("Rest_maps")
    Call<BintaraPolairModelMap> GetDataMapBintaraPolair(@Query("modelmap") String modelmap);

    // Bintara TataBoga
    @GET("Rest_maps")
    Call<BintaraTataBogaModelMap> GetDataMapBintaraTataBoga(@Query("modelmap") String modelmap);

    // Bintara TeknologiTekstil
    @GET("Rest_maps")
    Call<BintaraTeknologiTekstilModelMap> GetDataMapBintaraTeknologiTekstil(@Query("modelmap") String modelmap);

    // Bintara TI
    @GET("Rest_maps")
    Call<BintaraTiModelMap> GetDataMapBintaraTi(@Query("modelmap") String modelmap);

}
