/**
 * Builds a closing cap surface as a net of polylines. The object's contour is the first net line,
 * stretched copies of it follow, and the last line puts every point at the midpoint of where the
 * two parameter lines cross. InitCoords reads the contour and moves a plane built from it step by
 * step from the first line's start toward the crossing. At each step it records where the plane
 * cuts the four halves of the two lines into the bend polylines. SplineSurface then uses those
 * bend points to size each slice, so InitCoords must run first, as CreateNet does. Both stages
 * return early when error is nonzero.
 */
class EndingSurface extends CSurface {
    Plane c_plane;
    int cont_dim; 
    double accuracy;
    PolyLine contour;
    PolyLine h_bend1, h_bend2;
    PolyLine v_bend1, v_bend2;
    public EndingSurface(long _ctxt, int[] _obj_ids, int[] _line_ids,
			 double _tolerance, double _accuracy,
			 double _sld_dim,
			 int _steplen,
			 double _intersect_acc,
			 int _draw_type, int _obj_mult_factor,
			 int _sld_mult_factor) {

	super(1, 2, _draw_type);
	super.Init(_ctxt, _obj_ids, _line_ids, _tolerance, _accuracy, _sld_dim,
		   true, _steplen, 0, 0);
       	
	accuracy = _intersect_acc;
	obj_mult_factor = _obj_mult_factor;
	sld_mult_factor = _sld_mult_factor;

     	contour = new PolyLine();

	// Room for the contour line, one line per slice, and the apex line at index sld_dim+1.
	net = new PolyLine[sld_dim + 2];
	

	// Per slice, where the moving plane cut each half of the two parameter lines: h_ for the first
	// line, v_ for the second.
	h_bend1 = new PolyLine(sld_dim);
	h_bend2 = new PolyLine(sld_dim);
	v_bend1 = new PolyLine(sld_dim);
	v_bend2 = new PolyLine(sld_dim);
	surface_type = 4;
    }


    /**
     * Projects the offset from the first line's end to the contour's first vertex onto each
     * tangent and scales each part by its stretch. This keeps the slice start placed like the
     * contour. The tangents are overwritten, so callers pass copies.
     */
    private CVector GetShift(int line_num, CVector h_tangent, CVector v_tangent,
			     double h_stretch, double v_stretch) {
	CVector vec = Tools.VSubtract(contour.GetValue(0),
				       s_lines[0].GetValue(s_lines[0].dim - 1));
	h_tangent.Mult(h_tangent.MultScalar(vec));
	h_tangent.Mult(h_stretch);
	v_tangent.Mult(v_tangent.MultScalar(vec));
	v_tangent.Mult(v_stretch);
	vec.SetZero();
	vec.Add(h_tangent);
	vec.Add(v_tangent);
	return vec;
    }


    public void SplineSurface() {
	if(error != 0) return;

	CVector vec_v;
	CVector vec_h;
	CVector new_point;

	double h_stretch, v_stretch;
	double h_line_len, v_line_len;

	// Unit directions and full chord lengths of both lines; a slice's stretch is its bend span
	// divided by these lengths.
	vec_h = Tools.VSubtract(s_lines[0].GetValue(0),
				 s_lines[0].GetValue(s_lines[0].dim - 1));
	vec_v = Tools.VSubtract(s_lines[1].GetValue(0),
				 s_lines[1].GetValue(s_lines[1].dim - 1));

	h_line_len = vec_h.Mod();
	v_line_len = vec_v.Mod();

	vec_h.Normalize();
	vec_v.Normalize();


	// Contour vertices and last point of last contour segment
	net[0] = new PolyLine(contour);
	// Vertex 0 is appended again, so this line closes and has cont_dim+1 points like each slice.
	net[0].AddPointsToEnd(contour.GetVertex(0));
	

	for(int i=0; i < sld_dim; i++) {

	    // Initial stretching
	    double h_len_1 = Tools.VSubtract(h_bend1.GetValue(i),
					      h_bend2.GetValue(i)).Mod();
	    double v_len_1 = Tools.VSubtract(v_bend1.GetValue(i),
					      v_bend2.GetValue(i)).Mod();
	    h_stretch = h_len_1/h_line_len;
	    v_stretch = v_len_1/v_line_len;


	    CVector v1 = new CVector(vec_h);
	    CVector v2 = new CVector(vec_v);

	    CVector shiftH = GetShift(i, v1, v2, h_stretch, v_stretch);

	    net[i+1] = new PolyLine(cont_dim + 1);
	    // Points are built edge by edge. Each contour edge wraps back to vertex 0 at j ==
	    // contour.dim. It is split into its vec_h and vec_v components, which are stretched and
	    // added to the previous slice point, and any part outside both directions is dropped.
	    for(int j=0; j < contour.dim + 1; j++) {

		if (j==0){
		    new_point = h_bend2.CopyValue(i);
		    new_point.Add(shiftH);

		} else {
		    if(j == contour.dim) {
			new_point = contour.CopyValue(0);
		    } else {
			new_point = contour.CopyValue(j);
		    }		    
		    new_point.Subtract(contour.GetValue(j - 1));

		    CVector v1_1 = new CVector(vec_h);
		    CVector v1_2 = new CVector(vec_v);


		    v1_1.Mult(v1_1.MultScalar(new_point));
		    v1_1.Mult(h_stretch);

		    v1_2.Mult(v1_2.MultScalar(new_point));
		    v1_2.Mult(v_stretch);
		
		    new_point.SetZero();
		    new_point.Add(v1_1);
		    new_point.Add(v1_2);
		    
		    // Add to the previous contour point
		    new_point.Add(net[i + 1].GetValue(j - 1));
		} 
		net[i + 1].InitValue(new_point,j);
	    }

	}
	

	// From here sld_dim also counts the contour and apex lines, matching net's length.
	obj_dim = cont_dim + 1;
	sld_dim += 2;

    }

