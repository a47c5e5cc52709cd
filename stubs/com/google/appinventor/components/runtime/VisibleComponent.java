// Stand-in for the part that App Inventor's visible components share: a view in its container,
// sized and spaced by the blocks.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class VisibleComponent implements Component {
    protected final Form form;
    protected final View view;

    protected VisibleComponent(ComponentContainer container, View view) {
        this.form = container.getForm();
        this.view = view;
        container.addView(view);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    /** -1 automatic, -2 fill parent (the space left in the vertical container), else pixels. */
    public void Height(int height) {
        LinearLayout.LayoutParams params = layoutParams();
        params.height = height == -2 ? 0 : size(height);
        params.weight = height == -2 ? 1 : 0;
        view.setLayoutParams(params);
    }

    /** -1 automatic, -2 fill parent, else pixels. */
    public void Width(int width) {
        LinearLayout.LayoutParams params = layoutParams();
        params.width = size(width);
        view.setLayoutParams(params);
    }

    /** "left,top,right,bottom" in pixels. */
    public void HeihMargin(String margins) {
        int[] sides = sides(margins);
        LinearLayout.LayoutParams params = layoutParams();
        params.setMargins(sides[0], sides[1], sides[2], sides[3]);
        view.setLayoutParams(params);
    }

    /** "left,top,right,bottom" in pixels. */
    public void HeihPadding(String padding) {
        int[] sides = sides(padding);
        view.setPadding(sides[0], sides[1], sides[2], sides[3]);
    }

    public void Visible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private LinearLayout.LayoutParams layoutParams() {
        return (LinearLayout.LayoutParams) view.getLayoutParams();
    }

    private static int size(int value) {
        // Values of -1000 and below, which App Inventor reads as a percentage of the screen, pass
        // through here as negative pixel sizes.
        return value == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : value == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : value;
    }

    private static int[] sides(String text) {
        String[] parts = text.split(",");
        int[] sides = new int[4];
        for (int i = 0; i < 4; i++) {
            sides[i] = Integer.parseInt(parts[i].trim());
        }
        return sides;
    }
}
