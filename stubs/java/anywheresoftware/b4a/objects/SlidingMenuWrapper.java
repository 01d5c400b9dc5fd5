// Stand-in for the B4A SlidingMenu library (SlidingMenuWrapper), built on framework views: a cover
// panel over the activity's root, hidden until shown, holding the menu panel at the right (RIGHT
// mode) beside a strip of `behindOffset` pixels that closes the menu when clicked.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Unlike the SlidingMenu library, no swipe opens or closes the menu and nothing is animated.
 */
public class SlidingMenuWrapper {
	public final int RIGHT = 1;
	private BALayout cover;
	private final PanelWrapper menu = new PanelWrapper();
	private int mode = RIGHT;

	/** Adds the hidden cover and the menu panel, both of the activity's size, to the activity's root. */
	public void Initialize(BA ba, String eventName) {
		BALayout root = ba.vg;
		int w = ViewWrapper.width(root), h = ViewWrapper.height(root);
		cover = new BALayout(root.getContext());
		cover.setVisibility(View.GONE);
		cover.setBackgroundColor(0x66000000);
		cover.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				HideMenus();
			}
		});
		root.addView(cover, new BALayout.LayoutParams(0, 0, w, h));
		menu.setObject(new BALayout(root.getContext()));
		menu.getObject().setClickable(true);
		cover.addView(menu.getObject(), new BALayout.LayoutParams(0, 0, w, h));
	}

	public PanelWrapper getMenu() {
		return menu;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/** The width of the content strip left visible beside the menu. */
	public void setBehindOffset(int offset) {
		int w = ViewWrapper.width(cover);
		menu.setWidth(w - offset);
		menu.setLeft(mode == RIGHT ? offset : 0);
	}

	public void ShowSecondaryMenu() {
		cover.bringToFront();
		cover.setVisibility(View.VISIBLE);
	}

	public void HideMenus() {
		cover.setVisibility(View.GONE);
	}
}
