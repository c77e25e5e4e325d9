/*
 * Only nests CardListener, which SliderCardView calls on a swipe and on focus.
 */
package com.my.target;

import androidx.annotation.NonNull;

/**
 * Events of a {@link SliderCardView}.
 */
public interface SliderCardEvents {
    interface CardListener {
        void onCardSwiped(int position, @NonNull SliderCard card);

        void onCardFocused(@NonNull SliderCard card);
    }
}
