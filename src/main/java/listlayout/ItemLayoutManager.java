package listlayout;

import android.view.View;
import android.view.ViewGroup;

/** Reads the list's edges and children; width is the list's width when this was made. */
public class ItemLayoutManager {
    public int width;
    private final ViewGroup list;

    public ItemLayoutManager(ViewGroup list) {
        this.list = list;
        // Read once: before the list is laid out this is 0, and later resizes are not seen.
        this.width = list.getWidth();
    }

    public int paddingRight() {
        return list.getPaddingRight();
    }

    public int paddingLeft() {
        return list.getPaddingLeft();
    }

    public View childAt(int index) {
        // Gives null for an index outside the list's children.
        return list.getChildAt(index);
    }
}
