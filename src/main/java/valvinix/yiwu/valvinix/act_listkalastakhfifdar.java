/*
 * Android screen that shows the discounted product list and lets the user change each product's
 * loose-unit and carton counts, filter the list by name, and open a barcode scan. onCreate
 * installs a BALayout and polls through WaitForLayout until it has a width. Then afterFirstLayout
 * builds the activity BA, runs the globals and raises activity_create and activity_resume, which
 * reach the static _activity_create and _activity_resume subs. Those subs and every other static
 * sub work through the static mostCurrent instance. They share _listkala, the list currently
 * shown, and _orginlistgoroohkala, the full list that the search filters from. Quantity edits run
 * as resumable state machines that wait on a dialog, check the input against stock and a per-item
 * maximum, then write the new count back to the item and the cart.
 */
package valvinix.yiwu.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;

import ice.zxing.b4aZXingLib;

import ir.aghajari.radius.Radius;

import java.lang.ref.WeakReference;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;

public class act_listkalastakhfifdar extends Activity implements B4AActivity{
	/**
	 * The live instance; set in onCreate and onResume, cleared in onPause unless dontPause is set,
	 * and read by every static sub and by the posted runnables.
	 */
	public static act_listkalastakhfifdar mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout; reset in each onCreate so
	 * afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; passed to that event
	 * as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created on the first onCreate and kept for later instances; events, hooks
	 * and paused state all go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused, unfinished instance, so the next onCreate can finish it and keep one
     * instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the activity marked running and
     * mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists, so the lookup runs only on the first key
     * press; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public static RuntimePermissions _rp = null;
    public static Timer _tmr = null;
    public ice.zxing.b4aZXingLib _zx = null;
    public Hitex_Utils _utils = null;
    public cls_top_panel _top = null;
    public Hitex_LayoutView _hlv = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
    /**
     * Rows the recycler shows; replaced by a new filtered list on each search, so the adapter
     * callbacks must always read it through mostCurrent.
     */
    public anywheresoftware.b4a.objects.collections.List _listkala = null;
    /**
     * Unfiltered source list; after create it holds the same List object as _listkala until the
     * first search replaces _listkala.
     */
    public anywheresoftware.b4a.objects.collections.List _orginlistgoroohkala = null;
    public valvinix.yiwu.valvinix.b4xdialog _dialog = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _base = null;
    public cls_reclistkaladefault _rec = null;
    public b4a.example.dateutils _dateutils = null;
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
    public valvinix.yiwu.valvinix.act_mysefaresh _act_mysefaresh = null;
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

/**
 * Calls main.initializeProcessGlobals through reflection by package name, and wraps any failure in
 * a RuntimeException so creation stops.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in a process builds processBA, loads the event subs and sets the
        // device scale. A later creation only finishes the previous instance kept in previousOne.
        if (processBA == null) {
 		    processBA = new BA(getApplicationContext(), null, null, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_listkalastakhfifdar");
            processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_listkalastakhfifdar).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout, so events are not handled before the activity BA
        // exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the link to the old activity BA so nothing reaches a stale activity while the new
        // layout is pending.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here, 5 ms later, only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
	}
	private void afterFirstLayout() {
		// A newer instance may have taken over while this one waited for layout; the stale one
		// then does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_listkalastakhfifdar");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
		// In shell mode, SHELL is raised only on the first create, and CREATE hands the runtime
		// the BA objects before the activity wrapper is rebuilt for the shell.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.yiwu.valvinix.act_listkalastakhfifdar", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, then activity globals, must run before activity_create, because
        // _activity_create uses the objects that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_listkalastakhfifdar) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create runs user code that may change mostCurrent; resume
		// is raised only for the still-current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_listkalastakhfifdar) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu is rebuilt after create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	
	 /**
	  * Collects items before the options menu is built; onCreateOptionsMenu turns each one into a
	  * real menu entry.
	  */
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection keeps this call off older API levels.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						// Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set only for items marked
						// addToBar.
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased with the framework culture so they match the sub names; a
			// click raises the name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return act_listkalastakhfifdar.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The back key on API 18 and up is posted to run after the current key dispatch and is
		// reported as handled at once. Other keys run the handler directly and fall through to the
		// default only when it declines.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key; only an explicit false
			// passes it on.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it, not the one that first started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Pause of an instance that never finished create, or that has been replaced, is ignored.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_listkalastakhfifdar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_listkalastakhfifdar) Pause event (activity is not paused). **");
        // activity_pause gets isFinishing as its UserClosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted so it runs after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }
    /**
     * Posted by onResume; raises activity_resume only if the same activity is still current when
     * it runs, so a resume queued for a replaced instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_listkalastakhfifdar) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the BA first, which routes them to whichever wrapper started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // A result of 0 is PackageManager.PERMISSION_GRANTED. One activity_permissionresult event
        // is raised for each permission, with its name and a granted flag.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Builds the screen. The timer ticks every 1500 ms as tmr. The top panel gets the screen title.
 * The recycler is built as a list view, and the layout is loaded into the panel body before
 * pnl_hlv is read for the recycler's size. Last it reads the stored item list, shows it, styles
 * the search box and prepares the dialog.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._listkala.Initialize();
mostCurrent._listkala.Clear();
_tmr.Initialize(processBA,"tmr",(long) (1500));
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),true,true,false,"\u06a9\u0627\u0644\u0627\u0647\u0627\u06cc \u062a\u062e\u0641\u06cc\u0641 \u062f\u0627\u0631");
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._top._getbody().LoadLayout("L_showKakasTkhfifdar",mostCurrent.activityBA);
mostCurrent._pnl_hlv.AddView(mostCurrent._hlv.getObject(),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
// Replaces the list initialized above with the object saved under ListKalaTakhfifi.
mostCurrent._listkala = mycode._readobject(mostCurrent.activityBA,"ListKalaTakhfifi");
mostCurrent._orginlistgoroohkala = mostCurrent._listkala;
mostCurrent._hlv.Show();
mostCurrent._pnltop.setColor(mcode._s.TopPanelBackColor);
// rounded search box
Radius _roundedeffect = new Radius();
_roundedeffect.Initialize((android.view.View)(mostCurrent._pnlsearch.getObject()),processBA);
// Radius of half the height gives fully rounded ends; a 40 px tall box gets a radius of 20.
_roundedeffect.setRadius((int) (mostCurrent._pnlsearch.getHeight()/(double)2));
_roundedeffect.setStrokeColor(mcode._s.TopPanelBackColor);
_roundedeffect.setStrokeEnabledColor(mcode._s.TopPanelBackColor);
_roundedeffect.setStrokeWidth(3);
_roundedeffect.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_roundedeffect.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_roundedeffect.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_roundedeffect.Start();
// The activity's root view is wrapped as the dialog's parent, so dialogs cover the whole screen.
mostCurrent._base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject());
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
// Records which screen is active for code that reads mcode._page.
mcode._page = "KalaTakhfifdar";
mycode._textboxbackcolorwhite(mostCurrent.activityBA,mostCurrent._txtsearch);
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
// Set again on resume, so that the rows' Refresh reaches this screen after another screen set the page.
mcode._page = "KalaTakhfifdar";
mostCurrent._top._refresh();
// Copies counts from the cart table onto the list items before the redraw, so changes made on
// other screens show here.
_refreshtedadkalaonlistkala();
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
/**
 * Allocates fresh view and helper objects for each activity creation; runs before activity_create.
 */
public static String _globals() throws Exception{
mostCurrent._utils = new wir.hitex.recycler.Hitex_Utils();
mostCurrent._zx = new ice.zxing.b4aZXingLib();
mostCurrent._top = new valvinix.yiwu.valvinix.cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._listkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._orginlistgoroohkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._dialog = new valvinix.yiwu.valvinix.b4xdialog();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rec = new valvinix.yiwu.valvinix.cls_reclistkaladefault();
return "";
}
/**
 * Row count follows _listkala, so a search changes the count at the next notifyDataSetChanged.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._listkala.getSize();
}
/**
 * Reuses the row object stored in the view's tag, fills it from the item at this position and
 * sizes the view to the row. It leaves _rec pointing at the last bound row, which the quantity
 * subs use to write to the cart.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
mostCurrent._rec = (valvinix.yiwu.valvinix.cls_reclistkaladefault) _itemview.getTag();
mostCurrent._rec._show_data((valvinix.yiwu.valvinix.mcode._adapterlistkala)(mostCurrent._listkala.Get(_position)));
_itemview.setHeight(mostCurrent._rec._getheight());
return "";
}
/**
 * Creates one row object per view holder, adds its panel at full row size and keeps it in the tag
 * for later binds.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
mostCurrent._rec = new valvinix.yiwu.valvinix.cls_reclistkaladefault();
mostCurrent._rec._initialize(mostCurrent.activityBA,getObject());
_itemview.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_itemview.setTag((Object)(mostCurrent._rec));
return "";
}
/**
 * Starts the scan flow; it may stop at a permission request and resume when the answer arrives.
 */
public static void  _lblbarcode_click() throws Exception{
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 assumes the permission is granted. State 1 goes to 3 only when the camera permission is
 * missing. State 3 requests it and suspends until activity_permissionresult, which resumes in
 * state 8 and stores the answer. State 4 sends a denial to 6, which ends. State 7 sets up the
 * scanner and starts it.
 */
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
public ResumableSub_lblBarcode_Click(valvinix.yiwu.valvinix.act_listkalastakhfifdar parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.act_listkalastakhfifdar parent;
boolean _result = false;
String _permission = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_result = true;
continue;

case 1:
this.state = 4;
if (Common.Not(_rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
_rp.CheckAndRequest(processBA,"android.permission.CAMERA");
// Suspends here; the framework calls resume again with the event's arguments once the permission
// answer arrives.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 8;
return;

case 4:
this.state = 7;
if (!_result) { 
this.state = 6;
}
continue;

case 6:
// permission denied: stop without scanning
this.state = 7;
return;

case 7:
this.state = -1;
b4aZXingLib.isportrait = true;
b4aZXingLib.displayOrientation = (int) (90);
b4aZXingLib.useFrontCam = false;
b4aZXingLib.timeoutDuration = (int) (3000);
b4aZXingLib.islasteruptodown = true;
b4aZXingLib.theViewFinderXfactor = 0.9;
b4aZXingLib.theViewFinderYfactor = 0.6;
b4aZXingLib.theFrameColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
b4aZXingLib.theLaserColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
b4aZXingLib.theMaskColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
b4aZXingLib.theResultColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
b4aZXingLib.theResultPointColor = anywheresoftware.b4a.keywords.Common.Colors.Red;
b4aZXingLib.theTopPromptMessage = "";
// Prompt sizes and distances are percentages of the screen height, so 5 means 5% of the current
// height.
b4aZXingLib.theTopPromptTextSize = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.topPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
b4aZXingLib.topPromptDistanceFromTop = Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
b4aZXingLib.textSkewnessTop = 0f;
b4aZXingLib.theBottomPromptMessage = "";
b4aZXingLib.theBottomPromptTextSize = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.bottomPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
b4aZXingLib.bottomPromptDistanceFromBottom = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.textSkewnessBottom = 0f;
b4aZXingLib.mustBeep = true;
b4aZXingLib.mustVibrate = true;
// Starts the scan; its events are raised with the myzx prefix.
mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
continue;

case 8:
this.state = 4;
// Event arguments arrive in order: permission name, then the granted flag.
_permission = (String) result[0];
_result = (Boolean) result[1];
continue;

            }
        }
    }
}
/**
 * Empty because the permission answer is taken through the WaitFor in the barcode flow.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Runs once per process; the permission helper and timer are shared by all instances.
 */
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * Loads every cart row and, for each list item, copies loose and carton counts from rows whose
 * FldC_Kala matches; non-positive values become 0. If several rows match, the last one wins. An
 * empty cart returns early and leaves item counts as they are. Cost is list size times row count.
 */
public static String  _refreshtedadkalaonlistkala() throws Exception{
SQL.CursorWrapper _c = null;
valvinix.yiwu.valvinix.mcode._adapterlistkala _item = null;
_c = new SQL.CursorWrapper();
_c = mcode._result(mostCurrent.activityBA,"Select * From TblSabad");
if (_c.getRowCount()==0) { 
_c.Close();
return "";
}
for (int _i = 0; _i <= mostCurrent._listkala.getSize()-1; _i++) {
_item = (valvinix.yiwu.valvinix.mcode._adapterlistkala)(mostCurrent._listkala.Get(_i));
for (int _j = 0; _j <= _c.getRowCount()-1; _j++) {
_c.setPosition(_j);
if ((_c.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
if (Double.parseDouble(_c.GetString("FldTedadJoz"))>0) { 
// Loose count keeps fractions, so "2.5" gives 2.5; the carton count below is cast to int, so "3.7"
// gives 3.
_item.FldTedadJoz = (float) (Double.parseDouble(_c.GetString("FldTedadJoz")));
}else {
_item.FldTedadJoz = (float) (0);
}
if (Double.parseDouble(_c.GetString("FldTedadKol"))>0) { 
_item.FldTedadkol = (int) (Double.parseDouble(_c.GetString("FldTedadKol")));
}else {
_item.FldTedadkol = (int) (0);
}
}
}
}
// Closed here and on the empty-cart return, so both exits release the cursor.
_c.Close();
return "";
}
/**
 * Opens the loose-unit dialog for one item; returns at once, and the rest runs when the dialog
 * completes.
 */
public static void  _tedadjoz(valvinix.yiwu.valvinix.mcode._adapterlistkala _item) throws Exception{
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_item);
rsub.resume(processBA, null);
}
/**
 * State 0 shows the dialog and suspends until complete, and state 39 stores the button result.
 * Cancel ends with no change. OK parses the text; values of 0 or less end with no change, and
 * values above 100 are capped. The mcode._forooshbishazmojoodi flag then picks the path: "1" skips
 * the stock check, "0" checks stock and FldMax, and any other value leaves the new count at 0.
 * State 36 writes the count, pushes the item to the cart through _rec and redraws the list.
 */
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(valvinix.yiwu.valvinix.act_listkalastakhfifdar parent,valvinix.yiwu.valvinix.mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
valvinix.yiwu.valvinix.act_listkalastakhfifdar parent;
valvinix.yiwu.valvinix.mcode._adapterlistkala _item;
b4xinputtemplate _input = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._dialog._title = "";
_input = new valvinix.yiwu.valvinix.b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// The numeric input is labeled with the item's unit name.
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_item.FldN_Vahed));
_input._configurefornumbers(true,true);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// center the dialog vertically
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._dialog._base.getHeight()/(double)2)));
Common.WaitFor("complete", processBA, this, _rs);
this.state = 39;
return;

