/*
 * Shows the order summary screen: cart total, discounts, shipping choice and final payable amount,
 * then hands off to the payment activity. Android lifecycle callbacks are forwarded as named
 * events through processBA. Creation waits until WaitForLayout sees a measured layout, then
 * afterFirstLayout raises activity_create and activity_resume. activity_resume rebuilds the single
 * list item through _createpanel and _loadpage, which query TblSabad and combine four discount
 * methods. Static state (mostCurrent, processBA, _mablaghkol, _bishaza, _bishazb) and mcode fields
 * such as _hazineersal and _mablaghkolfaktor are shared between the event subs, so they only work
 * while an instance is current.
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

public class act_sabtfaktor extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set; every static event sub reaches views through it.
	 */
	public static act_sabtfaktor mostCurrent;
	/**
	 * Set true once WaitForLayout has handed off to afterFirstLayout, and reset to false in each
	 * onCreate so every new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised; it is passed to
	 * that sub as its first-time flag.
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
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * in place.
     */
    public static boolean dontPause;
    /**
     * Null until the first key press, then caches whether an activity_keypress sub exists, so the
     * lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * The list is created lazily; added items only show once onCreateOptionsMenu runs afterwards.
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
		// Only the first creation in the process builds the process-wide BA and sets the device
		// scale; later creations instead retire an older live instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_sabtfaktor");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_sabtfaktor).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout clears it, so no events are delivered before the
        // views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature has to run before setContentView below, or Android rejects it.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the stale activity BA; the new one is published only in afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper as well; when the helper returns true, polling for
        // the layout starts here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once per instance after the layout has a size. It builds activityBA and the activity
	 * wrapper, initializes globals, then raises activity_create and activity_resume. It returns
	 * early if another instance has become current meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.act_sabtfaktor");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter at zero for the views this activity will load.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.yiwu.valvinix.act_sabtfaktor", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must be ready before the globals sub and activity_create run, because
        // those subs read module fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_sabtfaktor) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later instance receives false.
		isFirst = false;
		// activity_create can cause this instance to be paused or replaced (onPause clears
		// mostCurrent); in that case resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_sabtfaktor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection on API 11 and above so that the menu is rebuilt with any items
        // added during create.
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
       // The event is raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The event name gets a "_click" suffix, for example "mnusave" becomes
			// "mnusave_click"; the item title is passed as the sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled by reflection only when a home-click sub exists; any
            // failure is printed, not thrown.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true takes over building the menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The value 1 is passed to setShowAsAction for items flagged addToBar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul to match the lowercase form of sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Compared with the fixed item id that this code treats as the action bar home button.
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
    // Always returns true, so the menu is always allowed to show.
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
		return act_sabtfaktor.class;
	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
          // Order: a hook first, then the keypress sub, then Android's default handling.
          if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
              return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and above the back key is posted, so the sub runs after onKeyDown returns;
            // the press is consumed at once and finishing is left to runDirectly.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.keyCode = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    // Other keys run synchronously; a true result consumes the key.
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
         * A null or true result from activity_keypress consumes the key. A false result for
         * KEYCODE_BACK finishes the activity and still returns true. A false result for any other
         * key returns false, so Android handles it.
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
		// Cached the same way as onKeySubExist, for activity_keyup.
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
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message box before pausing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_sabtfaktor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_sabtfaktor) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept for the next onCreate to finish only when the activity is not finishing.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared whenever any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised here so it runs after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly; at run time it does nothing unless that activity is still
     * mostCurrent.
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
            BA.LogInfo("** Activity (act_sabtfaktor) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Polls every 5 ms until the layout width is non-zero. It then pins the layout params to the
     * measured size, sets the flag so only the first run proceeds, and calls afterFirstLayout on
     * the current instance.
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
            // Replaces the layout params with the measured pixel height and width.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Only the request and result codes reach the hook; the data intent goes to processBA
		// only.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which here is _globals and resets the view wrappers and static
		// values.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One event per permission, with a result of 0 reported as granted; grantResults is
        // indexed in step with permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the main class by reflection; any failure is
            // rethrown as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Cart total as a string, set by _loadpage from a SQL sum; "0" when the sum is null.
 */
public static String  _mablaghkol = "";
/**
 * Free-shipping thresholds for the first and second shipping options, read in _loadpage from the
 * KharidBishAzIn and KharidBishAzOut settings; 0 turns the note off.
 */
