/*
 * Runs an Android service that carries the app's HTTP traffic with its store server and turns each
 * reply into rows of the local SQLite tables, lists held in mcode, settings files and calls to
 * screen modules. The lifecycle callbacks build one process-wide BA context on first use, register
 * the class's subs, and raise service_create, service_start and service_destroy through it. Most
 * requests are resumable subs: each builds an httpjob for a path on the host in mcode._s.UrlMain,
 * adds an apiKey header, waits for jobdone, and for most of them parses the JSON reply and hands
 * it to a matching _loadget method. Four older requests instead reuse the static _jobinternet:
 * they tag it with a job name and post a form string, and _jobdone dispatches the reply on that
 * name. All static members reach module state through mostCurrent, so they need a live service
 * instance.
 */
package valvinix.yiwu.valvinix;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;

//Service
public class service_conection extends Service {
	/**
	 * Set to the running instance in onCreate and cleared in onDestroy. Every static sub below
	 * reads module references and shared state through this field, so calling one of them while it
	 * is null ends in a NullPointerException.
	 */
	static service_conection mostCurrent;
	/**
	 * Process-wide context, built on the first onCreate of the process and kept afterwards,
	 * because that null check skips rebuilding it. Events, CallSub requests, waits and every
	 * resumable sub in this class run against this context.
	 */
	public static BA processBA;
    /**
     * Created anew on each onCreate. handleStart passes it to the start-intent helper, and
     * _service_start uses it to leave automatic foreground mode.
     */
    private ServiceHelper _service;
    /**
     * Returns the class object itself. Every job here is initialized with it as its event target,
     * and the screen modules are passed the same way through their own getObject.
     */
    public static Class<?> getObject() {
		return service_conection.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The context and the sub table are built only on the first create in this process. A
        // later create, after the service was destroyed and started again, reuses them and only
        // refreshes the helper and the service reference below.
        if (processBA == null) {
			processBA = new BA(this, null, null, "valvinix.yiwu.valvinix", "valvinix.yiwu.valvinix.service_conection");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                // Looks up main's process-global initializer by reflection, using the package name
                // plus ".main", and runs it before any sub here. Any failure, including a missing
                // class or method, is rethrown unchecked and aborts the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Indexes this class's subs by name. Both raiseEvent and the htSubs lookup in
            // handleStart rely on this table, so it must be filled before any event is raised.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// In shell mode the create is announced with the context, the helper and the screen
			// density before the normal create event.
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.yiwu.valvinix.service_conection", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper lets the create go ahead now, service_create is raised here.
        // Otherwise the runnable queued in onStartCommand raises it later, just before the first
        // start event, so _jobinternet is never set up twice for one create.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service_conection) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

	@Override
	public void onStart(Intent intent, int startId) {
		// Older start callback. It forwards to onStartCommand with zero flags and startId, so both
		// entry points share one path.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper accepts the runnable, it runs handleStart on its own. Otherwise
    	// the work is queued until layout: that runnable marks the context as not paused, raises
    	// service_create first so create still comes before start, runs handleStart, and only then
    	// removes the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }
            }))
				;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service_conection) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        // The hook gets the intent, flags and startId after the start handling has been run or
        // queued.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // If the system kills the process, it does not recreate the service until something starts
        // it again.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (service_conection) Start **");
    	// service_start is raised only if such a sub was registered. The parameter count decides
    	// whether the start intent is wrapped and passed. _service_start in this class takes an
    	// IntentWrapper, so it takes the first branch.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
				IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
				processBA.raiseEvent(null, "service_start", iw);
			}
			else {
				processBA.raiseEvent(null, "service_start");
			}
		}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (service_conection) Destroy **");
    	// The destroy event is raised while service and mostCurrent are still set, so the sub can
    	// still reach module state. After the next two lines, static subs that dereference
    	// mostCurrent can no longer run.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// Marks the context as paused once the service reference is gone.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		// Binding is not offered; the service is only ever started.
		return null;
	}
/**
 * The module fields below all start as null here. The static subs reach modules such as _mcode,
 * _mycode, _dbutils and the screens through mostCurrent.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shared job for the name-dispatched requests. It is created in _process_globals and initialized
 * with the name jobInternet in _service_create. Each sender overwrites _jobname, and _jobdone
 * releases it after every reply.
 */
public static httpjob _jobinternet = null;
public dateutils _dateutils = null;
public valvinix.yiwu.valvinix.main _main = null;
public valvinix.yiwu.valvinix.act_home _act_home = null;
public valvinix.yiwu.valvinix.mcode _mcode = null;
public valvinix.yiwu.valvinix.mycode _mycode = null;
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
public static void  _addcomments(Map _m) throws Exception{
// Runs the resumable sub only up to its first wait, so this call returns once the request is
// queued. The outcome reaches the user through toasts and Activity_Resume, not through a return
// value. The null parent is never read; the sub works through static state.
ResumableSub_AddComments rsub = new ResumableSub_AddComments(null,_m);
rsub.resume(processBA, null);
}
/**
 * Posts one comment map. State 0 sends the request and 11 receives the finished job. States 1 and
 * 4 branch on transport success and the server status, 6 and 8 show the outcome, and 9 hides the
 * progress dialog on every path before -1 ends the sub.
 */
public static class ResumableSub_AddComments extends BA.ResumableSub {
public ResumableSub_AddComments(valvinix.yiwu.valvinix.service_conection parent,Map _m) {
this.parent = parent;
this._m = _m;
}
valvinix.yiwu.valvinix.service_conection parent;
Map _m;
httpjob _j = null;
Map _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass of the loop runs one state. A state either breaks to run the next state at once,
    // or returns to suspend; WaitFor later calls resume again with the finished job in result[0].
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
// The empty job name matches none of the names in _jobdone's switch, so this sub reads the reply
// itself after WaitFor.
_j._initialize(processBA,"",service_conection.getObject());
// Sends the caller's map as multipart form fields with an empty file list. The apiKey header is
// then set on the same request, before the sub suspends.
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/AddComment",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 8;
// A transport failure goes straight to state 8, so the user gets the failure toast and the dialog
// still closes in state 9.
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new Map();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
break;

case 4:
this.state = 9;
// Success needs the parsed status to equal the Integer 200. Any other value, e.g. 400, takes the
// failure toast in state 8.
if (_gdata.Get("status").equals(200)) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("نظر و امتیاز شما با موفقیت ثبت گردید"),true);
// After the success toast, Activity_Resume of the product screen is requested through
// CallSubDelayed.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_showkala.getObject()),"Activity_Resume");
break;

case 8:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نظر شما با اشکال مواجه شد"),true);
break;

case 9:
this.state = 10;
Common.ProgressDialogHide();
break;

case 10:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Looks up the user by mcode._mobile, fills or clears _karbar, and then sends the
 * registration-code screen to NextPage.
 */
public static void  _checkuser() throws Exception{
ResumableSub_CheckUser rsub = new ResumableSub_CheckUser(null);
rsub.resume(processBA, null);
}
/**
 * States 0 and 15 send and receive. 1 checks transport success and 4 checks for an empty body. 6,
 * 7, 16, 9 and 17 handle a missing user by clearing _karbar, and 12 handles a found user. A failed
 * request jumps to 14 and then ends with no change at all.
 */
