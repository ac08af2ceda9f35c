/*
 * Plays a group of TransitionPort children on API 14, either all at once or one after another in
 * the order they were added. The set pushes its duration down to its children and fans start and
 * end captures out to each child that accepts the view. It also forwards createAnimators, pause
 * and resume to every child. In runAnimators a shared ChildTransitionListener counts children down
 * through pendingCount, starting the set when the first child starts and ending it when the last
 * one ends.
 */
package app.transition.compat;

import android.animation.TimeInterpolator;
import android.annotation.TargetApi;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

// API 14 下的 TransitionSet 实现
@TargetApi(14)
class Api14TransitionSet extends TransitionPort {

    /**
     * Children kept in insertion order, which is also the play order in sequential mode.
     */
    ArrayList<TransitionPort> transitions = new ArrayList<TransitionPort>();
    /**
     * Counts the children of the current run that have not ended yet; addChildListener resets it
     * to the child count.
     */
    int pendingCount;

    private boolean playTogether = true;
    /**
     * Set when the first child starts, so the set's own start fires only once per run.
     */
    boolean started = false;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return cloneTransitionSet();
    }

    @Override
    public TransitionPort cloneTransition() {
        return cloneTransitionSet();
    }

    /**
     * Sets the play order of this set's child transitions.
     *
     * @param ordering 0 to play this set's child transitions together,
     *                 1 to play the child transitions in sequence.
     * @return This TransitionSet object.
     */
    public Api14TransitionSet setOrdering(int ordering) {
        switch (ordering) {
            case 1:
                playTogether = false;
                break;
            case 0:
                playTogether = true;
                break;
            default:
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet " +
                        "ordering: " + ordering);
        }
        return this;
    }

    /**
     * Adds child transition to this set. The order in which this child transition
     * is added relative to other Transitions that are added, in addition to the
     * ordering property, determines the order in which the Transitions are started.
     *
     * @param transition The child transition to be added; null is ignored.
     * @return This TransitionSet object.
     */
    public Api14TransitionSet addTransition(TransitionPort transition) {
        if (transition != null) {
            transitions.add(transition);
            transition.parent = this;
            // A non-negative set duration overrides the child's own duration; a negative one
            // leaves it unchanged.
            if (duration >= 0) {
                transition.setDuration(duration);
            }
        }
        return this;
    }

    @Override
    public Api14TransitionSet setDuration(long duration) {
        // super runs first, so this.duration already holds the new value when it is checked.
        // Example: setDuration(300) on a set with two children sets each child to 300.
        super.setDuration(duration);
        if (this.duration >= 0) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                transitions.get(i).setDuration(duration);
            }
        }
        return this;
    }

    @Override
    public Api14TransitionSet setInterpolator(TimeInterpolator interpolator) {
        // These casts only narrow the return type, so chained calls keep this class's methods.
        return (Api14TransitionSet) super.setInterpolator(interpolator);
    }

    @Override
    public Api14TransitionSet addListener(TransitionListener listener) {
        return (Api14TransitionSet) super.addListener(listener);
    }

    @Override
    public Api14TransitionSet removeListener(TransitionListener listener) {
        return (Api14TransitionSet) super.removeListener(listener);
    }

    private void addChildListener() {
        // One listener instance is shared by all children, so a single pendingCount tracks them
        // all; runAnimators calls this on every run.
        ChildTransitionListener childListener = new ChildTransitionListener(this);
        for (TransitionPort t : transitions) {
            t.addListener(childListener);
        }
        pendingCount = transitions.size();
    }

    @Override
    protected void createAnimators(ViewGroup sceneRoot,
                     TransitionValuesMaps startValues, TransitionValuesMaps endValues) {
        // Each child builds its animators from the same shared start and end maps.
        for (TransitionPort t : transitions) {
            t.createAnimators(sceneRoot, startValues, endValues);
        }
    }

    @Override
    protected void runAnimators() {
        // An empty set still reports start and end right away, so its listeners are not left
        // waiting.
        if (transitions.isEmpty()) {
            start();
            end();
        } else {
            addChildListener();
            if (!playTogether) {
                // Setup sequence with listeners
                for (int i = 1; i < transitions.size(); ++i) {
                    final TransitionPort previousTransition = transitions.get(i - 1);
                    final TransitionPort nextTransition = transitions.get(i);
                    // Example with children A, B and C: A's end runs B, and B's end runs C; each
                    // chaining listener removes itself so it fires only once.
                    previousTransition.addListener(new TransitionPort.TransitionListenerAdapter() {
                        @Override
                        public void onTransitionEnd(TransitionPort transition) {
                            nextTransition.runAnimators();
                            transition.removeListener(this);
                        }
                    });
                }
                // Only the first child is run directly; the chain starts the rest.
                TransitionPort firstTransition = transitions.get(0);
                if (firstTransition != null) {
                    firstTransition.runAnimators();
                }
            } else {
                // Setup listeners as each start, but otherwise play all together.
                for (TransitionPort t : transitions) {
                    t.runAnimators();
                }
            }
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        final int viewId = transitionValues.view.getId();
        // A view the set rejects is skipped for every child; otherwise each child that also
        // accepts it writes into the same TransitionValues.
        if (isValidTarget(transitionValues.view, viewId)) {
            for (TransitionPort transition : transitions) {
                if (transition.isValidTarget(transitionValues.view, viewId)) {
                    transition.captureStartValues(transitionValues);
                }
            }
        }
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        final int viewId = transitionValues.view.getId();
        if (isValidTarget(transitionValues.view, viewId)) {
            for (TransitionPort transition : transitions) {
                if (transition.isValidTarget(transitionValues.view, viewId)) {
                    transition.captureEndValues(transitionValues);
                }
            }
        }
    }

    @Override
    public void pause(View sceneRoot) {
        // The set pauses itself before pausing each child; resume follows the same order.
        super.pause(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).pause(sceneRoot);
        }
    }

    @Override
    public void resume(View sceneRoot) {
        super.resume(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            transitions.get(i).resume(sceneRoot);
        }
    }

    @Override
    String toString(String indent) {
        String result = super.toString(indent);
        for (int i = 0; i < transitions.size(); ++i) {
            result += "\n" + transitions.get(i).toString(indent + "  ");
        }
        return result;
    }

    public Api14TransitionSet cloneTransitionSet() {
        Api14TransitionSet clone = (Api14TransitionSet) super.cloneTransition();
        // A fresh list keeps the clone from sharing children with this set; each child is cloned
        // and re-added through addTransition, which points its parent at the clone and applies the
        // clone's duration.
        clone.transitions = new ArrayList<TransitionPort>();
        final int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            clone.addTransition(transitions.get(i).cloneTransition());
        }
        return clone;
    }

    /*
     * 子 transition 的监听：第一个子 transition 开始时开始整个集合，
     * 所有子 transition 结束后结束整个集合。
     * */
    static class ChildTransitionListener extends TransitionPort.TransitionListenerAdapter {
        Api14TransitionSet parent;

        ChildTransitionListener(Api14TransitionSet parent) {
            this.parent = parent;
        }

        @Override
        public void onTransitionStart(TransitionPort transition) {
            if (!parent.started) {
                parent.start();
                parent.started = true;
            }
        }

        @Override
        public void onTransitionEnd(TransitionPort transition) {
            // Example with three children: pendingCount falls 3, 2, 1, 0, and only the last end
            // resets started and ends the set.
            --parent.pendingCount;
            if (parent.pendingCount == 0) {
                parent.started = false;
                parent.end();
            }
            // Removing itself keeps a finished run's listener from counting down again when the
            // next run adds a new one.
            transition.removeListener(this);
        }
    }
}
