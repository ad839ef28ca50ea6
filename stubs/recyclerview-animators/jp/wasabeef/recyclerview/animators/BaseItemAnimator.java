// Stand-in for the recyclerview-animators library's base animator: a small working replacement,
// written from this app's callers.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * A DefaultItemAnimator whose adds and removals run the subclass's own animation; moves and
 * changes stay DefaultItemAnimator's. Durations come from the usual setAddDuration,
 * setRemoveDuration, setMoveDuration and setChangeDuration.
 */
public abstract class BaseItemAnimator extends DefaultItemAnimator {

    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    /** Puts a view about to be added in the state its add animation starts from. */
    protected abstract void preAnimateAdd(View view);

    /** Animates an added view from its start state to its resting state. */
    protected abstract void animateAddImpl(ViewPropertyAnimator animation, View view);

    /** Animates a removed view out. */
    protected abstract void animateRemoveImpl(ViewPropertyAnimator animation, View view);

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        clear(holder.itemView);
        preAnimateAdd(holder.itemView);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        clear(holder.itemView);
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemoves)) {
            start(holder, false);
        }
        pendingRemoves.clear();
        // In this stub the adds start at the same moment as the removes and as
        // DefaultItemAnimator's moves and changes. The library instead delays the adds until the
        // remove duration and the longer of the move and change durations have passed.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            start(holder, true);
        }
        pendingAdds.clear();
    }

    private void start(final RecyclerView.ViewHolder holder, final boolean add) {
        final View view = holder.itemView;
        final ViewPropertyAnimator animation = view.animate();
        running.add(holder);
        if (add) {
            animation.setDuration(getAddDuration());
            animateAddImpl(animation, view);
        } else {
            animation.setDuration(getRemoveDuration());
            animateRemoveImpl(animation, view);
        }
        animation.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (add) {
                    dispatchAddStarting(holder);
                } else {
                    dispatchRemoveStarting(holder);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                clear(view);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                clear(view);
                if (add) {
                    dispatchAddFinished(holder);
                } else {
                    dispatchRemoveFinished(holder);
                }
                running.remove(holder);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        }).start();
    }

    /**
     * Only alpha and the X and Y translations are reset here. The library's reset also restores
     * scale, rotation and pivot.
     */
    private static void clear(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        if (pendingAdds.remove(holder)) {
            clear(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (pendingRemoves.remove(holder)) {
            clear(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) {
            clear(holder.itemView);
            dispatchAddFinished(holder);
        }
        pendingAdds.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemoves)) {
            clear(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        pendingRemoves.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
            holder.itemView.animate().cancel();
        }
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !pendingRemoves.isEmpty() || !running.isEmpty()
                || super.isRunning();
    }
}