case 1:
this.state = 38;
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
// Double.parseDouble throws NumberFormatException on empty or non-numeric text, which ends the sub
// with an error.
_res = (float) (Double.parseDouble(_input._text));
continue;

case 4:
this.state = 37;
if (_res>0) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 12;
if (_res>100) { 
this.state = 9;
}
continue;

case 9:
this.state = 12;
// Input is capped, so 150 becomes 100.
_res = (float) (100);
continue;

case 12:
this.state = 13;
_a = (int) (0);
_b = (int) (0);
continue;

case 13:
this.state = 36;
if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 15;
}else if(mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 17;
}
continue;

case 15:
this.state = 36;
_a = (int) (_res);
// The carton terms cancel, so stock becomes FldMande plus the old loose count minus the new. With
// 20 left, 3 held and 5 typed, it becomes 18.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_a);
continue;

case 17:
this.state = 18;
// Stock left after cartons; with FldMande 50, 2 cartons of 12, this gives 26, which the request
// must not exceed.
_b = _item.FldMande-_item.FldTedadkol*_item.FldTedadKarton;
continue;

case 18:
if (_b>=_res) { 
this.state = 20;
}else {
this.state = 34;
}
continue;

case 20:
this.state = 21;
continue;

case 21:
// A FldMax above 0 means the item has a cap; 0 or less skips the cap check.
if (Double.parseDouble(_item.FldMax)>0) { 
this.state = 23;
}else {
this.state = 31;
}
continue;

