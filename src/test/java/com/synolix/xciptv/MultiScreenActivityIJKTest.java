package com.synolix.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.synolix.xciptv.util.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class MultiScreenActivityIJKTest {
    private static final String LIVE = "http://localhost:8080/live/viewer/secret/";
    private final PausedExecutorService tasks = new PausedExecutorService();
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<MultiScreenActivityIJK> controller;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        Config.serverUrl = "";
        Config.parentalControl = "locked";
        SampleData.load(app);
    }

    private MultiScreenActivityIJK open() {
        controller = Robolectric.buildActivity(MultiScreenActivityIJK.class).setup();
        runTasks();
        return controller.get();
    }

    private void runTasks() {
        do {
            tasks.runAll();
            shadowOf(Looper.getMainLooper()).idle();
        } while (tasks.hasQueuedTasks());
    }

    private void deleteRows(String table) {
        try (SQLiteDatabase db = app.openOrCreateDatabase("xciptv.db", 0, null)) {
            db.delete(table, null, null);
        }
    }

    private static ShadowVideoView video(View player) {
        return (ShadowVideoView) shadowOf(player);
    }

    private static List<String> shown(ListView list, String key) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Map<?, ?>) list.getAdapter().getItem(i)).get(key).toString());
        }
        return names;
    }

    private static void key(MultiScreenActivityIJK screen, int keyCode) {
        screen.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private static String latestDialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog.isShowing() ? ((TextView) dialog.findViewById(com.primeivew.advamced.R.id.txt_title_xd)).getText().toString() : null;
    }

    private void tap(MultiScreenActivityIJK screen, float x, float y) {
        View root = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void assertSize(View view, int width, int height) {
        assertEquals(width, view.getLayoutParams().width);
        assertEquals(height, view.getLayoutParams().height);
    }

    @Test
    public void opensInTheFourGridWithTheSavedStreams() {
        MultiScreenActivityIJK screen = open();
        assertSize(screen.playerLayoutP1, 954, 534);
        assertSize(screen.playerLayoutP4, 954, 534);
        assertEquals(962, screen.playerLayoutP4.getLeft());
        assertEquals(542, screen.playerLayoutP4.getTop());
        assertSize(screen.actionP2Button, 960, 540);
        assertSize(screen.layoutType1Button, 320, 320);
        assertEquals("World News", screen.channelNameP1.getText().toString());
        assertEquals("Football One", screen.channelNameP2.getText().toString());
        assertEquals("Select Stream", screen.channelNameP3.getText().toString());
        assertEquals(LIVE + "201.m3u8", screen.selectedStreamP2);
        assertNull(screen.selectedStreamP3);
    }

    @Test
    public void withNoSavedStreamsTheTilesKeepNoStream() {
        deleteRows("multiscreen");
        MultiScreenActivityIJK screen = open();
        assertEquals("", screen.selectedStreamP1);
        assertEquals("Select Stream", screen.channelNameP1.getText().toString());
    }

    @Test
    public void aRefusedLicenceShowsTheDialogAndOkClosesTheScreen() throws Exception {
        HttpServer licence = LicenceServer.start();
        Config.serverUrl = LicenceServer.address(licence);
        MultiScreenActivityIJK screen = open();
        licence.stop(0);
        assertEquals("Your License is invalid", latestDialogText());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(com.primeivew.advamced.R.id.button_yes).performClick();
        assertNull(latestDialogText());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noAnswerFromTheLicenceServerLeavesTheScreenAsItIs() throws Exception {
        HttpServer licence = LicenceServer.start();
        Config.serverUrl = LicenceServer.address(licence);
        licence.stop(0);
        MultiScreenActivityIJK screen = open();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTapOpensThatTilesPanelAndBackClosesOneLevelAtATime() {
        MultiScreenActivityIJK screen = open();
        tap(screen, 300, 800);
        assertEquals(View.VISIBLE, screen.buttonLayoutP3.getVisibility());
        assertEquals(View.GONE, screen.buttonLayoutP1.getVisibility());
        key(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(View.GONE, screen.buttonLayoutP1.getVisibility());
        key(screen, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, screen.buttonLayoutP3.getVisibility());
        key(screen, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(View.VISIBLE, screen.buttonLayoutP1.getVisibility());
        screen.addButtonP1.performClick();
        runTasks();
        key(screen, KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, screen.channelSelectorLayout.getVisibility());
        assertEquals(View.GONE, screen.buttonLayoutP1.getVisibility());
        assertFalse(screen.isFinishing());
        key(screen, KeyEvent.KEYCODE_BACK);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aChosenChannelPlaysInItsTileAndIsRestoredNextTime() {
        MultiScreenActivityIJK screen = open();
        screen.addButtonP2.performClick();
        assertEquals(View.VISIBLE, screen.channelSelectorLayout.getVisibility());
        runTasks();
        assertEquals(List.of("Favorites", "News", "Sports"), shown(screen.categoryList, "category_name"));
        assertEquals(List.of("Football One"), shown(screen.channelList, "name"));
        screen.categoryList.performItemClick(null, 1, 1);
        runTasks();
        assertEquals(List.of("World News", "City News"), shown(screen.channelList, "name"));
        screen.channelList.performItemClick(null, 1, 1);
        assertEquals(LIVE + "102.m3u8", video(screen.playerP2).getVideoURIString());
        assertEquals("City News", screen.channelNameP2.getText().toString());
        assertEquals(View.GONE, screen.channelSelectorLayout.getVisibility());
        controller.destroy();
        assertEquals("City News", open().channelNameP2.getText().toString());
    }

    @Test
    public void theFirstCategoryLoadsWhenThereAreNoFavouritesInTheGivenOrder() {
        deleteRows("favorites");
        MultiScreenActivityIJK screen = open();
        screen.sortOrder = "DESC";
        screen.addButtonP1.performClick();
        runTasks();
        assertEquals("10", screen.currentCategoryId);
        assertEquals(List.of("City News", "World News"), shown(screen.channelList, "name"));
    }

    @Test
    public void anUnlockedParentalControlListsLockedCategoriesAndFavourites() {
        Config.parentalControl = "unlocked";
        MultiScreenActivityIJK screen = open();
        screen.addButtonP1.performClick();
        runTasks();
        assertEquals(List.of("Favorites", "News", "Sports", "Late Night"), shown(screen.categoryList, "category_name"));
        assertEquals(List.of("Football One", "Night Show"), shown(screen.channelList, "name"));
    }

    @Test
    public void overTheConnectionLimitAChannelPlaysNothing() {
        app.getSharedPreferences(Config.prefsName, 0).edit().putString("max_connections", "1").commit();
        MultiScreenActivityIJK screen = open();
        screen.playStreamP1(LIVE + "101.m3u8");
        video(screen.playerP1).getOnPreparedListener().onPrepared(null);
        screen.addButtonP2.performClick();
        runTasks();
        screen.channelList.performItemClick(null, 0, 0);
        assertEquals("Your Maximum connections limit is 1", latestDialogText());
        assertNull(video(screen.playerP2).getVideoURIString());
        ShadowAlertDialog.getLatestAlertDialog().findViewById(com.primeivew.advamced.R.id.button_yes).performClick();
        assertNull(latestDialogText());
    }

    @Test
    public void aTilesPlayerReportsPreparedAndErrorsAndALiveOneOpensAgainWhenItEnds() {
        MultiScreenActivityIJK screen = open();
        screen.playStreamP3(LIVE + "102.m3u8");
        assertEquals(LIVE + "102.m3u8", video(screen.playerP3).getVideoURIString());
        video(screen.playerP3).getOnPreparedListener().onPrepared(null);
        assertEquals("playing", screen.playerStatusP3);
        assertEquals("stopped", screen.playerStatusP2);
        assertTrue(video(screen.playerP3).getOnErrorListener().onError(null, 1, 0));
        assertEquals("stopped", screen.playerStatusP3);
        screen.playerP3.pause();
        video(screen.playerP3).getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, video(screen.playerP3).getCurrentVideoState());
    }

    @Test
    public void playPauseMovesATileThroughPlayingPausedAndPlaying() {
        MultiScreenActivityIJK screen = open();
        screen.playPauseP3.performClick();
        assertNull(video(screen.playerP3).getVideoURIString());
        screen.playPauseP2.performClick();
        assertEquals(LIVE + "201.m3u8", video(screen.playerP2).getVideoURIString());
        video(screen.playerP2).getOnPreparedListener().onPrepared(null);
        screen.playPauseP2.performClick();
        assertEquals("paused", screen.playerStatusP2);
        assertEquals(ShadowVideoView.PAUSE, video(screen.playerP2).getCurrentVideoState());
        screen.playPauseP2.performClick();
        assertEquals("playing", screen.playerStatusP2);
        assertEquals(ShadowVideoView.START, video(screen.playerP2).getCurrentVideoState());
    }

    @Test
    public void theLayoutChooserAppliesEachLayoutAndCloses() {
        MultiScreenActivityIJK screen = open();
        screen.zoomP1.performClick();
        assertEquals(View.VISIBLE, screen.selectorLayout.getVisibility());
        screen.layoutType2Button.performClick();
        assertEquals(View.GONE, screen.selectorLayout.getVisibility());
        assertSize(screen.playerLayoutP1, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        assertSize(screen.playerLayoutP2, 640, 358);
        assertSize(screen.playerLayoutP3, 0, 0);
        screen.zoomP2.performClick();
        screen.layoutType3Button.performClick();
        assertSize(screen.playerLayoutP1, 1285, 722);
        assertSize(screen.playerLayoutP2, 640, 354);
        assertSize(screen.playerLayoutP3, 632, 354);
        screen.zoomP3.performClick();
        screen.layoutType1Button.performClick();
        assertSize(screen.playerLayoutP3, 954, 534);
        screen.zoomP4.performClick();
        screen.closeSelectorButton.performClick();
        assertEquals(View.GONE, screen.selectorLayout.getVisibility());
        screen.buttonLayoutP4.setVisibility(View.VISIBLE);
        screen.closeP4Button.performClick();
        assertEquals(View.GONE, screen.buttonLayoutP4.getVisibility());
    }

    @Test
    public void aFocusedButtonShowsItAndAnActionButtonMarksItsTile() {
        MultiScreenActivityIJK screen = open();
        assertTrue(screen.actionP3Button.requestFocus());
        assertEquals("p3", screen.focusedPlayer);
        assertTrue(screen.actionP3Button.getBackground() instanceof GradientDrawable);
        key(screen, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(screen.addButtonP1.hasFocus());
        assertTrue(screen.addButtonP1.getBackground() instanceof GradientDrawable);
        assertTrue(screen.actionP3Button.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void leavingTheScreenReleasesEveryPlayer() {
        MultiScreenActivityIJK screen = open();
        screen.playStreamP1(LIVE + "101.m3u8");
        screen.playStreamP4(LIVE + "102.m3u8");
        controller.pause().stop().destroy();
        for (View player : new View[]{screen.playerP1, screen.playerP2, screen.playerP3, screen.playerP4}) {
            assertEquals(ShadowVideoView.STOP, video(player).getCurrentVideoState());
        }
    }
}
