/*
 * Builds a transition set on API 19 with the framework TransitionSet: the constructor binds the
 * given Transition to it, and the builder methods forward ordering and children to it, returning
 * this for chaining.
 */
package app.transition.compat;

import android.annotation.TargetApi;
import android.transition.TransitionSet;

@TargetApi(19)
class Api19TransitionBuilder extends Api19TransitionImpl implements TransitionBuilder {
	private TransitionSet transitionSet = new TransitionSet();
	
	public Api19TransitionBuilder(Transition transition) {
		init(transition, transitionSet);
	}
	
	@Override
	public Api19TransitionBuilder setOrdering(int ordering) {
		transitionSet.setOrdering(ordering);
		return this;
	}
	
	@Override
	public Api19TransitionBuilder addTransition(TransitionImpl transition) {
		// Only Api19TransitionImpl children are accepted; any other TransitionImpl fails the cast.
		transitionSet.addTransition(((Api19TransitionImpl) transition).transition);
		return this;
	}
}
