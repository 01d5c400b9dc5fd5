// Stand-in for the B4A runtime's StringUtils: only MeasureMultilineTextHeight is used.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The pixel height that the text needs in the view, at the view's width. */
	public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
		int w = Math.max(1, ViewWrapper.width(tv) - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w)
				.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
				.setIncludePad(tv.getIncludeFontPadding()).build().getHeight();
	}
}
