/*
 * Builds one product tile: _initialize loads the L_RecKalaGroupItem layout into a full-screen
 * holder panel _p, and _show_data fills the labels and image from one _adapterlistkala record.
 * _show_data keeps the record in _kala, and the click handler hands it to act_showkala. _getpanel
 * detaches _pnl_bk from its parent so the caller can add it to its own container, and _getwidth
 * and _getheight report its size plus a fixed margin. _initialize must run first, because it
 * creates ba and runs _class_globals, which allocates the wrappers the other methods use.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so that callSub can answer a GETPANEL request directly.
 */
public class cls_reckalagroupitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
/**
 * Static, so every instance shares it: the first instance's innerInitialize fills it, and later BA
 * objects receive the filled table.
 */
private static HashMap<String, Method> htSubs;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.yiwu.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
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
 * A BA is created only while ba is still null, so a second call keeps the existing one;
 * _class_globals then runs again either way.
 */
private void innerInitialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_reckalagroupitem");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// In shell mode _class_globals is found and invoked by reflection; otherwise it is raised as the
// class_globals event through ba.
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_reckalagroupitem.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
return "";
}
/**
 * Adds 10 dip below the panel, e.g. a 150 px panel at density 2 gives 150 + 20 = 170.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * RemoveView detaches the panel from whatever holds it, normally _p after the layout load, so the
 * returned panel can be added to a new parent.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Adds 5 dip to the panel width, e.g. 300 px at density 2 gives 310.
 */
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Uses ba, so it must come after innerInitialize; the panel is sized to 100% of the screen width
// and height before the layout is loaded into it.
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecKalaGroupItem",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The record is stored on the activity before it is started, so it is already set when the
// activity starts.
_act_showkala._item = _kala;
__c.StartActivity(ba,(Object)(_act_showkala.getObject()));
return "";
}
/**
 * Chooses between a discount layout and a plain-price layout. In each, FldFeeCall equal to "1"
 * replaces the prices with a fixed text. A parse failure or other exception skips the remaining
 * steps and lands in the catch.
 */
public String  _show_data(valvinix.yiwu.valvinix.mcode._adapterlistkala _kala0) throws Exception{
try {
_lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
// Assigned only after the currency label is set. If that first step throws, the catch logs the
// name of the record shown before (or of the empty record from _class_globals).
_kala = _kala0;
_lbl_title.setText(BA.ObjectToCharSequence(_kala0.FldN_Kala));
_mycode._fit_label_txtline(ba,_lbl_title,(int) (1));
// A discounted price above zero selects the discount layout. A non-numeric or missing value throws
// here and goes to the catch.
if ((double)(Double.parseDouble(_kala0.FldFeeBadAzTakhfif))>0) { 
// Format arguments 0,0,0 with grouping give a whole number with thousands separators.
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2((double)(Double.parseDouble(_kala0.FldFeeBadAzTakhfif)),(int) (0),(int) (0),(int) (0),__c.True)));
// original fee, struck through and greyed
_rs.Initialize(BA.ObjectToCharSequence(__c.NumberFormat((double)(Double.parseDouble(_kala0.FldFee)),(int) (1),(int) (3))));
_rs.Strikethrough((int) (0),_rs.getLength());
_rs.Color(__c.Colors.RGB((int) (135),(int) (135),(int) (135)),(int) (0),_rs.getLength());
_lbl_fee.setText(BA.ObjectToCharSequence(_rs.getObject()));
// discount percentage relative to the original fee
long _darsad = (long) (100-((Double.parseDouble(_kala0.FldFeeBadAzTakhfif)*100)/(double)Double.parseDouble(_kala0.FldFee)));
_lbl_darsad.setText(BA.ObjectToCharSequence("%"+__c.NumberFormat2((double)(_darsad),(int) (0),(int) (1),(int) (0),__c.True)));
// In call-for-price mode only _lbl_fee remains visible, now holding the fixed text, while the
// price, percent and currency labels are hidden.
if (_kala.FldFeeCall.equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(__c.True);
_lblvahedpool.setVisible(__c.False);
_lbl_fee.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(__c.False);
_lbl_darsad.setVisible(__c.False);
 }else {
_lbl_fee.setVisible(__c.True);
_lblvahedpool.setVisible(__c.True);
_lbl_price.setVisible(__c.True);
_lbl_darsad.setVisible(__c.True);
 };
 }else {
// No discount: the plain fee goes in _lbl_price, and _lbl_fee and _lbl_darsad are always hidden.
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kala0.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
// Here the fixed text goes in _lbl_price, the one label left visible.
if (_kala.FldFeeCall.equals(BA.NumberToString(1))) { 
_lbl_fee.setVisible(__c.False);
_lblvahedpool.setVisible(__c.False);
_lbl_price.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lbl_price.setVisible(__c.True);
_lbl_darsad.setVisible(__c.False);
 }else {
_lbl_fee.setVisible(__c.False);
_lblvahedpool.setVisible(__c.True);
_lbl_price.setVisible(__c.True);
_lbl_darsad.setVisible(__c.False);
 };
 };
__c.LogImpl("135127343",_kala0.FldLink,__c.Colors.Red);
// FldLink may list several comma-separated links, and only the first is downloaded into the image
// view.
final String[] _destarray = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala0.FldLink);
if (_destarray.length>0) { 
_mycode._downloadimage(ba,_destarray[(int) (0)],_img_kala);
_img_kala.setEnabled(__c.True);
 };
 } 
       catch (Exception e) {
			// Logs the name in _kala rather than _kala0, then disables the image view and logs the
			// stored exception text.
			ba.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("135127361",_kala.FldN_Kala,(int) (0));
_img_kala.setEnabled(__c.False);
__c.LogImpl("135127363",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
/**
 * Only GETPANEL is handled here. Any other name returns the SubNotFound marker.
 */
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(method, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
