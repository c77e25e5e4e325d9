package com.my.target;

import androidx.annotation.NonNull;

/**
 * The card carousel a {@link CardSelector} drives; implemented by its caller.
 */
public interface CardStack {
    void setListener(@NonNull StackListener listener);

    /** Whether the card at index is the one in front */
    boolean isCurrent(int index);

    void moveTo(int index);

    interface StackListener {
        void onItemChanged(@NonNull CardItem item, boolean track, int index);

        /** Indices of the cards that came into view */
        void onIndicesChanged(@NonNull int[] indices);
    }
}
