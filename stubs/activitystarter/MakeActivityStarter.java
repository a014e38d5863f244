// Stand-in for ActivityStarter (not served): marks an activity that has a hand-written starter.
package activitystarter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface MakeActivityStarter {
}
