/*
 * Empty class with no state; instances differ only by their type.
 */
package app.event;

public class ShowPickingTabEvent{}
