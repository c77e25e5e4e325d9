package com.my.target;

/**
 * A card shown by {@link SliderCardView}.
 */
public class SliderCard {
    public final String text;

    public SliderCard(String text) {
        this.text = text;
    }
}
