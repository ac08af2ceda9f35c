/*
 * Presenter with no behaviour of its own, whose view type is plain Object.
 */
package app.account;

import app.base.BasePresenter;

public class EmptyPresenter extends BasePresenter<Object>{}
