/*
 * Runs the app from a cold start the way Android would, then prints each screen's visible texts
 * and saves a PNG of it for a person to look at. show draws and prints one screen, printTexts
 * walks its view tree, and start drives three launches: a first launch through the guide, the
 * screen the guide's start button opens, and a later launch. The static dialogsSeen is shared by
 * all calls to show, so the calls must go in screen order.
 */
package com.tellenix;

import static org.robolectric.Shadows.shadowOf;


import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/**
 * The README's start command: with the server stand-in up, runs the app as Android starts it (the
 * Application, then the manifest's launcher activity), lets each screen run its course, runs the
 * services and follows the activities it starts, and shows what each screen holds: its visible
 * texts, and a PNG of it. On a first launch the guide's start button is pressed, as its user would.
 * No assertions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends WithServer {

    /** The dialogs shown before the screen in front: a screen shows only those that came after. */
    static int dialogsSeen;

    /**
     * Walks the tree depth first and prints every non-empty TextView; a view that is not VISIBLE
     * cuts off its whole subtree, so texts inside a GONE layout are never printed.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * Prints the texts, then saves a picture to target/start/<name>.png, then prints only the
     * dialogs that are new since the last call.
     */
    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getName());
        printTexts(root);
        // The decor view's laid-out size sets the picture size, so the activity must be set up
        // first: Bitmap.createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getAbsolutePath());
        // ShadowDialog keeps every dialog shown so far, so older ones are skipped: with 3 already
        // seen and 5 in the list now, only indexes 3 and 4 are checked.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (Dialog dialog : dialogs.subList(dialogsSeen, dialogs.size())) {
            if (dialog.isShowing()) {
                System.out.println("  dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        // Marks all current dialogs as seen, including dismissed ones, so the next screen will not
        // list them.
        dialogsSeen = dialogs.size();
    }

    @Test
    public void start() throws Exception {
        Activity guide = AppHost.launch(null);
        show(guide, "1-first-launch");
        // Pages to the last guide page first, where the start button is expected, and waits for
        // the page change to settle.
        ViewPager pager = AppHost.findPager(guide.getWindow().getDecorView());
        if (pager != null) {
            // For an adapter with 4 pages this selects index 3.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            AppHost.runFor(300);
        }
        // When there is no such button, as on a launch that skips the guide, the click and the
        // second screen are skipped.
        View startButton = guide.findViewById(R.id.start_use);
        if (startButton != null) {
            startButton.performClick();
            AppHost.runFor(200);
            // Robolectric only records the intent the click started, so the activity it names is
            // built and set up by hand, with that intent.
            Intent next = shadowOf(guide).getNextStartedActivity();
            if (next != null) {
                Activity main = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                AppHost.runFor(1500);
                show(main, "2-after-guide");
            }
        }
        // A second launch, now past the first-launch state that the guide's button left behind.
        show(AppHost.launch(null), "3-later-launch");
    }
}
