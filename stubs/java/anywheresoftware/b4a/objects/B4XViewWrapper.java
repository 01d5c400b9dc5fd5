// Stand-in for the B4A runtime's B4XViewWrapper (XUI library): a wrapper of any view, with the nested
// XUI (async message boxes) and B4XFont.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends ViewWrapper<View> {
	/** The font of a label: its typeface and its text size in pixels. */
	public B4XFont getFont() {
		TextView tv = (TextView) getObject();
		return new B4XFont(tv.getTypeface(), tv.getTextSize());
	}

	public static class B4XFont {
		public final Typeface typeface;
		public final float textSizePx;

		public B4XFont(Typeface typeface, float textSizePx) {
			this.typeface = typeface;
			this.textSizePx = textSizePx;
		}
	}

	public static class XUI {
		public final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;

		public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
			return Msgbox2Async(ba, message, title, "OK", "", "", null);
		}

		/**
		 * Shows the dialog and returns at once; the pressed button (-1 positive, -3 cancel, -2 negative)
		 * is raised later as msgbox_result(int) on ba's module, with the returned object as sender.
		 */
		public Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive,
				String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
			// The icon argument is ignored here, while XUI shows it as the dialog's icon.
			final Object[] sender = new Object[1];
			AlertDialog.Builder b = Msgbox.builder(ba.getActivity(), message, title, positive, cancel, negative,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface d, int which) {
							ba.raiseEvent(sender[0], "msgbox_result", which);
						}
					});
			b.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface d) {
					ba.raiseEvent(sender[0], "msgbox_result", DialogInterface.BUTTON_NEUTRAL);
				}
			});
			AlertDialog d = b.create();
			sender[0] = d;
			d.show();
			return d;
		}
	}
}
