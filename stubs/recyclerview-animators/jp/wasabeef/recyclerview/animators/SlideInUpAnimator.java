// Stand-in for the recyclerview-animators library's SlideInUpAnimator: a small working
// replacement, written from this app's callers.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Added items slide up from one item height below; removed items slide back down and fade. */
public class SlideInUpAnimator extends BaseItemAnimator {

    @Override
    protected void preAnimateAdd(View view) {
        view.setAlpha(0f);
        view.setTranslationY(view.getHeight());
    }

    @Override
    protected void animateAddImpl(ViewPropertyAnimator animation, View view) {
        animation.alpha(1f).translationY(0f);
    }

    @Override
    protected void animateRemoveImpl(ViewPropertyAnimator animation, View view) {
        animation.alpha(0f).translationY(view.getHeight());
    }
}
