package com.calnoria.chating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calnoria.chating.MediaPicker.MediaUtils;
import com.calnoria.chating.view.activity.R;
import com.calnoria.chating.view.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** The host's part of a run: the stand-in server, activities started as Android would, what a user sees. */
public final class AppHost {
    private static int shots;

    private AppHost() {
    }

    /**
     * Gives the device a gallery, as a phone's media store holds one: three pictures and a
     * 20-second video, served by a MediaStore provider. Returns the files, the video last.
     */
    public static List<File> gallery() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        File folder = new File(app.getExternalFilesDir(null), "DCIM");
        folder.mkdirs();
        List<File> files = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            files.add(new File(folder, "IMG_" + i + ".png"));
            try (FileOutputStream out = new FileOutputStream(files.get(i - 1))) {
                Bitmap.createBitmap(30, 20 + i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        File mp4 = new File(folder, "VID_1.mp4");
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            out.write(new byte[2048]);
        }
        files.add(mp4);
        // what the device's decoder reads from the video: its length and its frames
        DataSource source = DataSource.toDataSource(mp4.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        Bitmap frame = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        for (long us = 0; us <= 20_000_000L; us += 10_000L) {
            ShadowMediaMetadataRetriever.addFrame(source, us, frame);
        }
        ContentProvider store = new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                String path = uri.getPath();
                MatrixCursor rows = new MatrixCursor(path.contains("/images/") ? MediaUtils.PROJECT_PHOTO
                        : path.contains("/video/") ? MediaUtils.PROJECT_VIDEO : MediaUtils.PROJECT_AUDIO);
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    boolean video = file == mp4;
                    if (video ? path.contains("/video/") : path.contains("/images/")) {
                        rows.addRow(Arrays.copyOf(new Object[]{i + 1, file.getAbsolutePath(), 100 - i, video ? "video/mp4" : "image/png", file.length(), 20000}, rows.getColumnCount()));
                    }
                }
                return rows;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        store.attachInfo(app, new ProviderInfo());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        return files;
    }

    /** Starts the stand-in server once and points the app's API host (calnoria.api.host) at it. */
    public static String server() throws IOException {
        // Each Robolectric sandbox loads its own copy of the server: point the app at this one.
        String base = StandInServer.baseUrl() != null ? StandInServer.baseUrl() : StandInServer.start();
        System.setProperty("calnoria.api.host", base);
        return base;
    }

    /** Runs the main looper and lets replies from the stand-in server reach their callbacks. */
    public static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object processApp;