public static int  _bishaza = 0;
public static int  _bishazb = 0;
public customlistview _clv1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmablaghkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltakhfifkala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltakhfifriali = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltakhfifvizhe = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmablaghpardakhti = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpeyk1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcomment1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcomment2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpeyk2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _btn_save = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsabtsefaresh = null;
public dateutils _dateutils = null;
public valvinix.yiwu.valvinix.main _main = null;
public valvinix.yiwu.valvinix.act_home _act_home = null;
public valvinix.yiwu.valvinix.mcode _mcode = null;
public valvinix.yiwu.valvinix.mycode _mycode = null;
public valvinix.yiwu.valvinix.service_conection _service_conection = null;
public valvinix.yiwu.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.yiwu.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.yiwu.valvinix.act_selpayment _act_selpayment = null;
public valvinix.yiwu.valvinix.act_camera _act_camera = null;
public valvinix.yiwu.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.yiwu.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.yiwu.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.yiwu.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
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
 * Loads the screen layout and colors the save panel and its label from mcode._s; ButtonTextColor
 * is a numeric string, parsed to double and then cast to int.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_SabteFaktor",mostCurrent.activityBA);
mostCurrent._btn_save.setColor(mostCurrent._mcode._s.TopPanelBackColor);
mostCurrent._lblsabtsefaresh.setTextColor((int)(Double.parseDouble(mostCurrent._mcode._s.ButtonTextColor)));
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Rebuilds the list on every resume so totals follow the cart. One item is added at index 0 and
 * resized to pnl_bk's height. The radio texts are set after _createpanel, which may already have
 * checked a button.
 */
public static String _activity_resume() throws Exception{
mostCurrent._clv1._clear();
mostCurrent._clv1._add((B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (android.view.View)(_createpanel().getObject()))),(int)(0));
mostCurrent._clv1._resizeitem((int)(0),mostCurrent._pnl_bk.getHeight());
mostCurrent._radiobutton1.setText(BA.ObjectToCharSequence(mostCurrent._mcode._ersal_tozih1));
mostCurrent._radiobutton2.setText(BA.ObjectToCharSequence(mostCurrent._mcode._ersal_tozih2));
return "";
}
/**
 * Closes this screen only.
 */
