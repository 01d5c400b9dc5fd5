// Stand-in for the B4A runtime's IntentWrapper: wraps the Intent that started a service.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<android.content.Intent> {
}
