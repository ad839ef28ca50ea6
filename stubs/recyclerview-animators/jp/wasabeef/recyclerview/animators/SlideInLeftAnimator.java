// Stand-in for the recyclerview-animators library's SlideInLeftAnimator: a small working
// replacement, written from this app's callers.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Added items slide in from the left edge of the list; removed items slide out to the left. */
public class SlideInLeftAnimator extends BaseItemAnimator {

    @Override
    protected void preAnimateAdd(View view) {
        view.setTranslationX(-listWidth(view));
    }

    @Override
    protected void animateAddImpl(ViewPropertyAnimator animation, View view) {
        animation.translationX(0f);
    }

    @Override
    protected void animateRemoveImpl(ViewPropertyAnimator animation, View view) {
        animation.translationX(-listWidth(view));
    }

    private static float listWidth(View view) {
        View parent = (View) view.getParent();
        return parent != null && parent.getWidth() > 0 ? parent.getWidth() : view.getWidth();
    }
}
