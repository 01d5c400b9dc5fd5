/*
 * Builds one row view for a list of discounted products and fills it from one product record.
 * `_initialize` must run first: it loads the "L_RecTakhfifRow" layout into the full-screen panel
 * `_p` and colours the unit and top-right labels from `_mcode._s`. `_show_data` then keeps the
 * record in `_kala` and fills title, price, old fee and discount percent. It also sets the image,
 * either an asset placeholder or a download of the first link. Finally it settles which labels are
 * visible. `_getpanel`, `_getheight` and `_getwidth` let a caller place `_pnl_bk` in a list, and a
 * tap opens `act_showkala` with the kept record.
 */
package valvinix.yiwu.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class cls_rectakhfifrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The sub table is static and loaded by reflection only by the first instance. Each instance
     * builds its own framework state once and then resets its globals through `_class_globals`.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.yiwu.valvinix.cls_rectakhfifrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.yiwu.valvinix.cls_rectakhfifrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _p = null;
/**
 * Last record shown, read back on a click. Before `_show_data` runs, it is the blank record from
 * `_class_globals`.
 */
public valvinix.yiwu.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_darsad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltopright = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvahedpool = null;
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
public String  _class_globals() throws Exception{
		 _p = new anywheresoftware.b4a.objects.PanelWrapper();
		 _kala = new valvinix.yiwu.valvinix.mcode._adapterlistkala();
		 _pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
		 _lbl_darsad = new anywheresoftware.b4a.objects.LabelWrapper();
		 _lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
		 _lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
		 _lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
		 _img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
		 _lbltopright = new anywheresoftware.b4a.objects.LabelWrapper();
		 _lblvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
		return "";
	}
public int  _getheight() throws Exception{
		return (int) (_pnl_bk.getHeight()+Common.DipToCurrent(10));
	}
/**
 * The same `_pnl_bk` is returned each time, already removed from any parent, so only one container
 * can hold it at a time.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
		_pnl_bk.RemoveView();
		return _pnl_bk;
	}
public int  _getwidth() throws Exception{
		return (int) (_pnl_bk.getWidth()+Common.DipToCurrent(5));
	}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
		 _p.Initialize(ba,"");
		 _p.SetLayout((int) (0),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
		 _p.LoadLayout("L_RecTakhfifRow",ba);
		 // The colours are read once, at initialize. A later change to `_mcode._s` has no effect
		 // on rows that already exist.
		 _lblvahedpool.setColor(_mcode._s.TopPanelBackColor);
		 _lbltopright.setColor(_mcode._s.TopPanelBackColor);
		return "";
	}
public String  _pnl_bk_click() throws Exception{
		 // The record is stored in `act_showkala` before it starts, since that is how the activity
		 // learns which product to show.
		 _act_showkala._item = _kala;
		 Common.StartActivity(ba,_act_showkala.getObject());
		return "";
	}
public String  _show_data(valvinix.yiwu.valvinix.mcode._adapterlistkala _item) throws Exception{
try {
		 _lblvahedpool.setText(BA.ObjectToCharSequence(_mcode._vahedpool));
		// Kept before any parsing, so the catch block can log this product's name and a click
		// opens it even when filling fails partway.
		_kala = _item;
		 _lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
		// A discount price above zero counts as a discount. A price of 0 or below uses the plain
		// price, and a non-numeric or null value throws and skips the rest.
		if ((Double.parseDouble(_item.FldFeeBadAzTakhfif))>(double) (0)) {
			 _lbl_price.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
			 _lbl_fee.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
			// discount percentage, truncated to a whole number
			long _darsad = 0;
			// The percent off is 100 minus the discounted share of the full fee. With fee 200000
			// and discounted 150000: 150000*100/200000 = 75, giving 25. With fee 300 and
			// discounted 200: 66.67, giving 33.33, stored as 33.
			_darsad = (long) (100 - (Double.parseDouble(_item.FldFeeBadAzTakhfif)*100/Double.parseDouble(_item.FldFee)));
			 // The long is shown with grouping and a leading "%", so 25 becomes "%25".
			 _lbl_darsad.setText(BA.ObjectToCharSequence("%"+Common.NumberFormat2(_darsad,(int) (0),(int) (1),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
		}
		else {
			 _lbl_price.setText(BA.ObjectToCharSequence(Common.NumberFormat2(Double.parseDouble(_item.FldFee),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)));
			 _lbl_fee.setVisible(Common.False);
			 _lbl_darsad.setVisible(Common.False);
		}
		// A link of fewer than 5 characters after trimming counts as absent, so the asset
		// placeholder is shown instead. A null link throws and is caught below.
		if (_item.FldLink.trim().length()<5) {
			 _img_kala.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(),"nothing2.png").getObject());
		}
		else {
			String[] _links = null;
			// Splits on commas, and only the first piece is used, untrimmed; "a.jpg,b.jpg"
			// downloads "a.jpg".
			_links = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_item.FldLink);
			// Splitting a value made only of commas, such as ",,,,,", yields no pieces. Then
			// nothing is downloaded and the image keeps whatever it showed before.
			if (_links.length>(double) (0)) {
				// Hands the first link and the image view to `_mycode._downloadimage`. The view is
				// marked enabled only on this path, while the placeholder path leaves its enabled
				// state as it was.
				_mycode._downloadimage(ba,_links[(int) (0)],_img_kala);
				_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.True);
			}
		};
		// This block runs last and sets visibility of the fee, price, percentage and unit labels
		// in both branches, so it decides what the row finally shows; the old fee and percentage
		// show only with a discount price. Only the exact string "1" selects the fixed message. A
		// null value throws and is caught below.
		if ((_item.FldFeeCall).equals(BA.NumberToString(1))) {
			_lbl_fee.setVisible(anywheresoftware.b4a.keywords.Common.True);
			_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.False);
			// Puts a fixed text in the fee label in place of any prices, and hides the unit label
			// that would follow a number.
			_lbl_fee.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"));
			_lbl_darsad.setVisible(anywheresoftware.b4a.keywords.Common.False);
			_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.False);
		}
		else {
			// The discount test is repeated here so the final visibility agrees with the earlier
			// branch: the old fee and percent show only when the discounted price is above zero.
			_lbl_fee.setVisible(Double.parseDouble(_item.FldFeeBadAzTakhfif)>0);
			_lblvahedpool.setVisible(anywheresoftware.b4a.keywords.Common.True);
			_lbl_darsad.setVisible(Double.parseDouble(_item.FldFeeBadAzTakhfif)>0);
			_lbl_price.setVisible(anywheresoftware.b4a.keywords.Common.True);
		};
		} 
       catch (Exception e24) {
			// Labels written before the failure keep their new values. The rest keep what this
			// instance showed before.
			ba.setLastException(e24);
			// Logs the name of the product that failed, then marks the image view disabled to flag
			// the failure.
			anywheresoftware.b4a.keywords.Common.LogImpl("163832102",_kala.FldN_Kala,(int) (0));
			_img_kala.setEnabled(anywheresoftware.b4a.keywords.Common.False);
			anywheresoftware.b4a.keywords.Common.LogImpl("163832104",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),(int) (0));
			};
		return "";
	}
/**
 * Answers only "GETPANEL" when subs are called by name; any other name returns `SubNotFound`.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
