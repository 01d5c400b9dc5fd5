/*
 * Runs the my-orders screen: a recycler list of the user's orders under a top panel, with a button
 * to the discount report. Android callbacks reach named events through the process-wide processBA,
 * and the static mostCurrent points at the instance in front. Creation waits until WaitForLayout
 * sees a laid-out view, then builds the globals and raises activity_create, which loads the screen
 * layout and asks service_conection for the orders. The list reads mcode._listsefaresh, which
 * CreateListView redraws once it is filled. Each row's views are kept in the holder's tag, and a
 * tap hands the order number to act_rizfactorshow before opening it.
 */
package valvinix.yiwu.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;

public class act_mysefaresh extends Activity implements B4AActivity{
	/**
	 * The instance in front; onPause clears it unless dontPause is set, and every static sub below
	 * reaches the views through it.
	 */
	public static act_mysefaresh mostCurrent;
	/**
	 * Guards creation so a second runnable after WaitForLayout does not run afterFirstLayout
	 * again.
	 */
	static boolean afterFirstLayout;
	/**
	 * First-time flag for activity_create, true only for the first creation in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances of this screen; the first onCreate builds it.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout; onResume posts no resume message while it is null.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * A paused, unfinished instance; a later onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
   @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and loads its subs; later ones
		// finish a lingering earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_mysefaresh");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_mysefaresh).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Must come before setContentView, as the window accepts features only before content
        	// is added.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Posted with a 5 ms delay only if startFromActivity returns true; otherwise the helper
        // receives the runnable.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Returns at once if another instance became current while waiting for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_mysefaresh");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.yiwu.valvinix.act_mysefaresh", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Both globals must exist before activity_create, which uses _top, _hlv and _pnl_hlv.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_mysefaresh) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can change mostCurrent; the resume is then skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_mysefaresh) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the menu to rebuild after creation; a reflection failure only prints a trace.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Only raised when a focus handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The tapped item's title is the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the home button only when a home-click handler exists; reflection errors are
            // printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returns false, and so shows no menu, when nothing was added through addMenuItem.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Taps on this fixed id become activity_actionbarhomeclick; all others go to the default
    // handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public static Class<?> getObject() {
		return act_mysefaresh.class;
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
          if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
              return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // Back on SDK 18 and later is consumed and answered later from the handler queue;
            // other keys take the handler's answer now.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    if (new HandleKeyDelayed().runDirectly(keyCode))
			    	return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int keyCode;
        public void run() {
            runDirectly(keyCode);
        }
        /**
         * True or null from activity_keypress consumes the key; false finishes the activity on
         * Back and otherwise passes the key on.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
          if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
              return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true answer to activity_keyup consumes the key.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Without _activity creation never finished, so there is nothing to pause.
        if (_activity == null)
            return;
        // Ignores pauses of instances that are no longer current.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_mysefaresh) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_mysefaresh) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            // Only a real pause marks processBA paused and clears mostCurrent.
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when not finishing, so a new instance can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is not finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted; ResumeMessage drops it if this instance is not current by the time it
        // runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Runs only if the instance it was made for is still mostCurrent.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_mysefaresh) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // Width 0 means the first layout pass has not happened yet; the check repeats in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pins the layout params to the measured size before creation continues.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA handles the result before the hook sees the codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event per permission; a result of 0 becomes true, anything else false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Reflective call into main; any error becomes a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.yiwu.valvinix.cls_top_panel _top = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
/**
 * _pnl_sefaresh and the label fields after it are copied into each holder's tag right after the
 * row layout loads, and binding reads the tag, not these fields.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnothing = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntakhfifat = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_sefaresh = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_shomare = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_total = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_takhfif = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_vaziat = null;
public dateutils _dateutils = null;
public valvinix.yiwu.valvinix.main _main = null;
public valvinix.yiwu.valvinix.act_home _act_home = null;
public valvinix.yiwu.valvinix.mcode _mcode = null;
public valvinix.yiwu.valvinix.mycode _mycode = null;
public valvinix.yiwu.valvinix.service_conection _service_conection = null;
public valvinix.yiwu.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.yiwu.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.yiwu.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.yiwu.valvinix.act_selpayment _act_selpayment = null;
public valvinix.yiwu.valvinix.act_camera _act_camera = null;
public valvinix.yiwu.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.yiwu.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.yiwu.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.yiwu.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.yiwu.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.yiwu.valvinix.act_newaddress _act_newaddress = null;
public valvinix.yiwu.valvinix.act_notif _act_notif = null;
public valvinix.yiwu.valvinix.act_profile _act_profile = null;
public valvinix.yiwu.valvinix.act_qavanin _act_qavanin = null;
public valvinix.yiwu.valvinix.act_regcode _act_regcode = null;
public valvinix.yiwu.valvinix.act_regmobile _act_regmobile = null;
public valvinix.yiwu.valvinix.act_regusername _act_regusername = null;
public valvinix.yiwu.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.yiwu.valvinix.act_search _act_search = null;
public valvinix.yiwu.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.yiwu.valvinix.act_showkala _act_showkala = null;
public valvinix.yiwu.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.yiwu.valvinix.act_tamas _act_tamas = null;
public valvinix.yiwu.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.yiwu.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.yiwu.valvinix.act_update _act_update = null;
public valvinix.yiwu.valvinix.dbutils _dbutils = null;
public valvinix.yiwu.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.yiwu.valvinix.imagedownloader _imagedownloader = null;
public valvinix.yiwu.valvinix.starter _starter = null;
public valvinix.yiwu.valvinix.httputils2service _httputils2service = null;
public valvinix.yiwu.valvinix.newinst2 _newinst2 = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// Top panel with this screen's title and its own three flags.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,"سفارشات من");
// The HLV event prefix routes the list's callbacks to the _hlv_ subs.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._top._getbody().LoadLayout("L_MySefaresh",mostCurrent.activityBA);
// Runs after LoadLayout, since _pnl_hlv and its size come from L_MySefaresh.
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._btntakhfifat.setColor(mostCurrent._mcode._s.TopPanelBackColor);
// ButtonTextColor is a string; "-1" is parsed to -1.0 and cast to the int color -1.
mostCurrent._btntakhfifat.setTextColor((int)(Double.parseDouble(mostCurrent._mcode._s.ButtonTextColor)));
// The user's orders come back in CreateListView.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetSefaresh");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Only the top panel is refreshed; the orders are not reloaded on resume.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * The discount report lists the same orders; while this screen is paused, GetSefaresh answers it.
 */
public static String  _btntakhfifat_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_reptakhfifat.getObject()));
return "";
}
/**
 * Shows mcode._listsefaresh, which GetSefaresh has just filled.
 */