public static class ResumableSub_CheckUser extends BA.ResumableSub {
public ResumableSub_CheckUser(valvinix.yiwu.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.service_conection parent;
int _limit;
int _step;
httpjob _j = null;
Map _m = null;
int _i = 0;
JSONParser _js = null;
Map _mdata = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put((Object)("phoneNumber"),(Object)(mostCurrent._mcode._mobile));
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/GetUser",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 15;
return;
case 15:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The raw body is logged before it is examined.
Common.LogImpl("130867469","CheckUser= "+_j._getstring(),0);
break;

case 4:
this.state = 13;
// An empty body counts as no matching user. The phone number is still saved, and every _karbar
// slot is reset to an empty string before NextPage.
if (_j._getstring().equals("")) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
// The update has no WHERE clause, so FldMob is written to every row of TblSetting. _load_setting
// then reloads the settings into mcode so they match the table.
mostCurrent._mcode._sql1.ExecNonQuery2("Update TblSetting Set FldMob = ?",Common.ArrayToList(new Object[]{mostCurrent._mcode._mobile}));
mostCurrent._mcode._load_setting(processBA);
break;

case 7:
this.state = 10;
_step = 1;
// A For loop spread over states 16, 9 and 17. _step is 1 and _limit is the last index, so with
// three slots _i takes 0, 1 and 2. An empty array gives _limit -1 and no pass at all.
_limit = mostCurrent._mcode._karbar.length-1;
_i = 0;
this.state = 16;
break;

case 16:
this.state = 10;
// The test covers both step signs, as a general loop would. With _step fixed at 1, only the first
// half applies.
if ((_step > 0 && _i <= _limit) || (_step < 0 && _i >= _limit)) {
this.state = 9;
}
break;

case 9:
this.state = 17;
mostCurrent._mcode._karbar[_i] = "";
break;

case 17:
this.state = 16;
_i += _step;
break;

case 10:
this.state = 13;
// The registration screen moves on even for a new user, after the cleared slots are in place.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regcode.getObject()),"NextPage");
break;

case 12:
this.state = 13;
_js = new JSONParser();
_js.Initialize(_j._getstring());
_mdata = new Map();
// The body is parsed as one JSON object whose fields fill the first three _karbar slots below.
_mdata = _js.NextObject();
mostCurrent._mcode._sql1.ExecNonQuery2("Update TblSetting Set FldMob = ?",Common.ArrayToList(new Object[]{mostCurrent._mcode._mobile}));
mostCurrent._mcode._load_setting(processBA);
// Slots 0, 1 and 2 take fldName, fldAddress and fldDateSign as strings. Any slot past index 2
// keeps its earlier value.
mostCurrent._mcode._karbar[0] = BA.ObjectToString(_mdata.Get((Object)("fldName")));
mostCurrent._mcode._karbar[1] = BA.ObjectToString(_mdata.Get((Object)("fldAddress")));
mostCurrent._mcode._karbar[2] = BA.ObjectToString(_mdata.Get((Object)("fldDateSign")));
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regcode.getObject()),"NextPage");
break;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
break;

            }
        }
    }
}
public static void  _getarticle() throws Exception{
// Fetches the whole article list and rebuilds TblKala from it. It is also started from
// _loadgetkala for the "article" caption, so the StartData load in _getsetting_new chains into
// this request.
ResumableSub_GetArticle rsub = new ResumableSub_GetArticle(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetArticle extends BA.ResumableSub {
public ResumableSub_GetArticle(valvinix.yiwu.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.service_conection parent;
httpjob _j = null;
Map _m = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new Map();
_m.Initialize();
// imei is sent as an empty field, the only field in the body.
_m.Put((Object)("imei"),(Object)(""));
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Article/GetAllArticle",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
// When the request fails, the sub ends with no table change and no NextPage.
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_js = new JSONParser();
_js.Initialize(_j._getstring());
// The reply must be a JSON array of maps. The array goes straight to _loadgetarticle, which
// replaces TblKala and moves to the next screen.
_gdata = _js.NextArray();
_loadgetarticle(_gdata);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static void  _getarticlesearch() throws Exception{
// Sends the same request as _getarticle. The reply goes to _loadgetarticlesearch instead, which
// reports the item count and updates the search screen.
ResumableSub_GetArticleSearch rsub = new ResumableSub_GetArticleSearch(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetArticleSearch extends BA.ResumableSub {
public ResumableSub_GetArticleSearch(valvinix.yiwu.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.service_conection parent;
httpjob _j = null;
Map _m = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put((Object)("imei"),(Object)(""));
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Article/GetAllArticle",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_js = new JSONParser();
_js.Initialize(_j._getstring());
// Waits 100 ms after the parser is set up and before the array is read; the sub resumes in state
// 6.
Common.Sleep(processBA,this,100);
this.state = 6;
return;
case 6:
this.state = 4;
_gdata = _js.NextArray();
_loadgetarticlesearch(_gdata);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static void  _getcomments(String _articlecode) throws Exception{
// Requests the comments of one article code and rebuilds mcode._listcomments from the reply.
ResumableSub_GetComments rsub = new ResumableSub_GetComments(null,_articlecode);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetComments extends BA.ResumableSub {
public ResumableSub_GetComments(valvinix.yiwu.valvinix.service_conection parent,String _articlecode) {
this.parent = parent;
this._articlecode = _articlecode;
}
valvinix.yiwu.valvinix.service_conection parent;
String _articlecode;
Map _m = null;
httpjob _j = null;
Map _gdata = null;
JSONParser _js = null;
List _comments = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new Map();
_m.Initialize();
// The code is sent as the single articleCode field.
_m.Put((Object)("articleCode"),(Object)(_articlecode));
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/GetComments",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new Map();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
_comments = new List();
// The reply is an object, and only its "comments" member is used, as a list of maps. When that
// member is null, the wrapper holds null and _loadgetcomments gets no usable list.
_comments = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_gdata.Get((Object)("comments")))));
_loadgetcomments(_comments);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static String  _getkala(String _query) throws Exception{
// Form post on the shared _jobinternet with no wait; the empty return carries no data. The reply
// reaches _jobdone under the name GetKala. The body joins Query, the value from _s.CodeShobe as
// Code, and the key as apikey1.
_jobinternet._jobname = "GetKala";
_jobinternet._poststring("https://"+mostCurrent._mcode._s.Url+"/marashiservice.asmx/GetAndroid","Query="+_query+"&Code="+mostCurrent._mcode._s.CodeShobe+"&apikey1="+mostCurrent._mcode._s.ApiKey);
return "";
}
public static String  _getkalasearch(String _query) throws Exception{
// Same request as _getkala; only the job name differs. _jobdone sends GetKalaSearch replies to
// _loadgetkalasearch and the search screen.
_jobinternet._jobname = "GetKalaSearch";
_jobinternet._poststring("https://"+mostCurrent._mcode._s.Url+"/marashiservice.asmx/GetAndroid","Query="+_query+"&Code="+mostCurrent._mcode._s.CodeShobe+"&apikey1="+mostCurrent._mcode._s.ApiKey);
return "";
}
public static void  _getnotif() throws Exception{
// Fetches the notification list and hands it to _loadgetnotif.
ResumableSub_GetNotif rsub = new ResumableSub_GetNotif(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetNotif extends BA.ResumableSub {
public ResumableSub_GetNotif(valvinix.yiwu.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.service_conection parent;
httpjob _j = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
// Posts an empty string body, so no phone number or other field is sent.
_j._poststring("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/GetNotification","");
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_gdata.Initialize();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
// _loadgetnotif clears and refills mcode._listnotif, then asks the notification screen to redraw.
// A failed request leaves the list untouched.
_loadgetnotif(_gdata);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static void  _getsefaresh() throws Exception{
// Fetches the orders for mcode._mobile. _loadgetsefaresh rebuilds mcode._listsefaresh and chooses
// which screen redraws.
ResumableSub_GetSefaresh rsub = new ResumableSub_GetSefaresh(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetSefaresh extends BA.ResumableSub {
public ResumableSub_GetSefaresh(valvinix.yiwu.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.service_conection parent;
httpjob _j = null;
Map _m = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put((Object)("phoneNumber"),(Object)(mostCurrent._mcode._mobile));
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Order/GetOrderByPhoneNumber",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_gdata.Initialize();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetsefaresh(_gdata);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static void  _getsefareshriz(String _shomarefaktor) throws Exception{
// Fetches the rows of one order, whose number is sent as the field id. The rows replace
// mcode._listsefareshriz.
ResumableSub_GetSefareshRiz rsub = new ResumableSub_GetSefareshRiz(null,_shomarefaktor);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetSefareshRiz extends BA.ResumableSub {
public ResumableSub_GetSefareshRiz(valvinix.yiwu.valvinix.service_conection parent,String _shomarefaktor) {
this.parent = parent;
this._shomarefaktor = _shomarefaktor;
}
valvinix.yiwu.valvinix.service_conection parent;
String _shomarefaktor;
httpjob _j = null;
Map _m = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),(Object)(_shomarefaktor));
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Visitor/GetOrderDetail",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_gdata.Initialize();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetsefareshriz(_gdata);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static void  _getsetting_new() throws Exception{
// Loads the start-up data with one request and hands each part of the reply to its own loader.
ResumableSub_Getsetting_New rsub = new ResumableSub_Getsetting_New(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Getsetting_New extends BA.ResumableSub {
public ResumableSub_Getsetting_New(valvinix.yiwu.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.service_conection parent;
httpjob _j = null;
Map _gdata = null;
JSONParser _js = null;
List _sgroup = null;
List _mgroup = null;
List _listkalatakhfifi = null;
List _article = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
// _download sends a GET with no body. The apiKey header is set afterwards, before the sub
// suspends.
_j._download("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/StartData");
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new Map();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
// Each part is logged before it is converted, so the raw server data shows in the log even if a
// later step fails.
Common.LogImpl("129491212","sGroup: "+BA.ObjectToString(_gdata.Get((Object)("sGroup"))),0);
_sgroup = new List();
_sgroup = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_gdata.Get((Object)("sGroup")))));
_loadgetgorookala(_sgroup);
Common.LogImpl("129491217","mGroup: "+BA.ObjectToString(_gdata.Get((Object)("mGroup"))),0);
_mgroup = new List();
_mgroup = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_gdata.Get((Object)("mGroup")))));
_loadgetmaingorookala(_mgroup);
Common.LogImpl("129491222","setting: "+BA.ObjectToString(_gdata.Get((Object)("setting"))),0);
// The settings are loaded before the two item lists, because _loadgetkala filters on
// mcode._whidebmande, which _loadgetsetting updates from this same reply.
_loadgetsetting((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_gdata.Get((Object)("setting"))))));
Common.LogImpl("129491231","ListKalaTakhfifi: "+BA.ObjectToString(_gdata.Get((Object)("offArticle"))),0);
_listkalatakhfifi = new List();
_listkalatakhfifi = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_gdata.Get((Object)("offArticle")))));
// offArticle is stored as ListKalaTakhfifi. article is handled last, and its loader also starts
// _getarticle, a second request that rebuilds TblKala.
_loadgetkala(_listkalatakhfifi,"ListKalaTakhfifi");
Common.LogImpl("129491236","article: "+BA.ObjectToString(_gdata.Get((Object)("article"))),0);
_article = new List();
_article = (List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_gdata.Get((Object)("article")))));
_loadgetkala(_article,"article");
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static String  _getshobe() throws Exception{
// Builds a SQL text whose LIKE pattern is _s.CodeMain followed by %. With a value of 12, for
// example, it matches every FldC_Shobe that starts with 12. The reply is handled under GetShobe in
// _jobdone.
_jobinternet._jobname = "GetShobe";
_jobinternet._poststring("https://"+mostCurrent._mcode._s.Url+"/marashiservice.asmx/GetShobe","Query="+"SELECT * FROM TblMain Where FldC_Shobe Like '"+mostCurrent._mcode._s.CodeMain+"%'"+"&apikey1="+mostCurrent._mcode._s.ApiKey);
return "";
}
public static void  _getticket() throws Exception{
// Fetches the tickets for mcode._mobile and hands them to _loadgetticket.
ResumableSub_GetTicket rsub = new ResumableSub_GetTicket(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetTicket extends BA.ResumableSub {
public ResumableSub_GetTicket(valvinix.yiwu.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.service_conection parent;
httpjob _j = null;
Map _m = null;
List _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put((Object)("phoneNumber"),(Object)(mostCurrent._mcode._mobile));
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/GetTickets",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_gdata = new List();
_gdata.Initialize();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextArray();
_loadgetticket(_gdata);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static void  _getvaziathesab() throws Exception{
// Calls the same GetUser endpoint as _checkuser. Here the reply goes to _loadgetvaziathesab, which
// stores account fields and leaves _karbar and the screens alone.
ResumableSub_GetVaziatHesab rsub = new ResumableSub_GetVaziatHesab(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetVaziatHesab extends BA.ResumableSub {
public ResumableSub_GetVaziatHesab(valvinix.yiwu.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.service_conection parent;
httpjob _j = null;
Map _m = null;
Map _gdata = null;
JSONParser _js = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put((Object)("phoneNumber"),(Object)(mostCurrent._mcode._mobile));
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/GetUser",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("130081036","Vaziathesab= "+_j._getstring(),0);
_gdata = new Map();
_js = new JSONParser();
_js.Initialize(_j._getstring());
_gdata = _js.NextObject();
_loadgetvaziathesab(_gdata);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Handles replies that arrive on the shared _jobinternet, chosen by job name. switchObjectToInt
 * returns the index of the name in the list, 0 for GetShobe up to 17 for GetComments. Any other
 * name, including an empty one, gives -1 and runs no case. A failed job skips the switch entirely.
 */
public static String  _jobdone(httpjob _j) throws Exception{
if (_j._success) { 
switch (BA.switchObjectToInt(_j._jobname,"GetShobe","GetKala","GetKalaSearch","GetSefaresh","GetSefareshRiz","SendMobile","SendCodeRegister","SendNameRegister","SendFaktor","SendFaktorOnline","GetSetting","GetVaziatHesab","SendTicket","GetTicket","GetNotif","SendQuery","SendToken","GetComments")) {
case 0: {
// From GetShobe, the text No Result shows a toast and ends the app. Any other reply is parsed by
// _loadgetshobe.
if ((_j._getstring()).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این نرم افزار رجیستر نشده است ، لطفا با پشتیبانی تماس بگیرید"),true);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
_loadgetshobe(_j._getstring());
 };
 break;
}
case 1: {
// Only No Result is acted on in this case; other GetKala replies get only the dialog hide and
// release after the switch. On the Sabad page, No Result just hides the dialog.
if ((_j._getstring()).equals("No Result")) { 
if (mostCurrent._mcode._page.equals("Sabad")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لیست کالا موجود نمی باشد"),true);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._mcode._listkala.Clear();
// This points _originalitemlistkala at the same list object, so both names see the list that was
// just cleared.
mostCurrent._mcode._originalitemlistkala = mostCurrent._mcode._listkala;
if (mostCurrent._mcode._page.equals("Kala")) { 
mostCurrent._mcode._originalitemlistkala = mostCurrent._mcode._listkala;
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_listkaladefault.getObject()),"CreateListView");
 }else 
{ 
// The Kala_listi branch is empty, so on that page the list is only cleared.
if (mostCurrent._mcode._page.equals("Kala_listi")) { 
 }else 
{ 
if (mostCurrent._mcode._page.equals("Sabad")) { 
 };};
 };
 };
 };
 break;
}
case 2: {
// A body that contains the marker string is treated the same as No Result. The cleared list is
// redrawn only on the Search page.
if ((_j._getstring()).equals("No Result") || _j._getstring().contains("devuser1396")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لیست کالا موجود نمی باشد"),true);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._mcode._listkala.Clear();
mostCurrent._mcode._originalitemlistkala = mostCurrent._mcode._listkala;
if (mostCurrent._mcode._page.equals("Search")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_search.getObject()),"CreateListView");
 };
 }else {
_loadgetkalasearch(_j._getstring());
 };
 break;
}
case 3: {
// For GetSefaresh and GetSefareshRiz, only No Result is acted on, with a toast and a dialog hide.
if ((_j._getstring()).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارشی موجود نمی باشد"),true);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break;
}
case 4: {
if ((_j._getstring()).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("فاکتور موجود نمی باشد"),true);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break;
}
case 5: {
// Both outcomes only show a toast; nothing is stored.
if ((_j._getstring()).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در اتصال"),true);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("منتظر دریافت کد فعالسازی از طریق پیامک باشید"),true);
 };
 break;
}
case 6: {
// Three outcomes: No Result shows the error page, Ok saves the phone and clears _karbar, and any
// other body fills _karbar. Each outcome except the first ends with NextPage on the
// registration-code screen.
if ((_j._getstring()).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کد فعالسازی اشتباه است"),true);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regcode.getObject()),"ErrorPage");
 }else {
if ((_j._getstring()).equals("Ok")) { 
mostCurrent._mcode._sql1.ExecNonQuery2("Update TblSetting Set FldMob = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._mcode._mobile}));
mostCurrent._mcode._load_setting(processBA);
{
final int limit = (int) (mostCurrent._mcode._karbar.length-1);
for (int _i = 0 ; _i <= limit; _i++) {
mostCurrent._mcode._karbar[_i] = "";
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regcode.getObject()),"NextPage");
 }else {
mostCurrent._mcode._sql1.ExecNonQuery2("Update TblSetting Set FldMob = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{mostCurrent._mcode._mobile}));
mostCurrent._mcode._load_setting(processBA);
// The body is split on commas into a new _karbar array. For example, "a,b,c" gives three slots, so
// the array's length follows the reply, not the earlier size.
mostCurrent._mcode._karbar = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_j._getstring());
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regcode.getObject()),"NextPage");
 };
 };
 break;
}
case 7: {
// Any reply except No Result counts as a registration: TblSetting is marked, the settings are
// reloaded and the username screen moves on.
if ((_j._getstring()).equals("No Result") == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نام شما با موفقیت انجام شد"),true);
mostCurrent._mcode._saveupdate(processBA,"Update TblSetting Set FldRegister = 'Register'");
mostCurrent._mcode._load_setting(processBA);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regusername.getObject()),"NextPage");
 };
 break;
}
case 8: {
anywheresoftware.b4a.keywords.Common.LogImpl("129360221",_j._getstring(),0);
// indexOf finds Ok anywhere in the body. It is logged first either way.
if (_j._getstring().indexOf("Ok")>-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست شما با موفقیت ارسال گردید"),true);
mostCurrent._mcode._saveupdate(processBA,"Delete From TblSabad");
mostCurrent._mcode._mablaghkolfaktor = (long) (0);
// _lastfaktor keeps the body from index 3 on; for "Ok,1234" that is "1234". The cart table is
// emptied and the running total is zeroed before the payment screen moves on.
mostCurrent._mcode._lastfaktor = _j._getstring().substring((int) (3));
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_selpayment.getObject()),"NextPage");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("امکان ثبت سفارش این کالا ها : "+_j._getstring()+" وجود ندارد"+"\n"+"با پشتیبانی تماس بگیرید"),true);
// On refusal the body is shown in the toast, and only the TblFaktor rows whose FldFee is 0 are
// deleted; TblSabad is kept.
mostCurrent._mcode._saveupdate(processBA,"Delete From TblFaktor Where FldFee = 0");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break;
}
case 9: {
anywheresoftware.b4a.keywords.Common.LogImpl("129360234",_j._getstring(),0);
// Same handling as SendFaktor, except that there is no NextPage call on the payment screen.
if (_j._getstring().indexOf("Ok")>-1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست شما با موفقیت ارسال گردید"),true);
mostCurrent._mcode._saveupdate(processBA,"Delete From TblSabad");
mostCurrent._mcode._mablaghkolfaktor = (long) (0);
mostCurrent._mcode._lastfaktor = _j._getstring().substring((int) (3));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("امکان ثبت سفارش این کالا ها : "+_j._getstring()+" وجود ندارد"+"\n"+"با پشتیبانی تماس بگیرید"),true);
mostCurrent._mcode._saveupdate(processBA,"Delete From TblFaktor Where FldFee = 0");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break;
}
case 10: {
// For GetSetting and GetVaziatHesab, only No Result is acted on. The dialog is hidden again after
// the switch anyway.
if ((_j._getstring()).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break;
}
case 11: {
if ((_j._getstring()).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break;
}
case 12: {
// Passes the raw body to the ticket screen's NextPage, whatever it contains.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._act_ticketsend.getObject()),"NextPage",(Object)(_j._getstring()));
 break;
}
case 13: {
if ((_j._getstring()).equals("No Result")) { 
// With No Result, mcode._listticket is not cleared; the redraw uses whatever it already holds.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_ticketlist.getObject()),"CreateListView");
 };
 break;
}
case 14: {
if ((_j._getstring()).equals("No Result")) { 
// Same as GetTicket, for mcode._listnotif and the notification screen.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_notif.getObject()),"CreateListView");
 };
 break;
}
case 15: {
// Any SendQuery reply moves the payment screen on; the body is not inspected.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_selpayment.getObject()),"NextPage");
 break;
}
case 16: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break;
}
case 17: {
if ((_j._getstring()).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// Unlike tickets and notifications, the comment list is cleared before the redraw.
mostCurrent._mcode._listcomments.Clear();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_showkala.getObject()),"CreateListComments");
 };
 break;
}
}
;
 };
// Runs for every job, whether it succeeded or not, after the switch. _jobinternet is released here
// once its reply has been read.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_jobinternet._release();
return "";
}
public static String  _loadgetarticle(List _glist) throws Exception{
// Every row of TblKala is deleted before the new maps are inserted. The map keys have to match the
// table's columns for _insertmaps.
mostCurrent._mcode._saveupdate(processBA,"Delete From TblKala");
mostCurrent._dbutils._insertmaps(processBA,mostCurrent._mcode._sql1,"TblKala",_glist);
// Rows with FldMande of 0 or less are removed only when _forooshbishazmojoodi is the string "0"
// and _whidebmande is true. Any other combination keeps them.
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0)) && mostCurrent._mcode._whidebmande) { 
mostCurrent._mcode._saveupdate(processBA,"Delete from TblKala Where FldMande <= 0");
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// On the Act_Home page, act_home's NextPage is called through CallSubNew; on any other page,
// main's NextPage is queued with CallSubDelayed.
if ((mostCurrent._mcode._page).equals("Act_Home")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._act_home.getObject()),"NextPage");
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"NextPage");
 };
