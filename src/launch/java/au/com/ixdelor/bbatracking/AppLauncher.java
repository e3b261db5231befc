/*
 * Starts the app end to end outside a device and reports whether Home opens. main sets two system
 * properties, starts StandInServer on stubs/server/shipments.json, then runs Device through
 * JUnitCore, stops the server and turns the JUnit result into the exit code. Device.run resolves
 * the launch intent and starts it with start. It then pumps the main looper and launches each
 * activity the app asks for, until HomeActivity is reached or 30 seconds pass. It draws the last
 * activity's window into a PNG before checking which activity it ended on. The server has to be
 * running before JUnitCore starts, since the app's requests go to it.
 */
package au.com.ixdelor.bbatracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import au.com.ixdelor.bbatracking.presentation.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubs.backend.StandInServer;

/**
 * Starts the app as a user would: the stand-in server, then the manifest's MAIN/LAUNCHER activity
 * on Robolectric, following the screens it opens until Home shows. Prints the activity on screen
 * and saves its screenshot as target/screenshots/home.png.
 */
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        // Retrofit hands its callbacks to the main looper, as on a device, only on a VM named Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        // Both properties are set before JUnitCore runs, so the Robolectric runner already sees
        // them when it starts.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StandInServer server = new StandInServer(new File("stubs/server/shipments.json"), 0);
        server.pointTheAppHere();

        // runClasses blocks until Device finishes and records failures, including the
        // AssertionError from run, in the Result rather than throwing them. The server is
        // therefore stopped after a failed run too.
        Result result = JUnitCore.runClasses(Device.class);
        server.stop();
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // System.exit ends the JVM even if server or Robolectric threads are still alive; 0 means
        // the run passed and 1 that it failed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The Robolectric device the app runs on.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Device {

        @Test
        public void run() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // This intent comes from the manifest's MAIN/LAUNCHER entry; without one it is null
            // and start fails on getComponent.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = start(intent);
            // The deadline is 30000 ms from now, checked once per pass of the loop.
            long end = System.currentTimeMillis() + 30000;
            while (!(activity instanceof HomeActivity) && System.currentTimeMillis() < end) {
                // Runs the work queued on the main looper, such as callbacks posted by the current
                // activity, so it can move on.
                shadowOf(Looper.getMainLooper()).idle();
                // Robolectric only records startActivity calls, so each intent is taken here and
                // launched by hand. Each call removes one intent from that record.
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    activity = start(next);
                }
                // Leaves background threads time to post their results; at 20 ms a pass, the loop
                // makes at most about 1500 passes.
                Thread.sleep(20);
            }
            System.out.println("On screen: " + activity.getClass().getName());

            View screen = activity.getWindow().getDecorView();
            // The size comes from the layout done by setup(); createBitmap throws if either side
            // is 0.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File file = new File("target/screenshots/home.png");
            // The folder is created relative to the working directory, so the file lands under
            // target of wherever the launcher was started.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
            // The screenshot is saved before this check, so a failed run still leaves an image of
            // the screen it stopped on.
            if (!(activity instanceof HomeActivity)) {
                throw new AssertionError("Home did not open");
            }
        }

        private static Activity start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Starting " + activityClass.getName());
            // setup() drives the activity through create, start, resume and making it visible, as
            // a real launch would.
            Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
            // Running the queued tasks now lets work the activity posted during startup, such as
            // starting the next screen, happen before the caller looks.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        }
    }
}
