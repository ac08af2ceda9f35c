/*
 * Builds an API 14 transition set: the constructor binds the given Transition to a fresh
 * Api14TransitionSet, and the builder methods forward ordering and children to it, returning this
 * for chaining.
 */
package app.transition.compat;

import android.annotation.TargetApi;

/*
 * 为每一个版本构造 Transition
 *
 * Api14TransitionSet 为 Api14 版本用于实现 TransitionSet
 * */
@TargetApi(14)
class Api14TransitionBuilder extends Api14TransitionImpl implements TransitionBuilder {
	private Api14TransitionSet set = new Api14TransitionSet();
	
	public Api14TransitionBuilder(Transition transition) {
		init(transition, set);
	}
	
	@Override
	public Api14TransitionBuilder setOrdering(int ordering) {
		set.setOrdering(ordering);
		return this;
	}
	
	@Override
	public Api14TransitionBuilder addTransition(TransitionImpl transition) {
		// Only Api14TransitionImpl children are accepted; any other TransitionImpl fails the cast.
		set.addTransition(((Api14TransitionImpl) transition).transition);
		return this;
	}
}
