/*
 * Holds the app's process-wide state as static fields: settings, item lists, theme colors, and
 * values loaded from the local SQLite database. It also defines the record types used as list
 * items. _process_globals must run first to create these objects. _initialize then writes defaults
 * into _s, makes sure the Valvinix folder exists with a database copied from assets and an Atach
 * folder, opens _sql1, and runs _updatedatabase on the schema. It then copies the first TblSetting
 * row into the static fields. _result and _saveupdate run statements on that one shared
 * connection, which _isregistr, _load_setting and _updatedatabase rely on. _dttojson turns a
 * cursor into JSON array text, and two helpers normalize digits and build a compact date string.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.BA;

public class mcode {
	/**
	 * The resumable initializer gets a null parent, so it reaches the static fields through this
	 * instance.
	 */
	private static mcode mostCurrent = new mcode();
	public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
	public static anywheresoftware.b4a.student.PersianDate _persiandate = null;
	public static anywheresoftware.b4a.sql.SQL _sql1 = null;
	public static adr.stringfunctions.stringfunctions _sf = null;
	public static anywheresoftware.b4a.objects.collections.JSONParser _json = null;
	/**
	 * Settings record created by _process_globals and filled with defaults in case 0 of the
	 * initializer; _updatedatabase reads its CodeShobe, so those defaults must be set before the
	 * schema update runs.
	 */
	public static _setting_ _s = null;
	public static String _codesms = "";
	public static anywheresoftware.b4a.phone.Phone.PhoneId _p = null;
	public static anywheresoftware.b4a.objects.collections.List _mainlistgoroohkala = null;
	public static anywheresoftware.b4a.objects.collections.List _listgoroohkala = null;
	public static anywheresoftware.b4a.objects.collections.List _listkala = null;
	public static anywheresoftware.b4a.objects.collections.List _originalitemlistkala = null;
	public static anywheresoftware.b4a.objects.collections.List _listsefareshriz = null;
	public static anywheresoftware.b4a.objects.collections.List _originalitemlistsefareshriz = null;
	public static anywheresoftware.b4a.objects.collections.List _listsefaresh = null;
	public static anywheresoftware.b4a.objects.collections.List _originalitemlistsefaresh = null;
	public static anywheresoftware.b4a.objects.collections.List _listticket = null;
	public static anywheresoftware.b4a.objects.collections.List _listnotif = null;
	public static anywheresoftware.b4a.objects.collections.List _listcomments = null;
	public static anywheresoftware.b4a.objects.collections.List _listshobe = null;
	public static anywheresoftware.b4a.objects.collections.List _listcolor = null;
	public static anywheresoftware.b4a.objects.collections.List _orginalartikle = null;
	public static anywheresoftware.b4a.objects.collections.List _listmaingoroohkala = null;
	public static anywheresoftware.b4a.objects.collections.List _listsgoroohkala = null;
	public static anywheresoftware.b4a.objects.collections.List _listkalatakhfifi = null;
	/**
	 * These theme defaults are set in _process_globals, and _updatedatabase writes them into the
	 * FldColor* columns when it first adds them.
	 */
	public static int _colorpaneltop = 0;
	public static int _colorpaneltoptext = 0;
	public static int _colorbackground1 = 0;
	public static int _colorbackground2 = 0;
	public static int _colorbuttonbackground = 0;
	public static int _colorbuttonborder = 0;
	public static int _colorbuttontext = 0;
	public static int _colortextomoomi = 0;
	public static int _cornerbutton = 0;
	public static int _borderbutton = 0;
	public static String _c_kala = "";
	public static String _lastfaktor = "";
	public static String _c_m_groohkala = "";
	public static String _c_s_groohkala = "";
	public static String _n_groohkala = "";
	public static String _page = "";
	public static boolean _dastebandireset = false;
	public static String _ordertype = "";
	public static String _shomarefaktor = "";
	public static String _mobile = "";
	public static String _register = "";
	public static String _name = "";
	public static String _forooshbishazmojoodi = "";
	public static String _saghfforoosh = "";
	public static String _vahedpool = "";
	/**
	 * Whole-number value parsed from FldV_Hesab; it is set to 0 when that column holds the text
	 * "null" and keeps its previous value when parsing fails.
	 */
	public static long _vaziathesab = 0L;
	/**
	 * Sized to three entries, each set to an empty string by _process_globals.
	 */
	public static String[] _karbar = null;
	public static long _mablaghkolfaktor = 0L;
	public static boolean _sabtgps = false;
	public static String _linkamoozesh = "";
	public static String _dovahedi = "";
	public static String _feetip = "";
	public static String _pay = "";
	public static String _etelaresani = "";
	public static String _ersal_tozih1 = "";
	public static String _ersal_mablagh1 = "";
	public static String _ersal_tozih2 = "";
	public static String _ersal_mablagh2 = "";
	public static String _darsadtakhfifvizhe = "";
	public static String _darsadtakhfifriali = "";
	public static String _kharidbiashaz = "";
	public static String _showmande = "";
	public static String _imagesliderlink = "";
	/**
	 * Loaded from the nothing2.png asset in _process_globals.
	 */
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _imgnothing = null;
	public static int _hazineersal = 0;
	public static String _wshowmaingroup = "";
	public static String _rules = "";
	public static String _aboutus = "";
	public static boolean _whidebmande = false;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public main _main = null;
	public act_home _act_home = null;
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
	public act_search _act_search = null;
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
 * A code module has no instance object, so this always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
	/**
	 * Returns the input with each character of the first array replaced by the ASCII digit at the
	 * same index; all other characters pass through unchanged. A null input makes the first
	 * replace throw.
	 */
	public static String  _convertnumberspersian2english(anywheresoftware.b4a.BA _ba,String _strnumber) throws Exception{
String _number = "";
int _ctr = 0;
String[] _persian = null;
String[] _english = null;
_number = _strnumber;
_persian = new String[]{"\u06f0","\u06f1","\u06f2","\u06f3","\u06f4","\u06f5","\u06f6","\u06f7","\u06f8","\u06f9"};
_english = new String[]{"0","1","2","3","4","5","6","7","8","9"};
// Ten passes, one per digit. For example, a string made of the array's entries at index 1 and 2
// becomes "12".
final int limit8 = _persian.length-1;
for (_ctr = 0; _ctr <= limit8; _ctr++) {
_number = _number.replace(_persian[_ctr],_english[_ctr]);
}
return _number;
}
/**
 * Builds a date string with no separators from the PersianDate value, zero-padding the second and
 * third parts to two digits.
 */
