// Stand-in for a phone: no handset is to be had here, so Robolectric hosts the app (PhoneSession) and
// a person's actions come as text commands on stdin. This main starts the backend stand-in unless
// happyala.api already names a running one, then runs the session.
package phone;

import backend.Backend;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class Phone {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (System.getProperty("robolectric.dependency.dir") == null) {
            // as the pom's argLine: android-all comes from the jar Maven resolved, never from the network
            System.setProperty("robolectric.offline", "true");
            System.setProperty("robolectric.dependency.dir", System.getProperty("maven.repo.local",
                    System.getProperty("user.home") + "/.m2/repository")
                    + "/org/robolectric/android-all/15-robolectric-14663667-2");
        }
        if (System.getProperty("happyala.api") == null) {
            Backend backend = Backend.start(0);
            System.setProperty("happyala.api", backend.url());
        }
        System.out.println("phone: backend at " + System.getProperty("happyala.api"));
        Result result = JUnitCore.runClasses(PhoneSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("phone: stopped by " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
