package app.zalletix;

import android.content.Context;
import android.widget.Toast;

import app.zalletix.remote.NetFactory;

import com.didichuxing.doraemonkit.kit.IKit;

/**
 * The app's own entries in the debug tool (DoraemonKit, installed by App only in debug builds):
 * each shows the server addresses of one kind.
 */
public class Kit {

    private Kit() {
    }

    /**
     * Shows the addresses the app talks to now (after any zalletix.server override).
     */
    public static class UrlDevKit implements IKit {

        @Override
        public int getCategory() {
            return 1;
        }

        @Override
        public int getName() {
            return R.string.app_name;
        }

        @Override
        public int getIcon() {
            return R.drawable.ic_launcher;
        }

        @Override
        public void onClick(Context context) {
            Toast.makeText(context, "接口: " + NetFactory.BASE_URL + "\nH5: " + NetFactory.H5_URL
                    + "\n升级: " + NetFactory.UPDATE_URL, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAppInit(Context context) {
        }
    }

    /**
     * Shows the production addresses the build was made with.
     */
    public static class UrlMasterKit implements IKit {

        @Override
        public int getCategory() {
            return 1;
        }

        @Override
        public int getName() {
            return R.string.app_name;
        }

        @Override
        public int getIcon() {
            return R.drawable.ic_launcher;
        }

        @Override
        public void onClick(Context context) {
            Toast.makeText(context, "接口: " + BuildConfig.URL + "\nH5: " + BuildConfig.H5_URL
                    + "\n升级: " + BuildConfig.UPDATE_URL, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onAppInit(Context context) {
        }
    }
}
