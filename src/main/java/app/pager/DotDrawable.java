/*
 * A GradientDrawable whose setColor override just forwards to the superclass.
 */
package app.pager;

import android.graphics.drawable.GradientDrawable;

public final class DotDrawable extends GradientDrawable {

    @Override
    public void setColor(int color) {
        super.setColor(color);
    }
}
