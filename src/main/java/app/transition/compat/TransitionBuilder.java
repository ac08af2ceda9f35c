package app.transition.compat;

/*
 * 这是 TransitionSet 的 Builder
 * */
interface TransitionBuilder {
	/**
	 * Both methods return the builder so calls can be chained.
	 */
	TransitionBuilder setOrdering(int orderingTogether);
	TransitionBuilder addTransition(TransitionImpl transition);
}
