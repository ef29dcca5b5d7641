/*
 * Fills sixteen view fields of CommonSettingActivity by id from a source view, and unbind clears
 * the same sixteen. This binding sets no click listeners. Every lookup is required: if an id is
 * missing from the layout, the throw happens when the binding is built, and the message names the
 * field.
 */
package app.zalletix.zpage.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.view.customeview.SwitchButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rong.imkit.R;

/**
 * CommonSettingActivity View绑定初始化
 */
public class CommonSettingActivity_ViewBinding implements Unbinder {
    private CommonSettingActivity target;

    public CommonSettingActivity_ViewBinding(CommonSettingActivity target) {
        // The one-argument form searches the window's decor view, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CommonSettingActivity_ViewBinding(CommonSettingActivity target, View source) {
        // target is stored first so that unbind can null its fields later.
        this.target = target;

        // R in this file is io.rong.imkit.R, so tv_title's id comes from that package. Every other
        // id is qualified with app.zalletix.R explicitly.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Each field from here on is cast to the class passed in (LinearLayout, TextView, Button
        // or SwitchButton), and a view of another type throws instead of binding.
        target.ll_pwd_login = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_pwd_login, "field 'll_pwd_login'", LinearLayout.class);
        target.ll_account_safe = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_account_safe, "field 'll_account_safe'", LinearLayout.class);
        target.ll_account_shake = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_account_shake, "field 'll_account_shake'", LinearLayout.class);
        target.ll_account_foryou = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_account_foryou, "field 'll_account_foryou'", LinearLayout.class);
        target.ll_userpro = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_userpro, "field 'll_userpro'", LinearLayout.class);
        target.ll_privitypro = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_privitypro, "field 'll_privitypro'", LinearLayout.class);
        target.tv_toUpdate = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_toUpdate, "field 'tv_toUpdate'", TextView.class);
        target.ll_version = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_version, "field 'll_version'", LinearLayout.class);
        target.ll_aboutus = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_aboutus, "field 'll_aboutus'", LinearLayout.class);
        target.ll_clear = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_clear, "field 'll_clear'", LinearLayout.class);
        target.tv_total_cache = Utils.findRequiredViewAsType(source, app.zalletix.R.id.tv_total_cache, "field 'tv_total_cache'", TextView.class);
        target.ll_qualifications = Utils.findRequiredViewAsType(source, app.zalletix.R.id.ll_qualifications, "field 'll_qualifications'", LinearLayout.class);
        // lineQualifications is taken as a plain View with no cast, so any view type with this id
        // binds.
        target.lineQualifications = Utils.findRequiredView(source, app.zalletix.R.id.lineQualifications, "field 'lineQualifications'");
        target.btn_logout = Utils.findRequiredViewAsType(source, app.zalletix.R.id.btn_logout, "field 'btn_logout'", Button.class);
        // SwitchButton is the app's own view class, so the view with this id must be that class or
        // one of its subclasses.
        target.videoSwitchButton = Utils.findRequiredViewAsType(source, app.zalletix.R.id.videoSwitchButton, "field 'videoSwitchButton'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        CommonSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeat unbind fail at the null check above rather than run
        // twice.
        this.target = null;

        // Nulling the fields drops the activity's view references after unbinding; the list
        // matches the constructor's lookups one for one.
        target.tv_title = null;
        target.ll_pwd_login = null;
        target.ll_account_safe = null;
        target.ll_account_shake = null;
        target.ll_account_foryou = null;
        target.ll_userpro = null;
        target.ll_privitypro = null;
        target.tv_toUpdate = null;
        target.ll_version = null;
        target.ll_aboutus = null;
        target.ll_clear = null;
        target.tv_total_cache = null;
        target.ll_qualifications = null;
        target.lineQualifications = null;
        target.btn_logout = null;
        target.videoSwitchButton = null;
    }
}