public static String  _datepersian(anywheresoftware.b4a.BA _ba) throws Exception{
String[] _b = null;
_b = new String[0];
java.util.Arrays.fill(_b,"");
// The split must yield at least three parts, or the index accesses below throw.
_b = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_persiandate.getDate(0,0,0,"/"));
// For example, parts "7" and "15" become "07" and "15", so the result is the first part followed
// by "0715".
if (_b[1].length()==1) { 
_b[1] = "0"+_b[1];}
if (_b[2].length()==1) { 
_b[2] = "0"+_b[2];}
return _b[0]+_b[1]+_b[2];
}
/**
 * Returns the cursor's rows as JSON array text in which every value, numbers included, becomes a
 * JSON string. The cursor position is left on the last row, and the caller keeps ownership of the
 * cursor.
 */
public static String  _dttojson(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _cu) throws Exception{
String _s = "";
String _s1 = "";
int _i = 0;
String _s2 = "";
int _i2 = 0;
_s = "";
_s1 = "";
// Template row: each value is a placeholder made of the column name and its index
final int limit5 = _cu.getColumnCount()-1;
for (_i = 0; _i <= limit5; _i++) {
_s = _s+anywheresoftware.b4a.keywords.Common.Chr(34)+_cu.GetColumnName(_i)+anywheresoftware.b4a.keywords.Common.Chr(34)+":"+anywheresoftware.b4a.keywords.Common.Chr(34)+_cu.GetColumnName(_i)+BA.NumberToString(_i)+anywheresoftware.b4a.keywords.Common.Chr(34)+",";
}
// The template ends with a comma so that consecutive row objects are joined with commas.
_s = "{"+_sf._vvv6(_s,_s.length()-1)+"}"+",";
_s2 = "";
final int limit20 = _cu.getRowCount()-1;
for (_i = 0; _i <= limit20; _i++) {
// Every row starts again from an untouched copy of the template.
_cu.setPosition(_i);
_s1 = _s;
final int limit22 = _cu.getColumnCount()-1;
for (_i2 = 0; _i2 <= limit22; _i2++) {
// Each raw column value is logged before it is substituted.
anywheresoftware.b4a.keywords.Common.LogImpl("11638413",_cu.GetString2(_i2),0);
// This is a plain substring replace of the quoted placeholder by the value as a JSON string, with
// its quotes, backslashes and control characters escaped. For columns FldId and FldName the template
// {"FldId":"FldId0","FldName":"FldName1"} and a row with 7 and x give {"FldId":"7","FldName":"x"}.
_s1 = _s1.replace(anywheresoftware.b4a.keywords.Common.Chr(34)+_cu.GetColumnName(_i2)+BA.NumberToString(_i2)+anywheresoftware.b4a.keywords.Common.Chr(34),org.json.JSONObject.quote(_cu.GetString2(_i2)));
}
// Row objects are concatenated, each still ending with its trailing comma.
_s2 = _s2+_s1;
}
// The concatenated rows are passed through _sf._vvv6 with their length minus one and then wrapped
// in brackets.
_s = "["+_sf._vvv6(_s2,_s2.length()-1)+"]";
anywheresoftware.b4a.keywords.Common.LogImpl("11638420",_s,0);
return _s;
}
/**
 * Runs the initializer on the process BA when there is one; it pauses once at a Sleep and finishes
 * later, so callers cannot assume the settings are loaded when this returns.
 */
