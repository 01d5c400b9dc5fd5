// Stand-in for the B4A runtime's CompoundButtonWrapper and its RadioButtonWrapper. The CheckedChange
// event (and the rule that radio buttons in one parent exclude each other) is wired by LayoutLoader.
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class RadioButtonWrapper extends CompoundButtonWrapper<android.widget.RadioButton> {
	}
}
