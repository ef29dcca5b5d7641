/*
 * OkHttp interceptor that adds token, signing, channel, version and device-model headers to every
 * outgoing request. Unless disabled, it then unwraps the server's JSON envelope. A non-zero code
 * becomes an HttpException, and a successful body is replaced by its data member, so downstream
 * parsing sees only the payload.
 */
package app.zalletix.remote;

import android.text.TextUtils;

import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.draleria.bussinessutils.utils.DeviceUtils;

import com.android.net.remote.GsonProvider;
import com.android.net.remote.HttpException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ParserRequestInterceptor implements Interceptor {

    private JsonParser parser;
    /**
     * Set at construction; the no-argument constructor sets it to true.
     */
    private volatile boolean isNeedDealResponse;

    public ParserRequestInterceptor() {
        parser = GsonProvider.getInstance().getParser();
        isNeedDealResponse = true;
    }

    public ParserRequestInterceptor(boolean isNeedDealResponse) {
        parser = GsonProvider.getInstance().getParser();
        this.isNeedDealResponse = isNeedDealResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        String token = Constants.getToken();
        String channelNo = App.getContext().getString(R.string.easy_channel_no);

        // Headers go onto a copy of the request; the chain's own request object is left unchanged.
        Request.Builder builder = chain.request().newBuilder();
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("x-qqw-token", token);
        }

        // SignUtil receives the original request, which lacks the headers added here, together
        // with the builder that will actually be sent.
        SignUtil.sign(chain.request(), builder);

        if (!TextUtils.isEmpty(channelNo)) {
            builder.addHeader("x-qqw-channel-no", channelNo);
            builder.addHeader("channelNo", channelNo);
        }

        if (!TextUtils.isEmpty("4.0.6")) {
            builder.addHeader("clentVersion", "4.0.6");
        }

        //客户端类型
        builder.addHeader("clentType", DeviceUtils.getPhoneModel());
        builder.addHeader("x-qqw-client-type", DeviceUtils.getPhoneModel());
        if (!TextUtils.isEmpty(channelNo) && !TextUtils.isEmpty("4.0.6")){
            // For example, channel number abc gives android-abc-4.0.6.
            builder.addHeader("x-qqw-client-version", "android-" + channelNo + "-4.0.6");
        }

        Response response = chain.proceed(builder.build());
        if (isNeedDealResponse) {
            return dealBaseResponse(response);
        }

        return response;
    }

    private Response dealBaseResponse(Response response) {
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            JsonElement json;
            try {
                // A body can be read only once, so it is closed right after parsing; the rebuilt
                // response below carries a new body.
                json = parser.parse(responseBody.charStream());
            } finally {
                responseBody.close();
            }
            // A non-object root, such as an array, fails the call with JsonParseException.
            if (!json.isJsonObject()) {
                throw new JsonParseException("Root is not JsonObject");
            }
            JsonObject jsonObject = json.getAsJsonObject();
            // A response without a code member skips error checking and is treated as a success.
            if (jsonObject.get("code") != null) {
                String code = jsonObject.get("code").getAsString();
                String message = jsonObject.get("message") != null ? jsonObject.get("message").getAsString() : "";
                if (!code.equals("0")) {
                    // token失效处理
                    if(code.equals("990406")){
                        LoginManager.getInstance().dealTokenInvalid();
                    }
                    // The code and message go into the exception; a missing message becomes an
                    // empty string.
                    throw new HttpException(code, message);
                }

            }

            // Falls back to the whole object when data is absent or JSON null. For example,
            // {"code":"0","data":{"id":1}} yields {"id":1}, while {"code":"0","data":null} keeps
            // the full envelope.
            String data = jsonObject.toString();
            if (jsonObject.has("data")) {
                JsonElement dataJson = jsonObject.get("data");
                if (!dataJson.isJsonNull()) {
                    data = dataJson.toString();
                }
            }

            // Keeps the original content type on the rewritten body.
            ResponseBody newBody = ResponseBody.create(responseBody.contentType(), data);
            return response.newBuilder().body(newBody).build();
        } else {
            return response;
        }

    }
}
