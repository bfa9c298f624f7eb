package cards.digitalstar.digitalstarandroid.network;

import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services: one per server mode, each on the base URL that Constants holds
 * when it is called, with the locale, screen size, platform and app version sent on every
 * request.
 */
public class ApiService {

    public static <T> T createService(Class<T> serviceClass, Locale locale, String res, String platform, String version) {
        return create(serviceClass, Constants.MAIN_URL, locale, res, platform, version);
    }

    public static <T> T createServiceDeb(Class<T> serviceClass, Locale locale, String res, String platform, String version) {
        return create(serviceClass, Constants.DEV_URL, locale, res, platform, version);
    }

    public static <T> T createServiceInt(Class<T> serviceClass, Locale locale, String res, String platform, String version) {
        return create(serviceClass, Constants.INT_URL, locale, res, platform, version);
    }

    public static <T> T createServiceProd(Class<T> serviceClass, Locale locale, String res, String platform, String version) {
        return create(serviceClass, Constants.PROD_URL, locale, res, platform, version);
    }

    public static <T> T createHelperService(Class<T> serviceClass) {
        return build(serviceClass, Constants.HELPER_URL, new OkHttpClient.Builder());
    }

    private static <T> T create(Class<T> serviceClass, String baseUrl, Locale locale, String res, String platform, String version) {
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request().newBuilder()
                    .header("locale", locale.toString())
                    .header("res", res)
                    .header("platform", platform)
                    .header("version", version == null ? "" : version)
                    .build();
            return chain.proceed(request);
        });
        return build(serviceClass, baseUrl, client);
    }

    private static <T> T build(Class<T> serviceClass, String baseUrl, OkHttpClient.Builder client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.addInterceptor(new TimberLoggingInterceptor()).build())
                .build();
        return retrofit.create(serviceClass);
    }
}
