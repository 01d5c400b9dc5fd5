// Stand-in for the B4A runtime's BA: the link between a module (activity, service, class instance)
// and its subs. Subs are found by reflection and events are raised by their lower-case names.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Runs a module's subs by looking up the lower-cased event name in htSubs and invoking the method
 * by reflection, after first resuming a matching one-shot Wait For registration if there is one.
 * Process, activity and class-instance BAs share paused state, the last exception and the current
 * activity through processBA and sharedProcessBA.
 */
public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final java.util.Locale cul = java.util.Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public final Context context;
	public Activity activity;
	public Service service;
	public BA processBA;
	public SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public final Object eventsTarget;
	public final String className;
	public final BALayout vg;
	private boolean paused;
	private Exception lastException;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	/** A sub that waits (Sleep, Wait For) and is resumed later by the runtime. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** Implemented by class modules: calls one of their subs by name. */
	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	private static class Waiter {
		final BA owner, ba;
		final String event;
		final Object sender;
		final ResumableSub rs;

		Waiter(BA owner, BA ba, String event, Object sender, ResumableSub rs) {
			this.owner = owner;
			this.ba = ba;
			this.event = event;
			this.sender = sender;
			this.rs = rs;
		}
	}

	private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

	/** Process BA (processBA null) or activity BA (processBA given). */
	public BA(Context ctx, BALayout layout, BA processBA, String packageName, String className) {
		if (applicationContext == null || ctx.getApplicationContext() != null)
			applicationContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		this.context = ctx;
		this.vg = layout;
		this.processBA = processBA;
		this.className = className;
		this.eventsTarget = null;
		if (ctx instanceof Activity) {
			activity = (Activity) ctx;
			anywheresoftware.b4a.keywords.Common.addActivity(activity);
		}
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	/** The BA of a class-module instance. */
	public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA == null ? parent : parent.processBA;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.htSubs = htSubs;
		this.eventsTarget = target;
		this.className = className;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	private BA processOrSelf() {
		return processBA == null ? this : processBA;
	}

	/** The BA that Wait For registrations and events of this module share. */
	private BA owner() {
		return eventsTarget != null ? this : processOrSelf();
	}

	public Activity getActivity() {
		if (activity != null)
			return activity;
		WeakReference<BA> ref = processOrSelf().sharedProcessBA.activityBA;
		BA a = ref == null ? null : ref.get();
		return a == null ? null : a.activity;
	}

	public Object getBindTarget() {
		return eventsTarget != null ? eventsTarget : getActivity();
	}

	public boolean subExists(String name) {
		return htSubs != null && htSubs.containsKey(name.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		processOrSelf().paused = value;
	}

	public boolean isActivityPaused() {
		return processOrSelf().paused;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean runEvenIfPaused, String event, boolean errorIfMissing, Object... params) {
		String key = event.toLowerCase(cul);
		Waiter w = takeWaiter(owner(), key, sender);
		if (w != null) {
			try {
				w.rs.resume(w.ba, params);
			} catch (Exception e) {
				throw rethrow(e);
			}
			return null;
		}
		Object result = invoke(sender, runEvenIfPaused, key, errorIfMissing, params);
		// Calls that waited for this module to start (CallSubDelayed) go in once it has resumed.
		if (eventsTarget == null && (key.equals("activity_resume") || key.equals("service_start"))) {
			try {
				anywheresoftware.b4a.keywords.Common.deliverPending(Class.forName(className));
			} catch (ClassNotFoundException e) {
				throw rethrow(e);
			}
		}
		return result;
	}

	private Object invoke(Object sender, boolean runEvenIfPaused, String key, boolean errorIfMissing, Object[] params) {
		Method m = htSubs == null ? null : htSubs.get(key);
		if (m == null) {
			if (errorIfMissing)
				throw new RuntimeException("Sub " + key + " was not found.");
			return null;
		}
		if (!runEvenIfPaused && isActivityPaused())
			return null;
		senderHolder.set(sender);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, coerce(m, params));
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (IllegalAccessException e) {
			throw rethrow(e);
		}
	}

	private static RuntimeException rethrow(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	/** Unboxes and widens arguments to the sub's parameter types. */
	static Object[] coerce(Method m, Object[] params) {
		Class<?>[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length && params != null && i < params.length; i++) {
			Object p = params[i];
			Class<?> t = types[i];
			if (p instanceof Number) {
				Number n = (Number) p;
				if (t == int.class || t == Integer.class) p = n.intValue();
				else if (t == long.class || t == Long.class) p = n.longValue();
				else if (t == float.class || t == Float.class) p = n.floatValue();
				else if (t == double.class || t == Double.class) p = n.doubleValue();
			}
			if (t == String.class && p != null && !(p instanceof String))
				p = ObjectToString(p);
			if (t == boolean.class && p instanceof String)
				p = ObjectToBoolean(p);
			args[i] = p;
		}
		return args;
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean errorIfMissing, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, errorIfMissing, params);
			}
		});
	}

	/**
	 * Registers a one-shot Wait For: the next `event` raised with that sender (or, with no sender, on ba's
	 * module) resumes rs.
	 */
	public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
		waiters.add(new Waiter(ba.owner(), ba, event.toLowerCase(cul), sender, rs));
	}

	private static Waiter takeWaiter(BA owner, String event, Object sender) {
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (w.event.equals(event) && (w.sender != null ? w.sender == sender : w.owner == owner)) {
				it.remove();
				return w;
			}
		}
		return null;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		// Always false here and runs no sub, whereas the B4A runtime calls the module's sub of
		// that hook name when one exists and returns its answer.
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	public void setLastException(Exception e) {
		processOrSelf().lastException = e;
	}

	public Exception getLastException() {
		return processOrSelf().lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static String NumberToString(int n) {
		return Integer.toString(n);
	}

	public static String NumberToString(long n) {
		return Long.toString(n);
	}

	public static String NumberToString(float n) {
		return n == Math.rint(n) && Math.abs(n) < 1e15 ? Long.toString((long) n) : Float.toString(n);
	}

	public static String NumberToString(double n) {
		return n == Math.rint(n) && Math.abs(n) < 1e15 ? Long.toString((long) n) : Double.toString(n);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return String.valueOf(o).trim().equalsIgnoreCase("true");
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		return (long) Double.parseDouble(String.valueOf(o).trim());
	}

	public static int switchObjectToInt(Object test, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			if (test instanceof Number && c instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) c).doubleValue())
					return i;
			} else if (String.valueOf(test).equals(String.valueOf(c))) {
				return i;
			}
		}
		return -1;
	}

	/** The text of a user type: its public fields. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static boolean fastSubCompare(String sub, String upper) {
		return sub.equalsIgnoreCase(upper);
	}
}
