// Stand-in for the B4A runtime's LabelWrapper: wraps a TextView; setText keeps the spans of a rich text.
package anywheresoftware.b4a.objects;

public class LabelWrapper extends ViewWrapper<android.widget.TextView> {
}
