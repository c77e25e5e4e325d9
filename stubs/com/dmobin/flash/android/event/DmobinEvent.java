/*
 * Stand-in for the AIR native extension that carries a game's events to the Android side: the game
 * sends an event name (such as "Show_Inter") through dispatch, and it reaches the listener set.
 */
package com.dmobin.flash.android.event;

public class DmobinEvent {
    public static final DmobinEvent DmobinEvent = new DmobinEvent();

    private DmobinEventListener listener;

    public void setListener(DmobinEventListener listener) {
        this.listener = listener;
    }

    public void dispatch(String eventName) {
        if (listener != null) {
            listener.eventListener(eventName);
        }
    }

    public interface DmobinEventListener {
        void eventListener(String eventName);
    }
}
