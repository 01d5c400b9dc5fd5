// Stand-in for the B4A runtime's B4XCanvas (XUI library): only text measuring is used.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;

public class B4XCanvas {
	/**
	 * Empty here, so nothing is drawn; XUI's B4XCanvas draws onto this view.
	 */
	public void Initialize(B4XViewWrapper view) {
	}

	public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(font.typeface);
		p.setTextSize(font.textSizePx);
		return new B4XRect(p.measureText(text));
	}

	public static class B4XRect {
		private final float width;

		B4XRect(float width) {
			this.width = width;
		}

		public float getWidth() {
			return width;
		}
	}
}