public static String  _createlistview() throws Exception{
// The empty label shows only when no order came back: a size of 0 gives true.
mostCurrent._lblnothing.setVisible(mostCurrent._mcode._listsefaresh.getSize()==0);
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
/**
 * Created through the globals event before each activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._top = new valvinix.yiwu.valvinix.cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblnothing = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btntakhfifat = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnl_sefaresh = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbl_shomare = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_total = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_takhfif = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_vaziat = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// The row count is the size of the shared order list.
return mostCurrent._mcode._listsefaresh.getSize();
}
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
Object[] _views = null;
valvinix.yiwu.valvinix.mcode._adapterlistsefaresh _sefaresh = null;
// The tag holds the six views in the order set in _hlv_oncreateviewholder: panel, number, date,
// total, discount, status.
_views = (Object[])(_itemview.getTag());
// Amounts are strings parsed with Double.parseDouble and grouped with no decimals: FldFeeFaktor
// "1250000" shows as 1,250,000 followed by mcode._vahedpool.
_sefaresh = (valvinix.yiwu.valvinix.mcode._adapterlistsefaresh)(mostCurrent._mcode._listsefaresh.Get(_position));
// The row panel keeps the order number for the tap.
((anywheresoftware.b4a.objects.PanelWrapper)(_views[0])).setTag((Object)(_sefaresh.FldShomareFaktor));
((anywheresoftware.b4a.objects.LabelWrapper)(_views[1])).setText(BA.ObjectToCharSequence("سفارش شماره "+_sefaresh.FldShomareFaktor));
((anywheresoftware.b4a.objects.LabelWrapper)(_views[2])).setText(BA.ObjectToCharSequence(_sefaresh.FldDate));
((anywheresoftware.b4a.objects.LabelWrapper)(_views[3])).setText(BA.ObjectToCharSequence("مبلغ: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_sefaresh.FldFeeFaktor),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+mostCurrent._mcode._vahedpool));
((anywheresoftware.b4a.objects.LabelWrapper)(_views[4])).setText(BA.ObjectToCharSequence("تخفیف: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_sefaresh.takhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+mostCurrent._mcode._vahedpool));
((anywheresoftware.b4a.objects.LabelWrapper)(_views[5])).setText(BA.ObjectToCharSequence("وضعیت: "+_sefaresh.FldVaziat));
return "";
}
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
// The row layout is sized from the holder's width; its views are kept in the holder's tag for
// OnBindViewHolder.
_itemview.setWidth(mostCurrent._pnl_hlv.getWidth());
_itemview.LoadLayout("L_RecSefaresh",mostCurrent.activityBA);
// The holder is 8 dip taller than the row panel, for example 100 dip for a 92 dip panel.
_itemview.setHeight((int) (mostCurrent._pnl_sefaresh.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
// The order of this array is the order that binding reads.
_itemview.setTag((Object)(new Object[]{(Object)(mostCurrent._pnl_sefaresh),(Object)(mostCurrent._lbl_shomare),(Object)(mostCurrent._lbl_date),(Object)(mostCurrent._lbl_total),(Object)(mostCurrent._lbl_takhfif),(Object)(mostCurrent._lbl_vaziat)}));
return "";
}
/**
 * A tap on an order opens its rows.
 */
public static String  _pnl_sefaresh_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Sender is the tapped panel, whose tag was set to the order number during binding.
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Written before StartActivity, so the number is already in place when act_rizfactorshow starts.
mostCurrent._act_rizfactorshow._shomarefaktor = BA.ObjectToString(_p.getTag());
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_rizfactorshow.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
