/*
 * Runs a product search screen. On creation it builds a recycler list inside the top panel's body,
 * rounds the search box, reads the stored group list and runs a first search. _search_sw builds a
 * WHERE clause from three switches, the typed text and the _grooh group filter. _loadlistkala then
 * fills the shared mcode._listkala from TblKala, and _createlistview merges cart counts from
 * TblSabad and redraws the list, whose HLV callbacks read that same list. Typing restarts a 1.5
 * second timer whose tick runs the search. Two dialog subs change FldTedadJoz or FldTedadkol on an
 * item, adjust FldMande and pass the item to the row helper. The Android lifecycle methods relay
 * to processBA, which raises named events such as activity_create and activity_resume.
 */
package valvinix.yiwu.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import ice.zxing.b4aZXingLib;

import ir.aghajari.radius.Radius;

import java.lang.ref.WeakReference;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Activity bound to the B4A runtime. Static fields hold state shared across instances in the
 * process, such as processBA, mostCurrent and the timer. Instance fields hold views and helpers,
 * which _globals recreates each time an instance is created, so static subs reach them only
 * through mostCurrent.
 */
public class act_search extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static subs use. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Subs running while it is null would dereference null.
	 */
	public static act_search mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured width. onCreate resets it so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and then cleared, so later creations in the same
	 * process get false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. onCreate finishes that
     * instance if it is not the new one, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Null means subExists has not been asked yet. The answer is cached on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public Common __c = null;
public b4aZXingLib _zx = null;
public static RuntimePermissions _rp = null;
/**
 * Group filter. _search_sw adds a group clause only when this is non-empty, and _process_globals
 * resets it to "".
 */
public static String _grooh = "";
/**
 * Delay timer for typing. _activity_create initializes it at 1500 ms under the event prefix tmr.
 */
public static Timer _tmr = null;
/**
 * Appended after the WHERE clause in _search_sw. _globals sets it to order by FldN_Kala.
 */
public static String _str_sort = "";
public cls_top_panel _top = null;
public Hitex_LayoutView _hlv = null;
public PanelWrapper _pnl_hlv = null;
public PanelWrapper _pnlsearch = null;
public PanelWrapper _pnltop = null;
public httpjob _jobinternet = null;
/**
 * Filled by _loadgetgorookala from a JSON reply. It is cleared before each fill, so one reply
 * replaces the previous list.
 */
public List _listgoroohkala = null;
public EditTextWrapper _txtsearch = null;
public LabelWrapper _txtgift1 = null;
public LabelWrapper _txttakhfif = null;
public LabelWrapper _txtmojod = null;
public SwitchWrapper _swmojod = null;
public SwitchWrapper _swtakhfif = null;
public SwitchWrapper _swgift = null;
public LabelWrapper _lblnothing = null;
public b4xdialog _dialog = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _base = null;
/**
 * Row helper last created or bound by the HLV callbacks. The quantity subs call
 * _addtosabadbylbltedad on whatever it points to at that moment.
 */
public cls_recsearchitem _rec = null;
/**
 * Replaced in _activity_create by the object stored under the key GrooKala.
 */
