// Stand-in for a phone, for tests: the same phone as PhoneSession, driven from a Robolectric test instead of
// stdin. Device.boot() starts a fresh backend stand-in in this JVM and the app from its launcher.
package phone;

import android.app.Activity;
import backend.Backend;

public class Device {

    private final PhoneSession session = new PhoneSession();
    private final Backend backend;

    private Device(Backend backend) {
        this.backend = backend;
    }

    public static Device boot() {
        try {
            Backend backend = Backend.start(0);
            System.setProperty("happyala.api", backend.url());
            PhoneSession.echo = false;
            Device device = new Device(backend);
            device.session.boot();
            // the version check answers before the first dialog (update or privacy) or screen shows
            device.screen("-- dialog");
            PhoneSession.printed.setLength(0);
            return device;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs one phone command (screen, tap, type, back, wait, start, pick, lock, ...) and returns what it printed. */
    public String run(String command) {
        PhoneSession.printed.setLength(0);
        session.line(command);
        return PhoneSession.printed.toString();
    }

    /** Runs a command, then waits up to 10 s for what it printed, with what followed, to hold text. */
    public String until(String command, String text) {
        String out = run(command);
        for (int i = 0; i < 20 && !out.contains(text); i++) {
            out += run("wait 0.5");
        }
        return out;
    }

    /** The screen, once it shows text (up to 10 s). */
    public String screen(String text) {
        String screen = run("screen");
        for (int i = 0; i < 20 && !screen.contains(text); i++) {
            run("wait 0.5");
            screen = run("screen");
        }
        return screen;
    }

    public Activity top() {
        return session.topActivity();
    }

    public Backend backend() {
        return backend;
    }
}
