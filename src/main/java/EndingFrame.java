/*
 * A settings dialog on two tab pages, whose integer up-down controls hold seven values that are
 * loaded from and saved to "Ending.ini" through a Settings object. The constructor lays out the
 * controls, loads the stored values into them and replaces the captions with Messenger strings. OK
 * writes the controls back to the file, copies the values into the Settings fields and sets
 * result; Cancel only closes. The two tolerances are kept as up-down counts of hundredths and
 * shown in plain edits, which the text-change and value-change handlers keep in step. The window
 * handle is registered with bCAD on first activation and unregistered on closing.
 */
import com.ms.wfc.core.CancelEvent;
import com.ms.wfc.core.Container;
import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Button;
import com.ms.wfc.ui.CheckBox;
import com.ms.wfc.ui.Control;
import com.ms.wfc.ui.Edit;
import com.ms.wfc.ui.Form;
import com.ms.wfc.ui.Label;
import com.ms.wfc.ui.TabControl;
import com.ms.wfc.ui.TabPage;
import com.ms.wfc.ui.UpDown;

public class EndingFrame extends Form
{

	 /**
	  * Created in the constructor after initForm; every load, save and OK copy goes through it,
	  * and a caller can read the copied fields once result is true.
	  */
	 Settings sets;
	 double tolerance;
	 /**
	  * Scale from up-down counts to tolerance values: a count of 10 gives about 0.1, and the
	  * minimum count of 1 gives 0.01.
	  */
	 double tscale = 0.01;
     double ittolerance;
	 boolean result = false;
	 /**
	  * Default values, matched by index to names; ReInit and GetIntState use the same indexes 0 to
	  * 6.
	  */
	 double[] values = {10.,10.,1.,100.,50.,0.,0.};
     /**
      * Keys for Settings, one per index of values, so both arrays must keep the same order and
      * length.
      */
     String[] names = {"Conamount=","Tolerance=","DrawType=",
	                   "ITTolerance=","SLength=","OMFactor=","SMFactor="};

	 /**
	  * Guards onActivate so the handle is registered with bCAD only once, however often the form
	  * is activated.
	  */
	 boolean registered;

     /**
      * Converts the intersection up-down count to a value (25 becomes 0.25) and writes it into
      * ITToleranceEdit as a single line, which in turn raises OnTextChange for that edit.
      */
     private void OnChangeITTolerance (Object sender, Event event) {
       String[] tmp={""};
       ittolerance= ITTolUpDown.getValue()*tscale;
       tmp[0] = String.valueOf( ittolerance);
       tmp[0].substring(0,2);
       ITToleranceEdit.setLines(tmp);
     }

     /**
      * Shared text-changed handler for both tolerance edits; sender picks the edit and its paired
      * up-down, whose value is then brought into line with the typed number.
      */
     private void OnTextChange(Object sender, Event event){
	  double toler;
	  if (sender.equals(ToleranceEdit))
	  {
	   try{
		toler=(new Double(ToleranceEdit.getLines()[0])).doubleValue();
	       }
		catch (Exception e)
		{
			// unparsable text: fall back to the up-down value
			tolerance= TolUpDown.getValue() * tscale;
			// With the fallback, toler equals the up-down value times tscale, so the test below
			// leaves the up-down unchanged.
			toler= tolerance;
		}

	   // Only a differing value moves the up-down, rounded to the nearest count; once
	   // text written by a value-change handler parses back to the same value, the edit/up-down
	   // round trip stops here.
	   if (toler!= (TolUpDown.getValue()*tscale))
		TolUpDown.setValue((int)Math.round(toler/tscale));
	  }
	  if (sender.equals(ITToleranceEdit))
	  {
	   try{
	        toler=(new Double(ITToleranceEdit.getLines()[0])).doubleValue();
	       }
	  	catch (Exception e)
	  	{
			ittolerance= ITTolUpDown.getValue() * tscale;
			toler= ittolerance;
		}

	   if (toler!= (ITTolUpDown.getValue()*tscale))
		  ITTolUpDown.setValue((int)Math.round(toler/tscale));
	  }
	}

   /**
    * Mirrors onActivate by removing the handle from bCAD as the form closes.
    */
   protected void onClosing(CancelEvent c)
   {
     bCAD.unregisterRootWindow(this.getHandle());
   }