public List _lstgoroohkala = null;
public IME _key = null;
public dateutils _dateutils = null;
public main _main = null;
public act_home _act_home = null;
public mcode _mcode = null;
public mycode _mycode = null;
public service_conection _service_conection = null;
public act_sabadkharid _act_sabadkharid = null;
public act_sabtfaktor _act_sabtfaktor = null;
public act_rizfactorshow _act_rizfactorshow = null;
public act_selpayment _act_selpayment = null;
public act_camera _act_camera = null;
public act_dastebandi _act_dastebandi = null;
public act_imageslideshow _act_imageslideshow = null;
public act_listkaladefault _act_listkaladefault = null;
public act_listkalamontakhab _act_listkalamontakhab = null;
public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public act_mysefaresh _act_mysefaresh = null;
public act_newaddress _act_newaddress = null;
public act_notif _act_notif = null;
public act_profile _act_profile = null;
public act_qavanin _act_qavanin = null;
public act_regcode _act_regcode = null;
public act_regmobile _act_regmobile = null;
public act_regusername _act_regusername = null;
public act_reptakhfifat _act_reptakhfifat = null;
public act_selectshobe _act_selectshobe = null;
public act_showkala _act_showkala = null;
public act_showmaindastebandi _act_showmaindastebandi = null;
public act_tamas _act_tamas = null;
public act_ticketlist _act_ticketlist = null;
public act_ticketsend _act_ticketsend = null;
public act_update _act_update = null;
public dbutils _dbutils = null;
public firebasemessaging _firebasemessaging = null;
public imagedownloader _imagedownloader = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
public newinst2 _newinst2 = null;

	/**
	 * Polls on the main handler every 5 ms until the root layout has a width, then runs
	 * afterFirstLayout once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A stale post arriving after layout was handled, or after the instance went away,
			// does nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of zero means the layout is not measured yet, so the runnable posts itself
			// again instead of continuing.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the layout keeps the size it had
			// when the screen was first shown.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation, run once the layout has a size. It builds the activity BA, runs
	 * process and activity globals, then raises activity_create with isFirst and activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may already have replaced this one during the layout wait. In that case
        // this instance raises no events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_search");
        // Publishes the new activity BA to the process BA as a weak reference. onCreate cleared it
        // to null while layout was pending.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // New views get ids counted from zero again for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in the runtime's shell mode: SHELL is raised on the first creation, and CREATE is
        // raised with the objects the shell needs before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.yiwu.valvinix.act_search", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized before activity globals, so that _globals and
        // activity_create can use process-level objects.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_search) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create. If another instance became current while it ran,
		// resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_search) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called through reflection. A failure
        // is only printed, and the menu then stays as built.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Sets mostCurrent first, because everything later reads it. The process BA is created only
	 * once per process; when it already exists, a stale earlier instance is finished instead.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_search");
            processBA.loadHtSubs(this.getClass());
            // Density is stored once per process for scaling the layout.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_search).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView, or Android throws; that is why the
        // no-title request comes first.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		
        // Cleared so that no code reaches the previous instance's BA while the new layout is
        // pending.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // startFromActivity receives the layout poll. The poll is posted here only when the call
        // returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises activity_permissionresult once per permission with the name and a granted flag, where 0
 * is PackageManager.PERMISSION_GRANTED. The barcode sub waits on this event after it requests
 * CAMERA.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // Walks permissions by index and reads grantResults at the same index, so the two arrays must
    // be the same length.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }

}
/**
 * Collects menu items before the menu exists. The list is created on the first add, and
 * onCreateOptionsMenu turns the items into real entries.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
 /**
  * Enables the action bar home button only when an activity_actionbarhomeclick sub exists. A hook
  * returning true takes over the whole menu. With no collected items it returns false, so Android
  * shows no menu.
  */
 @Override
 public boolean onCreateOptionsMenu(Menu menu) {
	 super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set through reflection
                        // because the method exists only from API 11.
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The click raises the item's event name lowercased with _click appended, and passes
            // the title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
    return true;
 }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button, which goes to
    // activity_actionbarhomeclick instead of the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored; the menu is always reported as ready to show.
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
/**
 * Raises activity_windowfocuschanged only when that sub exists, so screens without it pay no event
 * cost.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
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
    /**
     * Class token passed to helpers as the module whose subs they raise events in, for example the
     * http job, the top panel and the row helper.
     */
    public static Class<?> getObject() {
		return act_search.class;
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key. A false result on the back
	 * key finishes the activity, and any other key returns false so default handling runs.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
			}
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * A hook returning true handles the key. On API 18 and later the back key is posted to run
     * after onKeyDown returns and is reported as consumed at once; other keys are handled
     * synchronously and fall through to Android only when the sub returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern as onKeyDown for activity_keyup, but there is no deferred path and no special
	 * back-key handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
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
		// Replaces the stored intent, so later getIntent calls see the one that arrived last.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing if creation never finished, when _activity is still null, or for a stale
     * instance. Otherwise it closes message boxes, raises activity_pause with isFinishing as
     * UserClosed, and remembers the instance if it is not finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_search) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that stays alive is kept in previousOne, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    public void onDestroy() {
        super.onDestroy();
		// Forgets the previous instance, so a later onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * During the first creation activityBA is still null and afterFirstLayout raises resume
     * itself. Later resumes go through a posted ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new  ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			processBA.onActivityResult(requestCode, resultCode, data);
            processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
		/**
		 * Deferred resume that holds the activity weakly. It raises activity_resume only if that
		 * activity is still mostCurrent when the post runs.
		 */
		private static class ResumeMessage implements Runnable {
			private final WeakReference<Activity> activity;
			public ResumeMessage(Activity activity) {
				this.activity = new WeakReference<Activity>(activity);
			}
			public void run() {
				// Checked both before and after marking the process running, so a pause that lands
				// between the two steps stops the event.
				if (mostCurrent == null || mostCurrent != activity.get())
					return;
				processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (act_search) Resume **");
				if (mostCurrent == null || mostCurrent != activity.get())
					return;
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
			}
		}
	/**
	 * Delegates to main.initializeProcessGlobals through reflection on the package name. Any
	 * failure, including a missing method, is rethrown unchecked and stops creation.
	 */
	public static void initializeProcessGlobals() {
		 
    try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}
/**
 * Order matters here. The top panel must be initialized before its body loads L_Search, and that
 * layout must be loaded before _pnl_hlv, _pnlsearch and _txtsearch sizes are read. The first
 * search runs last, with the switches as the layout left them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_tmr.Initialize(processBA,"tmr",(long) (1500));
// mcode._listkala is shared through mcode. It is emptied here, so the list starts with no rows
// until the first search fills it.
mostCurrent._mcode._listkala.Initialize();
mostCurrent._mcode._listkala.Clear();
mostCurrent._jobinternet._initialize(processBA,"jobInternet",getObject());
// The three flags and the empty string configure the top panel. The activity's content then goes
// into the panel's body rather than directly into the activity.
mostCurrent._top._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,"");
// Built as a plain list with the event prefix HLV, so the list calls _hlv_getitemcount,
// _hlv_oncreateviewholder and _hlv_onbindviewholder.
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
mostCurrent._top._getbody().LoadLayout("L_Search",mostCurrent.activityBA);
mostCurrent._listgoroohkala.Initialize();
mostCurrent._listgoroohkala.Clear();
// The list fills its holder panel at the size the layout gave it.
mostCurrent._pnl_hlv.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),mostCurrent._pnl_hlv.getWidth(),mostCurrent._pnl_hlv.getHeight());
mostCurrent._hlv.Show();
mostCurrent._key.Initialize("Key");
mostCurrent._pnltop.setColor(mostCurrent._mcode._s.TopPanelBackColor);
Radius _radiusmanager = new Radius();
_radiusmanager.Initialize(mostCurrent._pnlsearch.getObject(),processBA);
// The radius is half the panel height, which makes the ends fully round. For example, a 40 px high
// panel gets a radius of 20.
_radiusmanager.setRadius((int) ((mostCurrent._pnlsearch.getHeight()/(double)2)));
_radiusmanager.setStrokeColor(mostCurrent._mcode._s.TopPanelBackColor);
_radiusmanager.setStrokeEnabledColor(mostCurrent._mcode._s.TopPanelBackColor);
_radiusmanager.setStrokeWidth((int) (3));
_radiusmanager.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radiusmanager.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radiusmanager.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_radiusmanager.Start();
Radius _radiusmanager2 = new Radius();
// The text box gets the same radius as its panel, so both curves match.
_radiusmanager2.Initialize(mostCurrent._txtsearch.getObject(),processBA);
_radiusmanager2.setRadius((int) ((mostCurrent._pnlsearch.getHeight()/(double)2)));
_radiusmanager2.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radiusmanager2.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_radiusmanager2.setTextEnabledColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_radiusmanager2.setTextPressedColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_radiusmanager2.Start();
// Wraps the activity as the dialog's parent view, which the quantity dialogs later center on.
mostCurrent._base = (B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(mostCurrent._activity.getObject())));
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._base);
// Marks this screen as current in mcode. The resume sub sets it again.
mcode._page = "Search";
mostCurrent._lstgoroohkala.Initialize();
mostCurrent._lstgoroohkala = mycode._readobject(mostCurrent.activityBA,"GrooKala");
// Runs the first search at once instead of waiting for the timer.
_search_sw(anywheresoftware.b4a.keywords.Common.True);
// This screen has its own search box, so the top panel's search label and button are hidden.
mostCurrent._top._lblsearchtxt.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._top._btn_search.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Nothing is saved on pause; the search state lives in the views and in mcode._listkala.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Empty handler for the same event that the barcode sub waits for through WaitFor.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Starts the resume sub without a parent instance. It runs until its first Sleep and then returns.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * State 0 refreshes the top panel and redraws the list with fresh cart counts. It then sleeps one
 * second, and state 1 puts the keyboard on the search box.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(valvinix.yiwu.valvinix.act_search parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.act_search parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Set again on resume, so that the rows' refresh reaches this screen after another screen set the page.
mcode._page = "Search";
// parent is null here, but parent.mostCurrent reads a static field, so the null parent is never
// dereferenced.
parent.mostCurrent._top._refresh();
_createlistview();
// Sleep returns to the message loop, and the runtime calls resume again later with state 1.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 1;
return;
case 1:
this.state = -1;
parent.mostCurrent._key.ShowKeyboard((android.view.View)(parent.mostCurrent._txtsearch.getObject()));
 if (true) break;

            }
        }
    }
}
/**
 * Shared by resume and _loadlistkala. It jumps to the top, copies cart counts into the list items,
 * redraws, and hides the progress dialog that _search_sw showed.
 */
public static String  _createlistview() throws Exception{
mostCurrent._hlv.ScrollToPosition((int) (0));
_refreshtedadkalaonlistkala();
mostCurrent._hlv.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Creates empty wrappers for every instance field of the new instance. _str_sort is static but is
 * set again on each creation.
 */
public static String  _globals() throws Exception{
mostCurrent._zx = new b4aZXingLib();
_str_sort = " order by FldN_Kala";
mostCurrent._top = new valvinix.yiwu.valvinix.cls_top_panel();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._jobinternet = new valvinix.yiwu.valvinix.httpjob();
mostCurrent._listgoroohkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtgift1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtmojod = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._swmojod = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swtakhfif = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._swgift = new anywheresoftware.b4a.objects.SwitchWrapper();
mostCurrent._lblnothing = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._dialog = new valvinix.yiwu.valvinix.b4xdialog();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._base = new B4XViewWrapper();
mostCurrent._rec = new valvinix.yiwu.valvinix.cls_recsearchitem();
mostCurrent._lstgoroohkala = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._key = new anywheresoftware.b4a.objects.IME();
return "";
}
/**
 * The row count is the size of mcode._listkala, so the list shows exactly the rows the last search
 * loaded.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._mcode._listkala.getSize();
}
/**
 * The holder's tag holds the row helper set by _hlv_oncreateviewholder. The helper shows the item
 * at _index, and the panel takes the helper's height, so rows can differ in height.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _index) throws Exception{
mostCurrent._rec = (valvinix.yiwu.valvinix.cls_recsearchitem)(_p.getTag());
mostCurrent._rec._show_data((valvinix.yiwu.valvinix.mcode._adapterlistkala)(mostCurrent._mcode._listkala.Get(_index)));
_p.setHeight(mostCurrent._rec._getheight());
return "";
}
/**
 * Each holder gets its own row helper, added at full size and kept in the tag, so later binds
 * reuse it instead of building views again.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _p,int _viewtype) throws Exception{
mostCurrent._rec = new valvinix.yiwu.valvinix.cls_recsearchitem();
mostCurrent._rec._initialize(mostCurrent.activityBA,act_search.getObject());
_p.AddView((android.view.View)(mostCurrent._rec._getpanel().getObject()),(int) (0),(int) (0),mostCurrent._rec._getwidth(),mostCurrent._rec._getheight());
_p.setTag((Object)(mostCurrent._rec));
return "";
}
/**
 * Hides the progress dialog first. On success the reply text is logged; the literal No Result
 * shows a toast, and any other text is parsed as a group list. On failure only the error is
 * logged. The job is released on every path.
 */
public static String  _jobdone(valvinix.yiwu.valvinix.httpjob _job) throws Exception{
String _s = "";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_s = _job._getstring();
anywheresoftware.b4a.keywords.Common.LogImpl("146465028",_s,0);
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u06cc\u0631 \u06af\u0631\u0648\u0647\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 }else {
_loadgetgorookala(_s);
 };
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("146465035",_job._errormessage,0);
 };
mostCurrent._jobinternet._release();
return "";
}
/**
 * Expects a JSON array of objects. Five keys of each object are copied as strings into a new
 * record. An empty array gives a limit of -1, so the loop is skipped and the list stays empty.
 */
