/*
 * Horizontal scroll view that stores the id of the last clicked child, starting at 0. Clicks route
 * through the inner ItemClickListener, which casts the registered listener to PhotoEffectActivity
 * and calls runEffect with that id. setOnItemLockedListener must therefore be called with a
 * PhotoEffectActivity before any click arrives.
 */
package com.telvivo.maker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.PhotoEffectActivity;

//A horizontal scroll view that reports the id of a clicked item to its listener
public class LockableHorizontalScrollView extends HorizontalScrollView {
    public static String urlPrefix = "http://www.";
    public int selectedId;
    public LockableHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        System.currentTimeMillis();
        selectedId = 0;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnItemLockedListener(OnItemLockedListener onItemLockedListener)
    {
        this.lockedListener = onItemLockedListener;
    }

    //This will run the effect after user selecting the item
    public class ItemClickListener implements OnClickListener
    {
        @Override
        public void onClick(View v) {
            // The clicked view's own id is the effect key, so item views must carry distinct ids.
            selectedId = v.getId();
            ((PhotoEffectActivity) lockedListener).runEffect(selectedId);
        }
    }

    public OnItemLockedListener lockedListener;
    public interface OnItemLockedListener
    {

    }
}
