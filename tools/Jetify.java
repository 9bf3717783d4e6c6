// Build tool (run by android-res.sh): maps the old Android support library names that some served AARs still
// use (android.support.*) to the AndroidX classes on the class path, as Google's Jetifier does for Gradle.
// Each android/support class is matched to the AndroidX class of the same (outer) simple name; where several
// share it, the one whose package shares most words with the old package wins.
// The class names in the AARs' res/ XML are mapped the same way.
// Usage: java -cp asm.jar:asm-commons.jar tools/Jetify.java MAP_OUT JAR...  (rewrites in place the JARs that
// refer to android/support, writes the dotted old=new map for the resource files).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Builds one name map in two passes and applies it to class files. main first indexes every class
 * in the given JARs. It then scans the res/ XML beside each classes.jar and runs the Remapper over
 * each support name it finds, only so that this side effect fills the map. Next it rewrites each
 * JAR whose class bytes mention android/support/ through the same Remapper, which adds any names
 * it resolves there. The map is written to args[0] last, so it holds the names from both passes.
 */
public class Jetify {
    /**
     * R classes are resolved by package rather than simple name, since many libraries have their
     * own R; both compat and coreui lead to androidx/core/R.
     */
    static final Map<String, String> R_PACKAGES = Map.of(
            "android/support/v7/appcompat", "androidx/appcompat",
            "android/support/design", "com/google/android/material",
            "android/support/v7/recyclerview", "androidx/recyclerview",
            "android/support/v7/cardview", "androidx/cardview",
            "android/support/compat", "androidx/core",
            "android/support/coreui", "androidx/core");

    /**
     * args[0] is the map file; args[1] onward are the JARs.
     */
    public static void main(String[] args) throws IOException {
        // Simple name to every top-level AndroidX or Material class of that name, in slash form.
        Map<String, List<String>> bySimpleName = new HashMap<>();
        // Holds every class of every JAR, nested ones included, so a support class actually
        // present on the class path is never renamed.
        Set<String> existing = new HashSet<>();
        List<Path> jars = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            Path jar = Paths.get(args[i]);
            // A missing JAR is skipped silently and is neither read nor rewritten.
            if (!Files.exists(jar)) continue;
            jars.add(jar);
            try (ZipFile zip = new ZipFile(jar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.endsWith(".class")) existing.add(n.substring(0, n.length() - 6));
                    if (!n.endsWith(".class") || !(n.startsWith("androidx/") || n.startsWith("com/google/android/material/"))) continue;
                    String cls = n.substring(0, n.length() - 6);
                    // Nested classes are not indexed; map() reattaches the $ suffix to the mapped
                    // outer class instead.
                    if (cls.contains("$")) continue;
                    bySimpleName.computeIfAbsent(cls.substring(cls.lastIndexOf('/') + 1), k -> new ArrayList<>()).add(cls);
                }
            }
        }
        // Sorted by old name, and filled as a side effect of map(); a name met again simply puts
        // the same value.
        Map<String, String> map = new TreeMap<>();
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Names outside android/support, or already present, come back unchanged and add
                // no map entry.
                if (!name.startsWith("android/support/") || existing.contains(name)) return name;
                // E.g. android/support/v7/widget/RecyclerView$Adapter gives outer
                // .../RecyclerView, inner $Adapter, pkg android/support/v7/widget, simple
                // RecyclerView.
                String outer = name.contains("$") ? name.substring(0, name.indexOf('$')) : name;
                String inner = name.substring(outer.length());
                String pkg = outer.substring(0, outer.lastIndexOf('/'));
                String simple = outer.substring(outer.lastIndexOf('/') + 1);
                String target = null;
                if (simple.equals("R") && R_PACKAGES.containsKey(pkg)) target = R_PACKAGES.get(pkg) + "/R";
                else if (pkg.equals("android/support/annotation")) target = "androidx/annotation/" + simple;
                else target = best(pkg, bySimpleName.get(simple));
                // With no match the reference is left as it was.
                if (target == null) return name;
                // Only outer class names go into the map, dotted as in the XML.
                map.put(outer.replace('/', '.'), target.replace('/', '.'));
                return target + inner;
            }
        };
        // the AARs' layouts and styles name support classes too (Material Dialogs' AppCompatRadioButton)
        java.util.regex.Pattern supportName = java.util.regex.Pattern.compile("android\\.support\\.[\\w.]+");
        // The return values are discarded; the scan only records names.
        for (Path jar : jars) {
            Path res = jar.resolveSibling("res");
            if (!jar.getFileName().toString().equals("classes.jar") || !Files.isDirectory(res)) continue;
            try (java.util.stream.Stream<Path> files = Files.walk(res)) {
                for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                    java.util.regex.Matcher m = supportName.matcher(Files.readString(f));
                    while (m.find()) remapper.map(m.group().replace('.', '/'));
                }
            }
        }
        for (Path jar : jars) {
            // JARs whose class bytes lack the text are left byte for byte as they were.
            if (!containsInEntries(jar)) continue;
            Path out = Paths.get(jar + ".jetified");
            try (ZipFile zip = new ZipFile(jar.toFile());
                 ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(out.toFile()))) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    // Non-class entries are copied unchanged; each new entry keeps only the name,
                    // not the old entry's other fields.
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        ClassReader reader = new ClassReader(data);
                        // Flag 0 recomputes neither stack sizes nor frames; they are passed
                        // through with only their names remapped.
                        ClassWriter writer = new ClassWriter(0);
                        reader.accept(new ClassRemapper(writer, remapper), 0);
                        data = writer.toByteArray();
                    }
                    zos.putNextEntry(new ZipEntry(e.getName()));
                    zos.write(data);
                    zos.closeEntry();
                }
            }
            // Runs after both ZIP streams are closed, replacing the original JAR.
            Files.move(out, jar, StandardCopyOption.REPLACE_EXISTING);
        }
        try (PrintWriter w = new PrintWriter(args[0])) {
            map.forEach((k, v) -> w.println(k + "=" + v));
        }
    }

    /**
     * Reads class bytes as ISO-8859-1 so that each byte becomes one char and the constant-pool
     * text can be searched without parsing; stops at the first hit.
     */
    static boolean containsInEntries(Path jar) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.getName().endsWith(".class")
                        && new String(zip.getInputStream(e).readAllBytes(), "ISO-8859-1").contains("android/support/")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * E.g. old package android/support/v7/widget leaves the words {v7, widget}; a candidate
     * androidx/appcompat/widget/X scores 1 and androidx/core/X scores 0, so the first wins.
     */
    static String best(String oldPackage, List<String> candidates) {
        if (candidates == null) return null;
        Set<String> words = new HashSet<>(Arrays.asList(oldPackage.split("/")));
        words.remove("android");
        words.remove("support");
        String best = null;
        // Starting below zero makes the first candidate win even with no shared word, so a single
        // candidate is always chosen.
        int bestScore = -1;
        for (String c : candidates) {
            int score = 0;
            for (String w : c.substring(0, c.lastIndexOf('/')).split("/")) if (words.contains(w)) score++;
            // On a tie the earlier candidate, in JAR scan order, is kept.
            if (score > bestScore) { bestScore = score; best = c; }
        }
        return best;
    }
}
