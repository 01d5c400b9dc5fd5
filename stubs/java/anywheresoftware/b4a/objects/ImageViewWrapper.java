// Stand-in for the B4A runtime's ImageViewWrapper: wraps an ImageView.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;

public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}
}
