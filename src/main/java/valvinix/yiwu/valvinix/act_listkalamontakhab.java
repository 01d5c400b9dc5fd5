/*
 * Runs the selected-goods screen: a recycler list under a top panel, fed by the shared list in
 * mcode and redrawn on every resume. Android callbacks are forwarded into named events through the
 * process-wide processBA, and the static mostCurrent tells the static handlers which instance is
 * in front. Creation happens in two steps: onCreate installs an empty layout, WaitForLayout polls
 * until it has a width, and only then are the globals built and activity_create and
 * activity_resume raised, in that order. A row's quantity prompt runs as ResumableSub_Tedad, which
 * checks stock and maximum, updates the item, passes it to the row object and redraws the list.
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

public class act_listkalamontakhab extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static subs
	 * below all work through this field, so they act on whichever instance is current.
	 */
	public static act_listkalamontakhab mostCurrent;
	/**
	 * Reset in every onCreate and set by WaitForLayout just before it calls afterFirstLayout, so a
	 * second posted runnable returns without running creation twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, where it is
	 * passed as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and kept for every later instance of this
	 * screen.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout builds it; onResume relies on that null to skip the resume
	 * message while creation is still waiting.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Points to an instance that paused without finishing; the next onCreate finishes it so only
     * one instance stays.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Null means not looked up yet; the first key event caches whether the handler exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Items are only collected here; onCreateOptionsMenu turns them into platform menu items when the
 * menu is built.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
   @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance of the process creates processBA, loads its event subs and records
		// the display density; later instances instead finish a lingering previous one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_listkalamontakhab");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_listkalamontakhab).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout clears the flag after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// The title feature must be requested before setContentView below, or the platform
        	// throws.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Cleared until afterFirstLayout stores the new activity BA here.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is posted after 5 ms only when startFromActivity returns true; otherwise it
        // is handed to that helper and not posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a size; a stale instance that is no longer mostCurrent returns
	 * before building anything.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_listkalamontakhab");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for this instance's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.yiwu.valvinix.act_listkalamontakhab", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, then activity globals, must run before activity_create, whose sub
        // dereferences the objects that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_listkalamontakhab) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have let another instance become mostCurrent, in which case no
		// resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_listkalamontakhab) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection so items added during activity_create
        // appear; failures are only printed.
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
       // The event is raised only when the screen defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Turns a menu tap into the event named eventName plus _click, with the item's title as
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only if a home-click handler exists; failing reflective
            // calls just print a stack trace.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without collected items no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items marked addToBar get the show-as-action flag 1 through reflection,
				        // only on SDK 11 and later.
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
    // Only the item with this fixed id raises activity_actionbarhomeclick; every other item goes
    // to the default handling.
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
    // Returns true whatever the hook does, so the menu is shown after it.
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
		return act_listkalamontakhab.class;
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
          // A hook returning true consumes the key before any event is raised.
          if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
              return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // With a keypress handler, Back on SDK 18 and later is consumed at once and the event
            // runs later from the handler queue, so the handler's answer cannot pass Back on to
            // the system; other keys get the answer directly.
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
         * A null or true answer consumes the key; false finishes the activity for Back and lets
         * any other key fall through to super.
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
		// Cached on the first key-up like onKeySubExist; a null or true answer from activity_keyup
		// consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means creation never reached afterFirstLayout, so no pause event is
        // raised.
        if (_activity == null)
            return;
        // A stale instance pausing after another took over must not raise events or clear
        // mostCurrent.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_listkalamontakhab) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_listkalamontakhab) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so no later onCreate finishes a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, and ResumeMessage drops it if
        	// the instance is no longer current when it runs.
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
			// Holds the instance weakly and runs only if it is still mostCurrent, for example not
			// if the screen paused again before the queue reached this message.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_listkalamontakhab) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Polls every 5 ms until the layout has a nonzero width, then pins the layout params to the
     * measured size, for example 1080 by 1920 pixels, and runs creation once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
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
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first, and the hook receives only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, true when its result is 0; results
        // {0, -1} for two permissions give events (first, true) and (second, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls main's initializeProcessGlobals through reflection; any failure is rethrown
            // unchecked, which stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public valvinix.yiwu.valvinix.cls_top_panel _top = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
/**
 * Replaced in activity_create by the list held in mcode, so the empty list from _globals is never
 * shown; items changed there appear after notifyDataSetChanged.
 */
