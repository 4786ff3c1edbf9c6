/*
 * Runs the app's Api classes end to end against a local HTTP backend that is started once for the
 * class, with its url published in the system property happyala.api. The single test runs in
 * order: it sends an SMS code and reads the code the backend kept, tries a wrong code and then the
 * right one, registers, tries a wrong password and then the right one, and finally fetches the
 * profile with the stored login. Callbacks arrive asynchronously, so each step waits in await,
 * which alternates running the main looper with real sleeps until a condition holds or ten seconds
 * pass.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cytador.happyala.BaseAty;
import com.cytador.happyala.api.AuthApi;
import com.cytador.happyala.api.RegApi;
import com.cytador.happyala.api.UserApi;
import com.cytador.happyala.api.VerifyApi;
import com.cytador.happyala.model.AuthOauthLoginModel;
import com.cytador.happyala.model.RegDto;
import com.cytador.happyala.model.RegPostRegisterModel;
import com.cytador.happyala.model.SmsModel;
import com.cytador.happyala.model.UserGetUserModel;
import com.cytador.happyala.usermanager.MyUserManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The app's own Api classes against the backend stand-in: SMS code, register, log in, a call with the token. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BackendTest {
    /**
     * Static because it is created in the class-level set-up and shared by every test in the
     * class.
     */
    private static Backend backend;

    /** A bare screen for the Api classes, which show their progress dialog on a BaseAty. */
    public static class Host extends BaseAty {
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0);
        System.setProperty("happyala.api", backend.url());
    }

    /**
     * Clears the property after the class so that later test classes in the same JVM do not pick
     * up this url.
     */
    @AfterClass
    public static void stopBackend() {
        backend.stop();
        System.clearProperty("happyala.api");
    }

    @Test
    public void registerThenLogIn() {
        // setup() takes the activity through its lifecycle, so it can host the progress dialogs
        // the Api classes show.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        String mobile = "13712345678";

        AtomicReference<SmsModel> sent = new AtomicReference<>();
        new VerifyApi(host).sms(mobile, sent::set);
        await(() -> sent.get() != null);
        // This is read only after the send callback has fired, so the backend already holds a code
        // for this mobile.
        String code = backend.smsCode(mobile);
        assertTrue(code.matches("\\d{4}"));

        AtomicBoolean rejected = new AtomicBoolean();
        AtomicReference<SmsModel> checked = new AtomicReference<>();
        VerifyApi.onVerifyCheckFinishedListener check = new VerifyApi.onVerifyCheckFinishedListener() {
            @Override
            public void verifyCheck(SmsModel model) {
                checked.set(model);
            }

            @Override
            public void verifyErr() {
                rejected.set(true);
            }
        };
        // Picks a guess that cannot match: a real code of 0000 gives the guess 0001, and any other
        // code gives 0000.
        new VerifyApi(host).verifyCheck(mobile, code.equals("0000") ? "0001" : "0000", check);
        await(rejected::get);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        new VerifyApi(host).verifyCheck(mobile, code, check);
        await(() -> checked.get() != null);

        AtomicReference<RegPostRegisterModel> registered = new AtomicReference<>();
        new RegApi(host).register(new RegDto(mobile, "secret1", "secret1"), registered::set);
        await(() -> registered.get() != null);

        AtomicReference<AuthOauthLoginModel> wrong = new AtomicReference<>();
        // A wrong password never calls the listener, so the test waits for the error toast instead
        // and then checks that nothing arrived.
        new AuthApi(host).login(mobile, "secret2", wrong::set);
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(wrong.get());

        AtomicReference<AuthOauthLoginModel> login = new AtomicReference<>();
        new AuthApi(host).login(mobile, "secret1", login::set);
        await(() -> login.get() != null);
        String token = login.get().getData().getAccess_token();
        assertFalse(token == null || token.isEmpty());
        assertNotNull(login.get().getData().getRefresh_token());

        // The login is stored before getUser, which is the authenticated call the flow ends with.
        MyUserManager.getInstance().setUser(host, login.get());
        AtomicReference<UserGetUserModel> user = new AtomicReference<>();
        new UserApi(host).getUser(new UserApi.onGetUserFinishedListener() {
            @Override
            public void getUser(UserGetUserModel model) {
                user.set(model);
            }

            // Left empty; the test waits only for getUser.
            @Override
            public void deal126() {
            }
        });
        await(() -> user.get() != null);
        assertEquals(mobile, user.get().getData().getMobile());
        // Ties the profile to this login by comparing the user id from the login with the one in
        // the profile.
        assertEquals(login.get().getData().getUser_id(), user.get().getData().getUserId());
    }

    /**
     * Real time runs out after 10 s. Each round gives the main looper 20 ms of virtual time, so
     * posted callbacks run, and then sleeps 20 ms of real time so the backend's threads can
     * answer. That makes at most about 500 rounds.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer from the backend in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupted wait is turned into a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
