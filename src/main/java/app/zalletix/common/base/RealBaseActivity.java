package app.zalletix.common.base;

/**
 * Base of the main screen and the login screen. It adds nothing to BaseActivity: they are
 * BaseActivity screens in every respect, so code that treats the current screen as a
 * BaseActivity (the member code dialog, logout) works for them too.
 */
public class RealBaseActivity extends BaseActivity {
}
