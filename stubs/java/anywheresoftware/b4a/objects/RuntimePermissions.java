// Stand-in for the B4A runtime's RuntimePermissions: checks and requests dangerous permissions; the
// answer arrives as activity_permissionresult(String permission, Boolean granted) on the activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Asks through the process's current activity, whose onRequestPermissionsResult raises the event.
	 * When the permission is already granted the event is still raised, later, with true.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		if (Check(permission)) {
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false,
					new Object[] {permission, true});
			return;
		}
		Activity a = ba.getActivity();
		a.requestPermissions(new String[] {permission}, 1);
	}
}
