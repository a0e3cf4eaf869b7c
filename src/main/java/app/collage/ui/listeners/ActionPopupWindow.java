/*
 * Builds a popup menu of FilterItem entries laid out horizontally or vertically. The constructor
 * picks the popup layout from orientation and inflates it. Each addAction call then inflates one
 * item view, wires a click listener to it and inserts it into the inner container, with a
 * separator between horizontal items. A tap sets Player.filterType from the tapped entry and
 * starts a FilterTask through actionListener, then marks actionSelected and dismisses the popup.
 * Items can only be added after construction, because addAction uses inflater and container.
 */
package app.collage.ui.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvivo.mixer.Player;

import java.util.ArrayList;
import java.util.List;

import photo.collage.mixer.photo.editor.frame.grid.Layout.collages.maker.picsart.R;

public class ActionPopupWindow extends PopupMenuHolder implements PopupWindow.OnDismissListener {
    /**
     * Entries in the order they were added. An item's index in this list equals the itemIndex it
     * was given, which ActionClickListener uses to find it.
     */
    public List<FilterItem> actions = new ArrayList<>();

    public ImageView arrowUp;
    public ImageView arrowDown;
    public ScrollView scrollView;

    public View contentView;
    public ViewGroup container;
    public LayoutInflater inflater;

    /**
     * Set to true by a tap just before the popup is dismissed; onDismiss reads it.
     */
    public boolean actionSelected;
    /** Width of the content, measured on the first show and kept. */
    public int rootWidth;
    /**
     * Child index in container where the next view goes. It grows by one for each item and each
     * separator, so three horizontal items land at 0, 2 and 4, with separators at 1 and 3.
     */
    public int nextPosition;
    /**
     * Number of items added so far. It becomes the new item's position and decides whether a
     * horizontal item gets a leading separator.
     */
    public int itemIndex;
    public int itemCount = 0;

    /**
     * LinearLayout.HORIZONTAL selects the horizontal layouts; any other value gets the vertical
     * ones.
     */
    public int orientation;

    @SuppressLint("InflateParams")
    public void addAction(FilterItem action) {
        actions.add(action);

        String title = action.label;
        Drawable icon = action.icon;

        // Inflated with no parent, so the item layout's own root layout params are not applied,
        // and addView later gives it the container's default params.
        View container;
        if (this.orientation == LinearLayout.HORIZONTAL) {
            container = inflater.inflate(R.layout.action_item_horizontal, null);
        } else {
            container = inflater.inflate(R.layout.action_item_vertical, null);
        }

        ImageView img = (ImageView) container.findViewById(R.id.imageViewIcon);
        TextView text = (TextView) container.findViewById(R.id.textViewIcon);

        // A null icon or a null label hides that view rather than leaving it blank, so an item can
        // be icon-only or text-only.
        if (icon != null) {
            img.setImageDrawable(icon);
        } else {
            img.setVisibility(View.GONE);
        }

        if (title != null) {
            text.setText(title);
        } else {
            text.setVisibility(View.GONE);
        }

        // itemIndex is read before it is incremented below, so it is this item's index in actions.
        container.setOnClickListener(new ActionClickListener(itemIndex, action.index));
        container.setFocusable(true);
        container.setClickable(true);

        // Separators go only between horizontal items, so the first item (itemIndex 0) and all
        // vertical items get none.
        if (orientation == LinearLayout.HORIZONTAL && itemIndex != 0) {
            View separator = inflater.inflate(R.layout.horiz_separator, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            separator.setLayoutParams(params);
            separator.setPadding(5, 0, 5, 0);
            this.container.addView(separator, nextPosition);
            nextPosition++;
        }

        this.container.addView(container, nextPosition);

        itemIndex++;
        nextPosition++;
    }

    public static interface ActionListener {

    }

    public void inflateLayout(int rootLayout) {
        // anchorView and popup come from PopupMenuHolder. The constructor calls this method, so
        // popup must already be set when super(context) returns.
        anchorView = contentView = (ViewGroup) inflater.inflate(rootLayout, null);
        container = (ViewGroup) contentView.findViewById(R.id.poplinear);
        arrowDown = (ImageView) contentView.findViewById(R.id.popimgdown);
        arrowUp = (ImageView) contentView.findViewById(R.id.popimg);
        scrollView = (ScrollView) contentView.findViewById(R.id.popscroller);

        // WRAP_CONTENT in both directions lets the content size itself to its items.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        popup.setContentView(anchorView);
    }

    /**
     * inflater is assigned before inflateLayout, which uses it.
     */
    public ActionPopupWindow(Context context, int orientation) {
        super(context);

        this.orientation = orientation;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflateLayout(this.orientation == LinearLayout.HORIZONTAL ? R.layout.popup_horizontal : R.layout.popup_vertical);

        itemIndex = 0;
    }

    @Override
    public void onDismiss() {
        if (!actionSelected) {
        }
    }

    public class ActionClickListener implements View.OnClickListener {
        public final int position;
        public final int action;

        public ActionClickListener(int position, int id) {
            this.position = position;
            this.action = id;
        }

        @Override
        public void onClick(View v) {
            // With a null actionListener no filter runs, but the popup is still dismissed below. A
            // non-null listener that is not a Player.StyleSelectedListener throws
            // ClassCastException at the cast.
            if (actionListener != null) {
                Player.StyleSelectedListener styleSelectedListener = (Player.StyleSelectedListener) actionListener;
                // filterAdapter is this popup, so position indexes its actions.
                Player.filterType = styleSelectedListener.player.filterAdapter.actions.get(this.position).index;
                // The static Player.filterType is assigned before the task is started.
                styleSelectedListener.player.new FilterTask().execute(new String[0]);
            }

            FilterItem ci = actions.get(this.position);
            actionSelected = true;
            popup.dismiss();
        }
    }

    public ActionListener actionListener;
}