   public EndingFrame()
   {
		super();
		initForm();
  	        // Must come after initForm and before ResetControls, which reads and writes through
  	        // sets.
  	        sets = new Settings("Ending.ini",names,values);
		// Sets the range of the bend tolerance counts to 1..10000, that is 0.01 to 100 after
		// scaling.
		TolUpDown.setMinimum(1);
		TolUpDown.setMaximum(10000);
		// true loads the stored settings into the controls rather than saving them.
		ResetControls(true);
		UpdateNames();
	}
    /**
     * Designer-style layout: positions, sizes, defaults and handlers, then the control tree (form,
     * tab control, two pages) built with setNewControls at the end.
     */
    private void initForm()
	{
		ToleranceEdit.setLocation(new com.ms.wfc.ui.Point(12, 28));
		ToleranceEdit.setSize(new com.ms.wfc.ui.Point(52, 20));
		ToleranceEdit.setTabIndex(0);
		ToleranceEdit.setText("0.1");
		// The tolerance edits have no buddy up-down; this handler and OnChangeTolerance sync them
		// instead.
		ToleranceEdit.addOnTextChanged(new EventHandler (this, "OnTextChange"));
		TolUpDown.setLocation(new com.ms.wfc.ui.Point(64, 28));
		TolUpDown.setSize(new com.ms.wfc.ui.Point(13, 20));
		TolUpDown.setTabIndex(5);
		TolUpDown.setTabStop(false);
		TolUpDown.setMaximum(10000);
		TolUpDown.setValue(1);
		TolUpDown.addOnValueChanged(new EventHandler (this, "OnChangeTolerance"));
		LBendTol.setLocation(new com.ms.wfc.ui.Point(12, 8));
		LBendTol.setSize(new com.ms.wfc.ui.Point(168, 16));
		LBendTol.setTabIndex(4);
		LBendTol.setTabStop(false);
		LBendTol.setText("Bend Tolerance");
		SLenEdit.setLocation(new com.ms.wfc.ui.Point(8, 24));
		SLenEdit.setSize(new com.ms.wfc.ui.Point(52, 20));
		SLenEdit.setTabIndex(0);
		SLenEdit.setText("1");
		IDOK.setLocation(new com.ms.wfc.ui.Point(12, 240));
		IDOK.setSize(new com.ms.wfc.ui.Point(96, 28));
		IDOK.setTabIndex(0);
		IDOK.setText("OK");
		IDOK.addOnClick(new EventHandler (this, "OnOk"));
		IDCANCEL.setLocation(new com.ms.wfc.ui.Point(164, 240));
		IDCANCEL.setSize(new com.ms.wfc.ui.Point(100, 28));
		IDCANCEL.setTabIndex(1);
		IDCANCEL.setText("Cancel");
		IDCANCEL.addOnClick(new EventHandler (this, "OnCancel"));
		this.setText("Net Settings ");
		this.setAcceptButton(IDOK);
		this.setAutoScaleBaseSize(new com.ms.wfc.ui.Point(5, 13));
		this.setBorderStyle(3);
		this.setCancelButton(IDCANCEL);
		this.setClientSize(new com.ms.wfc.ui.Point(355, 275));
		this.setMaximizeBox(false);
		this.setMinimizeBox(false);
		this.setStartPosition(1);
		this.setTopMost(true);
		Conamount.setLocation(new com.ms.wfc.ui.Point(12, 124));
		Conamount.setSize(new com.ms.wfc.ui.Point(52, 20));
		Conamount.setTabIndex(2);
		Conamount.setText("0");
		// Buddied pairs like this one have the up-down update its edit directly, with no handler
		// in this class.
		SDimUD.setBuddyControl(Conamount);
		SDimUD.setLocation(new com.ms.wfc.ui.Point(64, 124));
		SDimUD.setSize(new com.ms.wfc.ui.Point(13, 20));
		SDimUD.setTabIndex(3);
		SDimUD.setTabStop(false);
		LNumCon.setLocation(new com.ms.wfc.ui.Point(12, 104));
		LNumCon.setSize(new com.ms.wfc.ui.Point(168, 16));
		LNumCon.setTabIndex(10);
		LNumCon.setTabStop(false);
		LNumCon.setText("Number of contours");
		LStepLength.setLocation(new com.ms.wfc.ui.Point(8, 8));
		LStepLength.setSize(new com.ms.wfc.ui.Point(176, 16));
		LStepLength.setTabIndex(4);
		LStepLength.setTabStop(false);
		LStepLength.setText("Step length");
		label6.setLocation(new com.ms.wfc.ui.Point(84, 80));
		label6.setSize(new com.ms.wfc.ui.Point(24, 16));
		label6.setTabIndex(9);
		label6.setTabStop(false);
		label6.setText("mm");
		ITToleranceEdit.setLocation(new com.ms.wfc.ui.Point(12,76));
		ITToleranceEdit.setSize(new com.ms.wfc.ui.Point(52, 20));
		ITToleranceEdit.setTabIndex(1);
		ITToleranceEdit.setText("0.1");
		ITToleranceEdit.addOnTextChanged(new EventHandler (this, "OnTextChange"));
		LInterTol.setLocation(new com.ms.wfc.ui.Point(12, 56));
		LInterTol.setSize(new com.ms.wfc.ui.Point(168, 16));
		LInterTol.setTabIndex(7);
		LInterTol.setTabStop(false);
		LInterTol.setText("Intersection  tolerance");
		ITTolUpDown.setLocation(new com.ms.wfc.ui.Point(64, 76));
		ITTolUpDown.setSize(new com.ms.wfc.ui.Point(13, 20));
		ITTolUpDown.setTabIndex(8);
		ITTolUpDown.setTabStop(false);
		ITTolUpDown.setMaximum(10000);
		ITTolUpDown.setValue(1);
		ITTolUpDown.addOnValueChanged(new EventHandler (this, "OnChangeITTolerance"));
		label4.setLocation(new com.ms.wfc.ui.Point(84, 32));
		label4.setSize(new com.ms.wfc.ui.Point(24, 16));
		label4.setTabIndex(6);
		label4.setTabStop(false);
		label4.setText("mm");
		OnDrawSurface.setLocation(new com.ms.wfc.ui.Point(8, 164));
		OnDrawSurface.setSize(new com.ms.wfc.ui.Point(76, 24));
		OnDrawSurface.setTabIndex(3);
		OnDrawSurface.setText("Surface");
		OnDrawSurface.setAppearance(1);
		OnDrawSurface.addOnClick(new EventHandler (this, "OnSurfaceDown"));
		LDrawType.setLocation(new com.ms.wfc.ui.Point(8, 144));
		LDrawType.setSize(new com.ms.wfc.ui.Point(176, 16));
		LDrawType.setTabIndex(7);
		LDrawType.setTabStop(false);
		LDrawType.setText("Draw objects");
		OMFEdit.setLocation(new com.ms.wfc.ui.Point(8, 72));
		OMFEdit.setSize(new com.ms.wfc.ui.Point(52, 20));
		OMFEdit.setTabIndex(1);
		OMFEdit.setText("1");
		OMFactorUD.setBuddyControl(OMFEdit);
		OMFactorUD.setLocation(new com.ms.wfc.ui.Point(60, 72));
		OMFactorUD.setSize(new com.ms.wfc.ui.Point(13, 20));
		OMFactorUD.setTabIndex(9);
		OMFactorUD.setTabStop(false);
		OMFactorUD.setMaximum(10000);
		OMFactorUD.setValue(1);
		LOMFactor.setLocation(new com.ms.wfc.ui.Point(8, 52));
		LOMFactor.setSize(new com.ms.wfc.ui.Point(176, 16));
		LOMFactor.setTabIndex(8);
		LOMFactor.setTabStop(false);
		LOMFactor.setText("");
		Lmm.setLocation(new com.ms.wfc.ui.Point(80, 28));
		Lmm.setSize(new com.ms.wfc.ui.Point(24, 16));
		Lmm.setTabIndex(6);
		Lmm.setTabStop(false);
		Lmm.setText("mm");
		SLupDown.setBuddyControl(SLenEdit);
		SLupDown.setLocation(new com.ms.wfc.ui.Point(60, 24));
		SLupDown.setSize(new com.ms.wfc.ui.Point(13, 20));
		SLupDown.setTabIndex(5);
		SLupDown.setTabStop(false);
		SLupDown.setMinimum(1);
		SLupDown.setMaximum(32000);
		SLupDown.setValue(1);
		tp_draw_sets.setLocation(new com.ms.wfc.ui.Point(4, 25));
		tp_draw_sets.setSize(new com.ms.wfc.ui.Point(324, 195));
		tp_draw_sets.setTabIndex(1);
		tp_draw_sets.setText("draw sets");
		tp_dim_sets.setLocation(new com.ms.wfc.ui.Point(4, 25));
		tp_dim_sets.setSize(new com.ms.wfc.ui.Point(324, 195));
		tp_dim_sets.setTabIndex(0);
		tp_dim_sets.setText("dim sets");
		tabControl1.setLocation(new com.ms.wfc.ui.Point(8, 8));
		tabControl1.setSize(new com.ms.wfc.ui.Point(332, 224));
		tabControl1.setTabIndex(2);
		tabControl1.setText("tabControl1");
		tabControl1.setSelectedIndex(0);
		SMFEdit.setLocation(new com.ms.wfc.ui.Point(8, 116));
		SMFEdit.setSize(new com.ms.wfc.ui.Point(52, 20));
		SMFEdit.setTabIndex(2);
		SMFEdit.setText("2");
		SMFactorUD.setBuddyControl(SMFEdit);
		SMFactorUD.setLocation(new com.ms.wfc.ui.Point(60, 116));
		SMFactorUD.setSize(new com.ms.wfc.ui.Point(13, 20));
		SMFactorUD.setTabIndex(10);
		SMFactorUD.setTabStop(false);
		SMFactorUD.setMaximum(10000);
		SMFactorUD.setValue(2);
		LSMFactor.setLocation(new com.ms.wfc.ui.Point(8, 96));
		LSMFactor.setSize(new com.ms.wfc.ui.Point(176, 16));
		LSMFactor.setTabIndex(11);
		LSMFactor.setTabStop(false);
		LSMFactor.setText("");
		this.setNewControls(new Control[] {
						tabControl1,
						IDCANCEL,
						IDOK});
		tp_draw_sets.setNewControls(new Control[] {
						LSMFactor,
						SMFactorUD,
						SMFEdit,
						OnDrawSurface,
						LDrawType,
						OMFactorUD,
						OMFEdit,
						LOMFactor,
						Lmm,
						SLupDown,
						SLenEdit,
						LStepLength});
		tp_dim_sets.setNewControls(new Control[] {
						SDimUD,
						Conamount,
						LNumCon,
						label6,
						ITTolUpDown,
						ITToleranceEdit,
						LInterTol,
						label4,
						TolUpDown,
						ToleranceEdit,
						LBendTol});
		tabControl1.setNewControls(new Control[] {
						tp_dim_sets,
						tp_draw_sets});
	}

