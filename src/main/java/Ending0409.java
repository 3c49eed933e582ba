/**
 * Registers the English texts in the given StringTable under numeric keys. Ending passes keys 4
 * and 3 to Messenger.GetString as its contour and arc prompts.
 */
class Ending0409 extends Messages 
{

public static void init( StringTable strTab)
{
   strTab.putString( 0 , "Applet for creating bending surface");
   strTab.putString( 3 , "Select arc");
   strTab.putString( 4 , "Select contour");
   strTab.putString( 8 , "Error in splining surface");
   strTab.putString( 6 , "Spline arithmetic error");
   strTab.putString( 7 , "Arc doesn't intersects");
   strTab.putString(11 , "Try to increase tolerance or increase/decrease step length ");

   // Keys 20 to 36 hold the settings labels and the OK and Cancel texts, and the puts do not
   // follow key order.
   strTab.putString(20 , "Intersection tolerance ");
   strTab.putString(21 , ">-< \u0441ontours location");

  strTab.putString(31 , "Step length");
  strTab.putString(24 , "Amount of contours");
  strTab.putString(26 , "Surface");
  strTab.putString(29 , "Contours");
  strTab.putString(25 , "Object type");
  strTab.putString(32 , "Net building");
  strTab.putString(35 , "OK");
  strTab.putString(36 , "Cancel");
  strTab.putString(33 , "Dimention settings");
  strTab.putString(34 , "Drawing settings");


// Keys 60 and 61 pair one factor for objects with one for sliders, and the leading space is part
// of each text.
strTab.putString(60 , " Multyplicity factor (objects)");
strTab.putString(61 , " Multyplicity factor (sliders)");
}
}