public static String  _loadgetgorookala(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.List _lnumber = null;
anywheresoftware.b4a.objects.collections.Map _mm = null;
valvinix.yiwu.valvinix.mcode._adapterlistgroohkala _m = null;
int _i = 0;
_lnumber = new anywheresoftware.b4a.objects.collections.List();
_mm = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._listgoroohkala.Clear();
// Trimming removes surrounding whitespace, which would otherwise reach the parser.
mostCurrent._mcode._json.Initialize(_json.trim());
_lnumber = mostCurrent._mcode._json.NextArray();
{
final int step8 = 1;
final int limit8 = (int) (_lnumber.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_m = new valvinix.yiwu.valvinix.mcode._adapterlistgroohkala();
_mm = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (_lnumber.Get(_i))));
_m.FldId = BA.ObjectToString(_mm.Get((Object)("FldId")));
_m.FldC_M_GroohKala = BA.ObjectToString(_mm.Get((Object)("FldC_M_GroohKala")));
_m.FldC_S_GroohKala = BA.ObjectToString(_mm.Get((Object)("FldC_S_GroohKala")));
_m.FldN_S_GroohKala = BA.ObjectToString(_mm.Get((Object)("FldN_S_GroohKala")));
_m.FldLink = BA.ObjectToString(_mm.Get((Object)("FldLink")));
mostCurrent._listgoroohkala.Add((Object)(_m));
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("146530577",BA.NumberToString(mostCurrent._listgoroohkala.getSize()),0);
// The list is told to redraw after the group list changes.
mostCurrent._hlv.notifyDataSetChanged();
return "";
}
/**
 * Runs the query through mcode._result and rebuilds mcode._listkala from every row, then updates
 * the empty label and redraws.
 */
