// Backend stand-in (stubs/server): a failed answer, sent as {"code": code, "msg": msg, "data": null}.
package com.jz.stubserver;

/** A request the stand-in answers with a non-success code and a message the app shows. */
public final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** The app's "token invalid" code: it clears the token and opens the login page. */
    public static final int NOT_LOGGED_IN = 1003;
    /** Generic failure code: the app shows the msg. */
    public static final int FAILED = 1001;
    /** Missing required parameter. */
    public static final int BAD_REQUEST = 400;
    /** Unknown id. */
    public static final int NOT_FOUND = 404;

    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int code() {
        return code;
    }

    static ApiError missing(String param) {
        return new ApiError(BAD_REQUEST, "缺少参数 " + param);
    }

    static ApiError notFound(String what) {
        return new ApiError(NOT_FOUND, what + "不存在");
    }

    static ApiError notLoggedIn() {
        return new ApiError(NOT_LOGGED_IN, "请先登录");
    }

    static ApiError failed(String msg) {
        return new ApiError(FAILED, msg);
    }
}
