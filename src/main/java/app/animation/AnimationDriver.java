/*
 * Single-method abstraction for starting a timed animation.
 */
package app.animation;

/** Something that plays an animation over a given duration in milliseconds. */
public interface AnimationDriver {
    void play(long duration);
}