public static String  _loadlistkala(String _strsql) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _l = null;
valvinix.yiwu.valvinix.mcode._adapterlistkala _m = null;
int _i = 0;
_l = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_l = mostCurrent._mcode._result(mostCurrent.activityBA,_strsql);
// Cleared before the loop, so each search replaces the previous rows instead of adding to them.
mostCurrent._mcode._listkala.Clear();
{
final int step4 = 1;
final int limit4 = (int) (_l.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_m = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
_l.setPosition(_i);
_m.FldC_Kala = _l.GetString("fldC_Kala");
_m.FldN_Kala = _l.GetString("fldN_Kala");
_m.FldACode_C = _l.GetString("fldACode_C");
_m.FldN_Vahed_Kol = _l.GetString("fldN_Vahed_Kol");
_m.FldN_Vahed = _l.GetString("fldN_Vahed");
// Numeric columns are parsed as double and truncated, so 12.0 gives 12 and 7.9 gives 7. Text that
// is not a number makes parseDouble throw and ends the load.
_m.FldMande = (int)(Double.parseDouble(_l.GetString("fldMande")));
_m.FldTedadKarton = (int)(Double.parseDouble(_l.GetString("fldTedadKarton")));
// the price columns used depend on the customer's fee type
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(((int)(0))),BA.NumberToString(((int)(1))),BA.NumberToString(((int)(2))),BA.NumberToString(((int)(3))),BA.NumberToString(((int)(4))),BA.NumberToString(((int)(5))),BA.NumberToString(((int)(6))),BA.NumberToString(((int)(7))),BA.NumberToString(((int)(8))),BA.NumberToString(((int)(9))),BA.NumberToString(((int)(10))))) {
// switchObjectToInt gives the position of _feetip among the strings 0 to 10. A value outside that
// set gives -1, matches no case, and leaves FldFee and FldFeeBadAzTakhfif unset. Only position 0
// keeps a value in FldFeeBadAzTakhfif.
case 0:
_m.FldFee = _l.GetString("fldFee");
_m.FldFeeBadAzTakhfif = _l.GetString("fldFeeBadAzTakhfif");
 break;
case 1:
_m.FldFee = _l.GetString("fldFee");
_m.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 2:
_m.FldFee = _l.GetString("fldFeeBadAzTakhfif");
_m.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 3:
_m.FldFee = _l.GetString("fldTipFee3");
_m.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 4:
_m.FldFee = _l.GetString("fldTipFee4");
_m.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 5:
_m.FldFee = _l.GetString("fldTipFee5");
_m.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 6:
_m.FldFee = _l.GetString("fldTipFee6");
_m.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 7:
_m.FldFee = _l.GetString("fldTipFee7");
_m.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 8:
_m.FldFee = _l.GetString("fldTipFee8");
_m.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 9:
_m.FldFee = _l.GetString("fldTipFee9");
_m.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
case 10:
_m.FldFee = _l.GetString("fldTipFee10");
_m.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break;
}
;
_m.FldTozihat = mostCurrent._mycode._is_null(mostCurrent.activityBA,_l.GetString("fldTozihat"));
_m.FldShow = _l.GetString("fldShow");
_m.FldLink = _l.GetString("fldLink");
// Keeps the part of fldLink before the first comma. For example, x,y gives x, and a value without
// a comma is kept whole.
_m.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_l.GetString("fldLink"))[(int) (0)];
_m.FldMin = _l.GetString("fldMin");
_m.FldMax = _l.GetString("fldMax");
_m.FldDate = _l.GetString("fldDate");
_m.Eshan = _l.GetString("eshan");
_m.Takhfif1 = _l.GetString("takhfif1");
_m.Takhfif2 = _l.GetString("takhfif2");
_m.Takhfif3 = _l.GetString("takhfif3");
_m.Takhfif4 = _l.GetString("takhfif4");
_m.Takhfif5 = _l.GetString("takhfif5");
_m.Esh_C_Kala = _l.GetString("fldEsh_C_Kala");
_m.Esh_N_Kala = _l.GetString("fldEsh_N_Kala");
_m.FldFeeCall = _l.GetString("fldFeeCall");
_m.FldPorForoosh = (int)((Double.parseDouble(_l.GetString("fldPorForoosh"))));
mostCurrent._mcode._listkala.Add((Object)(_m));
 }
};
// The cursor is closed before the view work that follows.
_l.Close();
// The empty label shows only when the query matched no rows.
if (mostCurrent._mcode._listkala.getSize()==0) { 
mostCurrent._lblnothing.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblnothing.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_createlistview();
return "";
}
/**
 * Starts the barcode sub, which asks for the camera permission if needed and then opens the
 * scanner.
 */
