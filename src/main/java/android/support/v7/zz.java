package android.support.v7;

public final /* synthetic */ class zz implements adg
{
    private final zy loader;
    
    @Override
    public final Object a(final Object o) {
        // The argument is cast to Integer, so any other type throws ClassCastException.
        return ach.a(aaa.a(this.loader, (Integer)o));
    }
    
    public zz(final zy loader) {
        this.loader = loader;
    }
}
