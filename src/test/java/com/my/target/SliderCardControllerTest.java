/*
 * Robolectric tests of SliderCardController, created with the application context. Its view is
 * read as a SliderCardView whose card views and close button the tests reach directly. swipe fakes
 * a horizontal drag, and showCard binds each card to an index. The listener's calls are logged as
 * text and compared in order.
 */
package com.my.target;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SliderCardControllerTest {
    final List<Object> events = new ArrayList<>();
    final SliderCard a = new SliderCard("a"), b = new SliderCard("b");
    final SliderCardController controller = SliderCardController.create(RuntimeEnvironment.getApplication());
    final SliderCardView view = (SliderCardView) controller.getView();

    final SliderCardController.SliderCardListener listener = new SliderCardController.SliderCardListener() {
        public void onCardSwiped(SliderCard card) { events.add("swiped " + card.text); }
        public void onCardFocused(SliderCard card) { events.add("focused " + card.text); }
        public void onClose() { events.add("close"); }
    };

    private void swipe(float dx) {
        long t = SystemClock.uptimeMillis();
        // Down and up share one timestamp and y, so swipes differ only by the horizontal distance
        // dx from x = 100.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100 + dx, 10, 0));
    }

    @Test
    public void showsBoundCardsAndReportsSwipeFocusAndClose() {
        controller.setListener(listener);
        controller.showCard(new CardBinding(a, 0));
        controller.showCard(new CardBinding(b, 1));
        assertEquals("b", view.cardViews.get(1).getText().toString());
        // The card bound at index 1 already holds its text but stays hidden while the first card
        // is shown.
        assertEquals(View.GONE, view.cardViews.get(1).getVisibility());

        swipe(-1);
        swipe(100);
        swipe(-100);
        assertEquals(View.VISIBLE, view.cardViews.get(1).getVisibility());
        assertEquals(View.GONE, view.cardViews.get(0).getVisibility());
        swipe(-100);
        view.closeButton.performClick();
        // The listener was set before binding, so calls from binding, the four drags and the close
        // click all land in the log, and must come in exactly this order.
        assertEquals(Arrays.asList("focused a", "swiped b", "focused b", "close"), events);
    }

    @Test
    public void swipeSelectsWithoutListener() {
        controller.showCard(new CardBinding(a, 0));
        controller.showCard(new CardBinding(b, 1));
        // With no listener set, a leftward drag still brings card 1 into view and the close click
        // must not throw. The card stays visible after the click.
        swipe(-100);
        view.closeButton.performClick();
        assertEquals(View.VISIBLE, view.cardViews.get(1).getVisibility());
    }
}