    /**
     * Same as OnChangeITTolerance for the bend tolerance: stores the scaled count in tolerance and
     * shows it in ToleranceEdit.
     */
    private void OnChangeTolerance (Object sender, Event event) {
       String[] tmp={""};
       tolerance= TolUpDown.getValue()*tscale;
       tmp[0] = String.valueOf( tolerance);
       tmp[0].substring(0,2);
       ToleranceEdit.setLines(tmp);
     }


	/**
	 * Registration waits for activation, when the form has a handle to pass to bCAD.
	 */
	protected void onActivate( Event e )
	{
      super.onActivate( e );
      if (!registered){
      bCAD.registerRootWindow(this.getHandle());
      registered = true;
      }
    }


	public static void main(String args[])
	{
		new EndingFrame().showDialog();
	}


    /**
     * Saving happens first so GetIntState below reads the values just taken from the controls; the
     * tolerances come from the scaled fields rather than from the stored counts.
     */
    private void OnOk (Object sender, Event e)
	{
		this.ResetControls(false);
		sets.slddim = sets.GetIntState(0);
		sets.tolerance = this.tolerance;
		sets.ittolerance = this.ittolerance;
		sets.dtype = sets.GetIntState(2);
                sets.steplen = sets.GetIntState(4);
                sets.omf = sets.GetIntState(5);
                sets.smf = sets.GetIntState(6);
		// Tells the caller that OK was chosen; Cancel leaves it false and saves nothing.
		result = true;
		this.close();
	}

