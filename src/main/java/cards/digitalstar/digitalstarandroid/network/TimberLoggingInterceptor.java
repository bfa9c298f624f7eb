/*
 * Passes each request on unchanged and returns the response rebuilt around a fully buffered copy
 * of its body, so the whole body is read into memory before the caller gets it.
 */
package cards.digitalstar.digitalstarandroid.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class TimberLoggingInterceptor  implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        bodyToString(request);

        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();

        // The body can only be read once, so the response is rebuilt with a copy of its bytes,
        // under the original content type.
        byte[] responseBodyBytes = response.body().bytes();
        response = response.newBuilder().body(ResponseBody.create(responseBody.contentType(), responseBodyBytes)).build();

        return response;

    }


    /**
     * Renders a copy of the request's body as UTF-8 text. It returns "1" when there is no body and
     * "did not work" if writing the body fails.
     */
    private static String bodyToString(final Request request){

        String text = "did not work";

        try{
            Request copy = request.newBuilder().build();
            if(copy.body()==null){
                text = "1";
            }else{
                Buffer buffer = new Buffer();
                copy.body().writeTo(buffer);
                text = buffer.readUtf8();
            }


        }
        catch (final IOException e){

        }

        return text;
    }
}
