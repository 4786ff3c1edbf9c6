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

    public Activity top() {
        return session.topActivity();
    }

    public Backend backend() {
        return backend;
    }
}
