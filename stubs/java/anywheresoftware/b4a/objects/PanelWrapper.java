// Stand-in for the B4A runtime's PanelWrapper: wraps a ViewGroup (a BALayout, children at absolute
// positions) that layouts are loaded into.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	/**
	 * The event name is ignored here, so the panel raises no events, unlike B4A's Panel.
	 */
	public void Initialize(BA ba, String eventName) {
		setObject(new BALayout(ba.context));
	}

	public void SetLayout(int left, int top, int width, int height) {
		getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		LayoutLoader.load(name, getObject(), ba);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}
}