public static void  _lblbarcode_click() throws Exception{
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 1 checks CAMERA. State 3 requests it and waits for the permission event. State 4 stops if
 * it was refused, and state 7 configures the scanner and starts a scan with the event prefix myzx.
 */
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
public ResumableSub_lblBarcode_Click(valvinix.yiwu.valvinix.act_search parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.act_search parent;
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
// Starts as granted, so when the permission is already held the flow goes straight to scanning
// without a request.
_result = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(_rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
} if (true) break;

case 3:
this.state = 4;
_rp.CheckAndRequest(processBA,"android.permission.CAMERA");
// Suspends the sub. onRequestPermissionsResult raises the event, and resume returns in state 8
// with the name and granted flag in result.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 8;
return;
case 8:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
;
 if (true) break;

case 4:
this.state = 7;
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
// permission denied: stop without scanning
this.state = 7;
return;

case 7:
this.state = -1;
// Portrait scanning rotated by 90 with the rear camera.
parent.mostCurrent._zx.isportrait = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._zx.displayOrientation = (int) (90);
parent.mostCurrent._zx.useFrontCam = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._zx.timeoutDuration = (int) (3000);
parent.mostCurrent._zx.islasteruptodown = anywheresoftware.b4a.keywords.Common.True;
// The viewfinder takes 0.9 of the width and 0.6 of the height.
parent.mostCurrent._zx.theViewFinderXfactor = 0.9;
parent.mostCurrent._zx.theViewFinderYfactor = 0.6;
parent.mostCurrent._zx.theFrameColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
parent.mostCurrent._zx.theLaserColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
parent.mostCurrent._zx.theMaskColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
parent.mostCurrent._zx.theResultColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
parent.mostCurrent._zx.theResultPointColor = anywheresoftware.b4a.keywords.Common.Colors.Red;
parent.mostCurrent._zx.theTopPromptMessage = "";
// PerYToCurrent gives a share of the activity height: 5 here means 5 percent, used for both prompt
// text sizes.
parent.mostCurrent._zx.theTopPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
parent.mostCurrent._zx.topPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
parent.mostCurrent._zx.topPromptDistanceFromTop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
parent.mostCurrent._zx.textSkewnessTop = (float) (0);
parent.mostCurrent._zx.theBottomPromptMessage = "";
parent.mostCurrent._zx.theBottomPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
parent.mostCurrent._zx.bottomPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
parent.mostCurrent._zx.bottomPromptDistanceFromBottom = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
parent.mostCurrent._zx.textSkewnessBottom = (float) (0);
parent.mostCurrent._zx.mustBeep = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._zx.mustVibrate = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._zx.BeginScan(mostCurrent.activityBA,"myzx");
if (true) break;

}
}
}
}
/**
 * Runs once per process, before any instance's globals.
 */
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_grooh = "";
_tmr = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Lets other code refresh the top panel of this screen.
 */
