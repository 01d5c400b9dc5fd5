// Stand-in for the B4A runtime's ConcreteViewWrapper: a wrapper of any View.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
}
