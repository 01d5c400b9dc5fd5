/*
 * Builds one row view for a list of orders and fills it from one record. `_initialize` must run
 * first: it sets up the framework state, creates the wrappers and loads the "L_RecTakhifat" layout
 * into the hidden full-screen panel `_p`. After that, `_show_data` writes the record's fields into
 * the labels and keeps the record in `_sefaresh`. `_getpanel` detaches `_pnl_bk` so the caller can
 * place it in its own list. `_getheight` and `_getwidth` give the spacing a caller needs between
 * rows. A tap on `_pnl_bk` opens `act_rizfactorshow` with the kept record's number.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class cls_rectakhfifat extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the framework state only once per instance. The table of callable subs is static, so
     * the first instance to get here loads it by reflection and every later instance reuses it.
     * Globals are then reset, by reflection in shell mode or as a raised "class_globals" event
     * otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_rectakhfifat");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_rectakhfifat.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Record last given to `_show_data`, read again on a click. Until `_show_data` runs, it is the
 * blank record made in `_class_globals`, so a click would pass that record's unset number.
 */
public valvinix.yiwu.valvinix.mcode._adapterlistsefaresh _sefaresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_c_factor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_totalfaktor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_thakhfif = null;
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
 * Runs on every `_initialize` call, so initializing again replaces all views and the kept record
 * with fresh, unloaded wrappers.
 */
public String  _class_globals() throws Exception{
		 _p = new anywheresoftware.b4a.objects.PanelWrapper();
		 _sefaresh = new valvinix.yiwu.valvinix.mcode._adapterlistsefaresh();
		 _pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
		 _lbl_c_factor = new anywheresoftware.b4a.objects.LabelWrapper();
		 _lbl_tedad = new anywheresoftware.b4a.objects.LabelWrapper();
		 _lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
		 _lbl_totalfaktor = new anywheresoftware.b4a.objects.LabelWrapper();
		 _lbl_thakhfif = new anywheresoftware.b4a.objects.LabelWrapper();
		return "";
	}
public int  _getheight() throws Exception{
		// Adds a 10 dip gap below the row; a 90 dip panel reports 100 dip, converted to pixels for
		// the current screen.
		return (int) (_pnl_bk.getHeight()+Common.DipToCurrent(10));
	}
/**
 * Hands out the same `_pnl_bk` object on every call, so the caller becomes its parent and a second
 * call pulls it away from the first parent.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
		_pnl_bk.RemoveView();
		//delete old panel if already added
		return _pnl_bk;
	}
public int  _getwidth() throws Exception{
		return (int) (_pnl_bk.getWidth()+Common.DipToCurrent(5));
	}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
		 _p.Initialize(ba,"");
		 // `_p` spans the whole screen only as a host for the layout; the size a caller sees comes
		 // from `_pnl_bk`, not from `_p`.
		 _p.SetLayout((int) (0),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
		 _p.LoadLayout("L_RecTakhifat",ba);
		return "";
	}
public String  _pnl_bk_click() throws Exception{
		 // The number must be stored in `act_rizfactorshow` before it starts, because that
		 // activity is given nothing else about which order to show.
		 _act_rizfactorshow._shomarefaktor = _sefaresh.FldShomareFaktor;
		 Common.StartActivity(ba,_act_rizfactorshow.getObject());
		return "";
	}
public String  _show_data(valvinix.yiwu.valvinix.mcode._adapterlistsefaresh _item) throws Exception{
try {
		// Kept before any label is filled, so a click still opens the new record even if a later
		// formatting step throws.
		_sefaresh = _item;
		 _lbl_c_factor.setText(BA.ObjectToCharSequence(_item.FldShomareFaktor));
		 _lbl_date.setText(BA.ObjectToCharSequence(_item.FldDate));
		 _lbl_tedad.setText(BA.ObjectToCharSequence(_item.FldTedadKalaDarFaktor));
		 _lbl_totalfaktor.setText(BA.ObjectToCharSequence(_item.FldFeeFaktor));
		 // Parses `takhfif` as a number and prints it with no decimals and with grouping, then
		 // adds a space and the unit from `_mcode._vahedpool`; "12500" becomes "12,500" followed
		 // by the unit. A null or non-numeric value throws here, leaving this label with its old
		 // text.
		 _lbl_thakhfif.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_item.takhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" "+_mcode._vahedpool));

		} 
       catch (Exception e17) {
			ba.setLastException(e17);
			 // The failure is logged and the method still returns "", so callers are never told
			 // that a row was only partly filled.
			 Common.LogImpl("163373321",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
			};
		return "";
	}
/**
 * Lets the framework call subs by name. Only "GETPANEL" is answered here; any other name returns
 * `SubNotFound`.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
