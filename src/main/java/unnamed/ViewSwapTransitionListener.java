/*
 * A one-shot Transition listener that swaps which views show once a transition ends.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.transition.FragmentTransitionSupport;
import android.support.transition.Transition;
import android.support.transition.TransitionListenerAdapter;
import android.view.View;

import java.util.ArrayList;

/**
 * In onTransitionEnd, hides view and makes every view in views visible. The other callbacks do nothing.
 */
public class ViewSwapTransitionListener extends TransitionListenerAdapter {
    public final View view;
    public final FragmentTransitionSupport transitionSupport;
    public final ArrayList views;

    public ViewSwapTransitionListener(FragmentTransitionSupport FragmentTransitionSupport, View view, ArrayList arrayList) {
        this.transitionSupport = FragmentTransitionSupport;
        this.view = view;
        this.views = arrayList;
    }

    /**
     * A cancelled transition triggers no swap here, and this listener stays attached.
     */
    @Override
    public void onTransitionCancel(@NonNull Transition transition) {
    }

    @Override
    public void onTransitionPause(@NonNull Transition transition) {

    }

    @Override
    public void onTransitionEnd(@NonNull Transition transition) {
        // Detaching first means this listener swaps only once per registration.
        transition.removeListener(this);
        view.setVisibility(View.GONE);
        int size = views.size();

        for (int i = 0; i < size; i++) {
            // The list is raw-typed, so a non-View element throws ClassCastException partway
            // through, after view is already GONE.
            View view = (View) views.get(i);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTransitionStart(@NonNull Transition transition) {
    }

}