return "";
}
public static String  _loadgetarticlesearch(List _glist) throws Exception{
// Refreshes TblKala in the same way as _loadgetarticle, including the zero-stock filter.
mostCurrent._mcode._saveupdate(processBA,"Delete From TblKala");
mostCurrent._dbutils._insertmaps(processBA,mostCurrent._mcode._sql1,"TblKala",_glist);
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0)) && mostCurrent._mcode._whidebmande) { 
mostCurrent._mcode._saveupdate(processBA,"Delete from TblKala Where FldMande <= 0");
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The toast ends with the size of the received list, e.g. 25, counted before the zero-stock rows
// are deleted.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کالاها دریافت شد - "+BA.NumberToString(_glist.getSize())),true);
// Search_SW on the search screen is called with true.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._act_search.getObject()),"Search_SW",(Object)(true));
return "";
}
public static String  _loadgetcomments(List _listofcomments) throws Exception{
Map _comment = null;
mcode._adapterlistcomments _klistcomments = null;
_comment = new Map();
// mcode._listcomments is cleared, not replaced, so other holders of this list see the new
// contents.
mostCurrent._mcode._listcomments.Clear();
{
// For an empty list the limit is -1 and the loop does not run; the redraw below is still
// requested.
final int limit = (int) (_listofcomments.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_klistcomments = new mcode._adapterlistcomments();
_comment = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_listofcomments.Get(_i))));
// Eight keys of each map are copied into the adapter as strings. A missing key yields whatever
// ObjectToString gives for null.
_klistcomments.ID = BA.ObjectToString(_comment.Get((Object)("ID")));
_klistcomments.CommenterName = BA.ObjectToString(_comment.Get((Object)("commenterName")));
_klistcomments.CommentDate = BA.ObjectToString(_comment.Get((Object)("commentDate")));
_klistcomments.ArticleCode = BA.ObjectToString(_comment.Get((Object)("articleCode")));
_klistcomments.Show = BA.ObjectToString(_comment.Get((Object)("show")));
_klistcomments.CommentText = BA.ObjectToString(_comment.Get((Object)("commentText")));
_klistcomments.Rate = BA.ObjectToString(_comment.Get((Object)("rate")));
_klistcomments.ParentId = BA.ObjectToString(_comment.Get((Object)("parentId")));
mostCurrent._mcode._listcomments.Add((Object)(_klistcomments));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_showkala.getObject()),"CreateListComments");
return "";
}
public static String  _loadgetgorookala(List _sgroup) throws Exception{
Map _group = null;
mcode._adapterlistgroohkala _kgooh = null;
List _glgooh = null;
_group = new Map();
// A fresh list is filled here, and the shared field below is only switched to it after the loop
// and the save.
_glgooh = new List();
_glgooh.Initialize();
_glgooh.Clear();
{
final int limit = (int) (_sgroup.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_kgooh = new mcode._adapterlistgroohkala();
_group = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_sgroup.Get(_i))));
// Keys here are camelCase with a lowercase fld prefix, unlike the capitalized keys used by the
// form-post loaders.
_kgooh.FldId = BA.ObjectToString(_group.Get((Object)("fldId")));
_kgooh.FldC_M_GroohKala = BA.ObjectToString(_group.Get((Object)("fldC_M_GroohKala")));
_kgooh.FldC_S_GroohKala = BA.ObjectToString(_group.Get((Object)("fldC_S_GroohKala")));
_kgooh.FldN_S_GroohKala = BA.ObjectToString(_group.Get((Object)("fldN_S_GroohKala")));
_kgooh.FldLink = BA.ObjectToString(_group.Get((Object)("fldLink")));
_kgooh.FldShow = BA.ObjectToString(_group.Get((Object)("fldShow")));
_kgooh.FldRate = BA.ObjectToString(_group.Get((Object)("fldRate")));
_kgooh.FldOff = BA.ObjectToString(_group.Get((Object)("fldOff")));
_glgooh.Add((Object)(_kgooh));
 }
};
// The list is saved under the key GrooKala before mcode._listsgoroohkala is pointed at it.
mostCurrent._mycode._saveobject(processBA,_glgooh,"GrooKala");
mostCurrent._mcode._listsgoroohkala.Initialize();
mostCurrent._mcode._listsgoroohkala = _glgooh;
anywheresoftware.b4a.keywords.Common.LogImpl("129622295","sGroup: Done",0);
return "";
}
public static String  _loadgetkala(List _glist,String _caption) throws Exception{
// Builds item adapters from one list of maps, saves them under _caption, and for two captions also
// stores them in mcode. The same code serves both offArticle and article from _getsetting_new.
Map _datamap = null;
mcode._adapterlistkala _adapter = null;
List _gadapter = null;
_datamap = new Map();
_gadapter = new List();
_gadapter.Initialize();
_gadapter.Clear();
{
final int limit = (int) (_glist.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_adapter = new mcode._adapterlistkala();
_datamap = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_glist.Get(_i))));
_adapter.FldC_Kala = BA.ObjectToString(_datamap.Get((Object)("fldC_Kala")));
_adapter.FldN_Kala = BA.ObjectToString(_datamap.Get((Object)("fldN_Kala")));
_adapter.FldC_M_GroohKala = BA.ObjectToString(_datamap.Get((Object)("fldC_M_GroohKala")));
_adapter.FldC_S_GroohKala = BA.ObjectToString(_datamap.Get((Object)("fldC_S_GroohKala")));
_adapter.FldACode_C = BA.ObjectToString(_datamap.Get((Object)("fldACode_C")));
_adapter.FldN_Vahed_Kol = BA.ObjectToString(_datamap.Get((Object)("fldN_Vahed_Kol")));
_adapter.FldN_Vahed = BA.ObjectToString(_datamap.Get((Object)("fldN_Vahed")));
// FldMande and FldTedadKarton are read as numbers and truncated to int, e.g. 12.7 becomes 12.
_adapter.FldMande = (int) (BA.ObjectToNumber(_datamap.Get((Object)("fldMande"))));
_adapter.FldTedadKarton = (int) (BA.ObjectToNumber(_datamap.Get((Object)("fldTedadKarton"))));
// _feetip is matched against the strings "0" to "10". "0" keeps both fldFeeBadAzTakhfif and
// fldFee, "1" keeps fldFee, "2" uses fldFeeBadAzTakhfif as the fee, and "3" to "10" use fldTipFee3
// to fldTipFee10. Every case except "0" sets FldFeeBadAzTakhfif to "0". For example, "4" takes the
// fee from fldTipFee4. Any other value sets neither field.
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
_adapter.FldFeeBadAzTakhfif = BA.ObjectToString(_datamap.Get((Object)("fldFeeBadAzTakhfif")));
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldFee")));
 break;
}
case 1: {
_adapter.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldFee")));
 break;
}
case 2: {
_adapter.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldFeeBadAzTakhfif")));
 break;
}
case 3: {
_adapter.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldTipFee3")));
 break;
}
case 4: {
_adapter.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldTipFee4")));
 break;
}
case 5: {
_adapter.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldTipFee5")));
 break;
}
case 6: {
_adapter.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldTipFee6")));
 break;
}
case 7: {
_adapter.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldTipFee7")));
 break;
}
case 8: {
_adapter.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldTipFee8")));
 break;
}
case 9: {
_adapter.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldTipFee9")));
 break;
}
case 10: {
_adapter.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter.FldFee = BA.ObjectToString(_datamap.Get((Object)("fldTipFee10")));
 break;
}
}
;
_adapter.FldTozihat = mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_datamap.Get((Object)("fldTozihat"))));
_adapter.FldShow = BA.ObjectToString(_datamap.Get((Object)("fldShow")));
_adapter.FldLink = BA.ObjectToString(_datamap.Get((Object)("fldLink")));
// FldLink1 is the first comma-separated part of fldLink, e.g. "a.jpg,b.jpg" gives "a.jpg". A link
// without commas is kept whole.
_adapter.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_datamap.Get((Object)("fldLink"))))[(int) (0)];
_adapter.FldMin = BA.ObjectToString(_datamap.Get((Object)("fldMin")));
_adapter.FldMax = BA.ObjectToString(_datamap.Get((Object)("fldMax")));
_adapter.FldDate = BA.ObjectToString(_datamap.Get((Object)("fldDate")));
_adapter.Eshan = BA.ObjectToString(_datamap.Get((Object)("eshan")));
_adapter.Takhfif1 = BA.ObjectToString(_datamap.Get((Object)("takhfif1")));
_adapter.Takhfif2 = BA.ObjectToString(_datamap.Get((Object)("takhfif2")));
_adapter.Takhfif3 = BA.ObjectToString(_datamap.Get((Object)("takhfif3")));
_adapter.Takhfif4 = BA.ObjectToString(_datamap.Get((Object)("takhfif4")));
_adapter.Takhfif5 = BA.ObjectToString(_datamap.Get((Object)("takhfif5")));
_adapter.Esh_C_Kala = BA.ObjectToString(_datamap.Get((Object)("fldEsh_C_Kala")));
_adapter.Esh_N_Kala = BA.ObjectToString(_datamap.Get((Object)("fldEsh_N_Kala")));
_adapter.FldFeeCall = BA.ObjectToString(_datamap.Get((Object)("fldFeeCall")));
_adapter.FldPorForoosh = (int) (BA.ObjectToNumber(_datamap.Get((Object)("fldPorForoosh"))));
// Items with FldMande of 0 or less are left out only when _forooshbishazmojoodi is "0" and
// _whidebmande is true. This uses the same rule as the TblKala delete in _loadgetarticle.
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0)) && mostCurrent._mcode._whidebmande) { 
if (_adapter.FldMande>0) { 
_gadapter.Add((Object)(_adapter));};
 }else {
_gadapter.Add((Object)(_adapter));
 };
 }
};
// Saved under the caption first, whatever the caption is.
mostCurrent._mycode._saveobject(processBA,_gadapter,_caption);
// "article" stores the list as _orginalartikle and then starts _getarticle. "ListKalaTakhfifi"
// stores it as _listkalatakhfifi. Any other caption is only saved.
switch (BA.switchObjectToInt(_caption,"article","ListKalaTakhfifi")) {
case 0: {
mostCurrent._mcode._orginalartikle.Initialize();
mostCurrent._mcode._orginalartikle = _gadapter;
_getarticle();
 break;
}
case 1: {
mostCurrent._mcode._listkalatakhfifi.Initialize();
mostCurrent._mcode._listkalatakhfifi = _gadapter;
 break;
}
default: {
break; 
}
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("129753442",_caption+": Done",0);
return "";
}
public static String  _loadgetkalasearch(String _json1) throws Exception{
List _glist1 = null;
Map _datamap1 = null;
mcode._adapterlistkala _adapter1 = null;
_datamap1 = new Map();
// Parses the trimmed body with the shared mcode._json parser, so surrounding whitespace in the
// reply is ignored.
mostCurrent._mcode._json.Initialize(_json1.trim());
_glist1 = mostCurrent._mcode._json.NextArray();
// mcode._listkala is cleared and refilled in place, so any name that refers to this list sees the
// search results.
mostCurrent._mcode._listkala.Clear();
{
final int limit = (int) (_glist1.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_adapter1 = new mcode._adapterlistkala();
_datamap1 = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_glist1.Get(_i))));
// These keys are capitalized, e.g. FldC_Kala, to match the form-post reply. _loadgetkala reads
// fldC_Kala from the API reply instead.
_adapter1.FldC_Kala = BA.ObjectToString(_datamap1.Get((Object)("FldC_Kala")));
_adapter1.FldN_Kala = BA.ObjectToString(_datamap1.Get((Object)("FldN_Kala")));
_adapter1.FldACode_C = BA.ObjectToString(_datamap1.Get((Object)("FldACode_C")));
_adapter1.FldN_Vahed_Kol = BA.ObjectToString(_datamap1.Get((Object)("FldN_Vahed_Kol")));
_adapter1.FldN_Vahed = BA.ObjectToString(_datamap1.Get((Object)("FldN_Vahed")));
_adapter1.FldMande = (int) (BA.ObjectToNumber(_datamap1.Get((Object)("FldMande"))));
_adapter1.FldTedadKarton = (int) (BA.ObjectToNumber(_datamap1.Get((Object)("FldTedadKarton"))));
// Same fee selection by _feetip as in _loadgetkala, applied to the capitalized keys.
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
_adapter1.FldFeeBadAzTakhfif = BA.ObjectToString(_datamap1.Get((Object)("FldFeeBadAzTakhfif")));
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldFee")));
 break;
}
case 1: {
_adapter1.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldFee")));
 break;
}
case 2: {
_adapter1.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldFeeBadAzTakhfif")));
 break;
}
case 3: {
_adapter1.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldTipFee3")));
 break;
}
case 4: {
_adapter1.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldTipFee4")));
 break;
}
case 5: {
_adapter1.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldTipFee5")));
 break;
}
case 6: {
_adapter1.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldTipFee6")));
 break;
}
case 7: {
_adapter1.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldTipFee7")));
 break;
}
case 8: {
_adapter1.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldTipFee8")));
 break;
}
case 9: {
_adapter1.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldTipFee9")));
 break;
}
case 10: {
_adapter1.FldFeeBadAzTakhfif = BA.NumberToString(0);
_adapter1.FldFee = BA.ObjectToString(_datamap1.Get((Object)("FldTipFee10")));
 break;
}
}
;
_adapter1.FldTozihat = mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_datamap1.Get((Object)("FldTozihat"))));
_adapter1.FldLink = BA.ObjectToString(_datamap1.Get((Object)("FldLink")));
_adapter1.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_datamap1.Get((Object)("FldLink"))))[(int) (0)];
_adapter1.FldMin = BA.ObjectToString(_datamap1.Get((Object)("FldMin")));
_adapter1.FldMax = BA.ObjectToString(_datamap1.Get((Object)("FldMax")));
_adapter1.Esh_C_Kala = BA.ObjectToString(_datamap1.Get((Object)("FldEsh_C_Kala")));
_adapter1.Esh_N_Kala = BA.ObjectToString(_datamap1.Get((Object)("FldEsh_N_Kala")));
_adapter1.FldFeeCall = BA.ObjectToString(_datamap1.Get((Object)("FldFeeCall")));
// Applies the same zero-stock filter as _loadgetkala.
if ((mostCurrent._mcode._forooshbishazmojoodi).equals(BA.NumberToString(0)) && mostCurrent._mcode._whidebmande) { 
if (_adapter1.FldMande>0) { 
mostCurrent._mcode._listkala.Add((Object)(_adapter1));};
 }else {
mostCurrent._mcode._listkala.Add((Object)(_adapter1));
 };
 }
};
// The search screen's list is redrawn even when the filter left mcode._listkala empty.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_search.getObject()),"CreateListView");
return "";
}
public static String  _loadgetmaingorookala(List _mgroup) throws Exception{
Map _group = null;
mcode._adapterlistgroohkala _kgooh = null;
List _glgooh = null;
_group = new Map();
_glgooh = new List();
_glgooh.Initialize();
_glgooh.Clear();
{
final int limit = (int) (_mgroup.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_kgooh = new mcode._adapterlistgroohkala();
_group = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_mgroup.Get(_i))));
// Main groups arrive with the keys id, groupId, groupName, link and show. FldC_S_GroohKala is set
// to an empty string, and FldOff is left unset.
_kgooh.FldId = BA.ObjectToString(_group.Get((Object)("id")));
_kgooh.FldC_M_GroohKala = BA.ObjectToString(_group.Get((Object)("groupId")));
_kgooh.FldC_S_GroohKala = "";
_kgooh.FldN_S_GroohKala = BA.ObjectToString(_group.Get((Object)("groupName")));
_kgooh.FldLink = BA.ObjectToString(_group.Get((Object)("link")));
_kgooh.FldShow = BA.ObjectToString(_group.Get((Object)("show")));
_kgooh.FldRate = BA.ObjectToString(_group.Get((Object)("fldRate")));
_glgooh.Add((Object)(_kgooh));
 }
};
// Saved under MainGrooKala, then mcode._listmaingoroohkala is pointed at the new list.
mostCurrent._mycode._saveobject(processBA,_glgooh,"MainGrooKala");
mostCurrent._mcode._listmaingoroohkala.Initialize();
mostCurrent._mcode._listmaingoroohkala = _glgooh;
anywheresoftware.b4a.keywords.Common.LogImpl("129687830","MainGrooKala: Done",0);
return "";
}
public static String  _loadgetnotif(List _list) throws Exception{
Map _notif = null;
mcode._adapterlistnotif _knotif = null;
_notif = new Map();
// mcode._listnotif is cleared, not replaced, and is then refilled in the order of the reply.
mostCurrent._mcode._listnotif.Clear();
{
final int limit = (int) (_list.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_knotif = new mcode._adapterlistnotif();
_notif = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list.Get(_i))));
_knotif.FldId = BA.ObjectToString(_notif.Get((Object)("fldId")));
_knotif.FldTitle = BA.ObjectToString(_notif.Get((Object)("fldTitle")));
_knotif.FldBody = BA.ObjectToString(_notif.Get((Object)("fldBody")));
_knotif.FldDate = BA.ObjectToString(_notif.Get((Object)("fldDate")));
_knotif.FldTime = BA.ObjectToString(_notif.Get((Object)("fldTime")));
mostCurrent._mcode._listnotif.Add((Object)(_knotif));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_notif.getObject()),"CreateListView");
return "";
}
public static String  _loadgetsefaresh(List _list) throws Exception{
Map _sefaresh = null;
mcode._adapterlistsefaresh _ksefaresh = null;
int _jam1 = 0;
_sefaresh = new Map();
// Initialize gives mcode._listsefaresh a new empty list before the rows are added.
mostCurrent._mcode._listsefaresh.Initialize();
{
final int limit = (int) (_list.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_ksefaresh = new mcode._adapterlistsefaresh();
_sefaresh = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list.Get(_i))));
_ksefaresh.FldShomareFaktor = BA.ObjectToString(_sefaresh.Get((Object)("id")));
_ksefaresh.FldDate = BA.ObjectToString(_sefaresh.Get((Object)("fldDate")));
// The number of items per order is always set to a dash here; oderRowCount is copied into its own
// field.
_ksefaresh.FldTedadKalaDarFaktor = "-";
_ksefaresh.FldFeeFaktor = BA.ObjectToString(_sefaresh.Get((Object)("fldTotalFaktor")));
_ksefaresh.FldVaziat = BA.ObjectToString(_sefaresh.Get((Object)("fldVaziat")));
_ksefaresh.WTozihatErsal = BA.ObjectToString(_sefaresh.Get((Object)("fldTozihFaktor")));
_ksefaresh.oderRowCount = BA.ObjectToString(_sefaresh.Get((Object)("oderRowCount")));
// The three discounts are summed into takhfif. If _is_int yields 100, 50 and 20 for
// fldTakhfifKala, fldTakhfifRiali and fldTakhfifVizhe, then _jam1 is 150 and takhfif becomes
// "170".
_jam1 = (int) (mostCurrent._mycode._is_int(processBA,BA.ObjectToString(_sefaresh.Get((Object)("fldTakhfifKala")))));
_jam1 = (int) (_jam1+mostCurrent._mycode._is_int(processBA,BA.ObjectToString(_sefaresh.Get((Object)("fldTakhfifRiali")))));
_ksefaresh.takhfif = BA.NumberToString(mostCurrent._mycode._is_int(processBA,BA.ObjectToString(_sefaresh.Get((Object)("fldTakhfifVizhe"))))+_jam1);
mostCurrent._mcode._listsefaresh.Add((Object)(_ksefaresh));
 }
};
// Sorted in descending order on FldShomareFaktor, the order id copied from the reply's id.
mostCurrent._mcode._listsefaresh.SortType("FldShomareFaktor",false);
// If the orders screen is paused, the discount report screen is asked to redraw instead, since
// both build their lists from mcode._listsefaresh.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._act_mysefaresh.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_reptakhfifat.getObject()),"CreateListView");
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_mysefaresh.getObject()),"CreateListView");
 };
