package com.alteren.rotouch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import shopserver.ShopServer;

/** Test helper: the shop server stand-in in-process, the app pointed at it, and waits for its answers. */
final class TestServer {
    final ShopServer server;

    TestServer() throws Exception {
        server = ShopServer.start(0, Path.of("stubs/shop.json"));
        prefs().edit().putString("DataPath", server.baseUrl()).putBoolean("UseCentralServices", false).commit();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ROTouch", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds (AsyncTask replies land there); fails after 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    void stop() {
        server.stop();
    }
}
