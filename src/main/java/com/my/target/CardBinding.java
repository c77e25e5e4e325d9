package com.my.target;

import androidx.annotation.NonNull;

/**
 * A {@link SliderCard} bound to its position in a {@link SliderCardView}.
 */
public class CardBinding {
    @NonNull public final SliderCard card;
    public final int position;

    public CardBinding(@NonNull SliderCard card, int position) {
        this.card = card;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
