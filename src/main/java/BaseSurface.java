/**
 * What a command does with a surface it builds: create its net, draw it, attach the ids it was
 * built from to what was drawn, and tell the user why nothing was drawn.
 */
abstract class BaseSurface {
    public abstract void CreateNet();

    public abstract void DrawSurface();

    public abstract void SetObjectData();

    public abstract void CatchError();
}
