/*
 * Lets the user type a comment and pick a rating for the article open in act_showkala, then hands
 * the comment to the service_conection service. _initialize loads the "L_showKala5" layout, styles
 * the text field and sets defaults: rate "3" and empty text. The text-changed and rating-changed
 * handlers keep _comment current as the user edits, so _btnsend_click reads only _comment and
 * never the views. Sending needs at least 3 characters and _mcode._register equal to "Register";
 * the comment is then posted as a map to the service's AddComments sub.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import ir.aghajari.radius.Radius;

public class cls_showkala5 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    static private java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_showkala5");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_showkala5.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Working copy of the comment. The event handlers write its CommentText and Rate, and the send
 * handler reads them.
 */
public valvinix.yiwu.valvinix.mcode._adapterlistcomments _comment = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcomments = null;
public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnsend = null;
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
 * Has three outcomes. Text that is too short, such as "ok" with length 2, shows a toast. A
 * registered user sends the comment. Anyone else gets a different toast. The equals check is
 * case-sensitive, so "register" counts as not registered.
 */
public String  _btnsend_click() throws Exception{
if (_comment.CommentText.length()<3) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("لطفا یک متن مناسب جهت ارسال وارد کنید"),__c.True);
 }else if(_mcode._register.equals("Register")) { 
// The name is taken from _mcode at send time, not when the panel was built.
_comment.CommenterName = _mcode._name;
// The progress dialog is shown as not cancelable by the user.
__c.ProgressDialogShow2(ba,BA.ObjectToCharSequence("چند لحظه صبر کنید..."),__c.False);
// Rate is sent as a string, for example "3" by default or "4.5" after a rating change, and Show is
// always true.
Map _m = new Map();
_m.Initialize();
_m.Put((Object)("commenterName"),(Object)(_comment.CommenterName));
// The article code comes from act_showkala's current _item, so that activity must have set it
// before a send.
_m.Put((Object)("articleCode"),(Object)(_act_showkala._item.FldC_Kala));
_m.Put((Object)("commentText"),(Object)(_comment.CommentText));
_m.Put((Object)("rate"),(Object)(_comment.Rate));
_m.Put((Object)("Show"),(Object)(__c.True));
// the connection service sends the comment to the server
__c.CallSubDelayed2(ba,(Object)(service_conection.getObject()),"AddComments",(Object)(_m));
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("جهت ارسال نظر باید ثبت نام کنید!"),__c.True);
 };
return "";
}
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_comment = new valvinix.yiwu.valvinix.mcode._adapterlistcomments();
_txtcomments = new anywheresoftware.b4a.objects.EditTextWrapper();
_ratingbar1 = new flm.b4a.ratingbar.RatingBar();
_btnsend = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Panel height plus a 10 dip gap below it: a 300 px panel at density 2 gives 300 + 20 = 320.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches _pnl_bk from its layout parent so the caller can add it to its own container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * Must run before the panel is used, because the layout load here is what binds _pnl_bk and the
 * input views.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
_p.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Loading binds _pnl_bk, _txtcomments, _ratingbar1 and _btnsend. It also connects the
// _txtcomments_textchanged, _ratingbar1_changed and _btnsend_click handlers through their event
// names.
_p.LoadLayout("L_showKala5",ba);
// rounded white box with a light gray border for the comment field
Radius _r = new Radius();
_r.Initialize((android.view.View)(_txtcomments.getObject()),ba);
_r.setRadius(10);
_r.setBackgroundColor(__c.Colors.White);
_r.setBackgroundPressedColor(__c.Colors.White);
_r.setTextColor(__c.Colors.Black);
_r.setTextEnabledColor(__c.Colors.Black);
_r.setTextPressedColor(__c.Colors.Black);
_r.setStrokeColor(__c.Colors.LightGray);
_r.setStrokeWidth((int) (2));
// Start applies all the settings made on _r above, so those calls must come first.
_r.Start();
// These defaults apply if the user sends without touching anything: rate "3", and empty text, so
// an immediate send fails the length check.
_comment.Rate = BA.NumberToString(3);
_comment.CommentText = "";
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
/**
 * Stores the new rating as text; for example, 3.5 becomes "3.5".
 */
public String  _ratingbar1_changed(float rating) throws Exception{
_comment.Rate = BA.NumberToString(rating);
return "";
}
/**
 * Overwrites CommentText with the whole new text on every change, so the send check always sees
 * the current field content.
 */
public String  _txtcomments_textchanged(String oldText,String newText) throws Exception{
_comment.CommentText = newText;
return "";
}
/**
 * Only GETPANEL is callable by name; other names return SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