case 23:
this.state = 24;
continue;

case 24:
// Cartons held plus the new loose count must fit the cap; 2 cartons of 12 plus 5 needs FldMax of
// at least 29.
if (_item.FldTedadkol*_item.FldTedadKarton+_res<=Double.parseDouble(_item.FldMax)) { 
this.state = 26;
}else {
this.state = 28;
}
continue;

case 26:
this.state = 29;
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_a);
continue;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),true);
// Over the cap: the old loose count is kept, so state 36 writes back what was there and stock is
// unchanged.
_a = (int) (_item.FldTedadJoz);
continue;

case 29:
this.state = 32;
continue;

case 31:
this.state = 32;
_a = (int) (_res);
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_a);
continue;

case 32:
this.state = 35;
continue;

case 34:
this.state = 35;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),true);
// Over stock: the old loose count is kept and stock is unchanged.
_a = (int) (_item.FldTedadJoz);
continue;

case 35:
this.state = 36;
continue;

case 36:
this.state = 37;
// Every OK path with input above 0 ends here, so the cart and list are updated even when the count
// is unchanged.
_item.FldTedadJoz = _a;
mostCurrent._rec._addtosabadbylbltedad(_item);
mostCurrent._hlv.notifyDataSetChanged();
continue;

case 37:
this.state = 38;
continue;

