import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Values kept by index under names in a file of Name=value lines in the working directory, each
 * name given with its "=". The typed fields are the values the dialog hands on after OK.
 */
class Settings {
    String file;
    String[] names;
    double[] values;
    int slddim, dtype, steplen, omf, smf;
    double tolerance, ittolerance;

    public Settings(String _file, String[] _names, double[] _values) {
	file = _file;
	names = _names;
	values = _values;
    }

    /** Reads the file; a value whose file or line is missing stays as it was. */
    public void LoadSettings() {
	try {
	    for (String line : Files.readAllLines(Paths.get(file))) {
		for (int i = 0; i < names.length; i++) {
		    if (line.startsWith(names[i]))
			values[i] = Double.parseDouble(line.substring(names[i].length()).trim());
		}
	    }
	} catch (IOException | NumberFormatException e) {
	}
    }

    public void SaveSettings() {
	List<String> lines = new ArrayList<>();
	for (int i = 0; i < names.length; i++)
	    lines.add(names[i] + values[i]);
	try {
	    Files.write(Paths.get(file), lines);
	} catch (IOException e) {
	    throw new UncheckedIOException(e);
	}
    }

    public void ReInit(double value, int index) {
	values[index] = value;
    }

    public int GetIntState(int index) {
	return (int) values[index];
    }
}
