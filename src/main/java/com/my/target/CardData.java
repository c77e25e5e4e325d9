package com.my.target;

/**
 * One card of a card carousel.
 */
public class CardData {
    public final String text;

    public CardData(String text) {
        this.text = text;
    }
}
