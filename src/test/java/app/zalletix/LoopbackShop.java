package app.zalletix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.presenter.login.LoginAccountModule;
import app.zalletix.remote.NetFactory;
import app.zalletix.remote.TestShop;

/**
 * Test support (not a test): the shop stand-in on loopback for the app, waiting for the app's
 * answers while the main looper runs, and the visible texts of a screen.
 * One server serves the whole test JVM: the first caller starts it and sets zalletix.server
 * (NetFactory reads it once, when its class is first used); a server given with
 * -Dzalletix.server is used as it is. The server is never stopped before the JVM ends, because
 * NetFactory keeps the address it read.
 */
public final class LoopbackShop {

    /** The customer of shop-data.json that has a password. */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc12345";

    private LoopbackShop() {
    }

    /** The address the app talks to; starts the stand-in server if none was given. */
    public static String url() {
        try {
            return TestShop.url();
        } catch (IOException e) {
            throw new AssertionError("the shop stand-in did not start", e);
        }
    }

    /**
     * Waits up to 20 s (real time) for done, running the main looper and moving its clock on by
     * 100 ms a round, so posted answers and the app's own delays both come due.
     */
    public static void await(Object what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted waiting for " + what);
            }
        }
    }

    /**
     * Leaves the app as a returning customer's phone holds it after an earlier session: logged in
     * with the password through the app's own login call (LoginManager.loginIn keeps the token
     * and customer), not the first start any more.
     */
    public static void returningCustomer() {
        url();
        final LoginResult[] result = new LoginResult[1];
        final Throwable[] error = new Throwable[1];
        NetFactory.SERVICE_API.loginByAccount(new LoginAccountModule(PHONE, PASSWORD))
                .subscribe(r -> result[0] = r, e -> error[0] = e);
        await("the password login", () -> result[0] != null || error[0] != null);
        if (error[0] != null) {
            throw new AssertionError("login refused", error[0]);
        }
        LoginManager.getInstance().loginIn(result[0]);
        LoginManager.getInstance().notifyUser(result[0].getCustomerInfo());
        Constants.cacheIsFirstLoad(false);
    }

    /** The texts of the shown TextViews under root, in drawing order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
