/**
 * Puts the Italian texts into the StringTable under the same keys the English table uses, so a
 * lookup by number yields the matching Italian phrase, including the pick prompts at keys 3 and 4.
 */
class Ending0410 extends Messages
{

public static void init( StringTable strTab)
{
   strTab.putString( 0 , "Applet per creare superfici piegate");
   strTab.putString( 3 , "Seleziona arco");
   strTab.putString( 4 , "Seleziona contorno");
   strTab.putString( 8 , "Errore nella superficie curvilinea");
   strTab.putString( 6 , "Errore aritmetico curvatura");
   strTab.putString( 7 , "L'arco non interseca");
   // Key 11 holds the advice text, kept apart from the error texts at keys 6 to 8.
   strTab.putString(11 , "Provare ad aumentare la tolleranza od aumentare/diminuire la lunghezza del passo ");

   strTab.putString(20 , "Tolleranza intersezione ");
   strTab.putString(21 , ">-< Posizione contorni");

  strTab.putString(31 , "Lunghezza passo");
  strTab.putString(24 , "Quantit\u0430 di contorni");
  strTab.putString(26 , "Superficie");
  strTab.putString(29 , "Contorni");
  strTab.putString(25 , "Tipo oggetto");
  strTab.putString(32 , "Costruzione rete");
  strTab.putString(35 , "OK");
  strTab.putString(36 , "Cancella");
  strTab.putString(33 , "Impostazioni dimensione");
  strTab.putString(34 , "Impostazioni disegno");


// Keys 60 and 61 keep the leading space that the English texts have.
strTab.putString(60 , " Fattore molteplicit\u0430 (oggetti)");
strTab.putString(61 , " Fattore molteplicit\u0430 (scivoli)");
}
}
