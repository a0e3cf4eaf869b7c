/*
 * Wraps a PopupWindow whose touch interceptor closes it when a touch lands outside of it. It also
 * keeps the window manager, plus public anchor and background slots for callers to fill.
 */
package app.collage.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupMenuHolder {
    public PopupWindow popup;
    public View anchorView;
    public Drawable background = null;
    public WindowManager windowManager;

    public PopupMenuHolder(Context context) {
        popup = new PopupWindow(context);
        popup.setTouchInterceptor(new TouchDismissListener());
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

    }

    /**
     * ACTION_OUTSIDE arrives only when the popup is set outside-touchable; every other event
     * returns false, so the popup handles it normally.
     */
    public class TouchDismissListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                popup.dismiss();
                return true;
            }
            return false;
        }
    }

}
