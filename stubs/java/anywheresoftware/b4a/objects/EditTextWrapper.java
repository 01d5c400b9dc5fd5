// Stand-in for the B4A runtime's EditTextWrapper: wraps an EditText. Its TextChanged(old, new) event
// is wired by LayoutLoader, which creates the EditTexts.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends ViewWrapper<android.widget.EditText> {
}
