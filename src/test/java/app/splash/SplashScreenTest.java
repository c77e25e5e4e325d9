/*
 * Starts the landscape player with an empty game and checks the splash overlay it adds. The
 * overlay attaches to the player's content view, and its text mentions AIR. The shown flag is
 * static, so it lasts per process: the test resets it first, and a second startSplash call must
 * return false.
 */
package app.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adobe.air.Entrypoints;
import com.adobe.external.ui.flashplayer.FlashPlayerActivityLandscape;
import flash.player.app.model.ProductGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void playerStartShowsTheAttributionOncePerProcess() {
        // Resets the static flag so the result doesn't depend on whether another test already
        // showed the splash.
        SplashScreen.shown = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashPlayerActivityLandscape.class)
                .putExtra("games", new ProductGame(false, ""));
        FlashPlayerActivityLandscape player = Robolectric.buildActivity(FlashPlayerActivityLandscape.class, intent).setup().get();

        assertSame(player.findViewById(android.R.id.content), SplashScreen.splashView.getParent());
        // The text sits in the second child of the splash's first inner LinearLayout.
        TextView text = (TextView) ((LinearLayout) ((LinearLayout) SplashScreen.splashView).getChildAt(0)).getChildAt(1);
        assertTrue(text.getText().toString().contains("AIR"));
        // Once shown in this process, the splash is not started again, and startSplash returns
        // false.
        assertFalse(SplashScreen.startSplash(new Entrypoints(), "1.0", player.getPackageName()));
    }
}