public static void  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
ResumableSub_Initialize rsub = new ResumableSub_Initialize(null,ba);
rsub.resume(ba.processBA != null ? ba.processBA : ba, null);
}
// Sets the defaults, prepares the local database and loads the stored settings
public static class ResumableSub_Initialize extends BA.ResumableSub {
/**
 * The parent is unused by the states below, which is why null is accepted.
 */
public ResumableSub_Initialize(mcode parent,anywheresoftware.b4a.BA ba) {
this.parent = parent;
this._ba = ba;
}
mcode parent;
anywheresoftware.b4a.BA _ba;
/**
 * Kept as a field, not a local, so the cursor survives the Sleep between state 13 and state 26.
 */
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                // Reached after case 25, so any further resume does nothing.
                case -1:
return;

// Fills _s with fixed defaults, initializes two lists, and then moves on to the file checks.
case 0:
this.state = 1;
mostCurrent._s.CodeMain = "104";
mostCurrent._s.CodeShobe = "105001";
mostCurrent._s.MerchantID = "";
mostCurrent._s.Version = "2.1.3";
mostCurrent._s.TopPanelBackColor = -185300;
mostCurrent._s.TopPanelTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._s.MenuBackColor = -185300;
mostCurrent._s.ButtonTextColor = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._s.BottomTextColor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._s.MenuTitle1 = anywheresoftware.b4a.keywords.Common.Application.getLabelName();
mostCurrent._s.MenuTitle2 = "";
mostCurrent._s.MenuTitle3 = "";
mostCurrent._s.FeeTip = 0;
mostCurrent._s.Top = BA.NumberToString(5);
mostCurrent._s.LoadListTop = BA.NumberToString(10);
mostCurrent._s.Url = "";
mostCurrent._s.plan = BA.NumberToString(1);
mostCurrent._s.Url1 = "";
mostCurrent._s.Url2 = "";
mostCurrent._s.UrlMain = "api.example";
mostCurrent._s.PrivacyURL = "https://privacy.example/";
mostCurrent._s.ApiKey = "YOUR_API_KEY";
mostCurrent._s.FtpURL = "ftp.example";
mostCurrent._s.FtpUserName = "ftp_user";
mostCurrent._s.FtpPW = "YOUR_FTP_PASSWORD";
mostCurrent._s.NumberWhatsApp = "9000000000";
mostCurrent._listgoroohkala.Initialize();
mostCurrent._listcomments.Initialize();
mostCurrent._sf._initialize(_ba.processBA == null ? _ba : _ba.processBA);
break;

// A missing Valvinix folder leads to creating it and copying the database (state 3); otherwise the
// database file alone is checked (states 5 to 9). Both paths then reach state 10.
case 1:
this.state = 10;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Valvinix"))) { 
this.state = 3;
}else if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Valvinix")) { 
this.state = 5;
}
break;

case 3:
this.state = 10;
// On a fresh install, the folder and the asset database are created together.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Valvinix");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"db101001.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db");
break;

case 5:
this.state = 6;
break;

// Copies the asset database when the folder exists but the file does not; an existing file is
// never overwritten.
case 6:
this.state = 9;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db"))) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"db101001.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db");
break;

case 9:
this.state = 10;
break;

// The Atach folder is created under Valvinix if it is absent. It is kept even when the database
// already exists.
case 10:
this.state = 13;
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","Atach"))) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","Atach");
break;

// Opens the database without creating it, so the file must already exist from the steps above. The
// schema is updated before any setting is read.
case 13:
this.state = 14;
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
_updatedatabase(_ba);
// Pauses 100 ms and returns; the framework resumes this object at state 26.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,100);
this.state = 26;
return;

// Reads row 0 without checking the row count, so TblSetting is expected to hold at least one row.
case 26:
this.state = 14;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
_cu.setPosition(0);
mostCurrent._mobile = _cu.GetString("FldMob");
mostCurrent._register = _cu.GetString("FldRegister");
mostCurrent._name = _cu.GetString("FldName");
mostCurrent._forooshbishazmojoodi = _cu.GetString("fldP_ForooshBishAzMojoodi");
mostCurrent._saghfforoosh = _cu.GetString("fldS_Foroosh");
mostCurrent._vahedpool = _cu.GetString("fldV_Pool");
break;

// Compares against the literal text "null" stored in the column, not against a SQL NULL.
case 14:
this.state = 25;
if (_cu.GetString("FldV_Hesab").equals("null") == false) { 
this.state = 16;
}else {
this.state = 24;
}
break;

case 16:
this.state = 17;
break;

// Arms catchState 21 so that a parse failure in state 19 is logged instead of ending
// initialization.
case 17:
this.state = 22;
this.catchState = 21;
this.state = 19;
break;

case 19:
this.state = 22;
this.catchState = 21;
// The value goes through double and is truncated to long: "1500.75" gives 1500, and "-20.9" gives
// -20.
mostCurrent._vaziathesab = (long) Double.parseDouble(_cu.GetString("FldV_Hesab"));
break;

