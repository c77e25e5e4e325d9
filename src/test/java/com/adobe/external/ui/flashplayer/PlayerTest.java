/*
 * Runs the landscape player with three on-screen controls and a focusable view that stands for the
 * game and records each key event it receives. The tests check several paths: keys sent by the
 * button, swap button and joystick, the toggle and game events that show and hide the controls,
 * and the letterbox bar width. They also cover the exit dialog's render-mode, close, restart and
 * home buttons, and finishing after a stop that outlasts the timeout. Controls are found among the
 * content layout's children by type and order.
 */
package com.adobe.external.ui.flashplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import app.gamebox.core.prefs.AppPrefs;
import com.adobe.external.ui.Admob.ShowAdmobInter;
import com.dmobin.flash.android.event.DmobinEvent;
import com.jack.blacksmith.y8.R;
import flash.player.app.model.ProductGame;
import io.github.controlwear.virtual.joystick.android.JoystickView;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Landscape, so the content is wider than high and the square stage needs bars left and right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class PlayerTest {
    /** A joystick on the arrow keys, a button for space (B in the second set) and the swap button. */
    private static final String CONTROLS = "83,5,0,0,5,30,30,1,,19\n85,0,0,25,5,15,15,0,A;B,62;30\n85,0,0,5,25,12,12,0,Swap,0";

    private ActivityController<FlashPlayerActivityLandscape> controller;
    private FlashPlayerActivityLandscape player;
    private final List<String> keys = new ArrayList<>();

    @Before
    public void startPlayer() throws Exception {
        // A 200 by 200 image in the player's asset folder gives the stage its square shape.
        File assets = new File(RuntimeEnvironment.getApplication().getCacheDir(), "app//assets");
        assets.mkdirs();
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", new File(assets, "stage.png"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashPlayerActivityLandscape.class)
                .putExtra("games", new ProductGame(false, CONTROLS))
                .putExtra(" isReview", false);
        controller = Robolectric.buildActivity(FlashPlayerActivityLandscape.class, intent).setup();
        player = controller.get();
        // the game's content, which the AIR runtime would show: it takes the key events
        View game = new View(player);
        game.setFocusable(true);
        game.setOnKeyListener((v, code, event) -> keys.add((event.getAction() == KeyEvent.ACTION_DOWN ? "down " : "up ") + code));
        player.getContentLayout().addView(game, 0);
        ShadowLooper.idleMainLooper();
        game.requestFocus();
    }

    private static void touch(View view, int action) {
        touch(view, action, 10, 10);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time 0 and no meta state; only the action and position matter to the controls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * Returns the index-th child of the given type in the content layout. The index counts down
     * only on matching children, so 2 means the third ImageView.
     */
    private <T extends View> T child(Class<T> type, int index) {
        FrameLayout content = player.getContentLayout();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i)) && index-- == 0) return type.cast(content.getChildAt(i));
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void controlsSendKeysToTheGameAndSwapSets() {
        // One control view for each line of CONTROLS: joystick, button, swap.
        assertEquals(3, player.getControlViews().size());
        ToggleButton toggle = child(ToggleButton.class, 0);
        // The controls start hidden until the toggle is checked.
        assertEquals(View.INVISIBLE, player.getControlViews().get(1).getVisibility());
        toggle.setChecked(true);
        assertEquals(View.VISIBLE, player.getControlViews().get(1).getVisibility());

        Button button = (Button) player.getControlViews().get(1);
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        // The swap button sends its own code 0 and switches every button to its second set, so the
        // same button then sends 30 and reads "B".
        touch(player.getControlViews().get(2), MotionEvent.ACTION_UP);
        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(List.of("down 62", "up 62", "up 0", "down 30"), keys);
        assertEquals("B", button.getText().toString());

        keys.clear();
        JoystickView stick = (JoystickView) player.getControlViews().get(0);
        // Gives the stick a 100 by 100 size, so its centre is at 50,50 and touches have an angle
        // and strength.
        stick.layout(0, 0, 100, 100);
        // About 10 left of and 45 above the centre gives an angle near 102 degrees, in the 45 to
        // 135 band. That sends the first key, 19, and release sends its up.
        touch(stick, MotionEvent.ACTION_DOWN, 40, 5);   // above the centre, a little to the left
        touch(stick, MotionEvent.ACTION_UP);
        assertEquals(List.of("down 19", "up 19"), keys);

        // letterbox bars: a square stage in a landscape content
        ImageView bar = child(ImageView.class, 0);
        // The square stage takes the content's height, and each bar gets half the spare width. For
        // example, 800 by 480 gives bars 160 wide.
        int width = player.getContentLayout().getWidth() - player.getContentLayout().getHeight();
        assertEquals(width / 2, bar.getLayoutParams().width);
    }

    @Test
    public void gameEventsDriveControlsAndInterstitial() {
        // Game events show and hide the controls as the toggle does, and "Show_Inter" starts the
        // interstitial activity.
        DmobinEvent.DmobinEvent.dispatch("Show_Control");
        assertTrue(child(ToggleButton.class, 0).isChecked());
        assertEquals(View.VISIBLE, player.getControlViews().get(0).getVisibility());
        DmobinEvent.DmobinEvent.dispatch("Hide_Control");
        assertEquals(View.INVISIBLE, player.getControlViews().get(0).getVisibility());

        DmobinEvent.DmobinEvent.dispatch("Show_Inter");
        assertEquals(ShowAdmobInter.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitDialogStoresRenderModeAndActs() {
        // The first two ImageViews are the letterbox bars, so the third is the home button.
        child(ImageView.class, 2).performClick();   // after the two letterbox bars: home
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = dialog.getContentView();
        // Auto is checked at start, and restart is hidden while the picked mode equals the mode
        // the player started with.
        assertTrue(((RadioButton) view.findViewById(R.id.btAuto)).isChecked());
        assertEquals(View.GONE, view.findViewById(R.id.btRestart).getVisibility());

        // Picking GPU stores 1 and shows restart; going back to Auto stores 0 and hides it again.
        view.findViewById(R.id.btGPU).performClick();
        assertEquals(1, AppPrefs.Companion.instance().renderMode());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btRestart).getVisibility());
        view.findViewById(R.id.btAuto).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.btRestart).getVisibility());

        view.findViewById(R.id.btClose).performClick();
        assertFalse(dialog.isShowing());
        // The dialog is closed, but its content view is still clickable. Restart starts a player
        // with the same game and finishes this one.
        view.findViewById(R.id.btRestart).performClick();
        assertNotNull(shadowOf(player).getNextStartedActivity().getSerializableExtra("games"));
        assertTrue(player.isFinishing());
    }

    @Test
    public void homeLeavesTheGame() {
        child(ImageView.class, 2).performClick();
        // Home closes the dialog and finishes the player.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btHome).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void finishesWhenStoppedPastItsTimeout() {
        controller.pause().stop();
        // Not finishing after 9 seconds stopped, but finishing by 11, puts the timeout between the
        // two.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertFalse(player.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(player.isFinishing());
    }
}
