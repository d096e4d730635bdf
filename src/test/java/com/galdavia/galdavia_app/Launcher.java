/*
 * Runs MainActivity inside Robolectric's sandbox and acts as Dart for one method-channel call from
 * the command line. main splits the arguments into channel, method and JSON, passes them through
 * system properties and runs Runner through JUnit, whose only test method is run. run builds the
 * activity, puts a logging Dart handler on every channel the app registered, sends the call, then
 * pumps the main looper and any started services until a reply arrives or 500 rounds pass. The
 * exit code is 0 only if run completed without a failure.
 */
package com.galdavia.galdavia_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

/**
 * Starts MainActivity under Robolectric and plays the Dart side for one call:
 * Launcher CHANNEL METHOD [JSON]. Prints the reply and every call the app makes to Dart meanwhile.
 */
public class Launcher {
    public static void main(String[] args) throws Exception {
        // The split limit of 3 keeps spaces inside the JSON: "push isPushEnabled {\"a\": 1}" gives
        // the channel, the method and "{\"a\": 1}".
        String[] call = String.join(" ", args).trim().split("\\s+", 3);
        if (call.length < 2) {
            System.err.println("usage: mvn -q exec:exec@launch -Dcall='CHANNEL METHOD [JSON]'");
            System.exit(2);
        }
        // run executes on an instance JUnit creates inside the sandbox, so the call reaches it
        // through system properties rather than fields.
        System.setProperty("launcher.channel", call[0]);
        System.setProperty("launcher.method", call[1]);
        // Without JSON the literal "null" is stored; JSONTokener reads it as JSONObject.NULL, and
        // fromJson turns that into null arguments.
        System.setProperty("launcher.json", call.length > 2 ? call[2] : "null");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Request.runner(new Runner()));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs {@link #run} in Robolectric's sandbox as its one method. */
    public static final class Runner extends RobolectricTestRunner {
        Runner() throws InitializationError {
            super(Launcher.class);
        }

        @Override
        protected List<FrameworkMethod> computeTestMethods() {
            try {
                // Only run is offered as a test method, so JUnit invokes nothing else on Launcher.
                return List.of(new FrameworkMethod(Launcher.class.getMethod("run")));
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected HelperTestRunner getHelperTestRunner(Class<?> type) throws InitializationError {
            return new HelperTestRunner(type) {
                // Collecting no errors lets the helper runner accept Launcher, which is not shaped
                // as an ordinary test class.
                @Override protected void collectInitializationErrors(List<Throwable> errors) {}
            };
        }
    }

    public void run() throws Exception {
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        DartExecutor dart = controller.get().getFlutterEngine().getDartExecutor();
        // Handlers go on before start so that calls the app makes to Dart during start and resume
        // are printed as well; each is answered notImplemented.
        for (String channel : dart.javaHandlers.keySet()) {
            dart.setDartHandler(channel, (c, r) -> {
                System.out.println("app -> Dart: " + channel + " " + c.method + " " + JSONObject.wrap(c.arguments));
                r.notImplemented();
            });
        }
        controller.start().postCreate(null).resume().visible();
        // A one-element array lets the anonymous Result store its reply where the polling loop can
        // see it.
        String[] reply = new String[1];
        Object arguments = fromJson(new JSONTokener(System.getProperty("launcher.json")).nextValue());
        dart.callFromDart(System.getProperty("launcher.channel"), System.getProperty("launcher.method"), arguments,
                new MethodChannel.Result() {
                    @Override public void success(Object r) { reply[0] = "success " + JSONObject.wrap(r); }
                    @Override public void error(String code, String message, Object details) {
                        reply[0] = "error " + code + " " + message + " " + JSONObject.wrap(details);
                    }
                    @Override public void notImplemented() { reply[0] = "notImplemented"; }
                });
        int startId = 0;
        // 500 rounds with a 10 ms sleep each come to about 5 s, the wait named in the final
        // message; the loop ends as soon as a reply is stored.
        for (int i = 0; i < 500 && reply[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric records a started service; it is run here, as the system would.
            for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
                // Each start gets the next start id from 1 up.
                Robolectric.buildService(type, started).create().startCommand(0, ++startId);
            }
            if (reply[0] == null) Thread.sleep(10);
        }
        System.out.println("reply: " + (reply[0] == null ? "none within 5 s" : reply[0]));
        controller.pause().stop().destroy();
    }

    /**
     * Turns parsed org.json values into the maps, lists and scalars that a method channel can
     * carry, recursing through nesting; {"a":[1,null]} becomes a map from "a" to the list [1,
     * null].
     */
    static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) value).get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(fromJson(((JSONArray) value).get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
