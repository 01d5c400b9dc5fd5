// Stand-in for the Hitex RecyclerView library (wir.hitex.recycler.Hitex_LayoutView), built on framework
// views: a ScrollView (or HorizontalScrollView) over a LinearLayout. Show() and notifyDataSetChanged()
// rebuild every row at once: <prefix>_GetItemCount, then per row a holder panel (a PanelWrapper over
// its own BALayout) passed to <prefix>_OnCreateViewHolder(holder, 0) and
// <prefix>_OnBindViewHolder(holder, position), raised on ba's module.
package wir.hitex.recycler;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Hitex_LayoutView {
	private BA ba;
	private String prefix;
	private boolean horizontal, rtl;
	private FrameLayout scroll;
	private LinearLayout rows;

	public Builder Initializer(BA ba, String prefix) {
		this.ba = ba;
		this.prefix = prefix.toLowerCase(BA.cul);
		return new Builder();
	}

	public class Builder {
		public Builder ListView() {
			return this;
		}

		public Builder Horizontal() {
			horizontal = true;
			return this;
		}

		/** The first item at the right. */
		public Builder RTL() {
			rtl = true;
			return this;
		}

		public Hitex_LayoutView Build() {
			Context ctx = ba.getActivity() != null ? ba.getActivity() : ba.context;
			rows = new LinearLayout(ctx);
			rows.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
			if (horizontal) {
				HorizontalScrollView h = new HorizontalScrollView(ctx);
				h.setFillViewport(true);
				scroll = h;
			} else {
				scroll = new ScrollView(ctx);
			}
			if (rtl && horizontal)
				rows.setGravity(Gravity.RIGHT);
			int across = ViewGroup.LayoutParams.MATCH_PARENT, along = ViewGroup.LayoutParams.WRAP_CONTENT;
			scroll.addView(rows, new ViewGroup.LayoutParams(horizontal ? along : across, horizontal ? across : along));
			return Hitex_LayoutView.this;
		}
	}

	public FrameLayout getObject() {
		return scroll;
	}

	public void setTag(Object tag) {
		scroll.setTag(tag);
	}

	public void Show() {
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		rows.removeAllViews();
		Object n = ba.raiseEvent2(this, true, prefix + "_getitemcount", false);
		int count = n == null ? 0 : ((Number) n).intValue();
		int across = ViewGroup.LayoutParams.MATCH_PARENT, along = ViewGroup.LayoutParams.WRAP_CONTENT;
		for (int i = 0; i < count; i++) {
			BALayout holder = new BALayout(rows.getContext());
			// RTL: each next row goes to the left of the ones before.
			rows.addView(holder, rtl && horizontal ? 0 : i,
					new LinearLayout.LayoutParams(horizontal ? along : across, horizontal ? across : along));
			ba.raiseEvent2(this, true, prefix + "_oncreateviewholder", false, wrap(holder), 0);
			ba.raiseEvent2(this, true, prefix + "_onbindviewholder", false, wrap(holder), i);
		}
		if (rtl && horizontal)
			ScrollToPosition(0);
	}

	private static PanelWrapper wrap(ViewGroup holder) {
		PanelWrapper p = new PanelWrapper();
		p.setObject(holder);
		return p;
	}

	public void ScrollToPosition(final int position) {
		final View row = rows.getChildAt(rtl && horizontal ? rows.getChildCount() - 1 - position : position);
		if (row == null)
			return;
		scroll.post(new Runnable() {
			public void run() {
				if (horizontal)
					scroll.scrollTo(rtl ? row.getRight() - scroll.getWidth() : row.getLeft(), 0);
				else
					scroll.scrollTo(0, row.getTop());
			}
		});
	}
}
