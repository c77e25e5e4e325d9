/*
 * Builds a SliderCardView and forwards its swipe, focus and close events to an optional listener
 * that can be set or replaced at any time. On a swipe, the listener hears first and the view then
 * selects the card at the swiped position.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Controller for {@link SliderCardView}.
 */
public class SliderCardController {
    @NonNull public final SliderCardView sliderView;
    /**
     * Read at each event rather than captured, so a listener set after construction still gets
     * events; while null, events are dropped.
     */
    @Nullable public SliderCardListener listener;

    public SliderCardController(@NonNull Context context) {
        sliderView = new SliderCardView(context);
        sliderView.setFSSliderCardListener(new SliderCardEvents.CardListener() {
            @Override
            public void onCardSwiped(int position, @NonNull SliderCard sliderCard) {
                if (listener != null) listener.onCardSwiped(sliderCard);
                // Runs even with no listener set.
                sliderView.selectCard(position);
            }

            @Override
            public void onCardFocused(@NonNull SliderCard sliderCard) {
                if (listener != null) listener.onCardFocused(sliderCard);
            }
        });
        sliderView.setCloseClickListener(v -> {
            if (listener != null) listener.onClose();
        });
    }

    @NonNull
    public static SliderCardController create(@NonNull Context context) {
        return new SliderCardController(context);
    }

    @NonNull
    public View getView() {
        return sliderView;
    }

    public void showCard(@NonNull CardBinding card) {
        // The card supplies its own position for binding.
        sliderView.bind(card, card.getPosition());
    }

    public void setListener(@Nullable SliderCardListener listener) {
        this.listener = listener;
    }

    public interface SliderCardListener {
        void onCardSwiped(@NonNull SliderCard card);
        void onCardFocused(@NonNull SliderCard card);
        void onClose();
    }
}
