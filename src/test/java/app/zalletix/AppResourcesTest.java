/*
 * Robolectric tests that check the app's resources and manifest together. One test inflates the
 * start layout through R and checks that its timer view is a TextView. The other walks the
 * compiled class folder and loads each top-level class of the packages in OWN. It asks the package
 * manager about every concrete Activity among them and collects the ones the manifest does not
 * declare.
 */
package app.zalletix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/** The manifest, aapt's R and resource APK and Robolectric, end to end. */
@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    @Test
    public void startLayoutInflatesThroughR() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_app_start, null);
        assertTrue(root.findViewById(R.id.timer) instanceof TextView);
    }

    /** The packages of the app's own code (src/main/java). */
    private static final String[] OWN = {"app/zalletix/", "app/draleria/bussinessutils/", "com/base/", "com/ixsavo/",
            "com/lorrolor/", "com/mideRel/", "com/model/", "com/welmebex/", "com/widget/"};

    /** A phone starts only the activities that the manifest declares: every one the app holds is. */
    @Test
    public void everyActivityOfTheAppIsDeclared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // R.class sits at app/zalletix/R.class, so three getParent calls climb from that file to
        // the root of the compiled classes folder that the walk starts from.
        Path classes = Paths.get(getClass().getClassLoader().getResource("app/zalletix/R.class").toURI()).getParent().getParent().getParent();
        List<String> undeclared = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Backslashes become slashes so that paths on Windows still match the OWN
                // prefixes.
                String name = classes.relativize(file).toString().replace('\\', '/');
                // The "$" check skips nested and anonymous classes, e.g.
                // "app/zalletix/MainActivity$1.class"; classes outside OWN, such as those from
                // libraries, are skipped too.
                if (!name.endsWith(".class") || name.contains("$") || Stream.of(OWN).noneMatch(name::startsWith)) {
                    continue;
                }
                // Passing false loads the class without running its static initializers.
                Class<?> type = Class.forName(name.replace(".class", "").replace('/', '.'), false, getClass().getClassLoader());
                // Abstract base activities are never started themselves, so they need no manifest
                // entry.
                if (Activity.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    try {
                        // getActivityInfo throws NameNotFoundException when the manifest has no
                        // entry for this component.
                        app.getPackageManager().getActivityInfo(new ComponentName(app, type), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        undeclared.add(type.getName());
                    }
                }
            }
        }
        // Comparing with an empty list makes a failure print every undeclared class name at once.
        assertEquals(new ArrayList<String>(), undeclared);
    }
}