public static String _btn_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String _btn_save_click() throws Exception{
// If neither shipping option is checked, a toast is shown and nothing else happens.
if (mostCurrent._radiobutton1.getChecked()==anywheresoftware.b4a.keywords.Common.False && mostCurrent._radiobutton2.getChecked()==anywheresoftware.b4a.keywords.Common.False) {
 anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا هزینه ارسال را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
 }else {
// Stores the invoice note under TozihFaktor in data.dat; one text for free shipping, the other
// text containing the hazineersal amount.
if (mostCurrent._mcode._hazineersal==0) {
mostCurrent._mycode._setsetting(mostCurrent.activityBA,"data.dat","TozihFaktor","هزینه ارسال رایگان میباشد");
}else {
mostCurrent._mycode._setsetting(mostCurrent.activityBA,"data.dat","TozihFaktor",("هزینه ارسال مبلغ  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._mcode._hazineersal))+"  ریال میباشد"));
}
;
// Net payable = total − item discount − riali discount − special discount − tiered discount +
// shipping. Example: total 1,000,000, item 100,000, riali 10% gives 0.1×900,000 = 90,000, special
// 5% gives 0.05×810,000 = 40,500, tiered 0, shipping 50,000; the result is 819,500.
mostCurrent._mcode._mablaghkolfaktor = (long)(Double.parseDouble(_mablaghkol)-_takhfifkala()-_takhfifriali((long) (Double.parseDouble(_mablaghkol)))-_takhfifvizhe((long) (Double.parseDouble(_mablaghkol)))-_calctakhfif()+mostCurrent._mcode._hazineersal);
// Finishes before starting the payment screen, so back from payment does not return here.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_selpayment.getObject()));
 }
return "";
}
/**
 * Returns 0 unless the checkTakhfif setting is true. For each cart row with quantity, units =
 * FldTedadJoz + FldTedadKol × FldTedadKarton. The product's five "threshold,percent" tiers are
 * checked in order, and each met tier overrides the earlier ones. The row adds percent × fee ×
 * units / 100. Example: 4 + 2×12 = 28 units, tiers "10,5" and "24,8" give 8%, fee 1,000 gives
 * 2,240.
 */
public static long  _calctakhfif() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursoertakhfifkala = null;
String[] _takhfif1 = null;
String[] _takhfif2 = null;
String[] _takhfif3 = null;
String[] _takhfif4 = null;
String[] _takhfif5 = null;
long _mablaghtakhfif = 0L;
int _i = 0;
String _tedadkhridjami = "";
long _takhfifkala = 0L;
if (BA.ObjectToBoolean(mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","checkTakhfif",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)))==anywheresoftware.b4a.keywords.Common.True) {
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mostCurrent._mcode._result(mostCurrent.activityBA,"Select * From TblSabad Where FldTedadJoz > 0 Or FldTedadKol > 0 ");
{
final int step6 = 1;
// With no rows the limit is −1, so the loop body never runs.
final int limit6 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_cur.setPosition(_i);
_tedadkhridjami = BA.NumberToString(Double.parseDouble(_cur.GetString("FldTedadJoz"))+(Double.parseDouble(_cur.GetString("FldTedadKol"))*Double.parseDouble(_cur.GetString("FldTedadKarton"))));
_cursoertakhfifkala = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursoertakhfifkala = mostCurrent._mcode._result(mostCurrent.activityBA,("Select * From TblKala Where fldC_Kala = '"+_cur.GetString("FldC_Kala")+"'"));
// Reads the first matching product row; the tier fields are expected to hold a comma pair.
_cursoertakhfifkala.setPosition((int) (0));
_takhfif1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cursoertakhfifkala.GetString("takhfif1"));
_takhfif2 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cursoertakhfifkala.GetString("takhfif2"));
_takhfif3 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cursoertakhfifkala.GetString("takhfif3"));
_takhfif4 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cursoertakhfifkala.GetString("takhfif4"));
_takhfif5 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_cursoertakhfifkala.GetString("takhfif5"));
_cursoertakhfifkala.Close();
// Reset per row so one product's tier never carries into the next.
_takhfifkala = (long) (0);
if (Double.parseDouble(_takhfif1[(int) (0)])>0 && Double.parseDouble(_tedadkhridjami)>=Double.parseDouble(_takhfif1[(int) (0)])) {
_takhfifkala = (long) (Double.parseDouble(_takhfif1[(int) (1)]));
};
if (Double.parseDouble(_takhfif2[(int) (0)])>0 && Double.parseDouble(_tedadkhridjami)>=Double.parseDouble(_takhfif2[(int) (0)])) {
_takhfifkala = (long) (Double.parseDouble(_takhfif2[(int) (1)]));
};
if (Double.parseDouble(_takhfif3[(int) (0)])>0 && Double.parseDouble(_tedadkhridjami)>=Double.parseDouble(_takhfif3[(int) (0)])) {
_takhfifkala = (long) (Double.parseDouble(_takhfif3[(int) (1)]));
};
if (Double.parseDouble(_takhfif4[(int) (0)])>0 && Double.parseDouble(_tedadkhridjami)>=Double.parseDouble(_takhfif4[(int) (0)])) {
_takhfifkala = (long) (Double.parseDouble(_takhfif4[(int) (1)]));
};
if (Double.parseDouble(_takhfif5[(int) (0)])>0 && Double.parseDouble(_tedadkhridjami)>=Double.parseDouble(_takhfif5[(int) (0)])) {
_takhfifkala = (long) (Double.parseDouble(_takhfif5[(int) (1)]));
};
// The row's product is cast to long before it is added to the running sum.
_mablaghtakhfif = (long) (_mablaghtakhfif+(_takhfifkala*(Double.parseDouble(_cur.GetString("FldFee"))*Double.parseDouble(_tedadkhridjami))/100));
}
};
_cur.Close();
};
return _mablaghtakhfif;
}
/**
 * Builds a full-screen panel, loads L_RecSabteFaktor into it (which provides pnl_bk and the
 * labels), then fills them through _loadpage. pnl_bk is detached from its parent so it can be
 * added to clv1, and pnl_bk is returned rather than the outer panel.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createpanel() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _mainpnl = null;
_mainpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_mainpnl.Initialize(mostCurrent.activityBA,"");
_mainpnl.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_mainpnl.LoadLayout("L_RecSabteFaktor",mostCurrent.activityBA);
_loadpage();
mostCurrent._pnl_bk.RemoveView();
return mostCurrent._pnl_bk;
}
/**
 * Creates fresh, unbound wrappers for the views and resets the static amounts and thresholds;
 * LoadLayout later binds the views.
 */
