package com.my.target;

/**
 * An item of a card, reported when it changes.
 */
public class CardItem {
    public final String text;

    public CardItem(String text) {
        this.text = text;
    }
}
