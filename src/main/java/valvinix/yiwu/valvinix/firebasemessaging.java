/*
 * Holds one process-wide FirebaseMessageWrapper, which _process_globals creates fresh when main
 * calls it.
 */
package valvinix.yiwu.valvinix;

public class firebasemessaging {
public static anywheresoftware.b4x.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4x.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
}
