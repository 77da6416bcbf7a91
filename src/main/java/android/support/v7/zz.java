package android.support.v7;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
public final /* synthetic */ class zz implements Function
{
    private final zy loader;
    
    @Override
    public final Object apply(final Object o) {
        // The argument is cast to Integer, so any other type throws ClassCastException.
        return Observable.fromCallable(aaa.a(this.loader, (Integer)o));
    }
    
    public zz(final zy loader) {
        this.loader = loader;
    }
}
