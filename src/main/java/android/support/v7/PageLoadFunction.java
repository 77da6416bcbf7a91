/*
 * RxJava mapping function that turns each page number into an Observable which runs the loader's
 * load only when subscribed, through PageLoadCallable.
 */
package android.support.v7;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
public final class PageLoadFunction implements Function
{
    private final PageImageLoader loader;
    
    @Override
    public final Object apply(final Object o) {
        // The argument is cast to Integer, so any other type throws ClassCastException.
        return Observable.fromCallable(PageLoadCallable.create(this.loader, (Integer)o));
    }
    
    public PageLoadFunction(final PageImageLoader loader) {
        this.loader = loader;
    }
}