public static String  _refresh() throws Exception{
mostCurrent._top._refresh();
return "";
}
/**
 * Reads every TblSabad row and copies FldTedadJoz and FldTedadKol into each list item with the
 * same FldC_Kala. Items with no matching row keep their previous counts, and an empty table
 * changes nothing.
 */
public static String  _refreshtedadkalaonlistkala() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _l_getallstatus = null;
int _i = 0;
valvinix.yiwu.valvinix.mcode._adapterlistkala _m = null;
int _k = 0;
_l_getallstatus = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_l_getallstatus = mostCurrent._mcode._result(mostCurrent.activityBA,"Select * From TblSabad");
if (_l_getallstatus.getRowCount()!=0) { 
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._mcode._listkala.getSize()-1);
_i = (int) (0) ;
// Every item is compared with every cart row. For example, 50 items and 10 rows make 500
// comparisons. If two rows match one item, the later row wins.
for (;_i <= limit4 ;_i = _i + step4 ) {
_m = (valvinix.yiwu.valvinix.mcode._adapterlistkala)(mostCurrent._mcode._listkala.Get(_i));
{
final int step7 = 1;
final int limit7 = (int) (_l_getallstatus.getRowCount()-1);
_k = (int) (0) ;
for (;_k <= limit7 ;_k = _k + step7 ) {
_l_getallstatus.setPosition(_k);
if ((_l_getallstatus.GetString("FldC_Kala")).equals(_m.FldC_Kala)) { 
// Counts that are zero or negative are stored as 0. For example, -2 becomes 0.
if (Double.parseDouble(_l_getallstatus.GetString("FldTedadJoz"))>0) { 
_m.FldTedadJoz = (float)(Double.parseDouble(_l_getallstatus.GetString("FldTedadJoz")));}
else {
_m.FldTedadJoz = (float) (0);};
if (Double.parseDouble(_l_getallstatus.GetString("FldTedadKol"))>0 ) { 
_m.FldTedadkol = (int)(Double.parseDouble(_l_getallstatus.GetString("FldTedadKol")));}
else {
_m.FldTedadkol = (int) (0);};
 };
 }
};
 }
};
 };
_l_getallstatus.Close();
return "";
}
/**
 * Builds the filter one clause at a time, shows the progress dialog, and loads the rows. The
 * dialog is hidden later by _createlistview.
 */
public static String  _search_sw(boolean _isbygrooh) throws Exception{
String _s = "";
String _kk = "";
_s = " fldShow = 'true' ";
// Each switch that is on adds one condition joined with And. With all three off, only fldShow =
// 'true' remains.
if (mostCurrent._swtakhfif.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_s = _s+" And fldFeeBadAzTakhfif <> '0' ";
 };
if (mostCurrent._swmojod.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_s = _s+" And fldMande > '0' ";
 };
if (mostCurrent._swgift.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_s = _s+" And eshan <> '0,0' ";
 };
_kk = "";
// The text needs at least two characters. For example, a gives no text filter, and ab filters.
if (mostCurrent._txtsearch.getText().length()>1) { 
// One character is replaced by another, and mcode._convertnumberspersian2english converts the
// digits before matching.
_kk = mostCurrent._txtsearch.getText().replace("\u064a","\u06cc");
if (anywheresoftware.b4a.keywords.Common.IsNumber(_kk)==anywheresoftware.b4a.keywords.Common.True) { 
// A numeric entry gets a leading space. For example, 123 becomes ' 123', so Like '% 123%' matches
// only where those digits follow a space.
_kk = " "+_kk;};
_kk = mostCurrent._mcode._convertnumberspersian2english(mostCurrent.activityBA,_kk);
// Single quotes are doubled, so the text stays inside the SQL literal. For example, it's becomes
// it''s.
_kk = _kk.replace("'","''");
// Matches when either the code or the name contains the text.
_s = _s+" And (fldACode_C Like '%"+_kk+"%' OR fldN_Kala Like '%"+_kk+"%') ";
 };
if (_grooh.length()>0) { 
// WTypeApk from data.dat, default 1, chooses the clause. 1 matches fldC_Kala by prefix, so 12
// matches 12005. 2 and 3 need fldC_S_GroohKala to equal _grooh exactly. Any other value adds no
// group clause.
switch ((int) Double.parseDouble(mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1)))) {
case 1:
_s = _s+" And fldC_Kala Like '"+_grooh.replace("'","''")+"%' ";
 break;
case 2:
_s = _s+" And fldC_S_GroohKala = '"+_grooh.replace("'","''")+"' ";
 break;
case 3:
_s = _s+" And fldC_S_GroohKala = '"+_grooh.replace("'","''")+"' ";
 break;
}
;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("146792739",_s,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
// Example with only the stock switch on: Select * From TblKala Where  fldShow = 'true'  And
// fldMande > '0'  order by FldN_Kala.
_loadlistkala("Select * From TblKala Where "+_s+_str_sort);
return "";
}
/**
 * Colors the label with the top panel color when on and light gray when off, then searches at once
 * without the timer.
 */
public static String  _swgift_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._txtgift1.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtgift1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same as the gift switch, for the stock switch and its label.
 */
public static String  _swmojod_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._txtmojod.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txtmojod.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same as the gift switch, for the discount switch and its label.
 */
