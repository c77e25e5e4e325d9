package com.my.target;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.TreeMap;

/**
 * Shows bound cards one at a time, front card only, with a close button. A horizontal swipe
 * reports the next (leftward) or previous (rightward) bound card.
 */
public class SliderCardView extends FrameLayout {
    /** One text view per bound position, tagged with its card */
    public final TreeMap<Integer, TextView> cardViews = new TreeMap<>();
    @NonNull public final Button closeButton;
    public final int touchSlop;
    public SliderCardEvents.CardListener cardListener;
    /** Position of the front card, -1 before the first bind */
    public int front = -1;
    public float downX;

    public SliderCardView(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        closeButton = new Button(context);
        closeButton.setText("Close");
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Shows the card at position; the first card bound comes to the front */
    public void bind(@NonNull CardBinding binding, int position) {
        TextView view = cardViews.get(position);
        if (view == null) {
            view = new TextView(getContext());
            cardViews.put(position, view);
            addView(view, 0);
        }
        view.setText(binding.card.text);
        view.setTag(binding.card);
        view.setVisibility(position == front ? VISIBLE : GONE);
        if (front < 0) {
            selectCard(position);
        }
    }

    /** Brings the bound card at position to the front and reports it focused */
    public void selectCard(int position) {
        front = position;
        for (Integer key : cardViews.keySet()) {
            cardViews.get(key).setVisibility(key == position ? VISIBLE : GONE);
        }
        cardListener.onCardFocused((SliderCard) cardViews.get(position).getTag());
    }

    public void setFSSliderCardListener(SliderCardEvents.CardListener listener) {
        cardListener = listener;
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            Integer next = event.getX() < downX ? cardViews.higherKey(front) : cardViews.lowerKey(front);
            if (next != null) {
                cardListener.onCardSwiped(next, (SliderCard) cardViews.get(next).getTag());
            }
        }
        return true;
    }
}
