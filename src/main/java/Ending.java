/**
 * Asks the user for one contour and two arcs, then shows an EndingFrame dialog for settings. It
 * builds an EndingSurface from the picked ids and those settings, and creates its net, draws it
 * and stores its object data in that order. An empty pick or a cancelled dialog returns at once.
 */
class Ending extends bCAD {
public long getVersion(){return 429396249L;}
BaseSurface surface;
long ctxt;

EndingFrame f;

public void bcadmain(long iact_)  {

 double coords[]=new double[3];
 NumList oids1 = new NumList(); // picked contour
 NumList oids2 = new NumList(); // picked arcs

 int num1;
 int num2;
 int is[];

  Messenger.Message(0);

  Messenger.Message(4);
  // Only the first picked id is kept, and a zero count from Tools.CheckLenth ends the command.
  is=bCAD.pickObject(iact_,Messenger.GetString(4),true,0,coords);
  num1=Tools.CheckLenth(is);
   if(num1==0){return;}
   oids1.Insert(is[0]);


  Messenger.Message(3);
    // поиск дуги
  is=bCAD.pickObject(iact_,Messenger.GetString(3),true,0,coords);
  num2=Tools.CheckLenth(is);
   if(num2==0){return;}
   oids2.Insert(is[0]);

  Messenger.Message(3);

    // поиск дуги
  is=bCAD.pickObject(iact_,Messenger.GetString(3),true,0,coords);
  num2=Tools.CheckLenth(is);
   if(num2==0){return;}
   oids2.Insert(is[0]);

    f = new EndingFrame();
    f.showDialog();
    if(!f.result)return;

  bCAD.fixState(iact_,0);
  bCAD.holdEditor(iact_);


  surface=new EndingSurface(iact_,oids1.items,oids2.items,
                     f.sets.ittolerance,1,
                     f.sets.slddim,f.sets.steplen,f.sets.tolerance,f.sets.dtype,
                     f.sets.omf,f.sets.smf);


     surface.CreateNet();
     surface.DrawSurface();
     surface.SetObjectData();

   surface.CatchError();

   bCAD.fetchEditor(iact_);


}
}
