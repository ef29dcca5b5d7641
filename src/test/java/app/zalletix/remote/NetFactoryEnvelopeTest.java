/*
 * Checks NetFactory's two Retrofit services against the loopback server, one request per test,
 * through Answer, an observer that records success data or the failure code and message. Each
 * Answer then sets a volatile done flag that LoopbackShop.await polls. SERVICE_API is expected to
 * hand on only the envelope's data and route refusals to onFail. SERVICE_API_2 hands on the whole
 * envelope, even for the token error. The token tests cache a token and login state first, then
 * check that the user was logged out and LoginActivity started; the last test also checks a second
 * call starts nothing.
 */
package app.zalletix.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.zalletix.LoopbackShop;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.presenter.ad.StartADModule;
import app.zalletix.zpage.login.LoginActivity;
import app.zalletix.zpage.login.imagesafe.model.BaseResponse;
import app.zalletix.zpage.login.imagesafe.model.CaptchaGetIt;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's two Retrofit services (NetFactory), their interceptors and the observers the
 * presenters use, against the shop stand-in server's real answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NetFactoryEnvelopeTest {

    /** What a presenter's SuccessObserver is handed. */
    static final class Answer<T> extends SuccessObserver<T> {
        T data;
        String code;
        String message;
        /**
         * The callback may run on another thread than the polling test; done is volatile and
         * written last, so once the test reads it as true, the fields written before it are
         * visible too.
         */
        volatile boolean done;

        @Override
        protected void onSuccess(T t) {
            data = t;
            done = true;
        }

        @Override
        protected boolean onFail(String code, String message) {
            this.code = code;
            this.message = message;
            done = true;
            return true;
        }
    }

    @BeforeClass
    public static void server() throws Exception {
        // Runs once, before any test of this class.
        TestShop.url();
    }

    @Test
    public void serviceApiHandsOnTheDataOfASuccessfulEnvelope() throws Exception {
        Answer<BaseResponse<CaptchaGetIt>> answer = new Answer<>();
        // okhttp3's older create(MediaType, String) form; with no charset in the media type the
        // body is sent as UTF-8.
        NetFactory.SERVICE_API
                .getAsync(RequestBody.create(MediaType.parse("application/json"), "{\"captchaType\":\"blockPuzzle\"}"))
                .subscribe(answer);
        LoopbackShop.await("captcha", () -> answer.done);

        // A null code means onFail never ran.
        assertNull(answer.code);
        // Parsed from "data", not from the envelope around it.
        assertTrue(answer.data.isSuccess());
        assertFalse(answer.data.getRepData().getToken().isEmpty());
    }

    @Test
    public void serviceApiRefusalReachesTheObserverWithTheServersCodeAndMessage() throws Exception {
        SMSBody body = new SMSBody();
        // A five-digit phone is refused by the server, which should arrive as code 100400 with its
        // message.
        body.setPhone("12345");
        body.setType(2);
        Answer<SMSBean> answer = new Answer<>();
        NetFactory.SERVICE_API.getMsgCodeNew(body).subscribe(answer);
        LoopbackShop.await("send-sms", () -> answer.done);

        assertNull(answer.data);
        assertEquals("100400", answer.code);
        assertEquals("请输入正确的手机号", answer.message);
    }

    @Test
    public void expiredTokenOnServiceApiLogsTheUserOut() throws Exception {
        // A token the server never issued, so the request is refused as an expired login.
        loggedInWithToken("token-the-server-never-gave");
        Answer<CustomersInfoResult> answer = new Answer<>();
        NetFactory.SERVICE_API.getCustomersInfo().subscribe(answer);
        LoopbackShop.await("my-page", () -> answer.done);

        // On SERVICE_API the token error reaches onFail with TOKEN_ERROR_CODE.
        assertEquals(Constants.TOKEN_ERROR_CODE, answer.code);
        assertLoggedOutToLogin();
    }

    @Test
    public void serviceApi2ReturnsTheWholeEnvelope() throws Exception {
        Answer<BaseResultEntity<List<StartADModule>>> answer = new Answer<>();
        NetFactory.SERVICE_API_2.getStartADPage("1").subscribe(answer);
        LoopbackShop.await("start ads", () -> answer.done);

        // Code and message are read from data itself, showing the envelope was not unwrapped.
        assertEquals("0", answer.data.getCode());
        assertEquals("操作成功", answer.data.getMessage());
        assertEquals(1, answer.data.getData().size());
    }

    /** The envelope client still logs out on 990406, once: the next call carries no token. */
    @Test
    public void expiredTokenOnServiceApi2ComesBackAsEnvelopeAndLogsOutOnce() throws Exception {
        loggedInWithToken("another-stale-token");
        Answer<BaseResultEntity<List<ShoppingCartBean>>> first = new Answer<>();
        NetFactory.SERVICE_API_2.getNewCartList(new HashMap<>()).subscribe(first);
        LoopbackShop.await("cart", () -> first.done);

        // Even the token error arrives through onSuccess as an envelope, so first.data is not null
        // here.
        assertEquals(Constants.TOKEN_ERROR_CODE, first.data.getCode());
        assertEquals("登录已失效，请重新登录", first.data.getMessage());
        assertLoggedOutToLogin();

        Answer<BaseResultEntity<List<ShoppingCartBean>>> second = new Answer<>();
        NetFactory.SERVICE_API_2.getNewCartList(new HashMap<>()).subscribe(second);
        LoopbackShop.await("cart again", () -> second.done);
        // getNextStartedActivity removes the intent it returns; the login intent was taken in
        // assertLoggedOutToLogin, so null proves the second call started no new one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void loggedInWithToken(String token) {
        // Token, customer info and login flag are cached in turn, and the assert confirms
        // LoginManager now sees a login before the request.
        Constants.cacheToken(token);
        Constants.cacheInfo("{\"customerId\":1,\"phone\":\"13800000000\"}");
        Constants.cacheLoginStatus(true);
        assertTrue(LoginManager.getInstance().isLogin());
    }

    private static void assertLoggedOutToLogin() {
        assertFalse(LoginManager.getInstance().isLogin());
        // Both a removed and an emptied token count as logged out.
        assertTrue(Constants.getToken() == null || Constants.getToken().isEmpty());
        // This takes the started intent off the queue, so later checks see only newer starts.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