public static String  _globals() throws Exception{
mostCurrent._clv1 = new customlistview();
mostCurrent._lblmablaghkol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltakhfifkala = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltakhfifriali = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltakhfifvizhe = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblmablaghpardakhti = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpeyk1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_mablaghkol = "";
mostCurrent._lblcomment1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcomment2 = new anywheresoftware.b4a.objects.LabelWrapper();
_bishaza = (int) (0);
_bishazb = (int) (0);
mostCurrent._lblpeyk2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._radiobutton2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._btn_save = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblsabtsefaresh = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Computes the cart total, fills each discount label, stores the net amount without shipping in
 * mcode._mablaghkolfaktor, shows the two shipping prices, and may preselect a free option. Each
 * discount method re-runs its own query every time it is called.
 */
public static String  _loadpage() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Sums fee × units over every cart row; an empty table gives NULL, which is mapped to "0".
_cur = mostCurrent._mcode._result(mostCurrent.activityBA,"SELECT Sum(FldFee * (FldTedadJoz+(FldTedadkol*FldTedadKarton))) as SumFaktor FROM TblSabad");
_cur.setPosition((int) (0));
if (_cur.GetString("SumFaktor")!=null) {
_mablaghkol = _cur.GetString("SumFaktor");
}else {
_mablaghkol = BA.NumberToString(0);
}
;
_cur.Close();
// When the total is "0", the total label keeps the text it had from the layout.
if ((_mablaghkol.equals(BA.NumberToString(0)))==false) {
mostCurrent._lblmablaghkol.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_mablaghkol),(int) (1),(int) (3))+" "+mostCurrent._mcode._vahedpool));
}else {
}
;
if ((_takhfifkala()==0)==false) {
mostCurrent._lbltakhfifkala.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_takhfifkala(),(int) (1),(int) (3))+" "+mostCurrent._mcode._vahedpool));
}else {
mostCurrent._lbltakhfifkala.setText(BA.ObjectToCharSequence(BA.NumberToString(0)+" "+mostCurrent._mcode._vahedpool));
}
;
// This label shows the riali discount and the tiered discount added together.
if (_takhfifriali((long) (Double.parseDouble(_mablaghkol)))==0 && _calctakhfif()==0) {
mostCurrent._lbltakhfifriali.setText(BA.ObjectToCharSequence(BA.NumberToString(0)+" "+mostCurrent._mcode._vahedpool));
}else {
mostCurrent._lbltakhfifriali.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_takhfifriali((long) (Double.parseDouble(_mablaghkol)))+_calctakhfif(),(int) (1),(int) (3))+" "+mostCurrent._mcode._vahedpool));
}
;
if (_takhfifvizhe((long) (Double.parseDouble(_mablaghkol)))!=0) {
mostCurrent._lbltakhfifvizhe.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_takhfifvizhe((long) (Double.parseDouble(_mablaghkol))),(int) (1),(int) (3))+" "+mostCurrent._mcode._vahedpool));
}else {
mostCurrent._lbltakhfifvizhe.setText(BA.ObjectToCharSequence(BA.NumberToString(0)+" "+mostCurrent._mcode._vahedpool));
}
;
// Net amount without shipping; the free-shipping thresholds are compared against this value.
mostCurrent._mcode._mablaghkolfaktor = (long)(Double.parseDouble(_mablaghkol)-_takhfifkala()-_takhfifriali((long) (Double.parseDouble(_mablaghkol)))-_takhfifvizhe((long) (Double.parseDouble(_mablaghkol)))-_calctakhfif());
mostCurrent._lblmablaghpardakhti.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._mcode._mablaghkolfaktor,(int) (1),(int) (3))+" "+mostCurrent._mcode._vahedpool));
// Thresholds are read from data.dat with "0" as the default and passed through _is_int.
_bishaza = mostCurrent._mycode._is_int(mostCurrent.activityBA,mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","KharidBishAzIn",BA.NumberToString(0)));
_bishazb = mostCurrent._mycode._is_int(mostCurrent.activityBA,mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","KharidBishAzOut",BA.NumberToString(0)));
mostCurrent._lblpeyk1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._mcode._ersal_mablagh1),(int) (1),(int) (3))+" "+mostCurrent._mcode._vahedpool));
mostCurrent._lblpeyk2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._mcode._ersal_mablagh2),(int) (1),(int) (3))+" "+mostCurrent._mcode._vahedpool));
// Example: threshold 500,000 and net 769,500, so option 1 is shown as 0, checked, and shipping is
// set to 0. A net equal to the threshold does not qualify.
if (_bishaza>0) {
mostCurrent._lblcomment1.setText(BA.ObjectToCharSequence("ارسال رایگان برای خرید بیش از  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_bishaza,(int) (1),(int) (3))))+"  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._mcode._vahedpool))+" "));
if (mostCurrent._mcode._mablaghkolfaktor>_bishaza) {
mostCurrent._lblpeyk1.setText(BA.ObjectToCharSequence("0 "+mostCurrent._mcode._vahedpool));
mostCurrent._radiobutton1.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mcode._hazineersal = (int) (0);
}else {
}
;
}else {
mostCurrent._lblcomment1.setText(BA.ObjectToCharSequence(""));
}
;
if (_bishazb>0) {
mostCurrent._lblcomment2.setText(BA.ObjectToCharSequence("ارسال رایگان برای خرید بیش از  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.NumberFormat(_bishazb,(int) (1),(int) (3))))+"  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._mcode._vahedpool))+" "));
// The same check for option 2 runs last, so when both thresholds are met, option 2's check is the
// last one set.
if (mostCurrent._mcode._mablaghkolfaktor>_bishazb) {
mostCurrent._lblpeyk2.setText(BA.ObjectToCharSequence("0 "+mostCurrent._mcode._vahedpool));
mostCurrent._radiobutton2.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mcode._hazineersal = (int) (0);
}else {
}
;
}else {
mostCurrent._lblcomment2.setText(BA.ObjectToCharSequence(""));
}
;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * On check, shipping becomes ersal_mablagh1 (parsed, then truncated to int) and its description is
 * saved under "post" in post.dat; unchecking does nothing.
 */