public static String  _swtakhfif_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._txttakhfif.setTextColor(mostCurrent._mcode._s.TopPanelBackColor);
 }else {
mostCurrent._txttakhfif.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the dialog sub that asks for FldTedadJoz on item _m.
 */
public static void  _tedadjoz(valvinix.yiwu.valvinix.mcode._adapterlistkala _m) throws Exception{
ResumableSub_TedadJoz rsub = new ResumableSub_TedadJoz(null,_m);
rsub.resume(processBA, null);
}
/**
 * The title shows FldN_Vahed. An OK with a positive number, capped at 100, is checked against
 * FldMande and FldMax according to mcode._forooshbishazmojoodi. The result is written to
 * FldTedadJoz, the item goes to the row helper, and the list redraws.
 */
public static class ResumableSub_TedadJoz extends BA.ResumableSub {
public ResumableSub_TedadJoz(valvinix.yiwu.valvinix.act_search parent,valvinix.yiwu.valvinix.mcode._adapterlistkala _m) {
this.parent = parent;
this._m = _m;
}
valvinix.yiwu.valvinix.act_search parent;
valvinix.yiwu.valvinix.mcode._adapterlistkala _m;
valvinix.yiwu.valvinix.b4xinputtemplate _input = null;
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
parent.mostCurrent._dialog._title = "";
_input = new valvinix.yiwu.valvinix.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_m.FldN_Vahed));
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// Centers the dialog vertically. With a height of 1000 and a dialog of 300, the top is 500 - 150 =
// 350.
parent.mostCurrent._dialog._base.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(parent.mostCurrent._dialog._base.getHeight()/(double)2)));
// Suspends until the dialog completes. Resume in state 39 receives the response code in result.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_rs));
this.state = 39;
return;
case 39:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 38;
// Any response other than Positive goes to state 38 and ends with nothing changed.
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The typed text is parsed as a double. Empty or non-numeric text makes parseDouble throw.
_res = (float) (Double.parseDouble(_input._text));
if (true) break;

