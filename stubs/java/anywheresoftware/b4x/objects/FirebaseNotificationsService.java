// Stand-in for the Firebase push library (FirebaseNotificationsService.FirebaseMessageWrapper). The push
// service is not rebuilt: the device's token is a random one made once per install and kept in its files.
package anywheresoftware.b4x.objects;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

public class FirebaseNotificationsService {
	public static class FirebaseMessageWrapper {
		public String getToken() throws java.io.IOException {
			File f = new File(BA.applicationContext.getFilesDir(), "push_token");
			if (!f.exists())
				Files.write(f.toPath(), UUID.randomUUID().toString().getBytes("UTF-8"));
			return new String(Files.readAllBytes(f.toPath()), "UTF-8");
		}
	}
}
