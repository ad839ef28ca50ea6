// Stand-in for the android-gif-drawable library's AnimationListener: a small working replacement,
// written from this app's callers.
package pl.droidsonroids.gif;

/** Told each time a {@link GifDrawable} finishes a loop of its animation. */
public interface AnimationListener {
    /** @param loopNumber the number of the loop just finished, counting from 0 */
    void onAnimationCompleted(int loopNumber);
}
