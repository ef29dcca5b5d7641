/*
 * Part of the stand-in for the shop's server (see ShopServer): a refused request.
 */
package server;

/**
 * Thrown by a handler to answer {"code": code, "message": message} instead of data. Code "0" is
 * success and never used here; "990406" is the app's "token not valid" code.
 */
final class Refusal extends RuntimeException {

    static final String TOKEN_INVALID = "990406";
    static final String BAD_REQUEST = "100400";
    static final String NOT_FOUND = "100404";
    static final String NOT_ANSWERED = "100501";
    static final String BAD_SIGN = "990401";

    final String code;
    /** What the old API answers in Result with the code, or null. */
    final Object result;

    Refusal(String code, String message) {
        this(code, message, null);
    }

    Refusal(String code, String message, Object result) {
        super(message);
        this.code = code;
        this.result = result;
    }

    static Refusal bad(String message) {
        return new Refusal(BAD_REQUEST, message);
    }

    static Refusal notFound(String message) {
        return new Refusal(NOT_FOUND, message);
    }
}
