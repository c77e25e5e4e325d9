package com.my.target;

/**
 * Selects cards of a card carousel; made by {@link CardSelectionPresenter#create}.
 */
public interface CardSelector {
}
