package com.telnedex.beymen;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * What a run of the app shows, for AppStartTest: the activities it goes through (as the system creates,
 * resumes and destroys them), a text dump of a screen's views (Compose content as its semantics nodes),
 * the dialogs over a screen, and a screenshot; written under target/start-run/.
 */
final class StartRun implements Application.ActivityLifecycleCallbacks {

    final List<String> activities = new ArrayList<>();

    /** Writes activities.txt, calls.txt, screen.txt and screen.png under target/start-run, and prints them. */
    void write(Activity screen, List<String> calls, List<Intent> askedToStart) throws IOException {
        File dir = new File(System.getProperty("basedir", System.getProperty("user.dir")), "target/start-run");
        dir.mkdirs();
        List<String> lines = new ArrayList<>(activities);
        for (Intent i : askedToStart) lines.add("asked to start: " + (i.getComponent() != null ? i.getComponent().getClassName() : i.getAction()));
        String text = screenText(screen);
        write(new File(dir, "activities.txt"), String.join("\n", lines) + "\n");
        write(new File(dir, "calls.txt"), String.join("\n", calls) + "\n");
        write(new File(dir, "screen.txt"), text);
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("== activities\n" + String.join("\n", lines) + "\n== calls to the stand-in\n"
                + String.join("\n", calls) + "\n== screen\n" + text + "== written to " + dir);
    }

    private static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The views of the dialogs showing over an activity (the root check's, the forced update's, ...). */
    static String dialogsOf(Activity owner) {
        StringBuilder out = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c instanceof ContextWrapper && c != owner) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == owner && d.getWindow() != null) dump(d.getWindow().getDecorView(), 0, out);
        }
        return out.toString();
    }

    static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        dump(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    /** One line per shown view: class, id, bounds, and its text; Compose content as its semantics nodes. */
    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        String indent = "  ".repeat(depth);
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        out.append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" \"").append(((TextView) v).getText()).append('"');
        if (v instanceof ImageView && v.getContentDescription() != null) out.append(" (").append(v.getContentDescription()).append(')');
        out.append('\n');
        if (v instanceof BottomNavigationView) {
            Menu menu = ((BottomNavigationView) v).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                out.append(indent).append("  tab \"").append(menu.getItem(i).getTitle()).append('"')
                        .append(menu.getItem(i).isChecked() ? " (selected)" : "").append('\n');
            }
            return;
        }
        if (v instanceof RootForTest) {
            dumpSemantics(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), depth + 1, out);
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, out);
        }
    }

    private static void dumpSemantics(SemanticsNode node, int depth, StringBuilder out) {
        SemanticsConfiguration config = node.getConfig();
        List<String> parts = new ArrayList<>();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) parts.add("\"" + s.getText() + "\"");
        }
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String s : config.get(SemanticsProperties.INSTANCE.getContentDescription())) parts.add("(" + s + ")");
        }
        int childDepth = depth;
        if (!parts.isEmpty()) {
            androidx.compose.ui.geometry.Rect r = node.getBoundsInWindow();
            out.append("  ".repeat(depth)).append("compose ").append(String.join(" ", parts))
                    .append(" [").append((int) r.getLeft()).append(',').append((int) r.getTop()).append(' ')
                    .append((int) r.getWidth()).append('x').append((int) r.getHeight()).append("]\n");
            childDepth++;
        }
        for (SemanticsNode child : node.getChildren()) dumpSemantics(child, childDepth, out);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle saved) {
        String via = a.getIntent() != null && a.getIntent().getComponent() != null
                && !a.getIntent().getComponent().getClassName().equals(a.getClass().getName())
                ? " (as " + a.getIntent().getComponent().getClassName() + ")" : "";
        activities.add("created: " + a.getClass().getName() + via);
    }

    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) { activities.add("resumed: " + a.getClass().getName()); }
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle out) {}
    @Override public void onActivityDestroyed(Activity a) { activities.add("destroyed: " + a.getClass().getName()); }
}
