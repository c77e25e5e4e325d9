/*
 * Drives the launcher through MainActivity and checks the games stored with the app. The list
 * loads in the background, so each test waits with Await until all four rows exist before
 * asserting or clicking. The tests cover picking a game and reading the player intent it starts,
 * mapping an entity with empty tags, and CountTask returning its count on the main thread. The
 * print helper walks the visible view tree.
 */
package app.feature.games.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Await;
import app.data.local.CountTask;
import app.data.local.GameEntity;
import app.data.local.GameMapper;
import app.gamebox.core.model.GameItem;
import com.adobe.external.App;
import com.adobe.external.MainActivity;
import com.adobe.external.ui.flashplayer.FlashPlayerActivityLandscape;
import com.jack.blacksmith.y8.R;
import flash.player.app.model.ProductGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Also the README's start command: prints each visible view of the launcher with its id and text. */
    @Test
    public void launcherShowsTheStoredGames() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher runs under the app's own Application, which App.Companion keeps as its
        // instance.
        assertSame(activity.getApplication(), App.Companion.getInstance());
        RecyclerView list = activity.findViewById(R.id.recycler_view_home);
        // The stored games arrive asynchronously; waiting for four rows means the list is fully
        // bound.
        Await.until(() -> list.getChildCount() == 4);
        assertEquals("Blacksmith Forge", ((TextView) list.getChildAt(0)).getText().toString());
        print(activity.getWindow().getDecorView(), "");
    }

    @Test
    public void pickedGameOpensInThePlayer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_home);
        Await.until(() -> list.getChildCount() == 4);
        // Opening the picked game happens after background work, so the test waits for the started
        // activity.
        list.getChildAt(1).performClick();
        Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlashPlayerActivityLandscape.class.getName(), intent.getComponent().getClassName());
        // The game travels as a Serializable under "games". A landscape game opens in the
        // landscape player.
        ProductGame game = (ProductGame) intent.getSerializableExtra("games");
        assertEquals("85,0,0,5,5,15,15,0,Jump,62", game.getControlsConfig());
        assertFalse(game.getPortraitMode());
        // The key keeps its leading space as written. The default of true means false proves the
        // extra was put.
        assertFalse(intent.getBooleanExtra(" isReview", true));
    }

    @Test
    public void gameWithEmptyTagsAndCategoriesMapsToEmptyLists() {
        // A default GameEntity must map to empty lists, not null, for its tags and categories.
        GameItem item = GameMapper.INSTANCE.toItem(new GameEntity());
        assertTrue(item.getTags().isEmpty());
        assertTrue(item.getCategories().isEmpty());
    }

    @Test
    public void countReachesItsListenerOnTheUiThread() {
        // The count comes from the given callable, here always 7.
        CountTask task = new CountTask(() -> 7);
        // An array slot lets the lambda record the result, since a captured local must stay
        // effectively final.
        Object[] delivered = new Object[2];
        task.setCallback(count -> {
            delivered[0] = count;
            delivered[1] = Thread.currentThread();
        });
        task.execute();
        Await.until(() -> delivered[1] != null);
        assertEquals(7, delivered[0]);
        // The callback must run on the main looper's thread, not on the worker that computed the
        // count.
        assertSame(Looper.getMainLooper().getThread(), delivered[1]);
    }

    /**
     * Prints the tree depth-first, two spaces deeper per level. An invisible or gone view is
     * skipped along with all its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id print no #name; the others print their resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
