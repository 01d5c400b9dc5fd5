// Stand-in for the B4A runtime's Msgbox: keeps track of the modal dialogs and runs the message loop
// while one waits for its answer.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog current;

	/**
	 * One turn of the message loop while a modal dialog waits. On a device it handles the next message
	 * of the main looper; a host that drives the main thread itself (a test) replaces it.
	 */
	public static Runnable modalTurn = new Runnable() {
		public void run() {
			try {
				MessageQueue q = Looper.myQueue();
				Method next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
				Message m = (Message) next.invoke(q);
				m.getTarget().dispatchMessage(m);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	};

	/** A message box with the buttons whose texts are not empty, all answered by l. */
	public static AlertDialog.Builder builder(Context ctx, CharSequence message, CharSequence title, String positive,
			String cancel, String negative, DialogInterface.OnClickListener l) {
		AlertDialog.Builder b = new AlertDialog.Builder(ctx).setMessage(message).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, l);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, l);
		if (negative.length() > 0)
			b.setNegativeButton(negative, l);
		return b;
	}

	public static void show(Dialog d) {
		current = d;
		d.show();
	}

	public static void dismiss(boolean onlyIfVisible) {
		if (current != null && current.isShowing()) {
			isDismissing = true;
			current.dismiss();
		}
		current = null;
	}
}