case 38:
this.state = -1;
continue;

case 39:
this.state = 1;
_result = (Integer) result[0];
continue;

            }
        }
    }
}
public static void  _complete(int _result) throws Exception{
}
/**
 * Opens the carton-count dialog for one item; it follows the same flow as the loose-unit dialog,
 * but for whole cartons.
 */
public static void  _tedadkol(valvinix.yiwu.valvinix.mcode._adapterlistkala _item) throws Exception{
ResumableSub_Tedadkol rsub = new ResumableSub_Tedadkol(null,_item);
rsub.resume(processBA, null);
}
/**
 * Same states as the loose-unit machine, but it changes FldTedadkol, and stock moves by whole
 * cartons of FldTedadKarton.
 */
public static class ResumableSub_Tedadkol extends BA.ResumableSub {
public ResumableSub_Tedadkol(valvinix.yiwu.valvinix.act_listkalastakhfifdar parent,valvinix.yiwu.valvinix.mcode._adapterlistkala _item) {
this.parent = parent;
this._item = _item;
}
valvinix.yiwu.valvinix.act_listkalastakhfifdar parent;
valvinix.yiwu.valvinix.mcode._adapterlistkala _item;
b4xinputtemplate _input = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._dialog._title = "";
_input = new valvinix.yiwu.valvinix.b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// Labeled with the carton unit name; the input is set up with both options off, unlike the
// loose-unit dialog.
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_item.FldN_Vahed_Kol));
_input._configurefornumbers(false,false);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// center the dialog vertically
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._dialog._base.getHeight()/(double)2)));
Common.WaitFor("complete", processBA, this, _rs);
this.state = 39;
return;

