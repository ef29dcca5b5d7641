/*
 * Resolves the guider behind a scanned code. requestGuiderInfo reads the scanned string as a URI
 * and picks a lookup from its query parameters. The shared HttpCallback then stores the returned
 * guiderAlias and passes the parsed GuideBean to the caller's RequestGuiderInfoCallBack. Callers
 * get beforeRequest just before the request is sent, and doCall only after a successful response
 * that parses.
 */
package app.zalletix.model.modelWork.login;

import android.app.Activity;
import android.net.Uri;

import app.zalletix.api.ApiManager;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.StoreUtils;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.framework.model.analysis.JsonAnalyzer;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

public class RegisterScanModelWork {

    public static void requestGuiderInfo(final Activity activity, String scanUrl, final RequestGuiderInfoCallBack callBack) {
        HttpCallback callback = new HttpCallback(activity, true) {

            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // The alias is saved before parsing, so it is stored even when the data does not
                // parse into a GuideBean and doCall is skipped.
                StoreUtils.saveGuiderAlias(activity, response.getString("guiderAlias"));
                GuideBean guideBean = new JsonAnalyzer<GuideBean>().parse(response.getData(), GuideBean.class);
                if (guideBean != null && callBack != null) {
                    callBack.doCall(guideBean);
                }
            }

            @Override
            public void onFailure(int failureCode) {

            }
        };
        // A null scanUrl sends nothing and fires neither callback.
        if (scanUrl != null) {
            Uri scanUri = Uri.parse(scanUrl);
            if (callBack != null)
                callBack.beforeRequest();
            // Parameters are tried in the order guideId, guideCode, code. For example, a URL whose
            // query is guideCode=AB12 sends getGuiderByCode("AB12", ""). With none of them
            // present, the whole scanned string is sent as the code.
            if (!StringUtils2.isEmpty(scanUri.getQueryParameter("guideId"))) {
                ApiManager.getInstance().getGuiderById("", scanUri.getQueryParameter("guideId"), callback);
            } else if (!StringUtils2.isEmpty(scanUri.getQueryParameter("guideCode"))) {
                ApiManager.getInstance().getGuiderByCode(scanUri.getQueryParameter("guideCode"), "", callback);
            } else if (!StringUtils2.isEmpty(scanUri.getQueryParameter("code"))) {
                ApiManager.getInstance().getGuiderByCode(scanUri.getQueryParameter("code"), "", callback);
            } else {
                ApiManager.getInstance().getGuiderByCode(scanUrl, "", callback);
            }
        }
    }


    public interface RequestGuiderInfoCallBack {
        void beforeRequest();

        /**
         * 数据请求成功后的成功调用，可处理函数体后续调用及页面调整
         */
        public void doCall(GuideBean guideBean);
    }
}
