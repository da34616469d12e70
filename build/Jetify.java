// Build step (run by android-resources.sh with ASM on the class path): rewrites a library's
// references to the old Android support library to the androidx classes this build has,
// the part of Gradle's jetifier that the served SmartRefresh AARs need.
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Each class entry is read and written straight back through ASM, so the output folder gets the
 * same classes with only type names changed.
 */
public class Jetify {
    /**
     * map() stops at the first key that is a prefix of the name, and LinkedHashMap keeps insertion
     * order, so a single class must come before its package's prefix: ActivityCompat goes to
     * androidx/core/app before the "android/support/v4/app/" entry sends every other class there
     * to androidx/fragment/app.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat");
        MAP.put("android/support/v4/app/", "androidx/fragment/app/");
        MAP.put("android/support/v4/content/", "androidx/core/content/");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/", "androidx/core/widget/");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    /** Usage: Jetify <classes.jar> <output class folder> */
    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : MAP.entrySet()) {
                    // Only the matched prefix is replaced and the rest is kept, so
                    // "android/support/v4/view/ViewPager$OnPageChangeListener" becomes
                    // "androidx/viewpager/widget/ViewPager$OnPageChangeListener".
                    if (name.startsWith(e.getKey())) return e.getValue() + name.substring(e.getKey().length());
                }
                // Names that match no key, such as java/ or androidx/ ones, pass through
                // unchanged.
                return name;
            }
        };
        try (ZipFile jar = new ZipFile(args[0])) {
            for (ZipEntry entry : java.util.Collections.list(jar.entries())) {
                // Resources and other non-class entries are skipped and are not copied to the
                // output.
                if (!entry.getName().endsWith(".class")) continue;
                try (InputStream in = jar.getInputStream(entry)) {
                    // With flags 0 nothing is recomputed; the frames and stack sizes read from the
                    // input are written back, which holds because renaming types leaves the
                    // bytecode's shape alone.
                    ClassWriter out = new ClassWriter(0);
                    new ClassReader(in).accept(new ClassRemapper(out, remapper), 0);
                    // The entry's path inside the jar becomes its path under the output folder, so
                    // package directories are kept; createDirectories also succeeds when they
                    // already exist.
                    Path target = Path.of(args[1], entry.getName());
                    Files.createDirectories(target.getParent());
                    Files.write(target, out.toByteArray());
                }
            }
        }
    }
}
