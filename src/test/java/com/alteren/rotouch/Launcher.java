package com.alteren.rotouch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.Manifest;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import shopserver.ShopServer;

/**
 * Launcher: plays the host's (Android's) part for the app on Robolectric, and nothing more. It is not part of the
 * test run (its name matches none of Surefire's default includes). Start it from the repository root with
 * <pre>
 *   mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.steps=src/test/resources/launch/example.steps] ...
 * </pre>
 * Options are plain -D system properties on that mvn command line (Surefire hands the command line's user properties
 * to the forked test JVM as system properties):
 * <pre>
 *   launch.steps=FILE       a steps file to play (default none: start, and show each screen the app moves on to)
 *   launch.activity=CLASS   the activity to start, "com.alteren.rotouch.X" or ".X" (default: the manifest's MAIN/LAUNCHER one)
 *   launch.extra.KEY=VALUE  a string extra for that first intent (any number of them)
 *   launch.port=N           the shop server stand-in's port (default 0: any free port)
 *   launch.data=FILE        its data file (default stubs/shop.json)
 *   launch.file.NAME=FILE   copy FILE into the app's private files as NAME first (e.g. launch.file.myImage=stubs/device/camera.jpg,
 *                           the picture a caller of PreviewImageActivity or EditImageActivity leaves there)
 *   launch.keepPrefs=true   leave the app's prefs alone (default: prefs file "ROTouch" gets DataPath=http://127.0.0.1:PORT
 *                           and UseCentralServices=false, as the app's own data-location setting stores them)
 * </pre>
 * After each step it lets the app run as a device would (see settle()): starts each activity of this app that the app
 * asks for (the device's camera, video recorder and gallery answer with stubs/device/camera.jpg or recording.mp4;
 * another program's intent is printed and skipped; one with FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK finishes the
 * activities below it), grants the permissions the app asks for, goes back to the previous activity when one
 * finishes and hands it the result. Then it prints one block (the step, the top activity, its visible texts with the
 * view's kind and id, the showing dialog's texts, a new Toast) and saves target/launch/NN-step.png (the activity's
 * window, a showing dialog drawn over it). A screen the app leaves by itself before a block showed it (a splash) gets
 * a block of its own first. An app exception ends the run (printed with a last block), as a crash ends the app.
 * <p>
 * Steps file: one action a line; blank lines and lines starting with # are skipped. VIEW is an id name: R.id of the
 * app or of a library (e.g. search_src_text), android ids as android:id/NAME (a bare name is also tried there), or
 * "Visible text" (the view showing that text). VIEW#N is the Nth shown match, counted from 1 in layout order (a list's
 * rows top down), e.g. tap clock_action#2; VIEW alone is the first.
 * <pre>
 *   type VIEW some text    set an input's text (a SearchView gets it as its query)
 *   ime VIEW               press the keyboard's action key (Search/Done/Go...) in an input
 *   tap VIEW               click a view (in a ListView/RecyclerView: the item click / the row's click)
 *   spinner VIEW "Item text"   pick a spinner's item by its text (as a tap on the spinner, then on the item)
 *   draw VIEW              draw a stroke across a view with a finger (touch down, moves from left to right, up)
 *   menu ITEM              pick an item of the options menu the activity has built, by id name (menu home: the Up arrow)
 *   dialog positive|negative|neutral   press a button of the showing dialog
 *   dialog "Item text"     pick an item of the showing list dialog
 *   back                   the Back key, down and up (to the showing dialog if there is one)
 *   wait MS                let MS milliseconds of app time pass
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "h800dp")   // tall enough for the six main-menu tiles
public class Launcher {
    static final File OUT = new File("target/launch");
    static final long TICK_MS = 50, CALM_MS = 500, WAIT_MS = 6000;   // app time (see settle)
    static final int MAX_ROUNDS = 200;

    /** One activity on the back stack, with how it was started. */
    record Screen(ActivityController<? extends Activity> ctl, Intent intent, int requestCode, Activity caller) {
        Activity a() { return ctl.get(); }
    }

    final List<Screen> stack = new ArrayList<>();
    final Set<Activity> shown = new HashSet<>();   // activities that have had a block
    final ShadowLooper main = shadowOf(Looper.getMainLooper());
    final Context app = RuntimeEnvironment.getApplication();
    int blockNo, toastsSeen;
    String step = "start", failure;

    static final class StepError extends Exception { StepError(String m) { super(m); } }

    @Test
    public void launch() throws Throwable {
        OUT.mkdirs();
        for (File f : OUT.listFiles((d, n) -> n.endsWith(".png"))) f.delete();
        ShopServer server = ShopServer.start(Integer.getInteger("launch.port", 0), Path.of(System.getProperty("launch.data", "stubs/shop.json")));
        try {
            System.out.println("shop server: " + server.baseUrl());
            if (!Boolean.getBoolean("launch.keepPrefs")) {
                app.getSharedPreferences("ROTouch", Context.MODE_PRIVATE).edit()
                        .putString("DataPath", server.baseUrl()).putBoolean("UseCentralServices", false).commit();
            }
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
            for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
                String k = e.getKey().toString();
                if (k.startsWith("launch.file.")) Files.copy(Path.of(e.getValue().toString()), new File(app.getFilesDir(), k.substring("launch.file.".length())).toPath());
            }
            String cls = System.getProperty("launch.activity");
            Intent first = cls != null
                    ? new Intent(Intent.ACTION_MAIN).setClassName(app, cls.startsWith(".") ? app.getPackageName() + cls : cls)
                    : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (first == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
            for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
                String k = e.getKey().toString();
                if (k.startsWith("launch.extra.")) first.putExtra(k.substring("launch.extra.".length()), e.getValue().toString());
            }
            String stepsFile = System.getProperty("launch.steps");
            List<String> steps = stepsFile == null ? List.of() : Files.readAllLines(Path.of(stepsFile));
            try {
                start(first, -1, null);
                if (stack.isEmpty()) throw new AssertionError("could not start " + first);
                settle(0);
                block();
                for (String line : steps) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    if (stack.isEmpty()) { System.out.println("the app has no activity left; not played: " + line + " ..."); break; }
                    step = line;
                    try { settle(play(line)); }
                    catch (StepError e) { failure = e.getMessage(); settle(0); }
                    block();
                }
            } catch (Throwable crash) {
                if (crash instanceof AssertionError) throw crash;
                System.out.println("== APP CRASHED during: " + step);
                crash.printStackTrace(System.out);
                step = "crash";
                try { block(); } catch (Throwable ignored) { }
                throw crash;
            }
        } finally {
            server.stop();
        }
    }

    // ------------------------------------------------------------------ the host: lifecycle, navigation, waiting

    Screen top() { return stack.get(stack.size() - 1); }

    /** Starts an activity of this app for an intent, as Android would; another program's intent is printed and skipped. */
    void start(Intent intent, int requestCode, Activity caller) {
        String name = null;
        if (intent.getComponent() != null) {
            if (intent.getComponent().getPackageName().equals(app.getPackageName())) name = intent.getComponent().getClassName();
        } else {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo != null && ri.activityInfo.packageName.equals(app.getPackageName())) name = ri.activityInfo.name;
        }
        Class<?> c = null;
        try { if (name != null) c = Class.forName(name, true, Launcher.class.getClassLoader()); } catch (ClassNotFoundException e) { /* below */ }
        if (name == null && answerAsDevice(intent, requestCode, caller)) return;
        if (c == null || !Activity.class.isAssignableFrom(c)) {
            System.out.println("  -> not started (" + (name == null ? "another program's" : name + " is not an activity in the build") + "): " + intent
                    + (intent.getExtras() != null ? " extras=" + intent.getExtras() : ""));
            return;
        }
        System.out.println("  -> start " + c.getName() + (requestCode >= 0 ? " for result (request " + requestCode + ")" : "")
                + (intent.getExtras() != null ? " extras=" + intent.getExtras() : ""));
        Screen below = stack.isEmpty() ? null : top();
        if (below != null) below.ctl().pause();
        @SuppressWarnings("unchecked")   // a copy: the recorded intent stays as the app made it, for receiveResult
        ActivityController<? extends Activity> ctl = Robolectric.buildActivity((Class<? extends Activity>) c, new Intent(intent)).setup();
        if (below != null) below.ctl().stop();
        int clear = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & clear) == clear) for (Screen s : stack) s.a().finish();   // the task starts anew with it
        stack.add(new Screen(ctl, intent, requestCode, caller));
    }

    /** The device's camera, video recorder and gallery: answered with the files in stubs/device, as those programs would. */
    boolean answerAsDevice(Intent intent, int requestCode, Activity caller) {
        String a = String.valueOf(intent.getAction());
        boolean gallery = a.equals(Intent.ACTION_GET_CONTENT), video = a.equals(MediaStore.ACTION_VIDEO_CAPTURE)
                || (gallery && String.valueOf(intent.getType()).startsWith("video"));
        if (caller == null || requestCode < 0 || !(gallery || video || a.equals(MediaStore.ACTION_IMAGE_CAPTURE))) return false;
        File f = new File("stubs/device/" + (video ? "recording.mp4" : "camera.jpg")).getAbsoluteFile();
        Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            try (OutputStream o = app.getContentResolver().openOutputStream(out)) { Files.copy(f.toPath(), o); }
            catch (Exception e) { throw new IllegalStateException("cannot write " + out, e); }
        }
        System.out.println("  -> answered as the device's " + (gallery ? "gallery" : video ? "video recorder" : "camera") + " with " + f.getName());
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, gallery || video ? new Intent().setData(Uri.fromFile(f)) : null);
        return true;
    }

    /** Starts what the app asked for, closes what it finished (passing results back). */
    void navigate() throws Exception {
        while (!stack.isEmpty()) {   // Robolectric records every start; getNext... hands out the latest first
            List<IntentForResult> asked = new ArrayList<>();
            for (IntentForResult n; (n = shadowOf(top().a()).getNextStartedActivityForResult()) != null; ) asked.add(0, n);
            if (asked.isEmpty()) break;
            if (!shown.contains(top().a())) block();   // a screen left before any block showed it
            Activity caller = top().a();
            for (IntentForResult n : asked) start(n.intent, n.requestCode, caller);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen s = stack.get(i);
            if (!s.a().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            if (wasTop && !shown.contains(s.a())) block();
            int code = shadowOf(s.a()).getResultCode();
            Intent data = shadowOf(s.a()).getResultIntent();
            System.out.println("  <- finished " + s.a().getClass().getName() + (s.requestCode() < 0 ? ""
                    : " result " + code + (data != null && data.getExtras() != null ? " " + data.getExtras() : "")));
            stack.remove(i);
            if (wasTop) s.ctl().pause();
            if (s.requestCode() >= 0 && stack.stream().anyMatch(x -> x.a() == s.caller())) shadowOf(s.caller()).receiveResult(s.intent(), code, data);
            if (wasTop && !stack.isEmpty()) top().ctl().restart().resume();
            if (wasTop) s.ctl().stop();
            s.ctl().destroy();
            if (stack.isEmpty()) System.out.println("  (the app has no activity left)");
        }
    }

    /**
     * Lets the app run as on a device: rounds of moving the main looper's clock on and running what is due, carrying
     * out navigation, and a short real sleep for background threads (HTTP calls). A round moves the clock by TICK_MS,
     * or by CALM_MS once the screen has stayed the same for 8 rounds with no AsyncTask at work. It ends when at least
     * minMs of app time has passed, the screen is calm, and nothing is due on the main looper within WAIT_MS (or WAIT_MS
     * of app time has passed since the last change: a blinking cursor is always due); or after MAX_ROUNDS.
     */
    void settle(long minMs) throws Exception {
        long t0 = SystemClock.uptimeMillis(), changed = t0;
        String last = null;
        int same = 0;
        for (int round = 0; round < MAX_ROUNDS || SystemClock.uptimeMillis() - t0 < minMs; round++) {
            main.idleFor(Duration.ofMillis(same >= 8 && !asyncBusy() ? CALM_MS : TICK_MS));
            navigate();
            if (stack.isEmpty()) return;
            Thread.sleep(10);
            String now = stack.size() + "|" + System.identityHashCode(top().a()) + "|" + System.identityHashCode(dialog()) + "|" + texts();
            long t = SystemClock.uptimeMillis();
            if (now.equals(last)) same++; else { same = 0; changed = t; last = now; }
            Duration next = main.getNextScheduledTaskTime();
            boolean due = !next.isZero() && next.toMillis() - t <= WAIT_MS;
            if (same >= 8 && !asyncBusy() && t - t0 >= minMs && (!due || t - changed >= WAIT_MS)) return;
        }
    }

    static boolean asyncBusy() {
        if (!(AsyncTask.THREAD_POOL_EXECUTOR instanceof ThreadPoolExecutor ex)) return false;
        return ex.getActiveCount() > 0 || !ex.getQueue().isEmpty();
    }

    /** The latest dialog still showing over the top activity, or null. */
    Dialog dialog() {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0 && !stack.isEmpty(); i--) {
            Dialog d = all.get(i);
            if (!d.isShowing()) continue;
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (!(c instanceof Activity) || c == top().a()) return d;
        }
        return null;
    }

    // ------------------------------------------------------------------ the steps

    /** Plays one step; returns the app time it asks to wait. */
    long play(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        String arg = line.substring(w[0].length()).trim();
        Activity a = top().a();
        Dialog d = dialog();
        switch (w[0].toLowerCase()) {
            case "type" -> {
                View v = find(w.length > 1 ? w[1] : "");
                String text = unquote(w.length > 2 ? w[2] : "");
                if (v instanceof androidx.appcompat.widget.SearchView sv) sv.setQuery(text, false);
                else if (v instanceof android.widget.SearchView sv) sv.setQuery(text, false);
                else if (v instanceof TextView t) { t.requestFocus(); t.setText(text); }
                else throw new StepError(w[1] + " is a " + v.getClass().getName() + ", not a text input");
            }
            case "ime" -> {
                if (!(find(arg) instanceof TextView t)) throw new StepError(arg + " is not a text input");
                int action = t.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                t.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
            }
            case "tap" -> click(find(arg));
            case "spinner" -> {   // as the spinner's popup does when its item is tapped
                if (!(find(w.length > 1 ? w[1] : "") instanceof Spinner sp)) throw new StepError(w[1] + " is not a spinner");
                String text = unquote(w.length > 2 ? w[2] : "");
                SpinnerAdapter ad = sp.getAdapter();
                int i = 0, n = ad == null ? 0 : ad.getCount();
                while (i < n && !same(String.valueOf(ad.getItem(i)), text)
                        && all(ad.getDropDownView(i, null, sp), x -> x instanceof TextView t && same(t.getText(), text)).isEmpty()) i++;
                if (i == n) throw new StepError(w[1] + " has no item \"" + text + "\"");
                sp.setSelection(i);
            }
            case "draw" -> {   // a finger's stroke through the window: down, a wave of moves from left to right, up
                View v = find(arg), root = v.getRootView();
                int[] at = new int[2];
                v.getLocationInWindow(at);
                long down = SystemClock.uptimeMillis();
                for (int i = 0; i <= 40; i++, main.idleFor(Duration.ofMillis(16))) {
                    MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), i == 0 ? MotionEvent.ACTION_DOWN
                            : i == 40 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, at[0] + v.getWidth() * (0.1f + 0.02f * i),
                            at[1] + v.getHeight() * (0.5f + 0.2f * (float) Math.sin(i * 0.5)), 0);
                    root.dispatchTouchEvent(e);
                    e.recycle();
                }
            }
            case "menu" -> {   // the options menu as the activity built it (once, and again after invalidateOptionsMenu)
                int id = arg.equals("home") ? android.R.id.home : id(arg);
                Menu menu = null;
                for (View t : all(a.getWindow().getDecorView(), x -> x instanceof Toolbar && x.isShown()))
                    if (((Toolbar) t).getMenu().findItem(id) != null) menu = ((Toolbar) t).getMenu();
                MenuItem item = menu == null ? null : menu.findItem(id);
                if (item == null && id == android.R.id.home) shadowOf(a).clickMenuItem(id);
                else if (item == null) throw new StepError("the options menu has no item " + arg);
                else if (!item.isVisible() || !item.isEnabled()) throw new StepError("menu item " + arg + " is hidden or disabled");
                else menu.performIdentifierAction(id, 0);
            }
            case "dialog" -> {
                if (d == null) throw new StepError("no dialog is showing");
                View decor = d.getWindow().getDecorView();
                int button = switch (arg) {
                    case "positive" -> android.R.id.button1;
                    case "negative" -> android.R.id.button2;
                    case "neutral" -> android.R.id.button3;
                    default -> 0;
                };
                View b = button == 0 ? null : decor.findViewById(button);
                if (b != null && b.isShown()) { b.performClick(); break; }
                if (button != 0) throw new StepError("the dialog has no " + arg + " button");
                String text = unquote(arg);
                List<View> rows = all(decor, x -> x.getParent() instanceof ListView && x.isShown()
                        && !all(x, y -> y instanceof TextView t && same(t.getText(), text)).isEmpty());
                if (rows.isEmpty()) throw new StepError("the dialog has no item \"" + text + "\"");
                click(rows.get(0));
            }
            case "back" -> {   // through the window, as a device delivers the key
                View win = (d != null ? d.getWindow() : a.getWindow()).getDecorView();
                win.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                win.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
            case "wait" -> {
                try { return Long.parseLong(arg); } catch (NumberFormatException e) { throw new StepError("wait MS"); }
            }
            default -> throw new StepError("unknown step: " + w[0]);
        }
        return 0;
    }

    static boolean same(CharSequence shown, String text) {
        return shown != null && shown.toString().trim().equalsIgnoreCase(text.trim());
    }

    /** A tap: the first clickable view from v up; a row of a ListView gets its item click, a RecyclerView row its click. */
    static void click(View v) {
        for (View c = v; ; ) {
            ViewParent p = c.getParent();
            if (p instanceof AdapterView<?> av) {
                int pos = av.getPositionForView(c);
                av.performItemClick(c, pos, av.getItemIdAtPosition(pos));
                return;
            }
            if (c.isClickable() || c.hasOnClickListeners() || p instanceof RecyclerView) { c.performClick(); return; }
            if (!(p instanceof View)) { v.performClick(); return; }
            c = (View) p;
        }
    }

    int id(String name) throws StepError {
        int id = name.contains(":") ? app.getResources().getIdentifier(name, null, null)
                : app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0 && !name.contains(":")) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new StepError("no id named " + name);
        return id;
    }

    static final Pattern NTH = Pattern.compile("(.*?)#(\\d+)");

    /** The shown view a step names (VIEW, "Visible text", either with #N): in the showing dialog first, then in the activity. */
    View find(String name) throws StepError {
        Matcher m = NTH.matcher(name);
        String what = m.matches() ? m.group(1).trim() : name, text = unquote(what);
        int n = m.matches() ? Integer.parseInt(m.group(2)) : 1, id = what.startsWith("\"") ? 0 : id(what);
        Predicate<View> p = x -> x.isShown() && (id != 0 ? x.getId() == id
                : x instanceof TextView t && same(t.getText(), text) || same(x.getContentDescription(), text));
        Dialog d = dialog();
        List<View> in = d == null ? List.of() : all(d.getWindow().getDecorView(), p);
        if (in.isEmpty()) in = all(top().a().getWindow().getDecorView(), p);
        if (in.size() < n) throw new StepError("no visible view " + name + " on this screen" + (n > 1 ? " (" + in.size() + " shown)" : ""));
        return in.get(n - 1);
    }

    static List<View> all(View root, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        collect(root, p, out);
        return out;
    }

    static void collect(View v, Predicate<View> p, List<View> out) {
        if (p.test(v)) out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), p, out);
    }

    static String unquote(String s) {
        s = s.trim();
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    // ------------------------------------------------------------------ output

    /** The visible texts of a window, one a line: the text (an empty input's hint in brackets), the view's kind and id. */
    static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        for (View v : all(root, x -> x instanceof TextView && x.isShown())) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim();
            boolean hint = text.isEmpty() && v instanceof EditText && t.getHint() != null;
            if (hint) text = t.getHint().toString().trim();
            if (text.isEmpty() && !(v instanceof EditText) && !(v instanceof CompoundButton)) continue;
            sb.append("    ").append(hint ? "(" + text + ") " : text.isEmpty() && !(v instanceof EditText) ? "" : "\"" + text.replace("\n", "\\n") + "\" ");
            if (v instanceof CompoundButton cb) sb.append(cb.isChecked() ? "[x] " : "[ ] ");
            sb.append(" ").append(v.getClass().getSimpleName());
            try { if (v.getId() > 0) sb.append(" #").append(v.getResources().getResourceEntryName(v.getId())); } catch (Exception ignored) { }
            sb.append('\n');
        }
        return sb.toString();
    }

    String texts() {
        Dialog d = dialog();
        return texts(top().a().getWindow().getDecorView()) + (d == null ? "" : texts(d.getWindow().getDecorView()));
    }

    /** Prints the block of the top screen and saves its screenshot. */
    void block() throws Exception {
        StringBuilder sb = new StringBuilder("== ").append(step).append('\n');
        if (failure != null) sb.append("STEP FAILED: ").append(failure).append('\n');
        failure = null;
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            sb.append("toast: \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
        }
        if (stack.isEmpty()) { System.out.println(sb.append("screen: none (the app has no activity left)")); return; }
        Activity a = top().a();
        shown.add(a);
        Dialog d = dialog();
        String slug = step.replaceAll("[^A-Za-z0-9]+", "-").replaceAll("^-|-$", "");
        File png = new File(OUT, String.format("%02d-%s.png", blockNo++, slug.substring(0, Math.min(40, slug.length()))));
        sb.append("screen: ").append(a.getClass().getName()).append('\n').append(texts(a.getWindow().getDecorView()));
        if (d != null) sb.append("dialog: ").append(d.getClass().getName()).append('\n').append(texts(d.getWindow().getDecorView()));
        View decor = a.getWindow().getDecorView();
        System.out.println(sb.append(decor.getWidth() > 0 && decor.getHeight() > 0 ? "shot: " + png : "(window not laid out: no shot)"));
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        if (d != null) {   // dimmed, with the dialog drawn centred (Robolectric does not place dialog windows)
            View dd = d.getWindow().getDecorView();
            c.drawColor(0x99000000);
            c.translate((decor.getWidth() - dd.getWidth()) / 2f, (decor.getHeight() - dd.getHeight()) / 2f);
            dd.draw(c);
        }
        try (FileOutputStream out = new FileOutputStream(png)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
