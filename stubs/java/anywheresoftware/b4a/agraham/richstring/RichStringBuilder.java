// Stand-in for the RichString library's RichStringBuilder: only its nested RichString (a SpannableString
// with strike-through and colour spans) is used.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
	public static class RichString extends AbsObjectWrapper<SpannableString> {
		public void Initialize(CharSequence text) {
			setObject(new SpannableString(text));
		}

		public int getLength() {
			return getObject().length();
		}

		public void Strikethrough(int start, int end) {
			getObject().setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		public void Color(int color, int start, int end) {
			getObject().setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
}
