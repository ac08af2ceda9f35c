/*
 * Plays Fade(2), then ChangeBounds, then Fade(1) one after another, since ordering 1 means
 * sequential.
 */
package app.transition.compat;

public class DefaultTransitionSet extends TransitionSet {

    public DefaultTransitionSet() {
        setOrdering(1);
        addTransition(new Fade(2)).addTransition(new ChangeBounds())
                .addTransition(new Fade(1));
    }
}
