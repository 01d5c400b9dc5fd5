/*
 * Shows one group as a card with a title and the first image from its link list, and opens the
 * item list activity for that group when tapped. _initialize must run first: it creates the BA
 * context, sizes the holder panel to the given width and full screen height, and loads the
 * "L_RecDasteBandi" layout. _show_data then stores the group in _group, which the click handler
 * passes on. A host reads _getwidth and _getheight to size the row and calls _getpanel to take the
 * card view.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recdastebandi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub lookup table, which the first instance fills.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only on the first call for this instance.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_recdastebandi");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        
        // Both branches run the globals routine, by reflection in shell mode or as the
        // class_globals event otherwise.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", cls_recdastebandi.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "GETPANEL"))
			return _getpanel();
		// Only GETPANEL can be called by name; any other name returns SubNotFound.
		return BA.SubDelegator.SubNotFound;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
public valvinix.yiwu.valvinix.mcode._adapterlistgroohkala _group = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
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
public String  _class_globals() throws Exception{
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_group = new valvinix.yiwu.valvinix.mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public int  _getheight() throws Exception{
// Adds a 10 dip margin to the panel height; at a 2.0 density scale a 100-pixel-high panel gives
// 100 + 20 = 120.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the card from any current parent so the caller can add it elsewhere.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getwidth() throws Exception{
// Adds a 5 dip gap to the width; at a 2.0 scale a 300-pixel-wide panel gives 300 + 10 = 310.
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _w) throws Exception{
innerInitialize(_ba);
_p.Initialize(ba,"");
// Width comes from the caller while height is the full screen height; the layout is then loaded
// against that size.
_p.SetLayout((int) (0),(int) (0),_w,__c.PerYToCurrent((float) (100),ba));
_p.LoadLayout("L_RecDasteBandi",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The activity reads the group from its own field, so the group must be set before the activity
// starts; before any _show_data call it is the empty group created in _class_globals.
_act_listkaladefault._group = _group;
__c.StartActivity(ba,(Object)(_act_listkaladefault.getObject()));
return "";
}
public String  _show_data(valvinix.yiwu.valvinix.mcode._adapterlistgroohkala _item) throws Exception{
String[] _img = null;
try {
// The group is stored first, so a later tap opens this item even if the image step fails.
_group = _item;
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
// FldLink holds a comma separated list of image links; the first one is shown
_img = __c.Regex.Split(",",_item.FldLink);
// The download runs only when the split returns at least one part; only the first link is used.
if (_img.length>0) { 
_mycode._downloadimage(ba,_img[(int) (0)],_img_kala);
// The image view is re-enabled on success, undoing a disable left by an earlier failure when the
// card is reused.
_img_kala.setEnabled(__c.True);
 };
 } 
       catch (Exception e) {
			// Any exception in the block is recorded, logged with the group title and the error
			// text, and leaves the image view disabled; the method still returns normally.
			ba.setLastException(e);
__c.LogImpl("157081870",_group.FldN_S_GroohKala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("157081872",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
}
