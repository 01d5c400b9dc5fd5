// Stand-in for the B4A runtime's layout loading (LoadLayout of panels and activities). It reads
// assets/layouts/<name in lower case>.json (format: /work/shared/design.md, "LoadLayout"), creates the
// views into the parent, fills the fields `_<view name>` of ba's bind target with wrappers of the new
// views and wires the views' events to the subs `<view name>_<event>` of ba's module.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.WeakHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;

public class LayoutLoader {
	private static final WeakHashMap<View, String> names = new WeakHashMap<View, String>();

	/** The layout name of a view (or a name given with setName), else null. */
	public static String nameOf(View v) {
		return names.get(v);
	}

	public static void setName(View v, String name) {
		names.put(v, name);
	}

	/**
	 * Reads JSON assets; B4A's LoadLayout reads the designer's .bal files and also runs their
	 * designer scripts.
	 */
	public static void load(String name, ViewGroup parent, BA ba) throws Exception {
		String json;
		try (InputStream in = parent.getContext().getAssets().open("layouts/" + name.toLowerCase(BA.cul) + ".json")) {
			json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		addViews(new JSONObject(json).getJSONArray("views"), parent, ba);
	}

	private static void addViews(JSONArray views, ViewGroup parent, BA ba) throws Exception {
		if (views == null)
			return;
		int pw = ViewWrapper.width(parent), ph = ViewWrapper.height(parent);
		for (int i = 0; i < views.length(); i++) {
			JSONObject o = views.getJSONObject(i);
			String name = o.optString("name", ""), type = o.optString("type", "Panel").toLowerCase(BA.cul);
			String ev = name.toLowerCase(BA.cul);
			Context ctx = parent.getContext();
			Object custom = null;
			View v;
			switch (type) {
			case "panel": v = new BALayout(ctx); break;
			case "label": v = new TextView(ctx); break;
			case "button": v = new Button(ctx); break;
			case "edittext": v = new EditText(ctx); break;
			case "imageview": v = new ImageView(ctx); ((ImageView) v).setScaleType(ImageView.ScaleType.FIT_XY); break;
			case "switch": v = new Switch(ctx); break;
			case "radiobutton": v = new RadioButton(ctx); break;
			case "customlistview":
				b4a.example3.customlistview clv = new b4a.example3.customlistview();
				v = clv.makeView(ctx);
				custom = clv;
				break;
			case "ratingbar":
				flm.b4a.ratingbar.RatingBar rb = new flm.b4a.ratingbar.RatingBar();
				v = rb.makeView(ctx, ba, ev);
				custom = rb;
				break;
			default: throw new IllegalArgumentException("layout " + name + ": unknown view type " + type);
			}
			int w = size(o, "width", pw, ph, pw), h = size(o, "height", pw, ph, ph);
			parent.addView(v, new BALayout.LayoutParams(size(o, "left", pw, ph, 0), size(o, "top", pw, ph, 0), w, h));
			if (v instanceof TextView) {
				TextView tv = (TextView) v;
				if (o.has("text")) tv.setText(o.getString("text"));
				if (o.has("textSize")) tv.setTextSize((float) o.getDouble("textSize"));
				if (o.has("textColor")) tv.setTextColor(color(o.get("textColor")));
				if (o.has("hint")) tv.setHint(o.getString("hint"));
			}
			if (o.has("color")) v.setBackgroundColor(color(o.get("color")));
			if (o.has("visible") && !o.getBoolean("visible")) v.setVisibility(View.GONE);
			if (o.has("checked")) ((CompoundButton) v).setChecked(o.getBoolean("checked"));
			names.put(v, name);
			bind(ba, name, v, custom);
			wire(ba, ev, v);
			if (v instanceof BALayout)
				addViews(o.optJSONArray("views"), (ViewGroup) v, ba);
		}
	}

	/** A size in dip, or "N%x" / "N%y" of the parent's width / height. */
	private static int size(JSONObject o, String key, int pw, int ph, int def) {
		String s = o.optString(key, "").trim();
		if (s.isEmpty())
			return def;
		if (s.endsWith("%x") || s.endsWith("%y"))
			return (int) (Float.parseFloat(s.substring(0, s.length() - 2)) / 100 * (s.endsWith("x") ? pw : ph));
		return (int) (Float.parseFloat(s) * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	/** A colour given as a number (ARGB) or as "#RRGGBB" / "#AARRGGBB". */
	private static int color(Object c) {
		return c instanceof Number ? (int) ((Number) c).longValue() : Color.parseColor(c.toString());
	}

	/** Sets the field `_<name>` (any case) of ba's bind target to a wrapper of v of the field's type. */
	private static void bind(BA ba, String name, View v, Object custom) throws Exception {
		Object target = ba.getBindTarget();
		if (target == null || name.isEmpty())
			return;
		for (Field f : target.getClass().getFields()) {
			if (!f.getName().equalsIgnoreCase("_" + name))
				continue;
			Object value = null;
			if (custom != null && f.getType().isInstance(custom)) {
				value = custom;
			} else if (ObjectWrapper.class.isAssignableFrom(f.getType())) {
				@SuppressWarnings("unchecked")
				ObjectWrapper<Object> w = (ObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance();
				w.setObject(v);
				value = w;
			}
			if (value != null)
				f.set(Modifier.isStatic(f.getModifiers()) ? null : target, value);
			return;
		}
	}

	/** Click, TextChanged(old, new) and CheckedChange(checked) go to the subs that exist. */
	private static void wire(final BA ba, final String ev, final View v) {
		if (ba.subExists(ev + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View x) {
					ba.raiseEvent(x, ev + "_click");
				}
			});
		}
		if (v instanceof EditText && ba.subExists(ev + "_textchanged")) {
			((EditText) v).addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(v, ev + "_textchanged", old, s.toString());
				}
			});
		}
		if (v instanceof CompoundButton) {
			((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					// Radio buttons in one parent exclude each other.
					if (checked && b instanceof RadioButton && b.getParent() instanceof ViewGroup) {
						ViewGroup p = (ViewGroup) b.getParent();
						for (int i = 0; i < p.getChildCount(); i++)
							if (p.getChildAt(i) != b && p.getChildAt(i) instanceof RadioButton)
								((RadioButton) p.getChildAt(i)).setChecked(false);
					}
					if (ba.subExists(ev + "_checkedchange"))
						ba.raiseEvent(b, ev + "_checkedchange", checked);
				}
			});
		}
	}
}
