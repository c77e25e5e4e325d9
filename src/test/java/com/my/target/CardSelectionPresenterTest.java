/*
 * Plain JUnit tests of CardSelectionPresenter against two fakes. The CardStack fake captures the
 * presenter's listener, treats only index 0 as current and logs each moveTo. The SelectionListener
 * fake logs what it is given. Tests drive the captured listener directly and compare the shared
 * log.
 */
package com.my.target;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CardSelectionPresenterTest {
    final List<Object> events = new ArrayList<>();
    CardStack.StackListener stackListener;
    final List<CardData> cards = Arrays.asList(new CardData("a"), new CardData("b"));

    final CardStack stack = new CardStack() {
        public void setListener(CardStack.StackListener listener) { stackListener = listener; }
        public boolean isCurrent(int index) { return index == 0; }
        public void moveTo(int index) { events.add("move " + index); }
    };

    final SelectionListener listener = new SelectionListener() {
        public void onItemSelected(CardItem item) { events.add(item); }
        public void onCardSelected(CardData card) { events.add(card); }
    };

    @Test
    public void itemEventsMoveToOtherCardsAndReportTrackedCurrentOnes() {
        CardSelectionPresenter.create(stack, cards, listener);
        CardItem item = new CardItem("i");
        // true with index 1, which is not current, only asks the stack to move there. false at the
        // current index logs nothing. true at index 0 reports the item.
        stackListener.onItemChanged(item, true, 1);
        stackListener.onItemChanged(item, false, 0);
        stackListener.onItemChanged(item, true, 0);
        assertEquals(Arrays.asList("move 1", item), events);
    }

    @Test
    public void eachCardIndexIsReportedOnce() {
        CardSelectionPresenter.create(stack, cards, listener);
        // -1 and 2 fall outside the two cards and the repeated 1 is skipped. In the next call only
        // 0 is new, so each card is reported once, in first-seen order.
        stackListener.onIndicesChanged(new int[]{1, -1, 1, 2});
        stackListener.onIndicesChanged(new int[]{0, 1});
        assertEquals(Arrays.asList(cards.get(1), cards.get(0)), events);
    }
}
