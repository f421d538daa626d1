/*
 * Base for tests that talk to ApiStub. Before each test it starts the stub on a free port and
 * points the app at it through the fzccheng.baseUrl system property; after each test it stops the
 * stub and clears the property. Helpers log in over real HTTP and write the same storage keys the
 * app's callbacks would, read the stub's private maps by reflection, and pump the Robolectric main
 * looper until a condition holds. That pumping is needed because HTTP replies come from other
 * threads and reach the UI only when the looper runs.
 */
package api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonParser;
import com.welmerio.fzccheng.activity.MainActivity;
import com.welmerio.fzccheng.api.StorageHolder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Base of the tests against the stand-in server (stubs/api): it in-process on a free port, a session on it, waiting on the main looper. */
public abstract class StubSession {
    protected ApiStub stub;

    @Before
    public void startStub() throws Exception {
        // Port 0 takes any free port, so baseUrl() is only known after start and is read from the
        // stub each time.
        stub = ApiStub.start(0);
        System.setProperty("fzccheng.baseUrl", stub.baseUrl());
    }

    @After
    public void stopStub() {
        stub.stop();
        System.clearProperty("fzccheng.baseUrl");
    }

    /** Logs in by SMS code and stores token and phone as LoginCallback does; returns the token. */
    protected String logIn(String phone) throws Exception {
        // The code is requested first so the stub holds one in codes for this phone; login then
        // answers JSON whose data.token is pulled out.
        post("get-code", "{\"phone\":\"" + phone + "\"}");
        String reply = post("login-user", "{\"phone\":\"" + phone + "\",\"code\":\"" + stub.codes.get(phone) + "\"}");
        String token = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        StorageHolder.storage.putString("client_token", token);
        StorageHolder.storage.putString("client_test_phone", phone);
        return token;
    }

    /** logIn, plus the phone and user id that the main screen's user answer (UserInfoCallback) stores. */
    protected void logInWithUser(String phone) throws Exception {
        logIn(phone);
        StorageHolder.storage.putString("client_phone", phone);
        // The user id is read from the stub's record, which exists once the login above has
        // registered the phone.
        StorageHolder.storage.putString("client_id", (String) stub.users.get(phone).get("id"));
    }

    protected String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(stub.baseUrl() + "h5judgment/form/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The stand-in's own state (users by phone, sessions by token). */
    @SuppressWarnings("unchecked")
    protected <T> Map<String, T> server(String name) throws Exception {
        // The field is looked up by name and cast unchecked, so a wrong name throws
        // NoSuchFieldException while a wrong T fails only when an element is used.
        Field field = ApiStub.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Map<String, T>) field.get(stub);
    }

    /** The main screen once tab 0 has loaded the user (or failed to). */
    protected static MainActivity launchMain(BooleanSupplier loaded) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(loaded);
        return main;
    }

    protected static boolean userLoaded() {
        // Any stored client_id counts as loaded, whatever its value.
        return StorageHolder.storage.getString("client_id") != null;
    }

    /** Lets HTTP replies reach the main looper until done holds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        waitFor(done, () -> shadowOf(getMainLooper()).idle());
    }

    /** As waitFor, but each round also moves the clock on by 50 ms (animations, smooth scrolls). */
    protected static void waitTicking(BooleanSupplier done) throws InterruptedException {
        waitFor(done, () -> shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50)));
    }

    private static void waitFor(BooleanSupplier done, Runnable round) throws InterruptedException {
        // Up to 3000 rounds of a 10 ms sleep plus one looper pass, about 30 s of sleeping in all;
        // the sleep gives background HTTP threads time to post their replies.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            round.run();
        }
        // Checking once more after the loop makes a timeout fail as an assertion instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    protected static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
