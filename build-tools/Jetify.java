// Rewrites references to the old Android support library (android/support/...) in the unpacked library classes to
// their AndroidX names, as the Android build's jetifier would: a few served AARs (SmartRefreshLayout 2.0.x, logger,
// picasso) were built against it. Run: java -cp asm.jar:asm-commons.jar Jetify.java <classes dir>
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Rewrites each .class file under the directory in args[0] in place.
 */
public class Jetify {
    /**
     * Pairs are tried top to bottom and the first prefix that matches wins, so the ViewPager entry
     * must stay above the general android/support/v4/view/ entry, or ViewPager would map to
     * androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/media/ExifInterface", "androidx/exifinterface/media/ExifInterface"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // Keeps whatever follows the matched prefix:
                // android/support/v4/content/ContextCompat becomes
                // androidx/core/content/ContextCompat. A name that matches no prefix comes back
                // unchanged.
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        // The prefix is ASCII, so its bytes are the same as the class file's stored form. A file
        // that never contains it is skipped without being parsed or rewritten.
        byte[] marker = "android/support/".getBytes();
        try (var files = Files.walk(Paths.get(args[0]))) {
            // Casting the stream's iterator method to Iterable lets the for loop consume the
            // stream, which try-with-resources then closes.
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(p);
                if (indexOf(in, marker) < 0) continue;
                ClassReader reader = new ClassReader(in);
                // With flags 0, frames and max sizes are copied as visited rather than computed,
                // so no class hierarchy lookup is needed.
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassRemapper(writer, remapper), 0);
                Files.write(p, writer.toByteArray());
            }
        }
    }

    /**
     * Brute-force search that returns the first offset where pattern starts in data, or -1. The
     * loop bound keeps each window inside data.
     */
    static int indexOf(byte[] data, byte[] pattern) {
        outer:
        for (int i = 0; i + pattern.length <= data.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
