/*
 * Stand-in for the CAD host, which can't be had here; no CAD system, just enough to run the
 * plug-in. Its drawing is a text file, one object a line: the id, then the x y z of each point.
 * main loads the file named in args[0], runs the Ending command, and prints what it added. A
 * pick is answered on standard input with an object id; an empty line or end of input cancels.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

public abstract class bCAD {
    /** An object of the drawing: its points as x,y,z triples and what was set on it. */
    public static class Entity {
        public String kind;
        public double[] xyz;
        /** For a surface: points a line, lines, the two multiplicity factors and its type. */
        public int[] dims = {};
        public int[] data = {};
    }

    public static final TreeMap<Integer, Entity> drawing = new TreeMap<>();
    /** The ids of the objects the command added, in order. */
    public static final List<Integer> added = new ArrayList<>();
    private static BufferedReader in;

    public abstract void bcadmain(long ctxt);

    public static void main(String[] args) throws IOException {
        drawing.clear();
        added.clear();
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            String[] f = line.trim().split("\\s+");
            if (f.length < 2)
                continue;
            Entity e = new Entity();
            e.kind = "polyline";
            e.xyz = Arrays.stream(f).skip(1).mapToDouble(Double::parseDouble).toArray();
            drawing.put(Integer.parseInt(f[0]), e);
        }
        in = new BufferedReader(new InputStreamReader(System.in));
        new Ending().bcadmain(1);
        for (int id : added) {
            Entity e = drawing.get(id);
            System.out.println("added " + id + ": " + e.kind + " " + Arrays.toString(e.dims)
                    + ", data " + Arrays.toString(e.data));
            int row = e.dims.length > 0 ? e.dims[0] : e.xyz.length / 3;
            for (int i = 0; i < e.xyz.length; i += 3)
                System.out.printf("  (%.2f %.2f %.2f)%s", e.xyz[i], e.xyz[i + 1], e.xyz[i + 2],
                        (i / 3 + 1) % row == 0 ? "\n" : "");
        }
    }

    /** Asks for an object id until one in the drawing is given; none when cancelled. */
    public static int[] pickObject(long ctxt, String prompt, boolean highlight, int filter, double[] coords) {
        try {
            while (true) {
                System.out.print(prompt + ": ");
                System.out.flush();
                String line = in.readLine();
                if (line == null || line.trim().isEmpty())
                    return new int[0];
                try {
                    int id = Integer.parseInt(line.trim());
                    if (drawing.containsKey(id))
                        return new int[] {id};
                } catch (NumberFormatException e) {
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static double[] getObjectShape(long ctxt, int id) {
        return drawing.get(id).xyz.clone();
    }

    public static void fixState(long ctxt, int state) {
        System.out.println("[host] state fixed: " + state);
    }

    public static void holdEditor(long ctxt) {
        System.out.println("[host] editor held");
    }

    public static void fetchEditor(long ctxt) {
        System.out.println("[host] editor fetched");
    }

    public static void registerRootWindow(int handle) {
        System.out.println("[host] window registered: " + handle);
    }

    public static void unregisterRootWindow(int handle) {
        System.out.println("[host] window unregistered: " + handle);
    }

    public static int addPolyline(long ctxt, double[] xyz) {
        return add("polyline", xyz, new int[0]);
    }

    public static int addSurface(long ctxt, double[] xyz, int obj_dim, int sld_dim, int obj_mult,
                                 int sld_mult, int type) {
        return add("surface", xyz, new int[] {obj_dim, sld_dim, obj_mult, sld_mult, type});
    }

    public static void setObjectData(long ctxt, int id, int[] data) {
        drawing.get(id).data = data.clone();
    }

    /** Shows a text on the prompt line. */
    public static void prompt(String text) {
        System.out.println(text);
    }

    private static int add(String kind, double[] xyz, int[] dims) {
        Entity e = new Entity();
        e.kind = kind;
        e.xyz = xyz.clone();
        e.dims = dims;
        int id = drawing.isEmpty() ? 1 : drawing.lastKey() + 1;
        drawing.put(id, e);
        added.add(id);
        return id;
    }
}
