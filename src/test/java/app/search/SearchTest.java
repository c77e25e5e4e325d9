/*
 * Exercises the search screen opened from MainActivity's search button. Queries go through the
 * edit box's IME search action, as the keyboard sends them, and results arrive asynchronously, so
 * tests wait with Await. The tests cover matching games and picking one, the empty-result panel
 * and clear icon, the recent-search list stored as JSON in AppPrefs, and the no-network panel.
 * They also cover the banner that follows the premium flag on resume.
 */
package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Await;
import app.data.RecentRepository;
import app.data.local.GameDatabase;
import app.data.local.GameEntity;
import app.gamebox.core.prefs.AppPrefs;
import com.adobe.external.MainActivity;
import flash.player.app.model.ProductGame;
import com.jack.blacksmith.y8.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void openSearch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Idling lets the search screen finish showing before a test touches its views.
        activity.findViewById(R.id.btn_search).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void send(String query) {
        EditText edit = activity.findViewById(R.id.edt_search);
        edit.setText(query);
        // Fires the same editor action the keyboard's search key sends, which runs the query.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void queryShowsMatchingGamesPageByPageAndOpensThePicked() throws Exception {
        Thread insert = new Thread(() -> {
            List<GameEntity> games = new ArrayList<>();
            // Twenty games with ids 110 to 129, named "Game 10" to "Game 29", so all of them match
            // "Game".
            for (int i = 10; i < 30; i++) {
                games.add(new GameEntity(100 + i, false, true, 0, 0, "Game " + i, "", "", "", "85,0,0,5,5,15,15,0,Go,62", "[]", "[]"));
            }
            // The DAO is called from a separate thread. That thread is joined before the query, so
            // every row is stored when the search runs.
            GameDatabase.Companion.get(activity).gameDao().insertAll(games);
        });
        // The activity must exist first, because the insert thread uses it to reach the database.
        openSearch();
        insert.start();
        insert.join();
        send("Game");
        RecyclerView results = activity.findViewById(R.id.recycler_view_search);
        // Waits for both the adapter count and the laid-out rows, since the test then reads and
        // clicks individual children.
        Await.until(() -> results.getAdapter().getItemCount() == 20 && results.getChildCount() == 20);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, visibility(R.id.layoutProcessSearch));
        assertEquals("Game 10", ((TextView) results.getChildAt(0)).getText().toString());
        // A search also stores its query in the recent list, kept as a JSON array under
        // key_json_recent.
        assertEquals("[\"Game\"]", AppPrefs.Companion.instance().getPreferences().getString("key_json_recent", null));

        // The last row, "Game 29", opens the player with that game's controls.
        results.getChildAt(19).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("85,0,0,5,5,15,15,0,Go,62", ((ProductGame) intent.getSerializableExtra("games")).getControlsConfig());
    }

    @Test
    public void noMatchShowsItsPanelAndTheClearIconResets() {
        openSearch();
        // No stored game matches "Chess", so the no-result panel appears, along with the clear
        // icon for the typed text.
        send("Chess");
        Await.until(() -> visibility(R.id.constrain_no_find_game) == View.VISIBLE);
        assertEquals(View.VISIBLE, visibility(R.id.edt_clear));

        // Clearing empties the box, hides the no-result panel and results list, and brings back
        // the recent searches.
        activity.findViewById(R.id.edt_clear).performClick();
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_search)).getText().toString());
        assertEquals(View.GONE, visibility(R.id.constrain_no_find_game));
        assertEquals(View.VISIBLE, visibility(R.id.relative_recent));
        assertEquals(View.GONE, visibility(R.id.recycler_view_search));
    }

    @Test
    public void recentSearchesLoadNewestFirstAndClear() throws Exception {
        // Before any search, the loader returns null rather than an empty list.
        assertNull(RecentRepository.RecentLoader.INSTANCE.call());
        openSearch();
        send("Sky");
        send("Tank");
        // Searching "Sky" again moves it to the front instead of adding it twice, so the list
        // holds two entries with the newest first.
        send("Sky");
        RecyclerView recent = activity.findViewById(R.id.recycler_view_recent);
        Await.until(() -> recent.getAdapter().getItemCount() == 2);
        assertEquals("[Sky, Tank]", RecentRepository.RecentLoader.INSTANCE.call().toString());

        activity.findViewById(R.id.txt_clear).performClick();
        Await.until(() -> recent.getAdapter().getItemCount() == 0);
        // Clearing stores an empty JSON array rather than removing the key.
        assertEquals("[]", AppPrefs.Companion.instance().getPreferences().getString("key_json_recent", null));
    }

    @Test
    public void noNetworkShowsItsPanelUntilTryAgainFindsOne() {
        openSearch();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, a search shows the no-internet panel and hides the search box.
        shadowOf(cm).setActiveNetworkInfo(null);
        send("Sky");
        assertEquals(View.VISIBLE, visibility(R.id.fragment_no_internet));
        assertEquals(View.GONE, visibility(R.id.edt_search));

        // Try again rechecks the network; while it is still missing, the panel stays.
        activity.findViewById(R.id.tryAgain).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.fragment_no_internet));

        shadowOf(cm).setActiveNetworkInfo(online);
        activity.findViewById(R.id.tryAgain).performClick();
        assertEquals(View.GONE, visibility(R.id.fragment_no_internet));
        assertEquals(View.VISIBLE, visibility(R.id.edt_search));

        // This time the network returns without try again being pressed. The lifecycle round trip
        // alone must bring back the search box and recent list.
        shadowOf(cm).setActiveNetworkInfo(null);
        send("Sky");
        shadowOf(cm).setActiveNetworkInfo(online);
        controller.pause().stop().start().resume(); // left and back with the network restored
        assertEquals(View.VISIBLE, visibility(R.id.edt_search));
        assertEquals(View.VISIBLE, visibility(R.id.recycler_view_recent));
    }

    @Test
    public void bannerFollowsTheAdConfig() {
        openSearch();
        // The banner shows by default. After the premium flag is set, the next resume hides it, so
        // the flag is read on resume.
        assertEquals(View.VISIBLE, visibility(R.id.bannerViewSearch));
        AppPrefs.Companion.instance().getPreferences().edit().putBoolean("key_premium", true).commit();
        controller.pause().resume();
        assertEquals(View.GONE, visibility(R.id.bannerViewSearch));
    }
}