// A failed parse is only logged, leaving _vaziathesab at its earlier value (0 after
// _process_globals).
case 21:
this.state = 22;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("11376327",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
break;

case 22:
this.state = 25;
this.catchState = 0;
break;

// The "null" text maps to a balance of 0.
case 24:
this.state = 25;
mostCurrent._vaziathesab = 0L;
break;

// Unlike _load_setting, this step also loads rules and aboutUs, and state 26 also loads FldName.
// The cursor is closed only here, at the end of the last state.
case 25:
this.state = -1;
mostCurrent._linkamoozesh = _cu.GetString("fldLinkAmoozesh");
mostCurrent._dovahedi = _cu.GetString("fldDoVahedi");
mostCurrent._pay = _cu.GetString("fldPay");
mostCurrent._ersal_tozih1 = _cu.GetString("fldErsal_Tozih1");
mostCurrent._ersal_mablagh1 = _cu.GetString("fldErsal_Mablagh1");
mostCurrent._ersal_tozih2 = _cu.GetString("fldErsal_Tozih2");
mostCurrent._ersal_mablagh2 = _cu.GetString("fldErsal_Mablagh2");
mostCurrent._feetip = _cu.GetString("FldFeeTip");
mostCurrent._kharidbiashaz = _cu.GetString("fldKharidBiashAz");
mostCurrent._darsadtakhfifriali = _cu.GetString("fldDarsadTakhfifRiali");
mostCurrent._darsadtakhfifvizhe = _cu.GetString("FldTakhfifVizhe");
mostCurrent._etelaresani = _cu.GetString("fldEtelaResani");
mostCurrent._showmande = _cu.GetString("FldShowMande");
mostCurrent._imagesliderlink = _cu.GetString("fldImageSliderLink");
mostCurrent._rules = _cu.GetString("rules");
mostCurrent._aboutus = _cu.GetString("aboutUs");
_cu.Close();
break;

default:
break;
            }
        }
        catch (Exception e) {
            // Exceptions with no armed catchState propagate to the caller of resume. Otherwise the
            // exception is recorded as the last exception and the loop continues at the catch
            // state.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
        }
        }
    }
}
/**
 * Record with one field per theme color static and per FldColor* column; Initialize zeroes all
 * fields and marks the record initialized.
 */
