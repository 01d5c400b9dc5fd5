// Stand-in for the B4A RatingBar library (flm.b4a.ratingbar.RatingBar): a framework RatingBar of five
// stars in half steps, created by LayoutLoader (type "RatingBar"); a change made by the user raises
// <name>_changed(float rating) on the module that loaded the layout.
package flm.b4a.ratingbar;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;

public class RatingBar {
	public View makeView(Context ctx, final BA ba, final String eventName) {
		android.widget.RatingBar bar = new android.widget.RatingBar(ctx);
		bar.setNumStars(5);
		bar.setStepSize(0.5f);
		bar.setOnRatingBarChangeListener(new android.widget.RatingBar.OnRatingBarChangeListener() {
			public void onRatingChanged(android.widget.RatingBar b, float rating, boolean fromUser) {
				if (fromUser)
					ba.raiseEvent(RatingBar.this, eventName + "_changed", rating);
			}
		});
		return bar;
	}
}
