// Stand-in for a phone (started by Phone.main): Robolectric hosts the app; this session keeps the
// stack of screens, reads a person's actions from stdin, one a line, and prints what would be seen.
//   screen | tap ID|TEXT|ID/TEXT | type ID TEXT | enter ID | back | wait [SECONDS] | shot FILE.png | pick [FILE]
//   camera [FILE] | start CLASS [KEY=VALUE ...] | lock NAME | nolock NAME | lockreport NAME STATUS... | bluetooth on|off | rotate | quit
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewRootImpl;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import lock.LockStandIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives an app under Robolectric as a person would use a phone. run reads commands from standard
 * input, line hands each to command, and settle then idles the main looper and mirrors the
 * activities the app started or finished onto its own stack of Screen records, resuming the new
 * top and delivering stored results before its onResume. Everything shown goes through say, which
 * prints when echo is set and always appends to printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneSession {

    private static final String PKG = "com.cytador.happyala";

    /** One activity on the stack, who started it, and the results waiting for its next resume. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Screen caller;
        int requestCode;
        boolean stopped;
        Object permissions;
        List<Object[]> results = new ArrayList<>();
    }

    private final List<Screen> stack = new ArrayList<>();
    private Application app;
    private Activity log;          // any activity: its shadow reads the app's started-activity log
    private Screen pickFor;        // the screen waiting for a picked file or photo
    private int pickCode;
    private Intent pickIntent;
    private int toastsSeen;
    private final Set<String> locks = new LinkedHashSet<>();

    @Test
    public void run() throws Exception {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                say("> " + line);
                break;
            }
            line(line);
            System.out.flush();
        }
    }

    /** Turns the phone on and starts the app's launcher. */
    void boot() {
        app = RuntimeEnvironment.getApplication();
        // a phone with Bluetooth LE, a camera and location on, Bluetooth on as near its lock
        for (String feature : new String[] {PackageManager.FEATURE_BLUETOOTH, PackageManager.FEATURE_BLUETOOTH_LE,
                PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_ANY}) {
            shadowOf(app.getPackageManager()).setSystemFeature(feature, true);
        }
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter.getDefaultAdapter().enable();
        PhoneCamera.forget();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(PKG);
        say("start " + launch.getComponent().getClassName());
        try {
            push(launch, null, -1);
            settle();
        } catch (Throwable t) {
            crash(t);
        }
        toasts();
    }

    /** Runs one command as a person would, then shows what changed. */
    void line(String line) {
        say("> " + line);
        try {
            command(line);
            settle();
        } catch (Throwable t) {
            crash(t);
        }
        toasts();
    }

    Activity topActivity() {
        return top() == null ? null : top().activity;
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "screen":
                screen();
                break;
            case "tap":
                tap(arg);
                break;
            case "type":
                String[] t = arg.split(" ", 2);
                EditText v = textField(t[0]);
                if (v == null) {
                    break;
                }
                String text = t.length > 1 ? t[1] : "";
                v.requestFocus();
                v.setText(text);
                v.setSelection(v.getText().length());
                break;
            case "enter":
                // the action key of the field's keyboard (search, send, done, ...), as its imeOptions name it
                EditText field = textField(arg);
                if (field != null) {
                    field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
                }
                break;
            case "camera":
                // the camera sees the picture in this file from now on; alone, the usual face again
                try {
                    PhoneCamera.show(arg.isEmpty() ? null : arg);
                } catch (java.io.IOException e) {
                    say("no picture " + arg);
                    break;
                }
                say(arg.isEmpty() ? "[camera: the usual face]" : "[camera: " + arg + "]");
                break;
            case "back":
                back();
                break;
            case "wait":
                long steps = Math.round((arg.isEmpty() ? 1 : Double.parseDouble(arg)) * 50);
                for (long i = 0; i < steps; i++) {
                    PhoneCamera.frames();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    settle();
                    Thread.sleep(20);
                }
                break;
            case "shot":
                shot(arg);
                break;
            case "pick":
                pick(arg);
                break;
            case "start":
                start(arg.split("\\s+"));
                break;
            case "lock":
                // a lock advertising as arg ("PREFIX:code", or "*PREFIX:code" not yet activated) comes in range
                LockStandIn.put(arg);
                locks.add(arg);
                say("[lock " + arg + " in range" + (BluetoothAdapter.getDefaultAdapter().isEnabled()
                        ? "]" : ", but the phone's Bluetooth is off]"));
                break;
            case "lockreport":
                // the lock's next answer reports these statuses in turn (its Wi-Fi setup: 0301 0303 0000)
                String[] r = arg.split("\\s+");
                LockStandIn.get(r[0]).report(Arrays.copyOfRange(r, 1, r.length));
                say("[lock " + r[0] + " will report " + String.join(" ", Arrays.copyOfRange(r, 1, r.length)) + "]");
                break;
            case "nolock":
                LockStandIn.remove(arg);
                locks.remove(arg);
                say("[lock " + arg + " out of range]");
                break;
            case "bluetooth":
                bluetooth(arg.equals("on"));
                break;
            case "rotate":
                // the phone turns: the screen in front is built again from its saved state, as Android does
                Configuration turned = new Configuration(top().activity.getResources().getConfiguration());
                turned.orientation = turned.orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
                top().controller.configurationChange(turned).visible();
                top().activity = top().controller.get();
                break;
            default:
                say("commands: screen, tap ID|TEXT, type ID TEXT, enter ID, back, wait [SECONDS], shot FILE.png, pick [FILE],"
                        + " camera [FILE], start CLASS [KEY=VALUE ...], lock NAME, nolock NAME, lockreport NAME STATUS..., bluetooth on|off, rotate, quit");
        }
    }

    // ---- the stack of screens

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent, Screen caller, int requestCode) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Screen below = top();
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        Screen s = new Screen();
        s.caller = caller;
        s.requestCode = requestCode;
        try {
            s.controller = Robolectric.buildActivity(cls, intent);
            s.activity = s.controller.get();
            stack.add(s);
            s.controller.setup();
        } catch (Throwable t) {
            stack.remove(s);
            if (below != null && !below.stopped) {
                below.controller.resume();
            }
            throw t;
        }
        if (log == null) {
            log = s.activity;
        }
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
    }

    /** Runs what is due on the main thread, then follows started and finished activities. */
    private void settle() throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult r; log != null
                    && (r = shadowOf(log).getNextStartedActivityForResult()) != null; ) {
                started.add(0, r);
            }
            for (ShadowActivity.IntentForResult r : started) {
                started(r.intent, r.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.isFinishing()) {
                    pop(i);
                    changed = true;
                }
            }
            Screen top = top();
            if (top == null) {
                return;
            }
            if (top.stopped) {
                resume(top);
                changed = true;
            }
            ShadowActivity.PermissionsRequest p = shadowOf(top.activity).getLastRequestedPermission();
            if (p != null && p != top.permissions) {
                // the person allows what the app asks for
                top.permissions = p;
                shadowOf(app).grantPermissions(p.requestedPermissions);
                // Every permission request is granted in full with no choice shown, unlike
                // Android, which shows a system dialog where the person may deny some or all of
                // it; granted stays all zeros, the value of PackageManager.PERMISSION_GRANTED, so
                // each permission reads as allowed.
                int[] granted = new int[p.requestedPermissions.length];
                say("[permission asked, allowed: " + String.join(", ", p.requestedPermissions) + "]");
                top.activity.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, granted);
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    private void started(Intent intent, int requestCode) throws Exception {
        Screen caller = top();
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && PKG.equals(ri.activityInfo.packageName)) {
                cn = new ComponentName(PKG, ri.activityInfo.name);
                intent = new Intent(intent).setComponent(cn);
            }
        }
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            return;   // answered below, as the person allows it
        }
        // An intent for another app never starts anything here: only pickers, camera captures and
        // the Bluetooth enable request get an answer, and any other such intent, even one started
        // for a result, brings no onActivityResult, whereas on Android the other app would run and
        // the caller would hear back when it ends.
        if (cn == null || !PKG.equals(cn.getPackageName())) {
            say("[leaves the app] " + describe(intent));
            Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction())
                    ? (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
            String action = inner == null ? null : inner.getAction();
            if (requestCode >= 0 && caller != null && (Intent.ACTION_GET_CONTENT.equals(action)
                    || Intent.ACTION_PICK.equals(action) || MediaStore.ACTION_IMAGE_CAPTURE.equals(action))) {
                pickFor = caller;
                pickCode = requestCode;
                pickIntent = inner;
                say("[a picker is open: answer with pick FILE]");
            } else if (requestCode >= 0 && caller != null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(action)) {
                // The request is granted at once with RESULT_OK, where Android asks the person in
                // a system dialog and may answer RESULT_CANCELED.
                say("[asks to turn Bluetooth on: allowed]");
                bluetooth(true);
                result(caller, requestCode, Activity.RESULT_OK, null);
            }
            return;
        }
        // Only CLEAR_TASK and CLEAR_TOP are read; launch modes and FLAG_ACTIVITY_SINGLE_TOP are
        // ignored, so a new instance is always built and onNewIntent is never called, unlike
        // Android, which reuses the activity already on top, or the one cleared down to, in those
        // cases.
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Screen s : stack) {
                s.activity.finish();
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.getClass().getName().equals(cn.getClassName())) {
                    for (int j = i; j < stack.size(); j++) {
                        stack.get(j).activity.finish();
                    }
                    break;
                }
            }
        }
        say("[opens " + cn.getShortClassName() + "]");
        push(intent, caller, requestCode);
    }

    private void pop(int i) {
        Screen s = stack.remove(i);
        s.controller.close();
        if (s.caller != null && s.requestCode >= 0 && stack.contains(s.caller)) {
            ShadowActivity sa = shadowOf(s.activity);
            s.caller.results.add(new Object[] {s.requestCode, sa.getResultCode(), sa.getResultIntent()});
        }
        if (pickFor == s) {
            pickFor = null;
        }
        say("[closes " + s.activity.getClass().getSimpleName() + "]");
        if (stack.isEmpty()) {
            say("[the app is closed: start CLASS opens it again]");
        }
    }

    /** onRestart, onStart, waiting results (onActivityResult), onResume, as a phone does it. */
    private void resume(Screen s) {
        s.controller.restart();
        s.stopped = false;
        for (Object[] r : s.results) {
            shadowOf(s.activity).internalCallDispatchActivityResult(null, (Integer) r[0], (Integer) r[1], (Intent) r[2]);
        }
        s.results.clear();
        s.controller.resume();
        say("[back on " + s.activity.getClass().getSimpleName() + "]");
    }

    /** A result from outside the app (picker, camera, system dialog) to a screen that stayed in front. */
    private void result(Screen s, int requestCode, int resultCode, Intent data) {
        if (top() == s) {
            s.controller.pause();
            shadowOf(s.activity).internalCallDispatchActivityResult(null, requestCode, resultCode, data);
            s.controller.resume();
        } else {
            s.results.add(new Object[] {requestCode, resultCode, data});
        }
    }

    /** The phone's Bluetooth switch: the app hears the change, and locks in range are heard again. */
    private void bluetooth(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int before = adapter.getState();
        if (on) {
            adapter.enable();
        } else {
            adapter.disable();
        }
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, before).putExtra(BluetoothAdapter.EXTRA_STATE, adapter.getState()));
        for (String name : on ? locks : Collections.<String>emptySet()) {
            LockStandIn.put(name);
        }
        say("[Bluetooth " + (on ? "on" : "off") + "]");
    }

    private void start(String[] args) throws Exception {
        String name = args[0];
        List<String> candidates = new ArrayList<>();
        candidates.add(name);
        candidates.add(PKG + "." + name);
        for (ActivityInfo ai : app.getPackageManager().getPackageInfo(PKG, PackageManager.GET_ACTIVITIES).activities) {
            if (ai.name.endsWith("." + name)) {
                candidates.add(ai.name);
            }
        }
        for (URL u : Collections.list(ClassLoader.getSystemClassLoader().getResources(PKG.replace('.', '/')))) {
            if (!u.getProtocol().equals("file")) {
                continue;
            }
            Path root = Paths.get(u.toURI()).getParent().getParent().getParent();
            try (Stream<Path> files = Files.walk(Paths.get(u.toURI()))) {
                files.filter(f -> f.getFileName().toString().equals(name + ".class")).forEach(f -> candidates.add(
                        root.relativize(f).toString().replace(".class", "").replace(File.separatorChar, '.')));
            }
        }
        for (String c : candidates) {
            Class<?> cls;
            try {
                cls = Class.forName(c);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (Activity.class.isAssignableFrom(cls)) {
                Intent intent = new Intent().setClassName(PKG, cls.getName());
                for (int i = 1; i < args.length; i++) {
                    String[] kv = args[i].split("=", 2);
                    intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
                }
                say("[opens " + cls.getSimpleName() + "]");
                push(intent, null, -1);
                return;
            }
        }
        say("no activity " + name);
    }

    // ---- what a person does

    private void tap(String key) {
        View v = find(key);
        if (v == null) {
            say("nothing to tap: " + key);
            return;
        }
        for (View t = v; t != null; ) {
            ViewParent p = t.getParent();
            if (!t.hasOnClickListeners() && p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(t);
                list.performItemClick(t, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (t.hasOnClickListeners() || t.isClickable() || p instanceof RecyclerView) {
                v = t;
                break;
            }
            t = p instanceof View ? (View) p : null;
        }
        if (!v.isEnabled()) {
            say("(" + name(v) + " is disabled: nothing happens)");
        } else if (v.isClickable()) {
            shadowOf(v).checkedPerformClick();
        } else {
            v.performClick();
        }
    }

    private void back() {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View r = roots.get(i);
            if ((((WindowManager.LayoutParams) r.getLayoutParams()).flags
                    & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) {
                continue;
            }
            long now = SystemClock.uptimeMillis();
            r.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            r.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            return;
        }
    }

    private void pick(String path) throws Exception {
        if (pickFor == null) {
            say("no picker is open");
            return;
        }
        Screen s = pickFor;
        pickFor = null;
        if (path.isEmpty()) {
            say("[picker cancelled]");
            result(s, pickCode, Activity.RESULT_CANCELED, null);
            return;
        }
        File file = new File(path).getAbsoluteFile();
        if (!file.isFile()) {
            pickFor = s;
            say("no file " + file);
            return;
        }
        Intent data = new Intent().setData(Uri.fromFile(file));
        Uri out = pickIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(pickIntent.getAction()) && out != null) {
            // the camera writes the photo where the app asked and answers without data
            try (OutputStream os = app.getContentResolver().openOutputStream(out)) {
                Files.copy(file.toPath(), os);
            }
            data = null;
        }
        say("[picked " + (data == null ? out : data.getData()) + "]");
        result(s, pickCode, Activity.RESULT_OK, data);
    }

    // ---- what a person sees

    private void screen() {
        Screen top = top();
        if (top == null) {
            say("(home screen: the app is closed)");
            return;
        }
        StringBuilder b = new StringBuilder();
        for (Screen s : stack) {
            b.append(b.length() == 0 ? "" : " > ").append(s.activity.getClass().getSimpleName());
        }
        say("== " + top.activity.getClass().getName() + "   (stack: " + b + ")");
        View decor = top.activity.getWindow().getDecorView();
        for (View r : roots()) {
            int type = ((WindowManager.LayoutParams) r.getLayoutParams()).type;
            if (r != decor) {
                say(type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                        && type <= WindowManager.LayoutParams.LAST_SUB_WINDOW ? "-- popup" : "-- dialog");
            }
            list(r, 1);
        }
    }

    private void list(View v, int depth) {
        if (!visible(v)) {
            return;
        }
        String line = line(v);
        if (line != null) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                b.append("  ");
            }
            say(b + line);
            depth++;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                list(((ViewGroup) v).getChildAt(i), depth);
            }
        }
    }

    /** One view as a line (id, kind, text, state), or null for a plain container. */
    private String line(View v) {
        String id = name(v);
        CharSequence text = null;
        String more = "";
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            text = tv.getText();
            if (tv.getTransformationMethod() instanceof PasswordTransformationMethod) {
                text = text.toString().replaceAll(".", "•");
            }
            if (v instanceof EditText && text.length() == 0 && tv.getHint() != null) {
                more += " hint=\"" + tv.getHint() + "\"";
            }
        }
        if (v instanceof AdapterView) {
            more += " (" + ((AdapterView<?>) v).getCount() + " items)";
        } else if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            more += " (" + ((RecyclerView) v).getAdapter().getItemCount() + " items)";
        }
        ViewParent p = v.getParent();
        boolean tappable = v.hasOnClickListeners() || p instanceof AdapterView || p instanceof RecyclerView;
        boolean shown = (text != null && text.length() > 0) || tappable || v instanceof Checkable
                || v instanceof EditText || v instanceof AdapterView || v instanceof RecyclerView
                || (id != null && !(v instanceof ViewGroup) && !(v instanceof Space)) || v.getContentDescription() != null;
        if (!shown) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        if (id != null) {
            b.append('#').append(id).append(' ');
        }
        Class<?> c = v.getClass();
        while (c.getSimpleName().isEmpty()) {
            c = c.getSuperclass();
        }
        b.append(c.getSimpleName().replaceFirst("^AppCompat", ""));
        if (text != null && (text.length() > 0 || !more.isEmpty() || v instanceof EditText)) {
            String cut = text.length() > 160 ? text.subSequence(0, 160) + "…(" + text.length() + " chars)" : text.toString();
            b.append(" \"").append(cut.replace("\n", "\\n")).append('"');
        }
        b.append(more);
        if (v.getContentDescription() != null) {
            b.append(" desc=\"").append(v.getContentDescription()).append('"');
        }
        if (v instanceof Checkable) {
            b.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
        }
        if (v.isSelected()) {
            b.append(" [selected]");
        }
        if (!v.isEnabled()) {
            b.append(" [disabled]");
        }
        if (tappable) {
            b.append(" [tap]");
        }
        return b.toString();
    }

    private void toasts() {
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toastsSeen < shown.size(); toastsSeen++) {
            Toast toast = shown.get(toastsSeen);
            String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
            if (text == null && toast.getView() != null) {
                StringBuilder b = new StringBuilder();
                texts(toast.getView(), b);
                text = b.toString().trim();
            }
            say("toast: \"" + text + "\"");
        }
    }

    private void texts(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    private void shot(String path) throws Exception {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        View decor = top() == null ? null : top().activity.getWindow().getDecorView();
        for (View r : roots()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) r.getLayoutParams();
            Rect at = new Rect(0, 0, r.getWidth(), r.getHeight());
            if (r != decor) {
                Gravity.apply(lp.gravity, r.getWidth(), r.getHeight(), new Rect(0, 0, dm.widthPixels, dm.heightPixels),
                        lp.x, lp.y, at, View.LAYOUT_DIRECTION_LTR);
            }
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            canvas.save();
            canvas.translate(at.left, at.top);
            r.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("[saved " + new File(path).getAbsolutePath() + " " + dm.widthPixels + "x" + dm.heightPixels + "]");
    }

    // ---- finding views

    /** The top activity's windows, bottom first: its own, then dialogs and popups. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) {
            Activity a = top().activity;
            for (ViewRootImpl r : WindowManagerGlobal.getInstance().getRootViews(a.getWindow().getAttributes().token)) {
                if (r.getView() != null && r.getView().getVisibility() == View.VISIBLE) {
                    roots.add(r.getView());
                }
            }
            if (roots.isEmpty()) {
                roots.add(a.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The text field ID on screen, or null (and says so). */
    private EditText textField(String id) {
        View v = find(id);
        if (!(v instanceof EditText)) {
            say("no text field " + id);
            return null;
        }
        return (EditText) v;
    }

    /** By id entry name or exact text, topmost window first; "ID/KEY" looks for KEY inside the view ID. */
    private View find(String key) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), key);
            if (v != null) {
                return v;
            }
        }
        int slash = key.indexOf('/');
        View within = slash > 0 ? find(key.substring(0, slash)) : null;
        return within == null ? null : find(within, key.substring(slash + 1));
    }

    private View find(View v, String key) {
        if (!visible(v)) {
            return null;
        }
        if (key.equals(name(v)) || (v instanceof TextView && key.equals(((TextView) v).getText().toString()))
                || key.equals(String.valueOf(v.getContentDescription()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Visible, and on the current page when inside a ViewPager. */
    private boolean visible(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) v.getParent();
            pager.computeScroll();   // a page scroll moves on as frames are drawn, which nothing here does
            int left = v.getLeft() - pager.getScrollX();
            return left < pager.getWidth() && left + v.getWidth() > 0;
        }
        return true;
    }

    private String name(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private String describe(Intent intent) {
        StringBuilder b = new StringBuilder();
        b.append("action=").append(intent.getAction());
        if (intent.getData() != null) {
            b.append(" data=").append(intent.getData());
        }
        if (intent.getType() != null) {
            b.append(" type=").append(intent.getType());
        }
        if (intent.getComponent() != null) {
            b.append(" component=").append(intent.getComponent().flattenToShortString());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String k : extras.keySet()) {
                Object v = extras.get(k);
                b.append(' ').append(k).append('=').append(v instanceof Intent ? "{" + describe((Intent) v) + "}"
                        : v instanceof Object[] ? Arrays.toString((Object[]) v) : v);
            }
        }
        return b.toString();
    }

    private void crash(Throwable t) {
        say("CRASH " + t);
        StackTraceElement[] st = t.getStackTrace();
        for (int i = 0; i < Math.min(12, st.length) && !st[i].getClassName().startsWith("phone."); i++) {
            say("    at " + st[i]);
        }
        if (t.getCause() != null && t.getCause() != t) {
            say("  caused by:");
            crash(t.getCause());
        }
    }

    /** What the phone printed since the last call (Device hands it to tests). */
    static final StringBuilder printed = new StringBuilder();
    static boolean echo = true;

    private static void say(String s) {
        if (echo) {
            System.out.println(s);
        }
        printed.append(s).append('\n');
    }
}