public anywheresoftware.b4a.objects.collections.List _listkala = null;
public valvinix.yiwu.valvinix.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
/**
 * Holds the row object last created or bound; ResumableSub_Tedad sends the changed item through
 * it.
 */
public valvinix.yiwu.valvinix.cls_reclistkaladefault _rec = null;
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
public valvinix.yiwu.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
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
 * Builds the top panel with this screen's title and a list view whose events use the prefix HLV
 * and so reach the _hlv_ subs, fills the panel body with it, then shows it and sets up the dialog
 * on the activity's root view.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"\u06a9\u0627\u0644\u0627\u0647\u0627\u06cc \u0645\u0646\u062a\u062e\u0628");
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._top._getbody().AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._top._getbody().getWidth(),mostCurrent._top._getbody().getHeight());
// The selected goods that the home row shows the first of.
mostCurrent._listkala = mostCurrent._mcode._orginalartikle;
// Shown only after _listkala points at the shared list, which _hlv_getitemcount reads.
mostCurrent._hlv.Show();
mostCurrent._base = (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (java.lang.Object)(mostCurrent._activity.getObject()));
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Set on every resume, so that the rows' Refresh reaches this screen after a screen above it has
 * set another page. The rows reread their counts from TblSabad when redrawn.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._mcode._page = "KalaMontakhab";
mostCurrent._top._refresh();
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
/**
 * Called through the globals event on each creation, before activity_create, so every instance
 * starts with fresh objects.
 */
public static String  _globals() throws Exception{
mostCurrent._top = new valvinix.yiwu.valvinix.cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._listkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._dialog = new valvinix.yiwu.valvinix.b4xdialog();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._base = new anywheresoftware.b4a.objects.B4XViewWrapper();
mostCurrent._rec = new valvinix.yiwu.valvinix.cls_reclistkaladefault();
return "";
}
/**
 * Reads the size of the shared list, so the row count follows mcode._orginalartikle.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._listkala.getSize();
}
/**
 * Each holder gets its own row object, kept in the holder's tag so binding finds it again.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _viewtype) throws Exception{
mostCurrent._rec = new valvinix.yiwu.valvinix.cls_reclistkaladefault();
mostCurrent._rec._initialize(mostCurrent.activityBA,getObject());
_p.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_p.setTag((Object)(mostCurrent._rec));
return "";
}
/**
 * Rebinding reuses the tagged row object, shows the item at the index and sets the holder to the
 * row's height.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _index) throws Exception{
mostCurrent._rec = (valvinix.yiwu.valvinix.cls_reclistkaladefault)(_p.getTag());
mostCurrent._rec._show_data((valvinix.yiwu.valvinix.mcode._adapterlistkala)(mostCurrent._listkala.Get(_index)));
_p.setHeight(mostCurrent._rec._getheight());
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Refreshes only the top panel; the list itself is redrawn in activity_resume.
 */
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * Asks for a loose-unit count; the parent is null because the sub reaches the screen through
 * mostCurrent.
 */
public static void  _tedadjoz(valvinix.yiwu.valvinix.mcode._adapterlistkala _item) throws Exception{
ResumableSub_Tedad rsub = new ResumableSub_Tedad(null,_item,anywheresoftware.b4a.keywords.Common.False);
rsub.resume(processBA, null);
}
/**
 * Asks for a carton count through the same prompt with _kol true.
 */
