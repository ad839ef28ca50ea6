// Stand-in for the recyclerview-animators library's FadeInDownAnimator: a small working
// replacement, written from this app's callers.
package jp.wasabeef.recyclerview.animators;

import android.view.View;
import android.view.ViewPropertyAnimator;

/** Added items fade in while dropping a quarter of their height into place; removed items fade out upwards. */
public class FadeInDownAnimator extends BaseItemAnimator {

    @Override
    protected void preAnimateAdd(View view) {
        view.setAlpha(0f);
        view.setTranslationY(-view.getHeight() * .25f);
    }

    @Override
    protected void animateAddImpl(ViewPropertyAnimator animation, View view) {
        animation.alpha(1f).translationY(0f);
    }

    @Override
    protected void animateRemoveImpl(ViewPropertyAnimator animation, View view) {
        animation.alpha(0f).translationY(-view.getHeight() * .25f);
    }
}
