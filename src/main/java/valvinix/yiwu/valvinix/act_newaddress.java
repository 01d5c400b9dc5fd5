// Declared by the app's modules only as a field type; nothing in them uses it.
package valvinix.yiwu.valvinix;

/**
 * Has no members; act_notif only declares a field of this type and leaves it null.
 */
public class act_newaddress {
}
