// Stand-in for the B4X library class xCustomListView (b4a.example3.customlistview), built on framework
// views: a vertical ScrollView over a LinearLayout. LoadLayout creates it (type "customlistview");
// the app never calls _initialize. Each item sits in its own holder row of the item's height; the
// item view keeps its own size.
package b4a.example3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview {
	private LinearLayout items;

	/** Called by LayoutLoader: the list's view. */
	public View makeView(Context ctx) {
		ScrollView sv = new ScrollView(ctx);
		items = new LinearLayout(ctx);
		items.setOrientation(LinearLayout.VERTICAL);
		sv.addView(items, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return sv;
	}

	public String _clear() {
		items.removeAllViews();
		return "";
	}

	/**
	 * value is dropped here, unlike xCustomListView, which keeps it per item for GetValue.
	 */
	public void _add(B4XViewWrapper item, Object value) {
		View v = item.getObject();
		BALayout holder = new BALayout(items.getContext());
		holder.addView(v, new BALayout.LayoutParams(0, 0, item.getWidth(), item.getHeight()));
		items.addView(holder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.getHeight()));
	}

	public void _resizeitem(int index, int height) {
		View holder = items.getChildAt(index);
		ViewGroup.LayoutParams lp = holder.getLayoutParams();
		lp.height = height;
		holder.setLayoutParams(lp);
	}

	public int _getsize() {
		return items.getChildCount();
	}
}
