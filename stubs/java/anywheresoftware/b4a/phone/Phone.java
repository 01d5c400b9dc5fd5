// Stand-in for the B4A Phone library (anywheresoftware.b4a.phone.Phone): PhoneIntents.OpenBrowser;
// PhoneWakeState and PhoneId are only constructed by the app.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

public class Phone {
	public static class PhoneIntents {
		public Intent OpenBrowser(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }
	}

	public static class PhoneWakeState {
	}

	public static class PhoneId {
	}
}
