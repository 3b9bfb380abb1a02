// Stand-in for dagger.hilt.android.lifecycle.HiltViewModel (Hilt 2.31 and later), which the Hilt 2.28
// this app is built with lacks: a marker on a view model class. Nothing reads it; the view models are
// made through the assisted-factory map in DaggerAppComponent.
package dagger.hilt.android.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltViewModel {
}
