/*
 * Declares queries for a list's available count, child views and top and bottom insets.
 */
package listlayout;

import android.view.View;

public interface BoundsCallback {
    int availableCount();

    int computeTopInset(View view);

    View getViewAt(int index);

    int getChildCount();

    int computeBottomInset(View view);
}
