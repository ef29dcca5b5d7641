/*
 * Loads the shared session before the base activity's own creation runs, and only while
 * AppSession.customer is still null, so subclasses can read it during setup.
 */
package app.zalletix.view;

import android.os.Bundle;

import app.zalletix.core.AppSession;

import com.u1city.module.base.BaseActivity;

/**
 * 旧版主要页面的基类：u1city 的 BaseActivity，并在页面创建时读好旧版会话（AppSession），
 * 页面可以直接使用 AppSession.customer 等字段。
 */
public class RealBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (AppSession.customer == null) {
            AppSession.init(this);
        }
        super.onCreate(savedInstanceState);
    }
}