    public void InitCoords() {

     	double[] tmp1;

	CVector v_tmp;
	CVector vn_tmp;

     	Xpoint[] cut_points = new Xpoint[4];
     	PolyLine[] cut_lines = new PolyLine[4];

        CVector astep;

	if(error != 0) return;


        for(int j = 0; j < 4; j++)
	    cut_lines[j] = new PolyLine();



        tmp1 = bCAD.getObjectShape(ctxt,objects[0]);

	contour.Create(tmp1);

	cont_dim = contour.dim;

	c_plane = new Plane(contour);

        net[sld_dim+1] = new PolyLine(cont_dim + 1);

	// cross_points[0] and cross_points[1] are the crossing points found on the first and second
	// line; their midpoint becomes the apex.
	Xpoint[] cross_points = s_lines[0].Intersect(s_lines[1], tolerance, steplen);


	// Both parameter lines must intersect
	if (!(cross_points[0].IsValid()) || !(cross_points[1].IsValid())) {
	    SetIntersectionError();
	    return;
	}


	CVector mid_point = new CVector(cross_points[0].point);
	mid_point.Add(cross_points[1].point);
	mid_point.Mult(0.5);

	// Last net line collapses to the middle point
       	for(int j = 0; j < cont_dim + 1; j++) 
	    net[sld_dim+1].InitValue(new CVector(mid_point),j);


	// End points of the parameter lines
	cut_points[0] = new Xpoint(0,
				   s_lines[0].CopyValue(0),
				   0);
	cut_points[1] = new Xpoint(s_lines[0].last,
				   s_lines[0].CopyValue(s_lines[0].last),
				   0);
	cut_points[2] = new Xpoint(0,
				   s_lines[1].CopyValue(0),
				   0);
	cut_points[3] = new Xpoint(s_lines[1].last,
				   s_lines[1].CopyValue(s_lines[1].last),
				   0);


	//Move from the parameter lines systems relatively middle point
	v_tmp = Tools.VSubtract(s_lines[0].GetValue(0),
				 s_lines[0].GetValue(s_lines[0].last));
	vn_tmp = Tools.VSubtract(s_lines[0].GetValue(0),
				  mid_point);
	// v_tmp becomes the first line's start moved along the unit chord direction by the projection
	// of start minus midpoint onto it.
	v_tmp.Normalize();
	v_tmp.Mult(v_tmp.MultScalar(vn_tmp));
	v_tmp.Add(s_lines[0].GetValue(0));

	//Direction of shifting. Perpendicular to initial 
	//intersection  points
	astep = Tools.VSubtract(cross_points[0].point, v_tmp);

	//Shifting length
 	// The step is len/(sld_dim+1), so the slices stop one step short, which is left to the apex
 	// line. With sld_dim 3 and len 8, the cuts sit at offsets 2, 4 and 6 along astep.
 	double len = astep.Mod();

	astep.Normalize();
	astep.Mult(len/(sld_dim+1));


    	// First slice coordinates
	tmp1 = s_lines[0].CutByPoints(cut_points[0], cross_points[0]).GetVertices();
	// Each line is split at its crossing into two end-to-crossing halves, so every plane position
	// yields four cuts.
	cut_lines[0].Create(tmp1,s_lines[0].CopyValue(0));
	tmp1 = s_lines[0].CutByPoints(cross_points[0], cut_points[1]).GetVertices();
	cut_lines[1].Create(tmp1,s_lines[0].CopyValue(s_lines[0].dim - 1));
	tmp1 = s_lines[1].CutByPoints(cut_points[2], cross_points[1]).GetVertices();
	cut_lines[2].Create(tmp1,s_lines[1].CopyValue(0));
	tmp1 = s_lines[1].CutByPoints(cross_points[1], cut_points[3]).GetVertices();
	cut_lines[3].Create(tmp1,s_lines[1].CopyValue(s_lines[1].dim - 1));


	// Shift the cutting plane step by step and intersect it with the line parts
	c_plane.InitD(s_lines[0].CopyValue(0));
	// The plane starts through the first line's start and advances one astep before each cut, so
	// slice 0 is already one step in.
	for(int i = 0; i < sld_dim; i++) {

	    c_plane.s_point.Add(astep);
	    c_plane.InitD(c_plane.s_point);

	    for(int j = 0; j < 4; j++) {
		cut_points[j] = c_plane.Intersect(cut_lines[j],
						  accuracy);
	    }

	    for(int j = 0; j < 4; j++) {
		if(!cut_points[j].IsValid()) {
		    // A missed cut stops at once, leaving later bend entries unset and error at 2, so
		    // SplineSurface does nothing.
		    error = 2;
		    return;
		}
	    }

	    h_bend1.InitValue(cut_points[0].point,i);
	    h_bend2.InitValue(cut_points[1].point,i);
	    v_bend1.InitValue(cut_points[2].point,i);
	    v_bend2.InitValue(cut_points[3].point,i);
	}

	return;
    }


    public void CreateNet() {
        // SplineSurface reads contour, cont_dim and the bend lines filled here.
        InitCoords();
        SplineSurface();
    }
}
