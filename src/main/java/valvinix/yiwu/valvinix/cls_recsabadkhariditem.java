/*
 * Shows one row of a shopping cart as a reusable view and lets the user edit or remove it. A
 * caller runs _initialize, which sets up the BA context and fields, fills the full-screen panel _p
 * from the layout "L_RecSabadKharidItem" and leaves _pnl_bk ready to be taken out. The caller then
 * runs _show_data with a row and places the panel from _getpanel, using _getheight and _getwidth
 * for spacing. The _kala field holds the shown row and is shared by the handlers. Those handlers
 * write TblSabad through _mcode and start or refresh other activities.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recsabadkhariditem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it: the first instance fills it by scanning the class's
     * methods, and later instances reuse the same map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA context only while ba is still null, then runs class_globals (by reflection
     * in shell mode, as an event otherwise). That step replaces the view fields with new wrappers,
     * so it has to finish before any method uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_recsabadkhariditem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_recsabadkhariditem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * The cart row currently shown. _show_data sets it, and the click and text-change handlers use its
 * FldC_Kala to find the matching TblSabad row.
 */
public valvinix.yiwu.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblremove = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtdescriptionkala = null;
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

public String _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.LabelWrapper();
_lblremove = new anywheresoftware.b4a.objects.LabelWrapper();
_txtdescriptionkala = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public int  _getheight() throws Exception{
// Reported height is the panel's height plus a 10 dip gap. For example, a 100 px panel at density
// 2 gives 100 + 20 = 120.
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the item panel from the layout so it can be placed in a list
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Same as _getheight but only adds 5 dip, so the horizontal gap is smaller than the vertical one.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// Sizes _p to 100% of the screen width and height before loading the layout, so the layout's views
// are sized against the full screen.
_p.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecSabadKharidItem",ba);
return "";
}
public void  _lblremove_click() throws Exception{
// Runs the confirmation flow as a resumable sub starting in state 0. This handler returns as soon
// as the dialog is shown.
ResumableSub_lblRemove_Click rsub = new ResumableSub_lblRemove_Click(this);
rsub.resume(ba, null);
}
// Asks for confirmation, then removes the item from the cart table and reloads the cart list
public static class ResumableSub_lblRemove_Click extends BA.ResumableSub {
public ResumableSub_lblRemove_Click(valvinix.yiwu.valvinix.cls_recsabadkhariditem parent) {
this.parent = parent;
}
valvinix.yiwu.valvinix.cls_recsabadkhariditem parent;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine for the flow. State 0 shows the dialog and waits, 5 reads the pressed button,
    // 1 tests for the positive button, 3 deletes and refreshes, and 4 ends by setting -1.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_sf = _xui.Msgbox2Async(ba,BA.ObjectToCharSequence("آیا مایل به حذف این محصول از سبد خرید هستید؟"),BA.ObjectToCharSequence(""),"بله","","خیر",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
// Registers this sub for the msgbox_result event of _sf and returns. When the user answers, the
// runtime calls resume again with the button code in result[0], which lands in state 5.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Only the positive button reaches state 3. Any other response goes straight to state 4 and leaves
// the cart unchanged.
if (_result==_xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("161407237","Deleted!!!",0);
// Doubles any single quote in the code so the value stays one SQL string literal. Every TblSabad
// row with that FldC_Kala is deleted.
parent._mcode._saveupdate(ba,"delete From TblSabad where FldC_Kala='"+String.valueOf(parent._kala.FldC_Kala).replace("'", "''")+"'");
// Queues LoadListSabad on the cart activity instead of calling it directly, so the list reloads
// after this event has finished.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,parent._act_sabadkharid.getObject(),"LoadListSabad");
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;
}
}
}
}
public void  _msgbox_result(int _result) throws Exception{
}
public String  _pnl_bk_click() throws Exception{
// Hands the shown row to the product activity through its _item field, which must be set before
// the activity starts.
_act_showkala._item = _kala;
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_showkala.getObject()));
return "";
}
public String  _show_data(valvinix.yiwu.valvinix.mcode._adapterlistkala _kala1) throws Exception{
long _price = 0L;
String[] _alllinks = null;
try { 
// Re-enables the note box and shows the remove label each time a row is bound, because this view
// may be reused for a different row.
_txtdescriptionkala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_lblremove.setVisible(anywheresoftware.b4a.keywords.Common.True);
_kala = _kala1;
_lbl_title.setText(BA.ObjectToCharSequence(_kala1.FldN_Kala));
// Total price uses the discounted fee when one is set, otherwise the normal fee
_price = (long) ((((double)Double.parseDouble(_kala1.FldFeeBadAzTakhfif)>0) ? ((Double.parseDouble(_kala1.FldFeeBadAzTakhfif)*(_kala1.FldTedadkol*_kala1.FldTedadKarton+_kala1.FldTedadJoz))) : ((Double.parseDouble(_kala1.FldFee)*(_kala1.FldTedadkol*_kala1.FldTedadKarton+_kala1.FldTedadJoz)))));
// Formats with no decimals and with grouping, so 32400 shows as 32,400.
_lbl_price.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_price,(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
_lbltedadjoz.setText(BA.ObjectToCharSequence(_kala1.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_kala1.FldTedadkol));
_txtdescriptionkala.setText(BA.ObjectToCharSequence(_kala.TozihatKala));
// The text "null" in the data is treated as no note and shown as an empty box.
if (_kala.TozihatKala.equals("null")) { 
_txtdescriptionkala.setText(BA.ObjectToCharSequence(""));};
// A link shorter than 5 characters after trimming counts as no image, and the asset placeholder is
// shown instead.
if (_kala1.FldLink.trim().length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
// FldLink may hold several comma-separated links. Only the first is downloaded into the image
// view.
_alllinks = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kala1.FldLink);
if (_alllinks.length>0) { 
_mycode._downloadimage(ba,_alllinks[(int) (0)],_img_kala);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 } 
       catch (Exception e) {
			// Any exception, such as a non-numeric fee failing to parse, stops binding where it
			// occurred. The views set so far keep their values, the image is disabled, and the row
			// name and exception are logged.
			ba.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("161079582",_kala.FldN_Kala,0);
_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("161079584",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
public String  _txtdescriptionkala_textchanged(String _old,String _new) throws Exception{
// Runs on each text change. The in-memory note is stored after _convertnumberspersian2english,
// while the UPDATE below writes _new as typed, with single quotes doubled in both the note and the
// code.
_kala.TozihatKala = _mcode._convertnumberspersian2english(ba,_new);
_mcode._saveupdate(ba,"Update TblSabad Set FldTozihat = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_new).replace("'", "''")+"' Where FldC_Kala = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_kala.FldC_Kala)).replace("'", "''")+"'");
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only the name "GETPANEL" is dispatched here. Any other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
