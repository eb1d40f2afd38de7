/*
 * Runs a float animation from 0 to 1 and passes its progress to a replaceable AnimationCallback.
 * The constructor builds the ValueAnimator, registers this object as both its lifecycle listener
 * and its update listener, and sets the interpolator. play then sets the duration and starts the
 * animator. Each frame sends the animated fraction to listener.onUpdate, and listener.onEnd runs
 * both when the animation ends and when it is cancelled.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.view.animation.Interpolator;

@TargetApi(14)
public class FractionAnimator implements AnimationDriver, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener
{
    /**
     * Starts as a callback with empty bodies, so events are ignored until another callback is
     * assigned.
     */
    public AnimationCallback listener = new AnimationCallback()
    {
        @Override
        public void onStart()
        {

        }

        @Override
        public void onUpdate(float fraction)
        {

        }

        @Override
        public void onEnd()
        {

        }
    };

    public ValueAnimator animator;

    public FractionAnimator(Interpolator animationInterpolator)
    {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.setInterpolator(animationInterpolator);
    }

    public void play(long duration)
    {
        // negative durations fall back to 150 ms
        if (duration >= 0)
        {
            animator.setDuration(duration);
        }
        else
        {
            animator.setDuration(150);
        }
        animator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation)
    {
        listener.onEnd();
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        listener.onEnd();
    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {

    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        listener.onStart();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        listener.onUpdate(animation.getAnimatedFraction());
    }
}
