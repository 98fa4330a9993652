/*
 * Robolectric tests for the Fr_version player activity. Before each test, a duration is registered
 * for each of the fourteen raw tracks a_0 to a_13, and AdmobManager's static fields are reset.
 * Small helpers set up the activity, drain the main looper, read which drawable resource an
 * ImageView shows, and click a view and then take the activity it started. The tests cover the
 * list rows, the track loaded at start and the seek bar range, play, pause and stop, seeking, the
 * pause, resume and destroy path with its background threads, and the button intents together with
 * AdmobManager.num.
 */
package com.evneza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class FrVersionTest {
    /**
     * The Robolectric application, used both to resolve raw resource ids and to read the queue of
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The host's part: Robolectric decodes no audio, so each raw track gets its own duration. */
    @Before
    public void registerTracks() {
        // Fourteen matches the list size asserted below. Track i lasts 10000 + 1000 * i ms, so a_0
        // lasts 10000 ms and a_13 lasts 23000 ms.
        for (int i = 0; i < 14; i++) {
            ShadowMediaPlayer.addMediaInfo(track(i), new ShadowMediaPlayer.MediaInfo(duration(i), 0));
        }
        // AdmobManager holds this state in static fields, so every test starts from the same
        // values: both flags false, no interstitial, and the counter at 1.
        AdmobManager.Inicialed = false;
        AdmobManager.posisioned = false;
        AdmobManager.interAd = null;
        AdmobManager.num = 1;
    }

    private DataSource track(int i) {
        // The raw id is resolved by name at run time. The result has the same form as the player's
        // data source, which the tests compare with assertEquals.
        int id = app.getResources().getIdentifier("a_" + i, "raw", "com.evneza");
        return DataSource.toDataSource("android.resource://com.evneza/" + id);
    }

    private static int duration(int i) {
        return 10000 + 1000 * i;
    }

    /**
     * setup() drives the activity through create, start and resume, so whatever the player does on
     * opening has already happened.
     */
    private static Fr_version open() {
        return Robolectric.buildActivity(Fr_version.class).setup().get();
    }

    private static void idle() {
        // Runs every task posted to the main looper, so the effect of a seek is in place before
        // the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int imageOf(ImageView view) {
        // The drawable's shadow records the resource id it was created from, which lets tests
        // compare it with R.drawable constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Intent click(Fr_version player, int id) {
        // getNextStartedActivity removes the intent from the queue, so each click sees only the
        // activity it started itself.
        player.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensWithItsTracksAndTheSeekBarSpanningTheLoadedTrack() {
        Fr_version player = open();
        ListView list = player.findViewById(R.id.lv1);
        assertEquals(14, list.getAdapter().getCount());
        // Builds row 2 straight from the adapter to check its name, its label and its image
        // without laying out the list.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("Track 18", ((TextView) row.findViewById(R.id.name_music)).getText().toString());
        assertEquals("OP : 2", ((TextView) row.findViewById(R.id.annee_music)).getText().toString());
        assertEquals(R.drawable.song, imageOf((ImageView) row.findViewById(R.id.image_music)));

        // Right after setup, the first track is already loaded without being played, and the seek
        // bar maximum equals its 10000 ms duration.
        assertEquals(track(0), shadowOf(player.pm).getDataSource());
        assertEquals(duration(0), player.sb1.getMax());
    }

    @Test
    public void tappingATrackPlaysItAndShowsTheSameNumber() {
        Fr_version player = open();
        MediaPlayer first = player.pm;
        ListView list = player.findViewById(R.id.lv1);
        // Clicks the last row, at position 13; no view is passed, so only the position and id can
        // select the track.
        list.performItemClick(null, 13, 13);
        // END shows that the previous MediaPlayer was released and that a new player now holds
        // track 13.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // The toast and the label carry the same number, 13, but with different spacing, and both
        // exact strings are pinned here.
        assertEquals("13-  Track 34", ShadowToast.getTextOfLatestToast());
        assertEquals("  13- Track 34", ((TextView) player.findViewById(R.id.text_song)).getText().toString());
        assertEquals(track(13), shadowOf(player.pm).getDataSource());
        assertTrue(player.pm.isPlaying());
        // Playback starts at 0, and the seek bar maximum becomes duration(13) = 23000.
        assertEquals(0, player.pm.getCurrentPosition());
        assertEquals(duration(13), player.sb1.getMax());
    }

    @Test
    public void playPauseSwitchesThePlayerAndItsImage() {
        Fr_version player = open();
        player.b1.performClick();
        assertTrue(player.pm.isPlaying());
        assertEquals(R.drawable.pause_button, imageOf(player.b1));
        player.b1.performClick();
        assertFalse(player.pm.isPlaying());
        assertEquals(R.drawable.play_button, imageOf(player.b1));
    }

    @Test
    public void stopRewindsAndPlayAfterwardsPlaysAgain() {
        Fr_version player = open();
        // With EMULATE, a call that is invalid in the current state sends the shadow into its
        // error state the way a real player would, so the final isPlaying check shows that play
        // works again after stop.
        shadowOf(player.pm).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        player.b1.performClick();
        // Moves the bar to 5000 of 10000 so that the stop below has a position to reset.
        player.sb1.setProgress(5000);
        player.b2.performClick();
        assertFalse(player.pm.isPlaying());
        // Allowing up to 1 accepts a bar left at either 0 or 1 after stop.
        assertTrue(player.sb1.getProgress() <= 1);

        player.b1.performClick();
        assertTrue(player.pm.isPlaying());
    }

    @Test
    public void draggingTheSeekBarSeeksButItsOwnUpdatesDoNot() {
        Fr_version player = open();
        // Calls the registered listener directly with fromUser true, as a drag would, at 3000 ms
        // inside the 10000 ms track.
        shadowOf(player.sb1).getOnSeekBarChangeListener().onProgressChanged(player.sb1, 3000, true);
        idle();
        assertEquals(3000, player.pm.getCurrentPosition());
        // A setProgress from code reports fromUser false, so the position must stay at 3000.
        player.sb1.setProgress(5000);
        idle();
        assertEquals(3000, player.pm.getCurrentPosition());
    }

    @Test
    public void leavingStopsTheMusicAndComingBackLoadsTheFirstTrack() throws InterruptedException {
        // A snapshot of the threads taken before the activity exists, so the threads it starts can
        // be told apart later.
        Set<Thread> earlier = Thread.getAllStackTraces().keySet();
        ActivityController<Fr_version> controller = Robolectric.buildActivity(Fr_version.class).setup();
        Fr_version player = controller.get();
        ((ListView) player.findViewById(R.id.lv1)).performItemClick(null, 5, 5);
        MediaPlayer playing = player.pm;
        // Pausing leaves the playing track's player STOPPED, not released.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(playing).getState());

        // Resuming releases the stopped player and loads track 0 again, not track 5, with the seek
        // bar set back to 10000.
        controller.resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertEquals(track(0), shadowOf(player.pm).getDataSource());
        assertEquals(duration(0), player.sb1.getMax());

        List<Thread> polling = new ArrayList<Thread>();
        // Collects new threads that have a frame from a nested or anonymous class of Fr_version,
        // marked by the "$" after the class name.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (!earlier.contains(thread) && frame.getClassName().startsWith(Fr_version.class.getName() + "$")) {
                    polling.add(thread);
                    break;
                }
            }
        }
        // At least one such thread must exist; otherwise the join checks below would pass with
        // nothing to check.
        assertFalse(polling.isEmpty());
        MediaPlayer last = player.pm;
        // Full teardown must release the last player (END) and end the collected threads, each of
        // which gets up to 2000 ms.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
        for (Thread thread : polling) {
            thread.join(2000);
            assertFalse(thread.isAlive());
        }
    }

    @Test
    public void buttonsOpenTheStoreAndAppMakerAndAskForAnInterstitial() {
        // Setting up HOME first puts a loaded interstitial in AdmobManager before the buttons are
        // clicked.
        Robolectric.buildActivity(HOME.class).setup();
        Fr_version player = open();
        Intent web = click(player, R.id.b_url);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=example-developer&hl=fr", web.getDataString());
        // The store button takes the counter from 1 to 2.
        assertEquals(2, AdmobManager.num);

        Intent maker = click(player, R.id.ib10);
        // ib10 takes it from 2 to 0, and the about button at the end takes it to 1.
        assertEquals(0, AdmobManager.num);
        // Starts App_Maker from the captured intent and checks that its title is the app name.
        App_Maker app_maker = Robolectric.buildActivity(App_Maker.class, maker).setup().get();
        assertEquals("Evneza", app_maker.getTitle().toString());

        player.findViewById(R.id.b_propos).performClick();
        assertEquals(1, AdmobManager.num);
    }
}
