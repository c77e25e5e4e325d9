/*
 * Replacement for the virtual joystick library's view, which no registry here serves: a view that
 * turns touches into onMove(angle, strength) for its OnMoveListener. The angle is in degrees,
 * counter-clockwise from the right (0 to 359); the strength is the distance from the centre in
 * percent of the view's radius (0 to 100). Lifting the finger moves it back to (0, 0).
 */
package io.github.controlwear.virtual.joystick.android;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class JoystickView extends View {
    private OnMoveListener listener;

    public JoystickView(Context context) {
        super(context);
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onMove(0, 0);
            return true;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = getHeight() / 2f - event.getY();
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        int angle = (int) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        int strength = radius <= 0 ? 0 : (int) Math.min(100, 100 * Math.hypot(dx, dy) / radius);
        listener.onMove(angle, strength);
        return true;
    }

    public interface OnMoveListener {
        void onMove(int angle, int strength);
    }
}
