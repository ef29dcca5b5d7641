package app.zalletix.common.observable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.zalletix.common.base.BaseView;
import app.zalletix.view.customeview.dialog.LoadingDialog;

/**
 * The loading dialog of DialogObserver and BDialogObserver. A screen that is a BaseView shows its
 * own (showLoadingDialog / hintLoadingDialog); any other activity gets a LoadingDialog for the
 * request. Nothing is shown for a finishing activity or a context that is not an activity.
 */
final class LoadingDialogs {

    private LoadingDialogs() {
    }

    /**
     * @return what hide() needs to take the dialog down again, or null when nothing was shown
     */
    static Object show(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        if (context instanceof BaseView) {
            ((BaseView) context).showLoadingDialog();
            return context;
        }
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();
        return dialog;
    }

    static void hide(Object shown) {
        if (shown instanceof BaseView) {
            Activity activity = (Activity) shown;
            if (!activity.isFinishing()) {
                ((BaseView) shown).hintLoadingDialog();
            }
        } else if (shown instanceof Dialog) {
            Dialog dialog = (Dialog) shown;
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
