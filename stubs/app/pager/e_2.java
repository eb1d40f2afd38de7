// Stand-in for the dotsindicator library's internal indicator base (its dots, pager and dot size,
// kept private in the served class), under the name the bundled pieces in app/pager use.
package app.pager;

import android.widget.ImageView;

import java.util.ArrayList;

public abstract class e_2 {
    public final ArrayList<ImageView> j = new ArrayList<>();
    public a p;
    public float m;

    /** The pages the dots follow. */
    public interface a {
        int getCount();

        int a();

        boolean e();

        void b();

        void d(PageScrollListener listener);
    }

    public abstract void a(int index);

    public abstract void f();

    public abstract void e();

    public abstract PageScrollListener b();

    /** Brings the dots in line with the pager's pages. */
    public void d() {
        if (p != null) {
            new DotsUpdateRunnable(this).run();
        }
    }
}
