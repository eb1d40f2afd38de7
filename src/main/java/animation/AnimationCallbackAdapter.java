/*
 * Relays an Animator's start and end events to an AnimationCallback's onStart and onEnd. It
 * ignores which Animator fired them, so one callback can serve several animators.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.animation.AnimationCallback;

public class AnimationCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimationCallback callback;

    public AnimationCallbackAdapter(final AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        callback.onEnd();
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        callback.onStart();
    }
}
