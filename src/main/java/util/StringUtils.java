package util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** Small string and view helpers. */
public class StringUtils {

    /** A builder that starts with text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Colours textView with hex (e.g. "#FFFFFF") and returns the activity's view with nextId, so
     * several labels can be coloured in one chain.
     */
    public static View setColorAndFind(String hex, TextView textView, Activity activity, int nextId) {
        textView.setTextColor(Color.parseColor(hex));
        return activity.findViewById(nextId);
    }
}
