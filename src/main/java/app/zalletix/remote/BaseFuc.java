package app.zalletix.remote;

import app.zalletix.entity.BaseResultEntity;

import com.android.net.remote.HttpException;

import io.reactivex.functions.Function;

/**
 * Unwraps a SERVICE_API_2 result in the stream, as ParserRequestInterceptor does for SERVICE_API:
 * code "0" gives the data, any other code becomes HttpException(code, message) for onError (a "token not valid"
 * code has already logged the user out in TokenErrorInterceptor).
 * RxJava does not allow null items, so a success with no data ends in onError too.
 */
public class BaseFuc<T> implements Function<BaseResultEntity<T>, T> {

    @Override
    public T apply(BaseResultEntity<T> entity) throws Exception {
        String code = entity.getCode();
        if (code != null && !"0".equals(code)) {
            throw new HttpException(code, entity.getMsg());
        }
        return entity.getData();
    }
}
