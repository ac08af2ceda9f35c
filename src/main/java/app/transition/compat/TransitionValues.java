/*
 * Captured state for one view: the view itself plus a map of named property values that
 * transitions fill in and compare.
 */
package app.transition.compat;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
	
	public View view;
	
	/** 自己维护属性的 Map */
	public final Map<String, Object> values = new HashMap<String, Object>();
	
	@Override
	public boolean equals(Object o) {
		// Views are compared by identity and maps by content, so two captures of the same view
		// with equal entries are equal.
		return o instanceof TransitionValues && view == ((TransitionValues) o).view
				&& values.equals(((TransitionValues) o).values);
	}
	
	@Override
	public int hashCode() {
		// Consistent with equals; a null view throws here.
		return 31 * view.hashCode() + values.hashCode();
	}
	
	@Override
	public String toString() {
		String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
		returnValue += "    view = " + view + "\n";
		returnValue += "    values:";
		for (String s : values.keySet()) {
			returnValue += "    " + s + ": " + values.get(s) + "\n";
		}
		return returnValue;
	}
}
