// Stand-in for the B4A runtime's ServiceHelper and StarterHelper: service plumbing, and the rule that
// the starter service is created before the first activity goes on.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	/**
	 * Empty here; in B4A it takes the service out of automatic foreground mode.
	 */
	public void StopAutomaticForeground() {
	}

	public static class StarterHelper {
		private static boolean starterRunning;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		/** True when the starter service runs already; otherwise it is started and waitForLayout runs after it. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
			if (starterRunning)
				return true;
			waiting.add(waitForLayout);
			try {
				activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return false;
		}

		public static boolean startFromServiceCreate(BA processBA, boolean b) {
			return true;
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			if (!starterRunning && processBA.className.endsWith(".starter")) {
				starterRunning = true;
				for (Runnable r : waiting)
					BA.handler.post(r);
				waiting.clear();
			}
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
		}

		public static void removeWaitForLayout() {
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			return (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner != null ? inner : intent);
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> c) {
			context.startService(intent);
		}
	}
}
