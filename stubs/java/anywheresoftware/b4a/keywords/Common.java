// Stand-in for the B4A runtime's Common: the keywords of the B4A language (toasts, dialogs, CallSub,
// Wait For, Sleep, files, number formatting, ...). All members are static, as the app reaches some of
// them through a null `__c` instance.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static B4A keywords built on BA. CallSubDelayed posts the call, runs it at once when the target
 * module runs, and otherwise queues it and starts that module; BA.raiseEvent2 then calls
 * deliverPending after activity_resume or service_start. Modal message boxes loop through
 * Msgbox.modalTurn until a button is pressed.
 */
public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1f;
	public static final Colors Colors = new Colors();
	public static final File File = new File();
	public static final Regex Regex = new Regex();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final Application Application = new Application();

	public static class Colors {
		public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Red = 0xFFFF0000, Green = 0xFF00FF00,
				Blue = 0xFF0000FF, Yellow = 0xFFFFFF00, LightGray = 0xFFCCCCCC, DarkGray = 0xFF444444;

		public static int RGB(int r, int g, int b) {
			return ARGB(255, r, g, b);
		}

		public static int ARGB(int a, int r, int g, int b) {
			return (a << 24) | (r << 16) | (g << 8) | b;
		}
	}

	public static class DialogResponse {
		public static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;
	}

	public static class Application {
		public static String getLabelName() {
			Context c = BA.applicationContext;
			return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
		}
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	/** Files; the assets folder is reached through the marker that getDirAssets returns. */
	public static class File {
		private static final String ASSETS = "AssetsDir";

		public static String getDirAssets() {
			return ASSETS;
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}

		public static boolean Exists(String dir, String name) {
			if (ASSETS.equals(dir)) {
				try {
					open(dir, name).close();
					return true;
				} catch (IOException e) {
					return false;
				}
			}
			return new java.io.File(dir, name).exists();
		}

		public static void MakeDir(String parent, String name) {
			new java.io.File(parent, name).mkdirs();
		}

		public static void Copy(String dir1, String f1, String dir2, String f2) throws IOException {
			try (InputStream in = open(dir1, f1); OutputStream out = new FileOutputStream(new java.io.File(dir2, f2))) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
			}
		}

		static InputStream open(String dir, String name) throws IOException {
			if (ASSETS.equals(dir))
				return BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul));
			return new java.io.FileInputStream(new java.io.File(dir, name));
		}
	}

	/** The result of a resumable sub that another sub waits for ("complete"). */
	public static class ResumableSubWrapper {
		public boolean completed;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String name) throws IOException {
		try (InputStream in = File.open(dir, name)) {
			return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
					BitmapFactory.decodeStream(in));
		}
	}

	public static void LogImpl(String id, String msg, int color) {
		BA.LogInfo(msg);
	}

	public static Object LastException(BA ba) {
		return ba.getLastException();
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	private static ProgressDialog progress;

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Activity a = ba.getActivity();
		if (a == null || a.isFinishing())
			return;
		progress = new ProgressDialog(a);
		progress.setMessage(text);
		progress.setCancelable(cancelable);
		progress.show();
	}

	public static void ProgressDialogHide() {
		if (progress != null && progress.isShowing())
			progress.dismiss();
		progress = null;
	}

	/** A modal message box: shows the dialog and runs the message loop until a button is pressed. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			android.graphics.Bitmap icon, BA ba) {
		// The icon argument is not used, so no icon is shown, whereas B4A's Msgbox2 draws the
		// given bitmap near the dialog title.
		final int[] result = {Integer.MIN_VALUE};
		DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result[0] = which;  // DialogResponse's values are DialogInterface's buttons
			}
		};
		AlertDialog d = Msgbox.builder(ba.getActivity(), message, title, positive, cancel, negative, l)
				.setCancelable(false).create();
		Msgbox.show(d);
		while (result[0] == Integer.MIN_VALUE && d.isShowing())
			Msgbox.modalTurn.run();
		return result[0] == Integer.MIN_VALUE ? DialogResponse.CANCEL : result[0];
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	public static int PerXToCurrent(float pct, BA ba) {
		return (int) (pct / 100 * size(ba, true));
	}

	public static int PerYToCurrent(float pct, BA ba) {
		return (int) (pct / 100 * size(ba, false));
	}

	/** The activity's width or height in pixels (the screen's before the activity has a size). */
	private static int size(BA ba, boolean width) {
		if (ba.vg != null && ba.vg.getWidth() > 0)
			return width ? ba.vg.getWidth() : ba.vg.getHeight();
		android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	public static String NumberFormat(double n, int minInts, int maxFracs) {
		return NumberFormat2(n, minInts, maxFracs, 0, true);
	}

	public static String NumberFormat2(double n, int minInts, int maxFracs, int minFracs, boolean grouping) {
		DecimalFormat f = new DecimalFormat("#,##0.###", DecimalFormatSymbols.getInstance(BA.cul));
		f.setMinimumIntegerDigits(minInts);
		f.setMaximumFractionDigits(maxFracs);
		f.setMinimumFractionDigits(minFracs);
		f.setGroupingUsed(grouping);
		return f.format(n);
	}

	public static String SmartStringFormatter(String format, Object value) {
		// The format argument is ignored and the value only goes through ObjectToString, whereas
		// B4A applies the smart-string format specifiers, such as number or date formats, here.
		return BA.ObjectToString(value);
	}

	public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
		return (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(
				new anywheresoftware.b4a.objects.collections.List(), new ArrayList<Object>(Arrays.asList(array)));
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** The object that raised the event being handled (a view for view events). */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.waitFor(event, ba, rs, sender);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, ms);
	}

	// ---- modules: calling subs, starting activities and services ----

	private static final ArrayList<Object[]> pending = new ArrayList<Object[]>();

	private static BA processBAOf(Class<?> c) {
		try {
			return (BA) c.getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private static boolean isRunning(Class<?> c) {
		BA p = processBAOf(c);
		if (p == null)
			return false;
		return Service.class.isAssignableFrom(c) ? p.service != null : !p.isActivityPaused();
	}

	private static Object callInstance(BA caller, Object instance, String sub, Object[] args) throws Exception {
		Object sender = caller.eventsTarget;
		if (instance == null)  // a code module (Me is null there) only gets the call through its Wait For
			return caller.raiseEvent2(sender, true, sub, false, args);
		if (instance instanceof BA.SubDelegator) {
			Object r = ((BA.SubDelegator) instance).callSub(sub.toLowerCase(BA.cul), sender, args);
			if (r != BA.SubDelegator.SubNotFound)
				return r;
		}
		Field f = B4AClass.ImplB4AClass.class.getDeclaredField("ba");
		f.setAccessible(true);
		return ((BA) f.get(instance)).raiseEvent2(sender, true, sub, false, args);
	}

	private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					if (!(component instanceof Class)) {
						callInstance(ba, component, sub, args);
						return;
					}
					Class<?> c = (Class<?>) component;
					if (isRunning(c)) {
						processBAOf(c).raiseEvent2(ba.eventsTarget, false, sub, false, args);
						return;
					}
					pending.add(new Object[] {c, sub, args, ba.eventsTarget});
					Intent i = new Intent(BA.applicationContext, c);
					if (Service.class.isAssignableFrom(c))
						BA.applicationContext.startService(i);
					else
						StartActivity(ba, i);
				} catch (Exception e) {
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
			}
		});
	}

	/** Delivers the calls that waited for this module to start; the runtime calls it once the module runs. */
	public static void deliverPending(Class<?> c) {
		for (Object[] p : new ArrayList<Object[]>(pending)) {
			if (p[0] == c) {
				pending.remove(p);
				processBAOf(c).raiseEvent2(p[3], false, (String) p[1], false, (Object[]) p[2]);
			}
		}
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(ba, component, sub, new Object[0]);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(ba, component, sub, new Object[] {arg});
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		if (!(component instanceof Class))
			return callInstance(ba, component, sub, new Object[0]);
		if (!isRunning((Class<?>) component))
			return "";
		return processBAOf((Class<?>) component).raiseEvent2(ba.eventsTarget, false, sub, false);
	}

	public static boolean IsPaused(BA ba, Object component) {
		return !isRunning((Class<?>) component);
	}

	public static void StartActivity(BA ba, Object target) {
		Activity a = ba.getActivity();
		Context ctx = a != null ? a : BA.applicationContext;
		Intent i = target instanceof Intent ? (Intent) target : new Intent(ctx, (Class<?>) target);
		if (a == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

	/** The runtime notes each activity of the app, so that ExitApplication can close them all. */
	public static void addActivity(Activity a) {
		activities.add(new WeakReference<Activity>(a));
	}

	public static void ExitApplication() {
		// Only finishes the activities that addActivity noted, whereas B4A's ExitApplication also
		// ends the process at once.
		for (WeakReference<Activity> r : activities) {
			Activity a = r.get();
			if (a != null && !a.isFinishing())
				a.finish();
		}
		activities.clear();
	}
}
