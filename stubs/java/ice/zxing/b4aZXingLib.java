// Stand-in for the ZXing barcode scanner library (ice.zxing.b4aZXingLib): the scanner's settings as
// static fields; this machine has no camera, so BeginScan only prints that
// it would open the camera, and no result ever arrives.
package ice.zxing;

import anywheresoftware.b4a.BA;

public class b4aZXingLib {
	public static boolean isportrait, useFrontCam, islasteruptodown, mustBeep, mustVibrate;
	public static int displayOrientation, timeoutDuration;
	public static double theViewFinderXfactor, theViewFinderYfactor;
	public static int theFrameColor, theLaserColor, theMaskColor, theResultColor, theResultPointColor, topPromptColor,
			bottomPromptColor;
	public static String theTopPromptMessage, theBottomPromptMessage;
	public static int theTopPromptTextSize, topPromptDistanceFromTop, theBottomPromptTextSize,
			bottomPromptDistanceFromBottom;
	public static float textSkewnessTop, textSkewnessBottom;

	public void BeginScan(BA ba, String prefix) {
		System.out.println("scanner: would open the camera now; this machine has none, so nothing is scanned");
	}
}
