// Stand-in for the B4A runtime's SwitchWrapper: wraps an android.widget.Switch; CheckedChange(boolean)
// is raised on every change, programmatic ones included (wired by LayoutLoader).
package anywheresoftware.b4a.objects;

public class SwitchWrapper extends CompoundButtonWrapper<android.widget.Switch> {
}