case 4:
this.state = 37;
// Zero or a negative number ends the sub with nothing changed.
if (_res>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// Values over 100 become 100. For example, 250 is stored as 100.
if (_res>100) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_res = (float) (100);
 if (true) break;

case 12:
this.state = 13;
_a = (int) (0);
_b = (int) (0);
if (true) break;

case 13:
this.state = 36;
// A value of 1 skips the stock check (state 15), and 0 checks stock (state 17). Any other value
// goes straight to state 36 with _a still 0, so FldTedadJoz becomes 0.
if ((parent.mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
this.state = 15;
}else {
if ((parent.mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
this.state = 17;
}}
if (true) break;

case 15:
this.state = 36;
_a = (int) (_res);
// The FldTedadkol terms cancel, so FldMande gets the old FldTedadJoz back and loses the new one.
// For example, 40 + 4 - 6 = 38.
_m.FldMande = (int) (_m.FldMande+_m.FldTedadJoz+_m.FldTedadkol*_m.FldTedadKarton-_m.FldTedadkol*_m.FldTedadKarton-_a);
 if (true) break;

case 17:
this.state = 18;
// Room is FldMande less the units already held as FldTedadkol. For example, 40 - 2 * 12 = 16, so
// 16 is accepted and 17 is refused.
_b = _m.FldMande-_m.FldTedadkol*_m.FldTedadKarton;
if (true) break;

case 18:
this.state = 35;
if (_b>=_res) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 32;
// A FldMax greater than 0 turns the cap on; otherwise state 31 accepts the count.
if (Double.parseDouble(_m.FldMax)>0) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// The cap counts FldTedadkol units plus the typed amount. For example, 24 + 16 = 40 passes a
// FldMax of 40.
if (_m.FldTedadkol*_m.FldTedadKarton+_res<=Double.parseDouble(_m.FldMax)) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_a = (int) (_res);
_m.FldMande = (int) (_m.FldMande+_m.FldTedadJoz+_m.FldTedadkol*_m.FldTedadKarton-_m.FldTedadkol*_m.FldTedadKarton-_a);
 if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
// Refused over the cap, so _a keeps the current FldTedadJoz and FldMande stays unchanged.
_a = (int) (_m.FldTedadJoz);
 if (true) break;

case 29:
this.state = 32;
;
 if (true) break;

case 31:
this.state = 32;
_a = (int) (_res);
_m.FldMande = (int) (_m.FldMande+_m.FldTedadJoz+_m.FldTedadkol*_m.FldTedadKarton-_m.FldTedadkol*_m.FldTedadKarton-_a);
 if (true) break;

case 32:
this.state = 35;
;
 if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
// keep the previous amount
_a = (int) (_m.FldTedadJoz);
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 37;
;
// Every path that reaches here writes _a back (the previous count when refused), then passes the
// item to the cart and redraws the list so the shown count follows.
_m.FldTedadJoz = _a;
// The row helper in _rec receives the updated item _m.
parent.mostCurrent._rec._addtosabadbylbltedad(_m);
parent.mostCurrent._hlv.notifyDataSetChanged();
 if (true) break;

case 37:
this.state = 38;
;
 if (true) break;

case 38:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Empty sub with the same name as the event that the dialog subs wait for.
 */
public static void  _complete(int _result) throws Exception{
}
/**
 * Starts the dialog sub that asks for FldTedadkol on item _m.
 */
public static void  _tedadkol(valvinix.yiwu.valvinix.mcode._adapterlistkala _m) throws Exception{
ResumableSub_Tedadkol rsub = new ResumableSub_Tedadkol(null,_m);
rsub.resume(processBA, null);
}
/**
 * Same flow as ResumableSub_TedadJoz, but it sets FldTedadkol, titles the dialog with
 * FldN_Vahed_Kol, and measures stock in multiples of FldTedadKarton.
 */
public static class ResumableSub_Tedadkol extends BA.ResumableSub {
public ResumableSub_Tedadkol(valvinix.yiwu.valvinix.act_search parent,valvinix.yiwu.valvinix.mcode._adapterlistkala _m) {
this.parent = parent;
this._m = _m;
}
valvinix.yiwu.valvinix.act_search parent;
valvinix.yiwu.valvinix.mcode._adapterlistkala _m;
valvinix.yiwu.valvinix.b4xinputtemplate _input = null;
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
parent.mostCurrent._dialog._title = "";
_input = new valvinix.yiwu.valvinix.b4xinputtemplate();
_input._initialize(parent.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_m.FldN_Vahed_Kol));
// Configured with both flags false, unlike the TedadJoz dialog, which passes true twice.
_input._configurefornumbers(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
parent.mostCurrent._dialog._base.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-(parent.mostCurrent._dialog._base.getHeight()/(double)2)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(_rs));
this.state = 39;
return;
case 39:
this.state = 1;
// The dialog response code that WaitFor passed back.
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 38;
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_res = (float) (Double.parseDouble(_input._text));
if (true) break;

case 4:
this.state = 37;
if (_res>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (_res>100) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
_res = (float) (100);
 if (true) break;

case 12:
this.state = 13;
_a = (int) (0);
_b = (int) (0);
if (true) break;

case 13:
this.state = 36;
// The same mcode._forooshbishazmojoodi choice as the TedadJoz sub. A value other than 1 or 0
// leaves _a at 0, so FldTedadkol becomes 0.
if ((parent.mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(1))) { 
this.state = 15;
}else {
if ((parent.mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0))) { 
this.state = 17;
}}
if (true) break;

case 15:
this.state = 36;
_a = (int) (_res);
// Each accepted entry gives the old cartons back to FldMande and takes the typed ones out.
_m.FldMande = _m.FldMande+(_m.FldTedadkol-_a)*_m.FldTedadKarton;
 if (true) break;

case 17:
this.state = 18;
// Room left is FldMande minus what the cart already holds in both units. Example: FldMande 40, 2
// cartons of 12 and 4 loose give 40 - 28 = 12, which is enough for exactly one more carton, a count
// of 3.
_b = (int) ((_m.FldMande-(_m.FldTedadkol*_m.FldTedadKarton+_m.FldTedadJoz)));
if (true) break;

case 18:
this.state = 35;
// Only the added cartons need room: (typed - FldTedadkol) * FldTedadKarton. With room 12 and 2
// held, typing 3 needs 12 and passes, and 4 needs 24 and is refused. Typing 1 needs -12 and
// passes.
if (_b>=(_res-_m.FldTedadkol)*_m.FldTedadKarton) { 
this.state = 20;
}else {
this.state = 34;
}if (true) break;

case 20:
this.state = 21;
if (true) break;

case 21:
this.state = 32;
// Without a positive FldMax the count is accepted in state 31.
if (Double.parseDouble(_m.FldMax)>0) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 29;
// The cap test takes the typed cartons with the loose ones. Example: 3 cartons of 12 plus 4 loose
// against FldMax 40 tests 40 <= 40.
if (_res*_m.FldTedadKarton+_m.FldTedadJoz<=Double.parseDouble(_m.FldMax)) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_a = (int) (_res);
_m.FldMande = _m.FldMande+(_m.FldTedadkol-_a)*_m.FldTedadKarton;
 if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
// Refused over the cap, so FldTedadkol and FldMande keep their current values.
_a = _m.FldTedadkol;
 if (true) break;

case 29:
this.state = 32;
;
 if (true) break;

case 31:
this.state = 32;
_a = (int) (_res);
_m.FldMande = _m.FldMande+(_m.FldTedadkol-_a)*_m.FldTedadKarton;
 if (true) break;

case 32:
this.state = 35;
;
 if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
// Refused for stock, so the previous FldTedadkol is kept.
_a = _m.FldTedadkol;
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 37;
;
// FldTedadkol becomes _a: the typed number, truncated, or the previous count when refused.
_m.FldTedadkol = _a;
// As in the TedadJoz sub, the helper in _rec receives _m and the list redraws.
parent.mostCurrent._rec._addtosabadbylbltedad(_m);
parent.mostCurrent._hlv.notifyDataSetChanged();
 if (true) break;

case 37:
this.state = 38;
;
 if (true) break;

case 38:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Turns itself off first, so each pause in typing triggers one search, then searches with the
 * current text and switches.
 */
public static String  _tmr_tick() throws Exception{
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
// restart the timer so the search runs only after typing pauses
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Turning the timer on again starts a full 1500 ms wait. For example, keys at 0 ms and 1000 ms
// give one search at 2500 ms.
_tmr.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
