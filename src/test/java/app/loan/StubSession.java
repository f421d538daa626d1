package app.loan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonParser;
import com.welmerio.fzccheng.activity.MainActivity;
import com.welmerio.fzccheng.api.StorageHolder;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.ApiStub;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Base of the tab tests: the stand-in server in-process, a session on it, waiting on the main looper. */
public abstract class StubSession {
    ApiStub stub;

    @Before
    public void startStub() throws Exception {
        stub = ApiStub.start(0);
        System.setProperty("fzccheng.baseUrl", stub.baseUrl());
    }

    @After
    public void stopStub() {
        stub.stop();
        System.clearProperty("fzccheng.baseUrl");
    }

    /** Logs in by SMS code and stores token and phone as LoginCallback does; returns the token. */
    String logIn(String phone) throws Exception {
        post("get-code", "{\"phone\":\"" + phone + "\"}");
        String reply = post("login-user", "{\"phone\":\"" + phone + "\",\"code\":\"" + stub.codes.get(phone) + "\"}");
        String token = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        StorageHolder.storage.putString("client_token", token);
        StorageHolder.storage.putString("client_test_phone", phone);
        return token;
    }

    String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(stub.baseUrl() + "h5judgment/form/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The stand-in's own state (users by phone, sessions by token). */
    @SuppressWarnings("unchecked")
    <T> Map<String, T> server(String name) throws Exception {
        Field field = ApiStub.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Map<String, T>) field.get(stub);
    }

    /** The main screen once tab 0 has loaded the user (or failed to). */
    static MainActivity launchMain(BooleanSupplier loaded) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(loaded);
        return main;
    }

    static boolean userLoaded() {
        return StorageHolder.storage.getString("client_id") != null;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
