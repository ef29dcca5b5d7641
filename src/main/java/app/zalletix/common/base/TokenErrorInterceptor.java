package app.zalletix.common.base;

import android.text.TextUtils;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs the user out when the server answers with code 990406 (token not valid).
 * It sits outside ParserRequestInterceptor: with unwrapping on, the parser has already handled the
 * code and thrown HttpException, so this interceptor only sees the responses that are passed on
 * whole (SERVICE_API_2 and the other clients that keep the envelope). The body is peeked, not
 * consumed, so the caller still reads it. Only a request that carried a token can log the user
 * out, so several expired-token answers in a row log out once.
 */
public class TokenErrorInterceptor implements Interceptor {

    /** Envelopes are small; a larger body (a file download) is not inspected. */
    private static final long MAX_PEEK = 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null || !isJson(body.contentType())) {
            return response;
        }
        String text = response.peekBody(MAX_PEEK).string();
        if (isTokenError(text) && !TextUtils.isEmpty(LoginManager.getInstance().getToken())) {
            LoginManager.getInstance().dealTokenInvalid();
        }
        return response;
    }

    private static boolean isJson(MediaType type) {
        // A missing content type may still carry JSON.
        return type == null || type.subtype().toLowerCase().contains("json") || "text".equals(type.type());
    }

    private static boolean isTokenError(String text) {
        try {
            JsonElement json = new JsonParser().parse(text);
            if (!json.isJsonObject()) {
                return false;
            }
            JsonObject object = json.getAsJsonObject();
            JsonElement code = object.get("code");
            return code != null && code.isJsonPrimitive() && Constants.TOKEN_ERROR_CODE.equals(code.getAsString());
        } catch (RuntimeException e) {
            // Not JSON: nothing to check.
            return false;
        }
    }
}