return "";
}
public static String  _loadgetsefareshriz(List _list) throws Exception{
Map _sefareshfaktor = null;
mcode._adapterlistsefareshriz _ksefareshriz = null;
_sefareshfaktor = new Map();
_sefareshfaktor.Initialize();
// mcode._listsefareshriz starts empty on each call, so rows of an earlier order never mix in.
mostCurrent._mcode._listsefareshriz.Initialize();
{
final int limit = (int) (_list.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_ksefareshriz = new mcode._adapterlistsefareshriz();
_sefareshfaktor = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list.Get(_i))));
_ksefareshriz.FldShomareFaktor = BA.ObjectToString(_sefareshfaktor.Get((Object)("orderId")));
_ksefareshriz.FldC_Kala = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldC_Kala")));
_ksefareshriz.FldN_Kala = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldN_Kala")));
_ksefareshriz.FldFee = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldFee")));
_ksefareshriz.FldN_Vahed = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldN_Vahed")));
_ksefareshriz.FldN_Vahed_Kol = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldN_Vahed_Kol")));
_ksefareshriz.FldTedadJoz = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldTedad")));
_ksefareshriz.FldTedadKol = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldTedadKol")));
_ksefareshriz.FldTedadKarton = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldTedadDarKarton")));
_ksefareshriz.FldFeeBadAzTakhfif = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldFeeBadAzTakhfif")));
_ksefareshriz.FldLink = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldLink")));
_ksefareshriz.FldTozihat = BA.ObjectToString(_sefareshfaktor.Get((Object)("fldTozihat")));
// FldPayId is always "0" for these rows.
_ksefareshriz.FldPayId = "0";
mostCurrent._mcode._listsefareshriz.Add((Object)(_ksefareshriz));
 }
};
// the order id is read from the last row of the list; an empty list gives none
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._act_rizfactorshow.getObject()),"CreateListView",_sefareshfaktor.Get((Object)("orderId")));
return "";
}
public static String  _loadgetsetting(Map _gdata) throws Exception{
int _wtypeapk = 0;
String _lnk = "";
String _version = "";
// Writes 18 settings into TblSetting in one update with no WHERE clause, so every row gets them.
// The values in the array follow the same order as the placeholders, so a column added to one side
// must be added at the same position on the other.
mostCurrent._mcode._sql1.ExecNonQuery2("Update TblSetting Set fldP_ForooshBishAzMojoodi = ? , "+"fldS_Foroosh = ? , "+"fldV_Pool = ? , "+"fldLinkAmoozesh = ? , "+"fldDoVahedi = ?, "+"fldErsal_Tozih1 = ?, "+"fldErsal_Mablagh1 = ?, "+"fldErsal_Tozih2 = ?, "+"fldErsal_Mablagh2 = ?, "+"fldPay = ?,"+"fldKharidBiashAz = ?,"+"fldDarsadTakhfifRiali = ?,"+"fldEtelaResani = ?,"+"fldImageSliderLink = ?,"+"fldGridKala = ?,"+"fldGridGroohKala = ?,"+"rules = ?,"+"aboutUs = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_gdata.Get((Object)("fldP_ForooshBishAzMojoodi"))),BA.ObjectToString(_gdata.Get((Object)("fldS_Foroosh"))),BA.ObjectToString(_gdata.Get((Object)("fldV_Pool"))),BA.ObjectToString(_gdata.Get((Object)("fldLinkAmoozesh"))),BA.ObjectToString(_gdata.Get((Object)("fldDoVahedi"))),BA.ObjectToString(_gdata.Get((Object)("fldErsal_Tozih1"))),BA.ObjectToString(_gdata.Get((Object)("fldErsal_Mablagh1"))),BA.ObjectToString(_gdata.Get((Object)("fldErsal_Tozih2"))),BA.ObjectToString(_gdata.Get((Object)("fldErsal_Mablagh2"))),BA.ObjectToString(_gdata.Get((Object)("fldPay"))),BA.ObjectToString(_gdata.Get((Object)("fldKharidBiashAz"))),BA.ObjectToString(_gdata.Get((Object)("fldDarsadTakhfifRiali"))),BA.ObjectToString(_gdata.Get((Object)("fldEtelaResani"))),BA.ObjectToString(_gdata.Get((Object)("fldImageSliderLink"))),BA.ObjectToString(_gdata.Get((Object)("fldGridKala"))),BA.ObjectToString(_gdata.Get((Object)("fldGridGroohKala"))),BA.ObjectToString(_gdata.Get((Object)("rules"))),BA.ObjectToString(_gdata.Get((Object)("aboutUs")))}));
// These keys are written to data.dat and to mcode. An exception is logged and swallowed, so the
// method still returns normally. Because wtypeApk is read first, a bad value there skips every
// later step, including the update of _whidebmande.
try {
_wtypeapk = (int) (BA.ObjectToNumber(_gdata.Get((Object)("wtypeApk"))));
mostCurrent._mycode._setsetting(processBA,"data.dat","WTypeApk",BA.NumberToString(_wtypeapk));
_lnk = BA.ObjectToString(_gdata.Get((Object)("fldLink")));
_version = BA.ObjectToString(_gdata.Get((Object)("fldVersion")));
anywheresoftware.b4a.keywords.Common.LogImpl("129818899",_version,0);
mostCurrent._mycode._setsetting(processBA,"data.dat","fldVersion",_version);
mostCurrent._mycode._setsetting(processBA,"data.dat","fldLink",_lnk);
mostCurrent._mycode._setsetting(processBA,"data.dat","KharidBishAzIn",BA.ObjectToString(_gdata.Get((Object)("kharidBishAzIn"))));
mostCurrent._mycode._setsetting(processBA,"data.dat","KharidBishAzOut",BA.ObjectToString(_gdata.Get((Object)("kharidBishAzOut"))));
mostCurrent._mycode._setsetting(processBA,"data.dat","checkTakhfif",BA.ObjectToString(_gdata.Get((Object)("checkTakhfif"))));
mostCurrent._mcode._wshowmaingroup = BA.ObjectToString(_gdata.Get((Object)("wshowMainGroup")));
mostCurrent._mcode._whidebmande = BA.ObjectToBoolean(_gdata.Get((Object)("whideBmande")));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("129818913",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("129818915","Setting: Done",0);
return "";
}
public static String  _loadgetshobe(String _json1) throws Exception{
List _glist1 = null;
Map _datamap1 = null;
mcode._adapterlistshobe _adapter1 = null;
_datamap1 = new Map();
// mcode._listshobe gets a new empty list, then the parsed maps are added, and ShowShobe on its
// screen is requested.
mostCurrent._mcode._listshobe.Initialize();
mostCurrent._mcode._json.Initialize(_json1.trim());
_glist1 = mostCurrent._mcode._json.NextArray();
{
final int limit = (int) (_glist1.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_adapter1 = new mcode._adapterlistshobe();
_datamap1 = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_glist1.Get(_i))));
_adapter1.FldC_Shobe = BA.ObjectToString(_datamap1.Get((Object)("FldC_Shobe")));
_adapter1.FldN_Shobe = BA.ObjectToString(_datamap1.Get((Object)("FldN_Shobe")));
_adapter1.FldN_Forooshgah = BA.ObjectToString(_datamap1.Get((Object)("FldN_Forooshgah")));
_adapter1.FldTell = BA.ObjectToString(_datamap1.Get((Object)("FldTell")));
_adapter1.FldAddress = BA.ObjectToString(_datamap1.Get((Object)("FldAddress")));
_adapter1.FldTozihat = mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_datamap1.Get((Object)("FldTozihat"))));
_adapter1.FldLink = BA.ObjectToString(_datamap1.Get((Object)("FldLink")));
mostCurrent._mcode._listshobe.Add((Object)(_adapter1));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_selectshobe.getObject()),"ShowShobe");
return "";
}
public static String  _loadgetticket(List _list) throws Exception{
Map _m = null;
mcode._adapterlistticket _ticket = null;
_m = new Map();
// mcode._listticket is cleared and refilled in the reply's order, and FldTozihat goes through
// _is_null.
mostCurrent._mcode._listticket.Clear();
{
final int limit = (int) (_list.getSize()-1);
for (int _i = 0 ; _i <= limit; _i++) {
_ticket = new mcode._adapterlistticket();
_m = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list.Get(_i))));
_ticket.FldCode = BA.ObjectToString(_m.Get((Object)("fldCode")));
_ticket.FldOnvan = BA.ObjectToString(_m.Get((Object)("fldOnvan")));
_ticket.FldOlaviat = BA.ObjectToString(_m.Get((Object)("fldOlaviat")));
_ticket.FldTozihat = mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_m.Get((Object)("fldTozihat"))));
_ticket.FldDate = BA.ObjectToString(_m.Get((Object)("fldDate")));
_ticket.FldTime = BA.ObjectToString(_m.Get((Object)("fldTime")));
_ticket.FldVaziat = BA.ObjectToString(_m.Get((Object)("fldVaziat")));
_ticket.FldAnswer = BA.ObjectToString(_m.Get((Object)("fldAnswer")));
mostCurrent._mcode._listticket.Add((Object)(_ticket));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_ticketlist.getObject()),"CreateListView");
return "";
}
public static String  _loadgetvaziathesab(Map _gdata) throws Exception{
String _s = "";
// The log line uses fldV_Hesab, while the second log below reads the key fldVHesab, without the
// underscore.
_s = "Vasiat Hesab: "+BA.ObjectToString(_gdata.Get((Object)("fldV_Hesab")));
anywheresoftware.b4a.keywords.Common.LogImpl("130146561",_s,anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mcode._sql1.ExecNonQuery2("Update TblSetting Set FldV_Hesab = ?, "+"FldFeeTip = ?, "+"FldTakhfifVizhe = ?, "+"FldShowMande = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_gdata.Get((Object)("fldV_Hesab"))),BA.ObjectToString(_gdata.Get((Object)("fldFeeTip"))),BA.ObjectToString(_gdata.Get((Object)("fldTakhfifVizhe"))),BA.ObjectToString(_gdata.Get((Object)("fldShowMande")))}));
_s = BA.ObjectToString(_gdata.Get((Object)("fldVHesab")));
anywheresoftware.b4a.keywords.Common.LogImpl("130146565",_s,anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._mycode._setsetting(processBA,"setting.dat","Address",BA.ObjectToString(_gdata.Get((Object)("fldAddress"))));
return "";
}
public static String  _loadsendfaktor(boolean _online) throws Exception{
int _i = 0;
SQL.CursorWrapper _cursor = null;
Map _m = null;
String _tozihfaktor = "";
_cursor = new SQL.CursorWrapper();
// Reads every row of TblSabad. With no rows, nothing is sent, and the cursor is still closed
// below.
_cursor = mostCurrent._mcode._result(processBA,"Select FldACode_C,FldC_Kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldTedadJoz,FldTedadKol,FldTedadKarton,FldTozihat,FldPayId,FldAddress,FldLat,FldLon,FldDate,FldTime,FldTakhfifKala,FldTakhfifRiali,FldTakhfifVizhe From TblSabad");
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_m = new Map();
_m.Initialize();
// Joins TozihFaktor from data.dat and post from post.dat with a comma. Each defaults to "-", so
// with neither set the text is "-,-".
_tozihfaktor = mostCurrent._mycode._getsetting(processBA,"data.dat","TozihFaktor","-")+","+mostCurrent._mycode._getsetting(processBA,"post.dat","post","-");
_m.Put((Object)("orderVal.OrderTitle.FldMobile"),(Object)(mostCurrent._mcode._mobile));
// The order total excludes the shipping cost, e.g. 1,200,000 minus 200,000 is sent as 1,000,000.
// The discounts, address and PayId come from the first cart row only.
_m.Put((Object)("orderVal.OrderTitle.FldTotalFaktor"),(Object)((mostCurrent._mcode._mablaghkolfaktor-mostCurrent._mcode._hazineersal)));
_m.Put((Object)("orderVal.OrderTitle.FldTakhfifVizhe"),(Object)(_cursor.GetString("FldTakhfifVizhe")));
_m.Put((Object)("orderVal.OrderTitle.FldTakhfifRiali"),(Object)(_cursor.GetString("FldTakhfifRiali")));
_m.Put((Object)("orderVal.OrderTitle.FldTakhfifKala"),(Object)(_cursor.GetString("FldTakhfifKala")));
_m.Put((Object)("orderVal.OrderTitle.FldTozihFaktor"),(Object)(_tozihfaktor));
_m.Put((Object)("orderVal.OrderTitle.FldAddress"),(Object)(_cursor.GetString("FldAddress")));
_m.Put((Object)("orderVal.OrderTitle.FldPayId"),(Object)(_cursor.GetString("FldPayId")));
{
final int limit = (int) (_cursor.getRowCount()-1);
for (_i = (int) (0) ; _i <= limit; _i++) {
_cursor.setPosition(_i);
// Each cart row becomes one set of indexed keys, so two rows give OrderDetails[0] and
// OrderDetails[1]. FldTedad takes FldTedadJoz, and FldTedadDarKarton takes FldTedadKarton.
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldC_Kala"),(Object)(_cursor.GetString("FldC_Kala")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldN_Kala"),(Object)(_cursor.GetString("FldN_Kala")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldFee"),(Object)(_cursor.GetString("FldFee")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldFeeBadAzTakhfif"),(Object)(_cursor.GetString("FldFeeBadAzTakhfif")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldN_Vahed"),(Object)(_cursor.GetString("FldN_Vahed")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldN_Vahed_Kol"),(Object)(_cursor.GetString("FldN_Vahed_Kol")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldTedad"),(Object)(_cursor.GetString("FldTedadJoz")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldTedadKol"),(Object)(_cursor.GetString("FldTedadKol")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldTedadDarKarton"),(Object)(_cursor.GetString("FldTedadKarton")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldTozihat"),(Object)(_cursor.GetString("FldTozihat")));
_m.Put((Object)("orderVal.OrderDetails["+BA.NumberToString(_i)+"].FldACode_C"),(Object)(_cursor.GetString("FldACode_C")));
 }
};
// The map is sent only when at least one row was read; _online decides the branch after the server
// answers.
_sendfaktor(_m,_online);
 };
_cursor.Close();
return "";
}
public static String  _process_globals() throws Exception{
// Creates the shared job. It stays uninitialized until _service_create runs, so the four form-post
// senders need the service created first.
_jobinternet = new httpjob();
return "";
}
public static void  _sendfaktor(Map _m,boolean _online) throws Exception{
// Sends the order map built by _loadsendfaktor and then, depending on _online, starts the payment
// or moves the payment screen on.
ResumableSub_SendFaktor rsub = new ResumableSub_SendFaktor(null,_m,_online);
rsub.resume(processBA, null);
}
/**
 * States 0 and 15 send and receive, 3 parses, and 4 checks for status 200. 7 branches on _online
 * to 9 or 11. Any other status or a failed request passes through 13 and 14 to the end with no
 * screen call.
 */