public static void  _tedadkol(valvinix.yiwu.valvinix.mcode._adapterlistkala _item) throws Exception{
ResumableSub_Tedad rsub = new ResumableSub_Tedad(null,_item,anywheresoftware.b4a.keywords.Common.True);
rsub.resume(processBA, null);
}
/**
 * The quantity prompt of a row's joz or kol label, under the stock and maximum rules of the other
 * lists: an amount over 100 is taken as 100; with forooshbishazmojoodi "0" a joz amount must fit in
 * the stock that the cartons leave and, with FldMax above 0, in FldMax; a kol amount needs free
 * stock for the cartons it adds and, with FldMax above 0, its cartons and the loose units within
 * FldMax; any other value checks nothing. A refused
 * amount keeps the count it had.
 */
public static class ResumableSub_Tedad extends BA.ResumableSub {
/**
 * The fields below keep their values between the two calls of resume.
 */
public ResumableSub_Tedad(valvinix.yiwu.valvinix.act_listkalamontakhab parent,valvinix.yiwu.valvinix.mcode._adapterlistkala _item,boolean _kol) {
this.parent = parent;
this._item = _item;
this._kol = _kol;
}
valvinix.yiwu.valvinix.act_listkalamontakhab parent;
valvinix.yiwu.valvinix.mcode._adapterlistkala _item;
boolean _kol;
valvinix.yiwu.valvinix.b4xinputtemplate _input = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
String _msg = "";

/**
 * State 0 shows the prompt and waits; state 1 runs when the dialog completes and handles the
 * answer.
 */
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
// The label names the carton unit for a kol prompt and the single unit otherwise.
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+(_kol ? _item.FldN_Vahed_Kol : _item.FldN_Vahed)));
_input._configurefornumbers(!_kol,!_kol);
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// Centres the dialog vertically: on a 2000 px screen with a 400 px dialog, top = 1000 - 200 = 800.
mostCurrent._dialog._base.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(mostCurrent._dialog._base.getHeight()/(double)2)));
// resume returns here; the completion calls it again in state 1 with the dialog result in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_rs));
return;

case 1:
this.state = -1;
// Any answer other than the positive one ends the prompt with nothing changed.
_result = (Integer) result[0];
if (_result!=mostCurrent._xui.DialogResponse_Positive) { 
return;}
_res = (float) (Double.parseDouble(_input._text));
// Zero or a negative amount also leaves everything as it was.
if (_res<=0) { 
return;}
if (_res>100) { 
_res = (float) (100);};
_a = (int) (_res);
_msg = "";
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
if (_kol) { 
// Example: stock 50, with 2 cartons of 10 and 5 units in the cart, leaves 50 - 25 = 25; asking for
// 5 cartons adds (5 - 2) × 10 = 30, which is over 25 and refused.
if (_item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton+_item.FldTedadJoz)<(_res-_item.FldTedadkol)*_item.FldTedadKarton) { 
_msg = "\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f";
 }else if(Double.parseDouble(_item.FldMax)>0 && _res*_item.FldTedadKarton+_item.FldTedadJoz>Double.parseDouble(_item.FldMax)) { 
_msg = "\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a.";};
 }else {
// For joz, with stock 50 and 2 cartons of 10, up to 30 units pass and 31 is refused.
if (_item.FldMande-_item.FldTedadkol*_item.FldTedadKarton<_res) { 
_msg = "\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f";
 }else if(Double.parseDouble(_item.FldMax)>0 && _item.FldTedadkol*_item.FldTedadKarton+_res>Double.parseDouble(_item.FldMax)) { 
_msg = "\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a";};
 };
 };
// A message means the amount was refused; it is shown as a long toast and the item is not touched.
if (_msg.length()>0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_msg),anywheresoftware.b4a.keywords.Common.True);
return;}
// The stock moves by the change: going from 2 to 3 cartons of 10 takes stock 50 to 40; going from
// 5 to 8 joz takes 50 to 47.
if (_kol) { 
_item.FldMande = _item.FldMande+(_item.FldTedadkol-_a)*_item.FldTedadKarton;
_item.FldTedadkol = _a;
 }else {
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz-_a);
_item.FldTedadJoz = _a;
 };
// The item goes to the row object last stored in _rec, then the whole list is redrawn with the new
// counts.
mostCurrent._rec._addtosabadbylbltedad(_item);
mostCurrent._hlv.notifyDataSetChanged();
return;
            }
        }
    }
}
}