public static String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._mcode._hazineersal = (int) (Double.parseDouble(mostCurrent._mcode._ersal_mablagh1));
mostCurrent._mycode._setsetting(mostCurrent.activityBA,"post.dat","post",mostCurrent._mcode._ersal_tozih1);
}else {
}
;
return "";
}
/**
 * Mirrors radiobutton1 using the second option's amount and description.
 */
public static String  _radiobutton2_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) {
mostCurrent._mcode._hazineersal = (int) (Double.parseDouble(mostCurrent._mcode._ersal_mablagh2));
mostCurrent._mycode._setsetting(mostCurrent.activityBA,"post.dat","post",mostCurrent._mcode._ersal_tozih2);
}else {
}
;
return "";
}
/**
 * Sums (FldFee − FldFeeBadAzTakhfif) × units over rows whose discounted fee, cast to int, is above
 * 0. Example: fee 1,200, discounted 1,000, 5 units gives 1,000. A NULL sum becomes 0. The value is
 * logged, then truncated to long.
 */
public static long  _takhfifkala() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String _takhfif = "";
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = mostCurrent._mcode._result(mostCurrent.activityBA,"SELECT Sum((FldFee - FldFeeBadAzTakhfif) * ((FldTedadKol*FldTedadKarton) + FldTedadJoz)) as SumTakhfif FROM TblSabad Where Cast(FldFeeBadAzTakhfif AS Int) > 0 ");
_cur.setPosition((int) (0));
if (_cur.GetString("SumTakhfif")!=null) {
_takhfif = _cur.GetString("SumTakhfif");
}else {
_takhfif = BA.NumberToString(0);
}
;
_cur.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("132833545","تخفیف کالا : "+_takhfif,0);
return (long) (Double.parseDouble(_takhfif));
}
/**
 * Returns 0 unless kharidbiashaz is above 0 and the invoice is at least that amount. Otherwise it
 * returns darsadtakhfifriali percent of (invoice − item discount). Example: 10 on 1,000,000 −
 * 100,000 gives 90,000.
 */
public static long  _takhfifriali(long _mablaghfaktor) throws Exception{
long _takhfifriali = 0L;
_takhfifriali = (long) (0);
if (Double.parseDouble(mostCurrent._mcode._kharidbiashaz)>0) {
if (_mablaghfaktor>=Double.parseDouble(mostCurrent._mcode._kharidbiashaz)) {
_takhfifriali = (long) (Double.parseDouble(mostCurrent._mcode._darsadtakhfifriali)/100*(_mablaghfaktor-_takhfifkala()));
anywheresoftware.b4a.keywords.Common.LogImpl("132899077","تخفیف ریالی : "+BA.NumberToString(_takhfifriali),0);
}else {
}
;
}else {
}
;
return _takhfifriali;
}
/**
 * Always applies darsadtakhfifvizhe percent to what remains after the item and riali discounts,
 * with no threshold; a 0 percent gives 0. Example: 5% of 810,000 gives 40,500.
 */
public static long  _takhfifvizhe(long _mablaghfaktor) throws Exception{
long _takhfifvizhe = 0L;
_takhfifvizhe = (long) ((Double.parseDouble(mostCurrent._mcode._darsadtakhfifvizhe)/100)*(_mablaghfaktor-_takhfifkala()-_takhfifriali(_mablaghfaktor)));
anywheresoftware.b4a.keywords.Common.LogImpl("132964610","تخفیف ویژه : "+BA.NumberToString(_takhfifvizhe),0);
return _takhfifvizhe;
}
}