public static class _adaptercolor{
public boolean IsInitialized;
public int ColorPanelTop;
public int ColorPanelTopText;
public int ColorBackGround1;
public int ColorBackGround2;
public int ColorButtonBackGround;
public int ColorButtonBorder;
public int ColorButtonText;
public int ColorTextOmoomi;
public int CornerButton;
public int BorderButton;
public void Initialize() {
IsInitialized = true;
ColorPanelTop = 0;
ColorPanelTopText = 0;
ColorBackGround1 = 0;
ColorBackGround2 = 0;
ColorButtonBackGround = 0;
ColorButtonBorder = 0;
ColorButtonText = 0;
ColorTextOmoomi = 0;
CornerButton = 0;
BorderButton = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * List item record whose eight fields start as empty strings in Initialize.
 */
public static class _adapterlistshobe{
public boolean IsInitialized;
public String FldC_Shobe;
public String FldN_Shobe;
public String FldN_Forooshgah;
public String FldTell;
public String FldAddress;
public String FldTozihat;
public String FldLink;
public String FldConnection;
public void Initialize() {
IsInitialized = true;
FldC_Shobe = "";
FldN_Shobe = "";
FldN_Forooshgah = "";
FldTell = "";
FldAddress = "";
FldTozihat = "";
FldLink = "";
FldConnection = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * List item record with five string fields, all cleared by Initialize.
 */
public static class _adapterlistnotif{
public boolean IsInitialized;
public String FldId;
public String FldTitle;
public String FldBody;
public String FldDate;
public String FldTime;
public void Initialize() {
IsInitialized = true;
FldId = "";
FldTitle = "";
FldBody = "";
FldDate = "";
FldTime = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * List item record with eight string fields, all cleared by Initialize.
 */
public static class _adapterlistticket{
public boolean IsInitialized;
public String FldCode;
public String FldOnvan;
public String FldOlaviat;
public String FldTozihat;
public String FldDate;
public String FldTime;
public String FldVaziat;
public String FldAnswer;
public void Initialize() {
IsInitialized = true;
FldCode = "";
FldOnvan = "";
FldOlaviat = "";
FldTozihat = "";
FldDate = "";
FldTime = "";
FldVaziat = "";
FldAnswer = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Line record holding numbers, amounts and counts as strings, all empty after Initialize.
 */
public static class _adapterlistsefareshriz{
public boolean IsInitialized;
public String FldShomareFaktor;
public String FldPayId;
public String FldC_Kala;
public String FldN_Kala;
public String FldFee;
public String FldFeeBadAzTakhfif;
public String FldN_Vahed;
public String FldN_Vahed_Kol;
public String FldTedadJoz;
public String FldTedadKol;
public String FldTedadKarton;
public String FldDate;
public String FldTime;
public String FldLink;
public String FldMablaghFaktor;
public String FldTozihat;
public void Initialize() {
IsInitialized = true;
FldShomareFaktor = "";
FldPayId = "";
FldC_Kala = "";
FldN_Kala = "";
FldFee = "";
FldFeeBadAzTakhfif = "";
FldN_Vahed = "";
FldN_Vahed_Kol = "";
FldTedadJoz = "";
FldTedadKol = "";
FldTedadKarton = "";
FldDate = "";
FldTime = "";
FldLink = "";
FldMablaghFaktor = "";
FldTozihat = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Summary record with eight string fields, all cleared by Initialize.
 */
public static class _adapterlistsefaresh{
public boolean IsInitialized;
public String WTozihatErsal;
public String FldShomareFaktor;
public String FldDate;
public String FldTedadKalaDarFaktor;
public String FldFeeFaktor;
public String FldVaziat;
public String takhfif;
public String oderRowCount;
public void Initialize() {
IsInitialized = true;
WTozihatErsal = "";
FldShomareFaktor = "";
FldDate = "";
FldTedadKalaDarFaktor = "";
FldFeeFaktor = "";
FldVaziat = "";
takhfif = "";
oderRowCount = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record with eight string fields, ratings and ids included, all empty after Initialize.
 */
public static class _adapterlistcomments{
public boolean IsInitialized;
public String ID;
public String CommenterName;
public String ArticleCode;
public String Show;
public String CommentText;
public String Rate;
public String ParentId;
public String CommentDate;
public void Initialize() {
IsInitialized = true;
ID = "";
CommenterName = "";
ArticleCode = "";
Show = "";
CommentText = "";
Rate = "";
ParentId = "";
CommentDate = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Field names follow the TblKala columns created in _updatedatabase. FldTedadJoz is a float, and
 * FldTedadkol, FldTedadKarton, FldMande and FldPorForoosh are ints, while the table stores every
 * column as Text.
 */
public static class _adapterlistkala{
public boolean IsInitialized;
public String FldC_Kala;
public String FldN_Kala;
public String FldC_M_GroohKala;
public String FldC_S_GroohKala;
public String FldACode_C;
public String FldN_Vahed_Kol;
public String FldN_Vahed;
public String FldFee;
public String FldFeeBadAzTakhfif;
public String FldTozihat;
public String FldLink1;
public String FldLink;
public float FldTedadJoz;
public int FldTedadkol;
public int FldTedadKarton;
public int FldMande;
public String TozihatKala;
public String FldMin;
public String FldMax;
public String FldDate;
public String Eshan;
public String Takhfif1;
public String Takhfif2;
public String Takhfif3;
public String Takhfif4;
public String Takhfif5;
public String Esh_C_Kala;
public String Esh_N_Kala;
public String FldFeeCall;
public int FldPorForoosh;
public String FldShow;
public void Initialize() {
IsInitialized = true;
FldC_Kala = "";
FldN_Kala = "";
FldC_M_GroohKala = "";
FldC_S_GroohKala = "";
FldACode_C = "";
FldN_Vahed_Kol = "";
FldN_Vahed = "";
FldFee = "";
FldFeeBadAzTakhfif = "";
FldTozihat = "";
FldLink1 = "";
FldLink = "";
FldTedadJoz = 0f;
FldTedadkol = 0;
FldTedadKarton = 0;
FldMande = 0;
TozihatKala = "";
FldMin = "";
FldMax = "";
FldDate = "";
Eshan = "";
Takhfif1 = "";
Takhfif2 = "";
Takhfif3 = "";
Takhfif4 = "";
Takhfif5 = "";
Esh_C_Kala = "";
Esh_N_Kala = "";
FldFeeCall = "";
FldPorForoosh = 0;
FldShow = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record with eight string fields, all cleared by Initialize.
 */
public static class _adapterlistgroohkala{
public boolean IsInitialized;
public String FldId;
public String FldC_M_GroohKala;
public String FldC_S_GroohKala;
public String FldN_S_GroohKala;
public String FldLink;
public String FldShow;
public String FldRate;
public String FldOff;
public void Initialize() {
IsInitialized = true;
FldId = "";
FldC_M_GroohKala = "";
FldC_S_GroohKala = "";
FldN_S_GroohKala = "";
FldLink = "";
FldShow = "";
FldRate = "";
FldOff = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Type of _s. Most values are strings, but the panel, menu and bottom text colors and FeeTip are
 * ints. ButtonTextColor holds a color number as text.
 */
public static class _setting_{
public boolean IsInitialized;
public int TopPanelBackColor;
public int TopPanelTextColor;
public int MenuBackColor;
public int BottomTextColor;
public int FeeTip;
public String MerchantID;
public String Version;
public String CodeMain;
public String CodeShobe;
public String Url;
public String Url1;
public String Url2;
public String UrlMain;
public String plan;
public String ButtonTextColor;
public String MenuTitle1;
public String MenuTitle2;
public String MenuTitle3;
public String FtpURL;
public String FtpUserName;
public String FtpPW;
public String ApiKey;
public String PrivacyURL;
public String Top;
public String LoadListTop;
public String NumberWhatsApp;
public void Initialize() {
IsInitialized = true;
TopPanelBackColor = 0;
TopPanelTextColor = 0;
MenuBackColor = 0;
BottomTextColor = 0;
FeeTip = 0;
MerchantID = "";
Version = "";
CodeMain = "";
CodeShobe = "";
Url = "";
Url1 = "";
Url2 = "";
UrlMain = "";
plan = "";
ButtonTextColor = "";
MenuTitle1 = "";
MenuTitle2 = "";
MenuTitle3 = "";
FtpURL = "";
FtpUserName = "";
FtpPW = "";
ApiKey = "";
PrivacyURL = "";
Top = "";
LoadListTop = "";
NumberWhatsApp = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Returns true only when TblSetting has a row whose first FldRegister equals exactly "Register"
 * (case-sensitive). In every other case it shows the long toast and returns false. The cursor is
 * closed on every path.
 */
public static boolean  _isregistr(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,("Select * From TblSetting"));
if (_cu.getRowCount()==0) { 
_cu.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062c\u0647\u062a \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.False;
 }else {
_cu.setPosition(0);
if (_cu.GetString("FldRegister").equals("Register")) { 
_cu.Close();
return anywheresoftware.b4a.keywords.Common.True;
 }else {
_cu.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062c\u0647\u062a \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.False;
 }
 }
}
/**
 * Reloads the settings fields from the first TblSetting row; an empty table leaves them unchanged.
 * Unlike the initializer, it does not read FldName, rules or aboutUs. It needs _sql1 already
 * opened by the initializer, and it always returns an empty string.
 */
public static String  _load_setting(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = _result(_ba,"Select * From TblSetting");
if (_cu.getRowCount()!=0) { 
_cu.setPosition(0);
mostCurrent._mobile = _cu.GetString("FldMob");
mostCurrent._register = _cu.GetString("FldRegister");
mostCurrent._forooshbishazmojoodi = _cu.GetString("fldP_ForooshBishAzMojoodi");
mostCurrent._saghfforoosh = _cu.GetString("fldS_Foroosh");
mostCurrent._vahedpool = _cu.GetString("fldV_Pool");
// The raw FldV_Hesab text is logged in red before parsing.
anywheresoftware.b4a.keywords.Common.LogImpl("11835017","Vasiat Hesab: "+_cu.GetString("FldV_Hesab"),anywheresoftware.b4a.keywords.Common.Colors.Red);
// Uses the same rule as the initializer: the text "null" gives 0, a number is truncated toward
// zero, and a parse error is logged and keeps the old value.
if (_cu.GetString("FldV_Hesab").equals("null") == false) { 
try {
_vaziathesab = (long) Double.parseDouble(_cu.GetString("FldV_Hesab"));
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("11835022",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 }
 }else {
_vaziathesab = 0L;
 }
mostCurrent._linkamoozesh = _cu.GetString("fldLinkAmoozesh");
mostCurrent._dovahedi = _cu.GetString("fldDoVahedi");
mostCurrent._pay = _cu.GetString("fldPay");
mostCurrent._ersal_tozih1 = _cu.GetString("fldErsal_Tozih1");
mostCurrent._ersal_mablagh1 = _cu.GetString("fldErsal_Mablagh1");
mostCurrent._ersal_tozih2 = _cu.GetString("fldErsal_Tozih2");
mostCurrent._ersal_mablagh2 = _cu.GetString("fldErsal_Mablagh2");
mostCurrent._feetip = _cu.GetString("FldFeeTip");
mostCurrent._kharidbiashaz = _cu.GetString("fldKharidBiashAz");
mostCurrent._darsadtakhfifriali = _cu.GetString("fldDarsadTakhfifRiali");
mostCurrent._darsadtakhfifvizhe = _cu.GetString("FldTakhfifVizhe");
mostCurrent._etelaresani = _cu.GetString("fldEtelaResani");
mostCurrent._showmande = _cu.GetString("FldShowMande");
mostCurrent._imagesliderlink = _cu.GetString("fldImageSliderLink");
}
_cu.Close();
return "";
}
/**
 * Creates every shared object and resets every value. It must run before _initialize, which writes
 * into _s and the lists and would otherwise hit null fields.
 */
public static String  _process_globals() throws Exception{
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_persiandate = new anywheresoftware.b4a.student.PersianDate();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sf = new adr.stringfunctions.stringfunctions();
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_s = new _setting_();
_codesms = "";
_p = new anywheresoftware.b4a.phone.Phone.PhoneId();
_mainlistgoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listgoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listkala = new anywheresoftware.b4a.objects.collections.List();
_originalitemlistkala = new anywheresoftware.b4a.objects.collections.List();
_listsefareshriz = new anywheresoftware.b4a.objects.collections.List();
_originalitemlistsefareshriz = new anywheresoftware.b4a.objects.collections.List();
_listsefaresh = new anywheresoftware.b4a.objects.collections.List();
_originalitemlistsefaresh = new anywheresoftware.b4a.objects.collections.List();
_listticket = new anywheresoftware.b4a.objects.collections.List();
_listnotif = new anywheresoftware.b4a.objects.collections.List();
_listcomments = new anywheresoftware.b4a.objects.collections.List();
_listshobe = new anywheresoftware.b4a.objects.collections.List();
_listcolor = new anywheresoftware.b4a.objects.collections.List();
_orginalartikle = new anywheresoftware.b4a.objects.collections.List();
_listmaingoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listsgoroohkala = new anywheresoftware.b4a.objects.collections.List();
_listkalatakhfifi = new anywheresoftware.b4a.objects.collections.List();
// Three of these defaults are RGB(255,255,255), which is the same color as Colors.White.
_colorpaneltop = anywheresoftware.b4a.keywords.Common.Colors.RGB(255,255,255);
_colorpaneltoptext = anywheresoftware.b4a.keywords.Common.Colors.Black;
_colorbackground1 = anywheresoftware.b4a.keywords.Common.Colors.RGB(255,255,255);
_colorbackground2 = anywheresoftware.b4a.keywords.Common.Colors.White;
_colorbuttonbackground = anywheresoftware.b4a.keywords.Common.Colors.White;
_colorbuttonborder = anywheresoftware.b4a.keywords.Common.Colors.RGB(255,255,255);
_colorbuttontext = anywheresoftware.b4a.keywords.Common.Colors.RGB(255,69,0);
_colortextomoomi = anywheresoftware.b4a.keywords.Common.Colors.White;
_cornerbutton = 25;
_borderbutton = 5;
_c_kala = "";
_lastfaktor = "";
_c_m_groohkala = "";
_c_s_groohkala = "";
_n_groohkala = "";
_page = "";
_dastebandireset = anywheresoftware.b4a.keywords.Common.False;
_ordertype = "";
_shomarefaktor = "";
_mobile = "";
_register = "";
_name = "";
_forooshbishazmojoodi = "";
_saghfforoosh = "";
_vahedpool = "";
_vaziathesab = 0L;
// Three slots, each set to an empty string on the next line.
_karbar = new String[3];
java.util.Arrays.fill(_karbar,"");
_mablaghkolfaktor = 0L;
// The only boolean here that starts true.
_sabtgps = anywheresoftware.b4a.keywords.Common.True;
_linkamoozesh = "";
_dovahedi = "";
_feetip = "";
_pay = "";
_etelaresani = "";
_ersal_tozih1 = "";
_ersal_mablagh1 = "";
_ersal_tozih2 = "";
_ersal_mablagh2 = "";
// Starts as the text "0" rather than an empty string.
_darsadtakhfifvizhe = BA.NumberToString(0);
_darsadtakhfifriali = "";
_kharidbiashaz = "";
_showmande = "";
_imagesliderlink = "";
_imgnothing = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The bitmap is read from assets at this point, so the asset must be present in the package.
_imgnothing = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png");
_hazineersal = 0;
_wshowmaingroup = "";
_rules = "";
_aboutus = "";
_whidebmande = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Runs a query on the shared connection and returns a cursor the caller must Close. It throws if
 * _sql1 has not been opened yet.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _result(anywheresoftware.b4a.BA _ba,String _sql) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _ret = null;
_ret = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ret = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery(_sql)));
return _ret;
}
/**
 * Runs a statement with no result on the shared connection; the return value is always an empty
 * string.
 */
public static String  _saveupdate(anywheresoftware.b4a.BA _ba,String _sqlstring) throws Exception{
_sql1.ExecNonQuery(_sqlstring);
return "";
}
// Adds the tables and columns that older database files are missing
public static String  _updatedatabase(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
int _i = 0;
boolean _b = false;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Each block opens a cursor only to read the column names, then looks for one marker column that
// stands for a whole group of later additions.
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("Select * From TblSabad")));
final int limit3 = _cu.getColumnCount()-1;
// _b ends true only if the marker is found: a match breaks out of the loop, and each non-matching
// column sets _b back to false.
for (_i = 0; _i <= limit3; _i++) {
if ((_cu.GetColumnName(_i)).equals("FldTakhfifKala")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
break;
 }else {
_b = anywheresoftware.b4a.keywords.Common.False;
 }
}
_cu.Close();
// All five columns are added together, across TblSabad and TblSetting, so the marker is expected
// to be present exactly when the rest of its group is. Adding a column that already exists makes
// SQLite raise an error.
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifKala Text");
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifRiali Text");
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifVizhe Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldShowMande Text");
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldACode_C Text");
// After the ALTERs, the same file is closed and reopened before the defaults are written.
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// The update has no WHERE clause, so it applies to every row.
_saveupdate(_ba,"Update TblSetting Set FldShowMande = 0");
 }
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("Select * From TblSabad")));
final int limit11 = _cu.getColumnCount()-1;
for (_i = 0; _i <= limit11; _i++) {
if ((_cu.GetColumnName(_i)).equals("FldEsh_N_Kala")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
break;
 }else {
_b = anywheresoftware.b4a.keywords.Common.False;
 }
}
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSabad ADD FldEsh_N_Kala Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
_saveupdate(_ba,"Update TblSabad Set FldEsh_N_Kala = ''");
 }
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("Select * From TblSetting")));
final int limit20 = _cu.getColumnCount()-1;
for (_i = 0; _i <= limit20; _i++) {
if ((_cu.GetColumnName(_i)).equals("FldC_Shobe")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
break;
 }else {
_b = anywheresoftware.b4a.keywords.Common.False;
 }
}
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldC_Shobe Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// The value is inserted unquoted from _s.CodeShobe, which the initializer sets to a digit string
// before it calls this method.
_saveupdate(_ba,"Update TblSetting Set FldC_Shobe = "+_s.CodeShobe);
 }
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("Select * From TblSetting")));
// This block resets _b first and scans every column without breaking, so the result depends only
// on whether fldImageSliderLink exists.
_b = anywheresoftware.b4a.keywords.Common.False;
final int limit26 = _cu.getColumnCount()-1;
for (_i = 0; _i <= limit26; _i++) {
if ((_cu.GetColumnName(_i)).equals("fldImageSliderLink")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
 }
}
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD fldImageSliderLink Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
_saveupdate(_ba,"Update TblSetting Set fldImageSliderLink = 'None'");
 }
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("Select * From TblSetting")));
final int limit35 = _cu.getColumnCount()-1;
for (_i = 0; _i <= limit35; _i++) {
if ((_cu.GetColumnName(_i)).equals("FldColorPanelTop")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
break;
 }else {
_b = anywheresoftware.b4a.keywords.Common.False;
 }
}
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorPanelTop Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorPanelTopText Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorBackGround1 Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorBackGround2 Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonBackGround Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonBorder Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonText Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldColorTextOmoomi Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldCornerButton Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD FldBorderButton Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// Writes the current static theme colors and sizes as text. With the _process_globals defaults,
// FldCornerButton becomes '25' and FldBorderButton becomes '5'. FldC_Shobe is also set again here.
_saveupdate(_ba,"Update TblSetting Set FldColorPanelTop = '"+BA.NumberToString(_colorpaneltop)+"', FldColorPanelTopText = '"+BA.NumberToString(_colorpaneltoptext)+"', FldColorBackGround1 = '"+BA.NumberToString(_colorbackground1)+"', FldColorBackGround2 = '"+BA.NumberToString(_colorbackground2)+"', FldColorButtonBackGround = '"+BA.NumberToString(_colorbuttonbackground)+"', FldColorButtonBorder = '"+BA.NumberToString(_colorbuttonborder)+"', FldColorButtonText = '"+BA.NumberToString(_colorbuttontext)+"',FldColorTextOmoomi = '"+BA.NumberToString(_colortextomoomi)+"', FldCornerButton = '"+BA.NumberToString(_cornerbutton)+"', FldBorderButton = '"+BA.NumberToString(_borderbutton)+"',FldC_Shobe = "+_s.CodeShobe);
 }
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("Select * From TblSetting")));
final int limit65 = _cu.getColumnCount()-1;
for (_i = 0; _i <= limit65; _i++) {
if ((_cu.GetColumnName(_i)).equals("fldGridKala")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
break;
 }else {
_b = anywheresoftware.b4a.keywords.Common.False;
 }
}
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD fldGridKala Text");
_sql1.ExecNonQuery("Alter Table TblSetting ADD fldGridGroohKala Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
// Both grid settings start as '1' when their columns are first added.
_saveupdate(_ba,"Update TblSetting Set fldGridKala = '1',fldGridGroohKala = '1'");
 }
// The single result comes back as text, so a missing table is detected by comparing it with "0";
// an existing TblKala is left untouched.
if ((_sql1.ExecQuerySingleResult("SELECT count(name) FROM sqlite_master WHERE type='table' AND name ='TblKala'")).equals(BA.NumberToString(0))) { 
_sql1.ExecNonQuery("CREATE TABLE TblKala(fldId TEXT, fldC_Kala Text, fldN_Kala Text, fldC_M_GroohKala Text, fldC_S_GroohKala Text, fldACode_C Text, fldN_Vahed_Kol Text, fldN_Vahed Text, fldFee Text, fldFeeBadAzTakhfif Text, endBuyPrice Text, fldTipFee3 Text, fldTipFee4 Text, fldTipFee5 Text, fldTipFee6 Text, fldTipFee7 Text, fldTipFee8 Text, fldTipFee9 Text, fldTipFee10 Text, fldFeeCall Text, fldTozihat Text, fldMande Text, fldTedadKarton Text, fldShow Text, fldLink Text, fldMin Text, fldMax Text, fldDate Text, eshan Text, takhfif1 Text, takhfif2 Text, takhfif3 Text, takhfif4 Text, takhfif5 Text, fldEsh_C_Kala Text, fldEsh_N_Kala Text, fldPorForoosh Text)");
 }
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("Select * From TblSetting")));
final int limit87 = _cu.getColumnCount()-1;
for (_i = 0; _i <= limit87; _i++) {
if ((_cu.GetColumnName(_i)).equals("rules")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
break;
 }else {
_b = anywheresoftware.b4a.keywords.Common.False;
 }
}
_cu.Close();
// The rules and aboutUs columns each get their own check, and each starts as an empty string. The
// initializer reads both once this method has run.
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD rules Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
_saveupdate(_ba,"Update TblSetting Set rules = ''");
 }
_cu.setObject((android.database.Cursor)(_sql1.ExecQuery("Select * From TblSetting")));
final int limit105 = _cu.getColumnCount()-1;
for (_i = 0; _i <= limit105; _i++) {
if ((_cu.GetColumnName(_i)).equals("aboutUs")) { 
_b = anywheresoftware.b4a.keywords.Common.True;
break;
 }else {
_b = anywheresoftware.b4a.keywords.Common.False;
 }
}
_cu.Close();
if (_b==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.ExecNonQuery("Alter Table TblSetting ADD aboutUs Text");
_sql1.Close();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/Valvinix","db101001.db",anywheresoftware.b4a.keywords.Common.False);
_saveupdate(_ba,"Update TblSetting Set aboutUs = ''");
 }
return "";
}
}
