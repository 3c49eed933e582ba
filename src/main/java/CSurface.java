/**
 * A surface built as a net of polylines over picked objects and parameter lines. Init loads the
 * object ids and the lines' shapes from the host; a subclass builds net in CreateNet, sld_dim
 * lines of obj_dim points each, and sets error when it can't (1: the parameter lines don't
 * cross, 2: the net failed). DrawSurface adds the net to the drawing as one surface
 * (draw_type 1) or as polylines (draw_type 2).
 */
abstract class CSurface extends BaseSurface {
    long ctxt;
    int[] objects;
    PolyLine[] s_lines;
    PolyLine[] net;
    int sld_dim, obj_dim;
    double tolerance;
    int steplen;
    int error;
    int obj_mult_factor, sld_mult_factor;
    int surface_type;
    int draw_type;
    /** The ids of the picked objects and lines. */
    NumList sources = new NumList();
    /** The ids of what DrawSurface added. */
    NumList drawn = new NumList();

    /** n_objects is the number of picked objects the surface is built over, n_lines of lines. */
    public CSurface(int n_objects, int n_lines, int _draw_type) {
	s_lines = new PolyLine[n_lines];
	draw_type = _draw_type;
    }

    /**
     * tolerance is how near the parameter lines must come to cross, sld_dim the number of net
     * lines between the objects and the crossing and steplen the step the crossing is searched
     * with; accuracy, closed and the last two are not used by this surface.
     */
    public void Init(long _ctxt, int[] obj_ids, int[] line_ids, double _tolerance,
		     double accuracy, double _sld_dim, boolean closed, int _steplen,
		     int reserved1, int reserved2) {
	ctxt = _ctxt;
	objects = obj_ids;
	tolerance = _tolerance;
	sld_dim = (int) _sld_dim;
	steplen = _steplen;
	for (int i = 0; i < s_lines.length; i++) {
	    s_lines[i] = new PolyLine();
	    s_lines[i].Create(bCAD.getObjectShape(ctxt, line_ids[i]));
	}
	for (int id : obj_ids)
	    sources.Insert(id);
	for (int id : line_ids)
	    sources.Insert(id);
    }

    public void SetIntersectionError() {
	error = 1;
    }

    public void DrawSurface() {
	if (error != 0)
	    return;
	if (draw_type == 1) {
	    double[] xyz = new double[sld_dim * obj_dim * 3];
	    for (int i = 0; i < sld_dim; i++)
		System.arraycopy(net[i].GetVertices(), 0, xyz, i * obj_dim * 3, obj_dim * 3);
	    drawn.Insert(bCAD.addSurface(ctxt, xyz, obj_dim, sld_dim, obj_mult_factor,
					 sld_mult_factor, surface_type));
	} else if (draw_type == 2) {
	    for (int i = 0; i < sld_dim; i++)
		drawn.Insert(bCAD.addPolyline(ctxt, net[i].GetVertices()));
	}
    }

    public void SetObjectData() {
	for (int id : drawn.items)
	    bCAD.setObjectData(ctxt, id, sources.items);
    }

    public void CatchError() {
	if (error == 0)
	    return;
	Messenger.Message(error == 1 ? 7 : 8);
	Messenger.Message(11);
    }
}
