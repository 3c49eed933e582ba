import java.util.Locale;

/**
 * Texts for the user in the language of the JVM's default locale: Italian and Russian have
 * tables of their own, any other language gets English. Message shows a text on the host's
 * prompt line.
 */
class Messenger {
    private static StringTable table;
    private static String language;

    public static String GetString(int key) {
	String lang = Locale.getDefault().getLanguage();
	if (!lang.equals(language)) {
	    table = new StringTable();
	    if (lang.equals("it"))
		Ending0410.init(table);
	    else if (lang.equals("ru"))
		Ending0419.init(table);
	    else
		Ending0409.init(table);
	    language = lang;
	}
	return table.getString(key);
    }

    public static void Message(int key) {
	bCAD.prompt(GetString(key));
    }
}
