package valvinix.yiwu.valvinix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LayoutLoader;
import valvinix.yiwu.valvinix.server.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the phone's part under Robolectric: runs the main looper and its clock, starts the activities and
 * services that the app asks for (pausing the one below, as Android would), and follows steps, one a line:
 * click, type (where {sms} stands for the code last texted to the number being signed in), check, dialog,
 * back, allow and deny (answer the permission request), start (taps the app's icon), wait, screen, shot.
 */
public class Phone {
	/**
	 * Started by the constructor and stopped only by stop(), so each Phone owns one local shop
	 * server.
	 */
	public final ShopServer server;
	/**
	 * Bottom to top: the last controller is the activity on screen.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Holds only the activities that this class paused, so none is paused twice, and only these
	 * are resumed when the one above them closes.
	 */
	private final java.util.Set<ActivityController<? extends Activity>> paused = new java.util.HashSet<>();
	/**
	 * One controller per service class: a second start of the same service reaches the existing
	 * one with a new intent instead of creating it again.
	 */
	private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	private final ArrayDeque<String> steps = new ArrayDeque<>();
	private final StringBuilder out = new StringBuilder();
	/**
	 * How many toasts and dialogs screen() has already reported, so that each one is listed once.
	 */
	private int toastsSeen, dialogsSeen;
	/**
	 * The last request answered, so a second allow or deny without a new request fails instead of
	 * answering the old one again.
	 */
	private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

	public Phone() throws Exception {
		server = ShopServer.start();
		System.setProperty("shop.hosts", "api.example=http://127.0.0.1:" + server.port());
		// A modal message box waits for the next step, which answers it.
		Msgbox.modalTurn = () -> {
			// With no step left the box could never close, so the run fails here instead of
			// hanging.
			if (steps.isEmpty())
				throw new IllegalStateException("A message box waits for an answer and no step is left.");
			step(steps.poll());
		};
	}

	/** Starts the app from its launcher, as a tap on its icon does. */
	public Phone start() {
		Intent i = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		open(i);
		// Activities and services that the app starts on launch are up before this returns.
		settle();
		return this;
	}

	/** Follows the steps in order; a step that a message box waits for is taken by it. */
	public String run(String... lines) {
		// One argument may hold several lines; each line is trimmed and blank ones are dropped, so
		// run("a\n\nb") queues two steps.
		for (String l : lines)
			for (String s : l.split("\n"))
				if (!s.trim().isEmpty())
					steps.add(s.trim());
		// Steps are polled from the shared queue, so a step that a message box took while an
		// earlier step ran is not run again.
		while (!steps.isEmpty())
			step(steps.poll());
		return flush();
	}

	public String flush() {
		String s = out.toString();
		out.setLength(0);
		return s;
	}

	public Activity top() {
		// Null once every activity has closed.
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	private void step(String s) {
		// At most three parts, so typed text keeps its spaces: "type txt_name a b" gives p[2] = "a
		// b".
		String[] p = s.split(" ", 3);
		switch (p[0]) {
			case "click":
				// Everything after "click " is the name or text, spaces included.
				View v = view(s.substring(6));
				// a tap on a caption reaches the panel around it that takes clicks
				while (!v.isClickable() && v.getParent() instanceof View)
					v = (View) v.getParent();
				v.performClick();
				break;
			case "type":
				((EditText) view(p[1])).setText(p.length > 2 ? p[2].replace("{sms}", String.valueOf(server.sms(mcode._mobile))) : "");
				break;
			case "check":
				((CompoundButton) view(p[1])).toggle();
				break;
			case "dialog":
				clickDialog(s.substring(7));
				break;
			case "back":
				// once the app is closed, back reaches the launcher, which stays
				if (top() != null)
					top().onBackPressed();
				break;
			case "allow":
			case "deny":
				answerPermission(p[0].equals("allow"));
				break;
			case "start":
				// while the app is open a tap on its icon only brings it to the front
				if (top() == null)
					start();
				break;
			case "wait":
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(p[1])));
				break;
			case "screen":
				out.append(screen());
				break;
			case "shot":
				shot(p[1]);
				break;
			default:
				throw new IllegalArgumentException("Unknown step: " + s);
		}
		// Every step ends by settling, so the next step sees its effects.
		settle();
	}

	/** Answers the top activity's permission request as the phone's own dialog would. */
	private void answerPermission(boolean allow) {
		org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
		if (r == null || r == answered)
			throw new IllegalStateException("No permission request waits for an answer.");
		answered = r;
		// Zero-filled, and zero is PERMISSION_GRANTED, so when allow is true every permission
		// reads as granted.
		int[] results = new int[r.requestedPermissions.length];
		if (allow)
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
		else
			java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
		Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", r.requestedPermissions)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
		// The request key is the one that Activity routes to onRequestPermissionsResult.
		shadowOf(top()).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, Activity.RESULT_OK, answer);
	}

	/** Runs the looper and starts what the app asked for until nothing is due within two seconds. */
	public void settle() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// The cap keeps a task that keeps rescheduling itself from hanging the test; after 10000
		// rounds this returns without error.
		for (int guard = 0; guard < 10000; guard++) {
			looper.idle();
			// A started or closed activity may queue new tasks, so the looper idles again before
			// the clock is read.
			if (startRequested() || closeFinished())
				continue;
			Duration next = looper.getNextScheduledTaskTime();
			if (next.isZero())
				return;
			long wait = next.toMillis() - android.os.SystemClock.uptimeMillis();
			// A task due more than 2 s ahead, such as a repeating timer, is left to an explicit
			// wait. A task due in 1500 ms runs here; one due in 2500 ms does not.
			if (wait > 2000)
				return;
			// At least 1 ms, so a task that is due now or overdue still moves the clock.
			looper.idleFor(Duration.ofMillis(Math.max(wait, 1)));
		}
	}

	private boolean startRequested() {
		Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (s != null) {
			startService(s);
			return true;
		}
		Intent a = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (a != null) {
			open(a);
			return true;
		}
		return false;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void startService(Intent i) {
		try {
			Class c = Class.forName(i.getComponent().getClassName());
			ServiceController sc = services.get(c);
			if (sc == null) {
				sc = Robolectric.buildService(c, i).create();
				services.put(c, sc);
			}
			sc.withIntent(i).startCommand(0, 0);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void open(Intent i) {
		// An intent with no component, such as one that opens a link or the dialer, is only
		// recorded in the output.
		if (i.getComponent() == null) {
			out.append("opened outside the app: ").append(i.getAction()).append(' ').append(i.getData()).append('\n');
			return;
		}
		try {
			Class c = Class.forName(i.getComponent().getClassName());
			// add returns false for an activity that is already paused, so pause runs once per
			// activity.
			if (!stack.isEmpty() && paused.add(stack.get(stack.size() - 1)))
				stack.get(stack.size() - 1).pause();
			ActivityController ac = Robolectric.buildActivity(c, i).setup();
			stack.add(ac);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Destroys the activities that finished; the one below the top comes back. */
	private boolean closeFinished() {
		boolean any = false;
		// Walking from the top down lets remove(k) leave the entries still to be visited in place.
		for (int k = stack.size() - 1; k >= 0; k--) {
			ActivityController<? extends Activity> ac = stack.get(k);
			if (ac.get().isFinishing()) {
				boolean wasTop = k == stack.size() - 1;
				if (!paused.remove(ac))
					ac.pause();
				ac.stop().destroy();
				stack.remove(k);
				ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
				// Only a closed top brings back the one below it; closing a lower activity leaves
				// the top as it is.
				if (wasTop && below != null && paused.remove(below))
					below.resume();
				any = true;
			}
		}
		return any;
	}

	/** The view of that layout name (or else that text) in the top dialog or activity. */
	public View view(String name) {
		View v = find(root(), name);
		if (v == null)
			throw new IllegalArgumentException("No view " + name + " on " + top().getClass().getSimpleName());
		return v;
	}

	private View root() {
		Dialog d = ShadowDialog.getLatestDialog();
		// An AlertDialog is not searched; its buttons are reached through the dialog step.
		if (d != null && d.isShowing() && d.getWindow() != null && !(d instanceof AlertDialog))
			return d.getWindow().getDecorView();
		return top().getWindow().getDecorView();
	}

	private static View find(View v, String name) {
		List<View> all = new ArrayList<>();
		collect(v, all);
		// A layout name, matched ignoring case, wins over text, which must match exactly; the
		// first match in depth-first order is taken.
		for (View c : all)
			if (name.equalsIgnoreCase(LayoutLoader.nameOf(c)))
				return c;
		for (View c : all)
			if (c instanceof TextView && name.equals(((TextView) c).getText().toString()))
				return c;
		return null;
	}

	private static void collect(View v, List<View> all) {
		// A view that is not visible is skipped, together with everything inside it.
		if (v.getVisibility() != View.VISIBLE)
			return;
		all.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), all);
	}

	private void clickDialog(String text) {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d instanceof AlertDialog && d.isShowing()) {
			for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
				Button button = ((AlertDialog) d).getButton(b);
				if (button != null && text.equals(button.getText().toString())) {
					button.performClick();
					return;
				}
			}
		}
		// With no alert button of that text, a view of that name or text is clicked instead.
		view(text).performClick();
	}

	/** The top activity's name, its visible views, and the toasts and dialogs shown since the last look. */
	public String screen() {
		if (top() == null)
			return "== (no activity: the app is closed)\n";
		StringBuilder sb = new StringBuilder("== ").append(top().getClass().getSimpleName()).append('\n');
		List<View> all = new ArrayList<>();
		collect(top().getWindow().getDecorView(), all);
		for (View v : all) {
			String name = LayoutLoader.nameOf(v);
			String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
			if (name != null && name.isEmpty())
				name = null;
			// Views with neither a name nor text are left out.
			if (name == null && text.isEmpty())
				continue;
			sb.append("  ").append(name == null ? "-" : name).append(" (").append(v.getClass().getSimpleName()).append(')');
			if (v instanceof CompoundButton)
				sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
			if (!text.isEmpty())
				sb.append(": ").append(text.replace('\n', ' '));
			sb.append('\n');
		}
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++)
			sb.append("  toast: ").append(text(toasts.get(toastsSeen))).append('\n');
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
			Dialog d = dialogs.get(dialogsSeen);
			// Only AlertDialogs are listed, but the count also moves past other dialogs.
			if (d instanceof AlertDialog)
				sb.append("  dialog: ").append(shadowOf((AlertDialog) d).getMessage())
						.append(d.isShowing() ? " (open)" : "").append('\n');
		}
		return sb.toString();
	}

	/** The texts of all toasts shown so far, one a line. */
	public String toasts() {
		StringBuilder sb = new StringBuilder();
		for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
			sb.append(text(t)).append('\n');
		return sb.toString();
	}

	private static String text(Toast t) {
		try {
			java.lang.reflect.Field f = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text");
			f.setAccessible(true);
			return String.valueOf(f.get(shadowOf(t)));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	private void shot(String file) {
		View v = top().getWindow().getDecorView();
		// At least 1x1, since createBitmap rejects a width or height of zero.
		Bitmap b = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
		v.draw(new android.graphics.Canvas(b));
		try (FileOutputStream f = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, f);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		out.append("shot: ").append(file).append('\n');
	}

	public void stop() {
		server.stop();
	}
}
