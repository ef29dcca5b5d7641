package app.zalletix.common.observable;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseObserver;

/**
 * Observer for a server call: the result goes to onSuccess; a failure goes to onFail with its
 * code and a readable message (see NetErrorUtils). When onFail returns false (not handled), the
 * message is shown as a toast; return true when the caller shows the error itself. An expired
 * token (990406) is never toasted here: the logout that it causes tells the user.
 */
public class SuccessObserver<T> extends BaseObserver<T> {

    public SuccessObserver() {
    }

    @Override
    public void onError(Throwable e) {
        String code = NetErrorUtils.getErrorCode(e);
        String message = NetErrorUtils.getErrorCustomerMsg(e);
        boolean handled = onFail(code, message);
        if (!handled && !Constants.TOKEN_ERROR_CODE.equals(code)) {
            NetErrorUtils.showMessage(message);
        }
    }

    /**
     * @return true when the failure has been dealt with and no toast is wanted
     */
    protected boolean onFail(String code, String message) {
        return false;
    }
}
