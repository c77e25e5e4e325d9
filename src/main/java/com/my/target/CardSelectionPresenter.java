package com.my.target;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link CardSelector} on top of a {@link CardStack}. An item event of a card that is not
 * current moves the {@link CardStack} to that card; each reported card index is passed to the listener only once.
 */
public class CardSelectionPresenter implements CardSelector, CardStack.StackListener {

    @NonNull
    public final CardStack stack;
    @NonNull
    public final List<CardData> cards;
    @NonNull
    public final boolean[] selected;
    @NonNull
    public final SelectionListener listener;

    public CardSelectionPresenter(@NonNull final CardStack stack, @NonNull List<CardData> cards, @NonNull final SelectionListener listener) {
        this.stack = stack;
        this.listener = listener;
        // Copied so later changes to the caller's list can't shift indices; the flags are sized to
        // match.
        this.cards = new ArrayList<>(cards);
        this.selected = new boolean[cards.size()];
        stack.setListener(this);
    }

    @NonNull
    public static CardSelector create(@NonNull final CardStack stack, @NonNull List<CardData> cards, @NonNull final SelectionListener listener) {
        return new CardSelectionPresenter(stack, cards, listener);
    }

    @Override
    public void onItemChanged(@NonNull CardItem selectedItem, boolean track, int index) {
        // A non-current card only moves the stack and is not reported; a current card's item is
        // reported only when track is set.
        if (stack.isCurrent(index)) {
            if (track) {
                listener.onItemSelected(selectedItem);
            }
        } else {
            stack.moveTo(index);
        }
    }

    @Override
    public void onIndicesChanged(@NonNull int[] indices) {
        for (int i : indices) {
            // Out-of-range indices are ignored; flags are never cleared, so each card is reported
            // once.
            if (i >= 0 && i < selected.length && !selected[i]) {
                selected[i] = true;
                listener.onCardSelected(cards.get(i));
            }
        }
    }
}