public static class ResumableSub_SendFaktor extends BA.ResumableSub {
public ResumableSub_SendFaktor(valvinix.yiwu.valvinix.service_conection parent,Map _m,boolean _online) {
this.parent = parent;
this._m = _m;
this._online = _online;
}
valvinix.yiwu.valvinix.service_conection parent;
Map _m;
boolean _online;
httpjob _j = null;
JSONParser _js = null;
Map _mdata = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Order/Order",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 15;
return;
case 15:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 14;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("131064075","SendFaktor= "+_j._getstring(),0);
_js = new JSONParser();
_js.Initialize(_j._getstring());
_mdata = new Map();
_mdata = _js.NextObject();
break;

case 4:
this.state = 13;
if ((_mdata.Get((Object)("status"))).equals((Object)(200))) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (_online) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
// The orderId from the reply is stored on the payment screen as a long before Pay is requested, so
// Pay can read it.
mostCurrent._act_selpayment._orderid = BA.ObjectToLongNumber(_mdata.Get((Object)("orderId")));
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_selpayment.getObject()),"Pay");
break;

case 11:
this.state = 12;
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_selpayment.getObject()),"NextPage");
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Asks the server to send an SMS to mcode._mobile.
 */
public static void  _sendmobile() throws Exception{
ResumableSub_SendMobile rsub = new ResumableSub_SendMobile(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_SendMobile extends BA.ResumableSub {
public ResumableSub_SendMobile(valvinix.yiwu.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.service_conection parent;
httpjob _j = null;
Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_m = new Map();
_m.Initialize();
_m.Put((Object)("phoneNumber"),(Object)(mostCurrent._mcode._mobile));
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/SendSms",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("130801933","SendMobile= "+_j._getstring(),0);
// The raw reply body is kept in mcode._codesms without parsing; a failed request leaves the
// earlier value.
mostCurrent._mcode._codesms = _j._getstring();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static void  _sendnameregister(Map _m) throws Exception{
// Registers a user with the caller's map and, on a status of 200 or 400, marks the app as
// registered.
ResumableSub_SendNameRegister rsub = new ResumableSub_SendNameRegister(null,_m);
rsub.resume(processBA, null);
}
public static class ResumableSub_SendNameRegister extends BA.ResumableSub {
public ResumableSub_SendNameRegister(valvinix.yiwu.valvinix.service_conection parent,Map _m) {
this.parent = parent;
this._m = _m;
}
valvinix.yiwu.valvinix.service_conection parent;
Map _m;
httpjob _j = null;
JSONParser _js = null;
Map _mdata = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/RegisterUser",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("130933002","SendNameRegister= "+_j._getstring(),0);
_js = new JSONParser();
_js.Initialize(_j._getstring());
_mdata = new Map();
_mdata = _js.NextObject();
break;

case 4:
this.state = 10;
// 200 and 400 each show their own toast and then both go to state 9. Any other status skips to the
// end without marking registration.
switch (BA.switchObjectToInt(_mdata.Get((Object)("status")),(int) (200),(int) (400))) {
case 0: {
this.state = 6;
break;
}
case 1: {
this.state = 8;
break;
}
}
break;

case 6:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("ثبت نام شما با موفقیت انجام شد"),true);
break;

case 8:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence("شما با موفقیت وارد شدید"),true);
break;

case 9:
this.state = 10;
// Marks registration in TblSetting, reloads the settings, and then moves the username screen on.
mostCurrent._mcode._saveupdate(processBA,"Update TblSetting Set FldRegister = 'Register'");
mostCurrent._mcode._load_setting(processBA);
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regusername.getObject()),"NextPage");
break;

case 10:
this.state = -1;
break;

            }
        }
    }
}
public static String  _sendquery(String _query) throws Exception{
// Sends an arbitrary query text through the shared job under the name SendQuery. _jobdone then
// moves the payment screen on, whatever the reply.
_jobinternet._jobname = "SendQuery";
_jobinternet._poststring("https://"+mostCurrent._mcode._s.Url+"/marashiservice.asmx/GetAndroid","Query="+_query+"&Code="+mostCurrent._mcode._s.CodeShobe+"&apikey1="+mostCurrent._mcode._s.ApiKey);
return "";
}
public static void  _sendticket(Map _m) throws Exception{
// Posts the caller's ticket map; only a body of exactly "true" moves the ticket screen on.
ResumableSub_SendTicket rsub = new ResumableSub_SendTicket(null,_m);
rsub.resume(processBA, null);
}
public static class ResumableSub_SendTicket extends BA.ResumableSub {
public ResumableSub_SendTicket(valvinix.yiwu.valvinix.service_conection parent,Map _m) {
this.parent = parent;
this._m = _m;
}
valvinix.yiwu.valvinix.service_conection parent;
Map _m;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/SendTicket",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 8;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("130474250","SendTicket= "+_j._getstring(),0);
break;

case 4:
this.state = 7;
// The comparison is exact, so "True" or "true " does not match and the screen stays as it is.
if ((_j._getstring()).equals("true")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._act_ticketsend.getObject()),"NextPage",(Object)(_j._getstring()));
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
public static void  _sendtoken() throws Exception{
// Registers the messaging token for mcode._mobile with the server.
ResumableSub_SendToken rsub = new ResumableSub_SendToken(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_SendToken extends BA.ResumableSub {
public ResumableSub_SendToken(valvinix.yiwu.valvinix.service_conection parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.service_conection parent;
Map _pdata = null;
httpjob _j1 = null;
String _str1 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pdata = new Map();
_pdata.Initialize();
_pdata.Put((Object)("phoneNumber"),(Object)(mostCurrent._mcode._mobile));
// The token is read from _firebasemessaging._fm at call time.
_pdata.Put((Object)("token"),(Object)(mostCurrent._firebasemessaging._fm.getToken()));
// The log line is written before the request is made, not after it succeeds.
Common.LogImpl("129556743","token sent",0);
_j1 = new httpjob();
_j1._initialize(processBA,"",service_conection.getObject());
// The 4000 ms timeout is set before the post call, on the request object that the job sends.
_j1._getrequest().setTimeout((int) (4000));
_j1._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Store/AddToken",_pdata,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j1._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j1);
this.state = 7;
return;
case 7:
this.state = 1;
_j1 = (httpjob) result[0];
break;

case 1:
this.state = 6;
if (_j1._success) { 
this.state = 3;
}else {
// Unlike most subs here, a failed request shows a toast. A successful body is only logged.
this.state = 5;
}
break;

case 3:
this.state = 6;
_str1 = _j1._getstring();
Common.LogImpl("129556752",_str1,0);
break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارتباط با سرور8..."),true);
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
public static String  _service_create() throws Exception{
// Gives the shared job its name and this module as event target, so its replies reach _jobdone.
// Before this runs, the form-post senders cannot use it.
_jobinternet._initialize(processBA,"jobInternet",service_conection.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Runs on each start with the wrapped intent, which is not otherwise used.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static void  _updatepayid(Map _m) throws Exception{
// Posts the payment update map; only a body of exactly "true" moves the payment screen on.
ResumableSub_UpdatePayId rsub = new ResumableSub_UpdatePayId(null,_m);
rsub.resume(processBA, null);
}
public static class ResumableSub_UpdatePayId extends BA.ResumableSub {
public ResumableSub_UpdatePayId(valvinix.yiwu.valvinix.service_conection parent,Map _m) {
this.parent = parent;
this._m = _m;
}
valvinix.yiwu.valvinix.service_conection parent;
Map _m;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"",service_conection.getObject());
_j._postmultipart("https://"+mostCurrent._mcode._s.UrlMain+"/api/Order/UpdateOrder",_m,(List)(AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(Common.Null))));
_j._getrequest().SetHeader("apiKey",mostCurrent._mcode._s.ApiKey);
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 8;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("131129611","UpdatePayId= "+_j._getstring(),0);
break;

case 4:
this.state = 7;
if ((_j._getstring()).equals("true")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_selpayment.getObject()),"NextPage");
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Receiver that starts this service. When the broadcast intent is not null, it is attached as the
 * extra b4a_internal_intent; otherwise the service starts without it.
 */
public static class service_conection_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (service_conection) OnReceive **");
        Intent intent1 = new Intent(context, service_conection.class);
        if (intent != null) {
            intent1.putExtra("b4a_internal_intent", intent);
        }
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, intent1, false, BA.class);
    }
}
}
