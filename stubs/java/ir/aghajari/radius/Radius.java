// Stand-in for the Radius library (ir.aghajari.radius.Radius): Start() gives the view a rounded
// background with a stroke and a pressed fill, and a TextView its state text colours.
package ir.aghajari.radius;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class Radius {
	private View view;
	private int radius, strokeWidth;
	private Integer strokeColor, strokeEnabledColor, backgroundColor, backgroundPressedColor, textColor,
			textEnabledColor, textPressedColor;

	public void Initialize(View view, BA ba) {
		this.view = view;
	}

	public void setRadius(int radius) { this.radius = radius; }
	public void setStrokeColor(int color) { strokeColor = color; }
	public void setStrokeEnabledColor(int color) { strokeEnabledColor = color; }
	public void setStrokeWidth(int width) { strokeWidth = width; }
	public void setBackgroundColor(int color) { backgroundColor = color; }
	public void setBackgroundPressedColor(int color) { backgroundPressedColor = color; }
	public void setTextColor(int color) { textColor = color; }
	public void setTextEnabledColor(int color) { textEnabledColor = color; }
	public void setTextPressedColor(int color) { textPressedColor = color; }

	/** Applies every setting made before. */
	public void Start() {
		int bg = backgroundColor != null ? backgroundColor : 0;
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] {android.R.attr.state_pressed},
				shape(backgroundPressedColor != null ? backgroundPressedColor : bg));
		states.addState(new int[0], shape(bg));
		view.setBackground(states);
		if (view instanceof TextView && (textColor != null || textEnabledColor != null || textPressedColor != null)) {
			int normal = textColor != null ? textColor : ((TextView) view).getCurrentTextColor();
			((TextView) view).setTextColor(colors(android.R.attr.state_pressed, textPressedColor,
					android.R.attr.state_enabled, textEnabledColor, normal));
		}
	}

	private GradientDrawable shape(int color) {
		GradientDrawable d = new GradientDrawable();
		d.setCornerRadius(radius);
		d.setColor(color);
		if (strokeWidth > 0 && (strokeColor != null || strokeEnabledColor != null)) {
			int normal = strokeColor != null ? strokeColor : strokeEnabledColor;
			d.setStroke(strokeWidth, colors(android.R.attr.state_enabled, strokeEnabledColor, 0, null, normal));
		}
		return d;
	}

	/** A colour for state1 and for state2 when given, else the normal one. */
	private static ColorStateList colors(int state1, Integer c1, int state2, Integer c2, int normal) {
		java.util.ArrayList<int[]> s = new java.util.ArrayList<int[]>();
		java.util.ArrayList<Integer> c = new java.util.ArrayList<Integer>();
		if (c1 != null) { s.add(new int[] {state1}); c.add(c1); }
		if (c2 != null) { s.add(new int[] {state2}); c.add(c2); }
		s.add(new int[0]);
		c.add(normal);
		int[] colors = new int[c.size()];
		for (int i = 0; i < colors.length; i++)
			colors[i] = c.get(i);
		return new ColorStateList(s.toArray(new int[0][]), colors);
	}
}
