package app.zalletix.common.observable;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.zalletix.center.ToastCenter;

import com.android.net.remote.HttpException;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/**
 * Turns a request failure into an error code and a message the user can read.
 * Server answers (HttpException from the envelope) keep the server's code and message; the other
 * failures get one of the local codes below.
 */
public class NetErrorUtils {

    /** No connection, host not found, connection refused or reset. */
    public static final String CODE_NETWORK = "-1";
    /** The server did not answer in time. */
    public static final String CODE_TIMEOUT = "-2";
    /** The answer could not be read as the expected data. */
    public static final String CODE_PARSE = "-3";
    /** Anything else, including an empty result. */
    public static final String CODE_UNKNOWN = "-4";

    public static final String MSG_NETWORK = "网络连接失败，请检查网络后重试";
    public static final String MSG_TIMEOUT = "网络请求超时，请稍后重试";
    public static final String MSG_PARSE = "数据解析错误";
    public static final String MSG_SERVER = "服务器开小差了，请稍后重试";
    public static final String MSG_UNKNOWN = "请求失败，请稍后重试";

    private NetErrorUtils() {
    }

    /**
     * The server's code for a server answer, "HTTP status" digits for an HTTP failure, otherwise
     * one of the CODE_ constants.
     */
    public static String getErrorCode(Throwable e) {
        if (e instanceof HttpException) {
            String code = ((HttpException) e).getCode();
            return TextUtils.isEmpty(code) ? CODE_UNKNOWN : code;
        }
        if (e instanceof retrofit2.HttpException) {
            return String.valueOf(((retrofit2.HttpException) e).code());
        }
        if (isTimeout(e)) {
            return CODE_TIMEOUT;
        }
        if (isParse(e)) {
            return CODE_PARSE;
        }
        if (isNetwork(e)) {
            return CODE_NETWORK;
        }
        return CODE_UNKNOWN;
    }

    /**
     * The message to show: the server's own message for a server answer, otherwise a plain
     * description of what went wrong.
     */
    public static String getErrorCustomerMsg(Throwable e) {
        if (e instanceof HttpException) {
            String message = e.getMessage();
            return TextUtils.isEmpty(message) ? MSG_UNKNOWN : message;
        }
        if (e instanceof retrofit2.HttpException) {
            return MSG_SERVER;
        }
        if (isTimeout(e)) {
            return MSG_TIMEOUT;
        }
        if (isParse(e)) {
            return MSG_PARSE;
        }
        if (isNetwork(e)) {
            return MSG_NETWORK;
        }
        // A Throwable made by the app with a message of its own (e.g. new Throwable(errorMsg)).
        if (e != null && e.getClass() == Throwable.class && !TextUtils.isEmpty(e.getMessage())) {
            return e.getMessage();
        }
        return MSG_UNKNOWN;
    }

    /**
     * Shows msg as a centred toast, on the main thread whatever thread calls it. An empty message
     * shows nothing.
     */
    public static void showMessage(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastCenter.init().showCenter(msg);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> ToastCenter.init().showCenter(msg));
        }
    }

    private static boolean isTimeout(Throwable e) {
        return e instanceof SocketTimeoutException
                || (e instanceof InterruptedIOException && "timeout".equals(e.getMessage()));
    }

    private static boolean isNetwork(Throwable e) {
        return e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof SSLException || e instanceof IOException;
    }

    private static boolean isParse(Throwable e) {
        // Gson wraps its own failures in JsonParseException (JsonSyntaxException); a malformed
        // stream is an IOException and must be told apart from a network failure.
        return e instanceof JsonParseException || e instanceof JSONException
                || e instanceof MalformedJsonException;
    }
}
