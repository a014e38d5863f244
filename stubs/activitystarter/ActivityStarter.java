// Stand-in for ActivityStarter (not served): fills each @Arg field from the intent extra of its name.
package activitystarter;

import android.app.Activity;
import android.os.Bundle;

import java.lang.reflect.Field;

public final class ActivityStarter {
    public static void fill(Activity activity) {
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        for (Field field : activity.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Arg.class) && extras.containsKey(field.getName())) {
                field.setAccessible(true);
                try {
                    field.set(activity, extras.get(field.getName()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
