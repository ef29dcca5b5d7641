/*
 * Stand-in for the maker's com.android.net.remote network library: the error a server answer
 * with a code other than "0" becomes (code and message taken from the {code, message, data}
 * envelope).
 */
package com.android.net.remote;

/**
 * Unchecked, as ParserRequestInterceptor throws it with no throws clause; OkHttp's synchronous call
 * (RxJava2CallAdapterFactory.create()) hands it on to the caller's onError.
 */
public class HttpException extends RuntimeException {

    private final String code;

    public HttpException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "HttpException{code=" + code + ", message=" + getMessage() + "}";
    }
}
