/*
 * Follows the launch path: the launcher intent resolves to Opening_Anime, which shows progress bar
 * pb1. After a real wait and a drained main looper it has started HOME and is finishing, and HOME
 * opened from that intent carries the app's title.
 */
package com.evneza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpeningAnimeTest {

    @Test
    public void launcherShowsProgressThenOpensHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the launcher activity declared in the package's manifest.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.evneza");
        assertEquals(Opening_Anime.class.getName(), launch.getComponent().getClassName());
        Opening_Anime splash = Robolectric.buildActivity(Opening_Anime.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.pb1).getVisibility());

        // Waits in real time, not on Robolectric's clock; the 5500 ms must exceed whatever delay
        // Opening_Anime uses before moving on.
        Thread.sleep(5500);
        // Draining the looper runs the work posted during the wait, so HOME's start is queued
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HOME.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that finish was called on the splash once it started HOME.
        assertTrue(splash.isFinishing());
        HOME home = Robolectric.buildActivity(HOME.class, next).setup().get();
        assertEquals("Evneza", home.getTitle().toString());
    }
}
