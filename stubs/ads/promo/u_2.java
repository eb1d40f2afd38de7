// Stand-in for the dotsindicator library's view extension that sets a view's width, under the
// name the bundled piece app/pager/DotsUpdateRunnable uses.
package ads.promo;

import android.view.View;
import android.view.ViewGroup;

public final class u_2 {
    private u_2() {
    }

    public static void p(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = width;
            view.requestLayout();
        }
    }
}