case 1:
this.state = 38;
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
_res = (float) (Double.parseDouble(_input._text));
continue;

case 4:
this.state = 37;
if (_res>0) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
continue;

case 7:
this.state = 12;
if (_res>100) { 
this.state = 9;
}
continue;

case 9:
this.state = 12;
// The carton count is capped at 100 as well.
_res = (float) (100);
continue;

case 12:
this.state = 13;
_a = (int) (0);
_b = (int) (0);
continue;

case 13:
this.state = 36;
if (mcode._forooshbishazmojoodi.equals(BA.NumberToString(1))) { 
this.state = 15;
}else if(mcode._forooshbishazmojoodi.equals(BA.NumberToString(0))) { 
this.state = 17;
}
continue;

case 15:
this.state = 36;
_a = (int) (_res);
// Old cartons go back to stock and new ones come out; FldMande 26, 2 cartons held, 3 typed and 12
// per carton gives 14.
_item.FldMande = _item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton;
continue;

case 17:
this.state = 18;
// Free stock after both cartons and loose units are set aside. Example: FldMande 50, FldTedadkol
// 2, FldTedadKarton 12, FldTedadJoz 3 gives 23, which leaves room for one more carton of 12, a
// count of 3.
_b = (int) (_item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton+_item.FldTedadJoz));
continue;

