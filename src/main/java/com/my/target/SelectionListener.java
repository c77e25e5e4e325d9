package com.my.target;

import androidx.annotation.NonNull;

/**
 * Hears the items and cards a {@link CardSelector} reports.
 */
public interface SelectionListener {
    void onItemSelected(@NonNull CardItem item);

    void onCardSelected(@NonNull CardData card);
}
