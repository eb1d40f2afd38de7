/*
 * Gives a chip a view outline taken from its ChipDrawable, so elevation shadows follow the chip's
 * shape. When the chip has no drawable, a fully transparent outline is used instead.
 */
package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

@TargetApi(21)
public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        ChipDrawable drawable = (ChipDrawable) this.chip.getChipDrawable();
        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            // An alpha of 0 makes the outline cast no visible shadow.
            outline.setAlpha(0.0F);
        }

    }
}