case 18:
// Only the added cartons must fit the free stock; with the 23 free in the example above, typing 4
// needs 24 and shows the stock message.
if (_b>=(_res-_item.FldTedadkol)*_item.FldTedadKarton) { 
this.state = 20;
}else {
this.state = 34;
}
continue;

case 20:
this.state = 21;
continue;

case 21:
if (Double.parseDouble(_item.FldMax)>0) { 
this.state = 23;
}else {
this.state = 31;
}
continue;

case 23:
this.state = 24;
continue;

case 24:
// The typed cartons plus the loose units must fit under FldMax. Example: _res 3,
// FldTedadKarton 12, FldTedadJoz 3 needs FldMax of at least 39.
if (_res*_item.FldTedadKarton+_item.FldTedadJoz<=Double.parseDouble(_item.FldMax)) { 
this.state = 26;
}else {
this.state = 28;
}
continue;

case 26:
this.state = 29;
_a = (int) (_res);
_item.FldMande = _item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton;
continue;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."),true);
// Over the cap, the old carton count is kept and stock is unchanged.
_a = _item.FldTedadkol;
continue;

case 29:
this.state = 32;
continue;

case 31:
this.state = 32;
_a = (int) (_res);
_item.FldMande = _item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton;
continue;

case 32:
this.state = 35;
continue;

case 34:
this.state = 35;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),true);
// Over stock, the old carton count is kept and stock is unchanged.
_a = _item.FldTedadkol;
continue;

case 35:
this.state = 36;
continue;

case 36:
this.state = 37;
// Writes the carton count, updates the cart through the last bound row object and redraws the
// list.
_item.FldTedadkol = _a;
mostCurrent._rec._addtosabadbylbltedad(_item);
mostCurrent._hlv.notifyDataSetChanged();
continue;

case 37:
this.state = 38;
continue;

case 38:
this.state = -1;
continue;

case 39:
this.state = 1;
_result = (Integer) result[0];
continue;

            }
        }
    }
}
/**
 * Filters the full list on FldN_Kala against the new text and makes the result the shown list. It
 * scrolls to the top, so the view does not sit past the end of a shorter list.
 */
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
mostCurrent._listkala = mostCurrent._utils.FilterSearchList("FldN_Kala",mostCurrent._orginlistgoroohkala).Contains(_new);
mostCurrent._hlv.ScrollToPosition((int) (0));
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
/**
 * Runs the activity_keypress sub. A null or true result consumes the key; a false result on back
 * finishes the activity, and any other key goes to the default handling.
 */
private class HandleKeyDelayed implements Runnable{
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
/**
 * Polls every 5 ms until the layout has a width. Then it pins the layout params to the measured
 * size, so later views use fixed dimensions, and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		// Stops if layout was already handled or no instance is current.
		if (afterFirstLayout || mostCurrent == null)
			return;
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
}