    /**
     * Each test's new Application stands for a new process: the app's process-wide singletons that
     * Robolectric doesn't reset (local broadcasts, the event bus, the open screens, the session id) start empty, so
     * screens and services of earlier tests receive nothing.
     */
    private static void process() {
        Object app = RuntimeEnvironment.getApplication();
        if (processApp == app) {
            return;
        }
        processApp = app;
        try {
            java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // no screen of an earlier process is open (a live room would refuse recordings)
            java.lang.reflect.Field screens = com.calnoria.chating.utils.ActivityCollector.class.getDeclaredField("activities");
            screens.setAccessible(true);
            ((java.util.Map<?, Activity>) screens.get(null)).values().removeIf(screen -> screen.getApplication() != app);
            // nor its network notice (the notice counts itself open until it is destroyed)
            com.calnoria.chating.view.activity.NetWorkErrorActivity.isCreated = false;
            // the Application restores only a stored session id into this static
            if (((android.app.Application) app).getSharedPreferences("jue_JSESSIONID_INFO", 0).getString("JSESSIONID", "").isEmpty()) {
                com.fernandocejas.android10.sample.data.net.SessionStatic.sessionId = null;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates, starts and shows the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        process();
        // A device gives every app a native library folder (SoLoader, used by Fresco, reads it).
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        if (info.nativeLibraryDir == null) {
            info.nativeLibraryDir = new File("target/native-libs").getAbsolutePath();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();
    private static Object servicesApp;

    /**
     * Runs the services the app asked to start, as the system would: the first start creates the
     * service, every start delivers onStartCommand, and a running service is listed by the
     * ActivityManager (Utils.isServiceWork). Returns the running service of the given class, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends android.app.Service> T services(Class<T> wanted) {
        process();
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (servicesApp != app) {
            services.clear();
            servicesApp = app;
        }
        Intent intent;
        int id = 0;
        java.util.Set<String> startedNow = new java.util.HashSet<>();
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            // Screens ask for a service only while it isn't running: one start each time round.
            if (!startedNow.add(name)) {
                continue;
            }
            org.robolectric.android.controller.ServiceController<?> service = services.get(name);
            try {
                if (service == null) {
                    service = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), intent).create();
                    services.put(name, service);
                    List<android.app.ActivityManager.RunningServiceInfo> infos = new ArrayList<>();
                    for (String running : services.keySet()) {
                        android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
                        info.service = new android.content.ComponentName(app, running);
                        infos.add(info);
                    }
                    shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setServices(infos);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            service.withIntent(intent).startCommand(0, ++id);
        }
        idle();
        org.robolectric.android.controller.ServiceController<?> found = services.get(wanted.getName());
        return found == null ? null : (T) found.get();
    }

    /**
     * Lets the app bind a service as the system would: creates it and hands its binder to each
     * bindService for it (Robolectric alone hands the connection no binder). Returns the service.
     */
    public static <T extends android.app.Service> T bindable(Class<T> type) {
        process();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        T service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
        return service;
    }

    /** The screen an activity started last, opened; null when it started none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : open(intent);
    }

    /**
     * Signs a user in as a user does on the log-in screen: phone number, "get code", the code the
     * stand-in server issued. Returns the log-in screen (finished on success).
     */
    public static Activity signIn(String phone) {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        tap(login.findViewById(R.id.checkbox));
        tap(login.findViewById(R.id.ll_login_phone));
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        tap(login.findViewById(R.id.tv_code));
        // The screen logs in as soon as the 4-digit code is typed.
        ((EditText) login.findViewById(R.id.edt_code)).setText(StandInServer.smsCode(phone));
        idle();
        return login;
    }

    /**
     * A finger's tap: brings the view into sight as a user's scroll would, checks that it is shown, has a
     * width and a height and lies inside its window, and sends a down and an up through that window at its
     * centre; then the app's replies. Fails too when, on the view's screen, a shown clickable view or a
     * list with rows has no width or height: a control that no finger reaches; and when the view is sized
     * by its content and shows nothing (no word, picture or colour), so no user finds it.
     */
    public static void tap(View view) {
        if (view == null) {
            throw new AssertionError("no view to tap");
        }
        // a moment after the last tap (the app drops taps within 500 ms); the window's frames are laid out
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View window = view.getRootView();
        List<String> roomless = new ArrayList<>();
        roomless(window, roomless);
        String name = name(view);
        if (!roomless.isEmpty()) {
            throw new AssertionError("no room on the screen of " + name + " for " + roomless);
        }
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        android.graphics.Rect seen = new android.graphics.Rect();
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(seen)
                || !seen.intersect(0, 0, window.getWidth(), window.getHeight())) {
            throw new AssertionError(name + " (" + view.getWidth() + "x" + view.getHeight() + ") is not inside its window");
        }
        ViewGroup.LayoutParams size = view.getLayoutParams();
        if (size != null && (size.width == ViewGroup.LayoutParams.WRAP_CONTENT || size.height == ViewGroup.LayoutParams.WRAP_CONTENT) && !shows(view)) {
            throw new AssertionError(name + " is sized by its content and shows nothing: no word, picture or colour to find it by");
        }
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
        // the screen's frames, drawn as a display does: scrolls and page slides run while it is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            if (window.isAttachedToWindow()) {
                window.draw(canvas);
            }
        }
        idle();
    }

    /**
     * What a phone's screen must give a finger: fails when, on the window, a shown control (or a list with rows) has no room,
     * a shown text has none, a control lies off the window with no list or scroll view to bring it there, or a touch at a
     * control's centre reaches another view.
     */
    public static void fits(View window) {
        idle();
        List<String> faults = new ArrayList<>();
        roomless(window, faults);
        fits(window, window, faults);
        if (!faults.isEmpty()) {
            throw new AssertionError(faults.toString());
        }
    }

    private static void fits(View window, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && !view.isClickable() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add("\"" + ((TextView) view).getText() + "\" has no room");
        }
        // a clickable view with no room is listed by roomless()
        if (view.isClickable() && view.getWidth() > 0 && view.getHeight() > 0) {
            android.graphics.Rect seen = new android.graphics.Rect();
            boolean scrolled = false;
            for (android.view.ViewParent up = view.getParent(); up instanceof View; up = up.getParent()) {
                scrolled |= up instanceof androidx.recyclerview.widget.RecyclerView || up instanceof android.widget.ScrollView
                        || up instanceof androidx.core.widget.NestedScrollView || up instanceof android.widget.HorizontalScrollView
                        || up instanceof androidx.viewpager.widget.ViewPager || up instanceof android.widget.AbsListView;
            }
            if (!view.getGlobalVisibleRect(seen)) {
                if (!scrolled) {
                    faults.add(name(view) + " lies off the window");
                }
            } else if (!scrolled || seen.width() == view.getWidth() && seen.height() == view.getHeight()) {
                View touched = touched(window, seen.exactCenterX(), seen.exactCenterY());
                if (!related(view, touched)) {
                    faults.add(name(view) + " is under " + (touched == null ? "nothing that takes a touch" : name(touched)));
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fits(window, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** The view a finger's touch at (x, y) reaches: the topmost clickable view there. */
    private static View touched(View view, float x, float y) {
        android.graphics.Rect box = new android.graphics.Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(box) || !box.contains((int) x, (int) y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** Whether the touched view is the control, lies inside it, or holds it whole (a tap layer over an icon takes its taps). */
    private static boolean related(View control, View touched) {
        for (View up = touched; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up == control) {
                return true;
            }
        }
        if (touched == null) {
            return false;
        }
        android.graphics.Rect outer = new android.graphics.Rect();
        android.graphics.Rect inner = new android.graphics.Rect();
        touched.getGlobalVisibleRect(outer);
        control.getGlobalVisibleRect(inner);
        return outer.contains(inner);
    }

    /** Row pos of a list, scrolled into sight as a user's scroll would bring it. */
    public static View row(View list, int pos) {
        list.requestRectangleOnScreen(new android.graphics.Rect(0, 0, list.getWidth(), list.getHeight()), true);
        ((androidx.recyclerview.widget.RecyclerView) list).scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = ((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(pos);
        if (row == null) {
            throw new AssertionError("row " + pos + " of " + name(list) + " (" + list.getWidth() + "x" + list.getHeight() + ") is not shown");
        }
        return row.itemView;
    }

    /** Whether the view, or a shown view inside it, shows a text or hint, a picture, a background or a foreground. */
    private static boolean shows(View view) {
        if (view.getBackground() != null || view.getForeground() != null) {
            return true;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || (text.getHint() != null && text.getHint().length() > 0)
                    || Arrays.stream(text.getCompoundDrawables()).anyMatch(d -> d != null)
                    || view instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) view).getButtonDrawable() != null) {
                return true;
            }
        } else if (view instanceof android.widget.ImageView) {
            return ((android.widget.ImageView) view).getDrawable() != null;
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getVisibility() == View.VISIBLE && shows(group.getChildAt(i))) {
                    return true;
                }
            }
        } else {
            // a view of its own kind draws itself (a switch, a rating bar, a surface)
            return view.getClass() != View.class;
        }
        return false;
    }

    private static void roomless(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean list = view instanceof androidx.recyclerview.widget.RecyclerView
                ? ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() != null && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter().getItemCount() > 0
                : view instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) view).getCount() > 0;
        if ((view.isClickable() || list) && (view.getWidth() == 0 || view.getHeight() == 0)) {
            out.add(name(view) + " " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                roomless(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String name(View view) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        try {
            return view.getResources().getResourceEntryName(view.getId()) + text;
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName() + text;
        }
    }

    /** The shown texts of a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The texts of the activity's window and of the dialog shown over it. */
    public static List<String> screenTexts(Activity activity) {
        List<String> out = texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return out;
    }

    /** Saves a PNG of the activity (and of a dialog over it) under target/screens/ and returns the file. */
    public static File screenshot(Activity activity, String name) throws IOException {
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        save(activity.getWindow().getDecorView(), file);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), new File(dir, String.format("%02d-%s-dialog.png", shots, name)));
        }
        return file;
    }

    private static void save(View view, File file) throws IOException {
        // Draws the window as its own layout left it; only a window nothing has laid out yet is laid out at the screen's size.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            DisplayMetrics screen = view.getResources().getDisplayMetrics();
            int mode = view == view.getRootView() && view.getContext() instanceof Activity ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
            view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.heightPixels, mode));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