    /**
     * Closes without touching sets or the file, so any edits are dropped.
     */
    private void OnCancel (Object sender, Event e)
	{
		this.close();

	}

    /**
     * false copies every control into sets by index and saves the file; true loads the file and
     * pushes the stored values into the controls.
     */
    void ResetControls(boolean reset_controls)
	{
		if (!reset_controls)
		{
			sets.ReInit(SDimUD.getValue(),0);
			sets.ReInit(TolUpDown.getValue(),1);
			sets.ReInit(ITTolUpDown.getValue(),3);
			sets.ReInit(SLupDown.getValue(),4);
                        sets.ReInit(OMFactorUD.getValue(),5);
                        sets.ReInit(SMFactorUD.getValue(),6);
			// The draw type is stored as 2 when the surface box is checked and 1 otherwise; on
			// load only 2 counts as checked.
			if (OnDrawSurface.getChecked()){
				sets.ReInit(2,2);
			}
			else sets.ReInit(1,2);

			sets.SaveSettings();
		}
		else
		{
			sets.LoadSettings();
			SDimUD.setValue(sets.GetIntState(0));
			tolerance=sets.GetIntState(1)*tscale;
			TolUpDown.setValue(sets.GetIntState(1));
			ittolerance=sets.GetIntState(3)*tscale;
			ITTolUpDown.setValue(sets.GetIntState(3));
			SLupDown.setValue(sets.GetIntState(4));
                        OMFactorUD.setValue(sets.GetIntState(5));
                        SMFactorUD.setValue(sets.GetIntState(6));
			if (sets.GetIntState(2) == 2)
				{
				OnDrawSurface.setChecked(true);
				}
			else {
				OnDrawSurface.setChecked(false);
				}
			// Called by hand so the checkbox caption matches the loaded state; e is not read, so
			// null is accepted.
			this.OnSurfaceDown(this,null);
		}
	}
	/**
	 * Replaces the designer captions with Messenger strings looked up by number; both labels with
	 * empty designer text get their only caption here.
	 */
	private void UpdateNames()
	{
		this.setText(Messenger.GetString(32));
		tp_dim_sets.setText(Messenger.GetString(33));
		tp_draw_sets.setText(Messenger.GetString(34));
		IDOK.setText(Messenger.GetString(35));
		IDCANCEL.setText(Messenger.GetString(36));
		LNumCon.setText(Messenger.GetString(24));
		this.LDrawType.setText(Messenger.GetString(25));
		this.LBendTol.setText(Messenger.GetString(21));
		this.LInterTol.setText(Messenger.GetString(20));
		this.LStepLength.setText(Messenger.GetString(31));
                this.LOMFactor.setText(Messenger.GetString(60));
                this.LSMFactor.setText(Messenger.GetString(61));
        }
	/**
	 * Disposed together with the form in dispose.
	 */
	Container components = new Container();
	Edit ToleranceEdit = new Edit();
	UpDown TolUpDown = new UpDown();
	Label LBendTol = new Label();
	Edit SLenEdit = new Edit();
	Button IDOK = new Button();
	Button IDCANCEL = new Button();
	Edit Conamount = new Edit();
	UpDown SDimUD = new UpDown();
	Label LNumCon = new Label();
	Label LStepLength = new Label();
	Label label6 = new Label();
	Edit ITToleranceEdit = new Edit();
	Label LInterTol = new Label();
	UpDown ITTolUpDown = new UpDown();
	Label label4 = new Label();
	CheckBox OnDrawSurface = new CheckBox();
	Label LDrawType = new Label();
	UpDown OMFactorUD = new UpDown();
	Edit OMFEdit = new Edit();
	Label LOMFactor = new Label();
	Label Lmm = new Label();
	UpDown SLupDown = new UpDown();
	TabPage tp_draw_sets = new TabPage();
	TabPage tp_dim_sets = new TabPage();
	TabControl tabControl1 = new TabControl();
        Edit SMFEdit = new Edit();
        UpDown SMFactorUD = new UpDown();
	Label LSMFactor = new Label();
    private void tabStrip1_selectedIndexChanged(Object sender, Event e) {

	}

    /**
     * Click handler for the surface checkbox, switching its caption between two Messenger strings
     * to show the checked state.
     */
    private void OnSurfaceDown(Object sender, Event e) {
	 if (OnDrawSurface.getChecked())
	    	this.OnDrawSurface.setText(Messenger.GetString(29));
	 else
		this.OnDrawSurface.setText(Messenger.GetString(26));
	}

		/**
		 * Disposes the form first, then the components container.
		 */
		public void dispose()
		{
			super.dispose();
		components.dispose();
	}
}
