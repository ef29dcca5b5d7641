import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build step that Maven has no plug-in for (run in generate-sources, see pom.xml):
 * 1. every served AAR (target/aar-files) is Jetified where its classes still name the support library,
 *    its classes.jar and libs/*.jar are unpacked into target/classes, and a copy of its res is rewritten
 *    for Debian's aapt v1;
 * 2. one aapt run makes R.java for the app, for the packages the code names and for every library,
 *    and the resource APK that Robolectric loads through com/android/tools/test_config.properties;
 * 3. src/main/java and stubs/ less the files of out-of-build.txt are copied to target/build-src and
 *    target/build-stubs.
 * The profiles: "all" copies every file and prints every Kotlin and Java error per file
 * (target/all-errors.txt); "grow" finds the largest set of first-commit files that compiles and
 * writes the rest to out-of-build.txt.
 * Arguments: base directory, build directory, mode (set | all | grow), aapt, framework-res.apk, extra R packages (a:b:c),
 * the compile class path (written to classpath.txt in the build directory, with the AAR classes, for
 * compiling a part by hand).
 */
public class Prepare {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String mode = args[2];
        List<String> packages = new ArrayList<>(Arrays.asList(args[5].split(":")));
        List<Path> resDirs = libraries(packages);
        aapt(args[3], args[4], resDirs, packages);
        Files.writeString(target.resolve("classpath.txt"), target.resolve("classes") + File.pathSeparator + args[6]);
        if ("set".equals(mode)) {
            sources(readList());
        } else if ("all".equals(mode)) {
            Map<String, List<String>> errors = report(args[6]);
            StringBuilder text = new StringBuilder();
            appendErrors(text, "", errors);
            Files.writeString(target.resolve("all-errors.txt"), text);
            System.out.println("[prepare] files with errors: " + errors.size() + " (target/all-errors.txt)");
        } else {
            grow(args[6]);
        }
    }

    static List<Path> libraries(List<String> packages) throws Exception {
        List<Path> resDirs = new ArrayList<>();
        Set<String> ids = new TreeSet<>();
        Path classes = Files.createDirectories(target.resolve("classes"));
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aar-files"))) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aars").resolve(name);
            if (!Files.exists(dir.resolve(".unpacked"))) {
                Path source = needsJetify(aar) ? jetify(aar) : aar;
                unzip(source, dir, e -> true);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                    }
                }
                for (Path jar : jars) {
                    // the Kotlin module files let Kotlin find the libraries' top-level functions
                    unzip(jar, classes, e -> e.endsWith(".kotlin_module")
                            || e.endsWith(".class") && !e.startsWith("META-INF/") && !e.endsWith("module-info.class"));
                }
                if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"), dir.resolve("res-aapt"));
                Files.createFile(dir.resolve(".unpacked"));
            }
            Path res = dir.resolve("res-aapt");
            if (Files.isDirectory(res)) {
                resDirs.add(res);
                collectIds(res, ids);
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        // aapt v1 wants an id declared before a layout names it with @id/; aapt2 does not: declaring every
        // @+id of the libraries and of the app in one values file makes forward references link
        if (Files.isDirectory(base.resolve("src/main/res"))) collectIds(base.resolve("src/main/res"), ids);
        Path idsDir = Files.createDirectories(target.resolve("aar-ids/values"));
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) xml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idsDir.resolve("ids.xml"), xml.append("</resources>\n"));
        resDirs.add(idsDir.getParent());
        return resDirs;
    }

    /** True where a class of a non-AndroidX AAR names the support library (its annotations aside). */
    static boolean needsJetify(Path aar) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            ZipEntry entry = zip.getEntry("classes.jar");
            ZipEntry manifest = zip.getEntry("AndroidManifest.xml");
            if (entry == null || manifest == null) return false;
            if (new String(zip.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8).contains("package=\"androidx.")) return false;
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(entry))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (!e.getName().endsWith(".class")) continue;
                    String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                    if (text.replace("android/support/annotation/", "").contains("android/support/")) return true;
                }
            }
        }
        return false;
    }

    static Path jetify(Path aar) {
        Path out = target.resolve("jetified").resolve(aar.getFileName());
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform(Set.of(new FileMapping(aar.toFile(), out.toFile())), true);
        System.out.println("[prepare] jetified " + aar.getFileName());
        return out;
    }

    interface EntryFilter { boolean take(String name); }

    static void unzip(Path zipFile, Path into, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zipFile))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !filter.take(e.getName())) continue;
                Path out = into.resolve(e.getName()).normalize();
                if (!out.startsWith(into)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The three aapt2-isms that Debian's aapt v1 refuses, rewritten in a copy of the library's res. */
    static void rewriteRes(Path res, Path out) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path file : files) {
            Path to = out.resolve(res.relativize(file).toString());
            Files.createDirectories(to.getParent());
            String dirName = file.getParent().getFileName().toString();
            if (dirName.startsWith("values") && file.toString().endsWith(".xml")) {
                String text = Files.readString(file);
                text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                text = text.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                text = text.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                Files.writeString(to, text);
            } else {
                Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void collectIds(Path res, Set<String> ids) throws IOException {
        Pattern id = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path file : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = id.matcher(Files.readString(file, StandardCharsets.ISO_8859_1));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    static void aapt(String aapt, String frameworkRes, List<Path> libraryRes, List<String> packages) throws Exception {
        Path gen = Files.createDirectories(target.resolve("generated-sources/r"));
        Path apk = target.resolve("resources.ap_");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-J", gen.toString(), "-M", manifest.toString(), "-I", frameworkRes, "-F", apk.toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        for (Path res : libraryRes) cmd.addAll(List.of("-S", res.toString()));
        packages.remove("app.zalletix");
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = Files.createDirectories(target.resolve("generated-test-resources/robolectric/com/android/tools"));
        Files.writeString(config.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + (Files.isDirectory(assets) ? "android_merged_assets=" + assets + "\n" : "")
                + "android_custom_package=app.zalletix\n");
    }

    static Set<String> readList() throws IOException {
        Set<String> left = new TreeSet<>();
        for (String line : Files.readAllLines(base.resolve("out-of-build.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) left.add(line);
        }
        return left;
    }

    /**
     * Copies src/main/java to build-src and stubs/ to build-stubs, less the files of the list (an entry is
     * a path under src/main/java, or stubs/... for a stand-in, such as a synthetic accessor whose view
     * class is not in the build yet).
     */
    static void sources(Set<String> left) throws IOException {
        int in = copyTree(base.resolve("src/main/java"), target.resolve("build-src"), "", left);
        copyTree(base.resolve("stubs"), target.resolve("build-stubs"), "stubs/", left);
        System.out.println("[prepare] sources in the build: " + in + ", out of it: " + left.size());
    }

    static int copyTree(Path src, Path out, String prefix, Set<String> left) throws IOException {
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        Files.createDirectories(out);
        if (!Files.isDirectory(src)) return 0;
        int in = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path file : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(file).toString();
                if (left.contains(prefix + rel)) continue;
                Path to = out.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(file, to);
                in++;
            }
        }
        return in;
    }

    /** Each file's errors as a block: the file (after the prefix), its errors, a blank line. */
    static void appendErrors(StringBuilder text, String prefix, Map<String, List<String>> errors) {
        errors.forEach((file, list) -> text.append(prefix).append(file).append('\n')
                .append(String.join("\n", list)).append("\n\n"));
    }

    /** The out-of-build entry for a file that errors name, or null where the file cannot be left out. */
    static String listEntry(String file) {
        if (file.startsWith("src/main/java/")) return file.substring("src/main/java/".length());
        if (file.startsWith("stubs/")) return file;
        return null;
    }

    /**
     * Every file's errors: the Kotlin files that fail are reported and left out until Kotlin compiles
     * (one failing Kotlin file stops all Kotlin output; eight rounds at most), then javac runs over every
     * Java file with them.
     */
    static Map<String, List<String>> report(String classpath) throws Exception {
        Map<String, List<String>> errors = new TreeMap<>();
        Set<String> left = new TreeSet<>();
        for (int rounds = 0; rounds < 8; rounds++) {
            sources(left);
            Map<String, List<String>> round = compile(classpath, true);
            boolean kotlinFailed = round.keySet().stream().anyMatch(f -> f.endsWith(".kt") || f.startsWith("("));
            boolean excludable = round.keySet().stream().filter(f -> f.endsWith(".kt") || f.startsWith("("))
                    .allMatch(f -> listEntry(f) != null);
            round.forEach(errors::putIfAbsent);
            if (!kotlinFailed) return errors;
            if (!excludable) break;
            for (String file : round.keySet()) left.add(listEntry(file));
        }
        sources(left);
        compile(classpath, false).forEach(errors::putIfAbsent);
        return errors;
    }

    /**
     * Drops the files that fail to compile until the rest compiles, and lists them in out-of-build.txt;
     * target/grow-errors.txt keeps each dropped file's errors with the round it failed in (round 1: its own).
     */
    static void grow(String classpath) throws Exception {
        Set<String> left = new TreeSet<>();
        StringBuilder dropped = new StringBuilder();
        for (int round = 1; ; round++) {
            sources(left);
            Map<String, List<String>> errors = compile(classpath, true);
            if (errors.isEmpty()) break;
            appendErrors(dropped, "round " + round + ": ", errors);
            Files.writeString(target.resolve("grow-errors.txt"), dropped);
            for (String file : errors.keySet()) {
                if (listEntry(file) == null) {
                    throw new IllegalStateException("errors outside src/main/java and stubs: " + file + " " + errors.get(file));
                }
                left.add(listEntry(file));
            }
        }
        List<String> lines = new ArrayList<>(List.of(
                "# The files of src/main/java (and stubs/...) that do not compile yet; the build leaves them out.",
                "# Made by: mvn -Pgrow generate-sources. It only shrinks."));
        lines.addAll(left);
        Files.write(base.resolve("out-of-build.txt"), lines);
        System.out.println("[prepare] out of the build: " + left.size());
    }

    /**
     * Compiles target/build-src, stubs/ and R: Kotlin first (K2JVMCompiler from target/kotlinc), then
     * javac over the Java files with the Kotlin classes. Errors are keyed by the file's path under
     * src/main/java (or stubs/). With stopAtKotlin, javac is not run while Kotlin has errors.
     */
    static Map<String, List<String>> compile(String classpath, boolean stopAtKotlin) throws Exception {
        Map<String, List<String>> errors = new TreeMap<>();
        classpath = target.resolve("classes") + File.pathSeparator + classpath;
        Path buildSrc = target.resolve("build-src");
        Path ktOut = target.resolve("report-classes/kotlin");
        Path javaOut = target.resolve("report-classes/java");
        for (Path dir : List.of(ktOut, javaOut)) {
            if (Files.exists(dir)) {
                try (Stream<Path> s = Files.walk(dir)) {
                    for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
                }
            }
            Files.createDirectories(dir);
        }
        List<Path> roots = new ArrayList<>(List.of(buildSrc, target.resolve("build-stubs"), target.resolve("generated-sources/r")));
        List<String> kotlinArgs = new ArrayList<>(List.of("-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17",
                "-Xnullability-annotations=@android.annotation:warn",
                "-Xplugin=" + target.resolve("kotlin-plugins/kotlin-parcelize-compiler.jar"),
                "-classpath", classpath, "-d", ktOut.toString()));
        for (Path root : roots) kotlinArgs.add(root.toString());
        List<URL> urls = new ArrayList<>();
        try (Stream<Path> s = Files.list(target.resolve("kotlinc"))) {
            for (Path jar : s.collect(Collectors.toList())) urls.add(jar.toUri().toURL());
        }
        ByteArrayOutputStream kotlinOutput = new ByteArrayOutputStream();
        try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            Class<?> compiler = loader.loadClass("org.jetbrains.kotlin.cli.jvm.K2JVMCompiler");
            Object instance = compiler.getConstructor().newInstance();
            compiler.getMethod("exec", PrintStream.class, String[].class)
                    .invoke(instance, new PrintStream(kotlinOutput, true, "UTF-8"), (Object) kotlinArgs.toArray(new String[0]));
        }
        Pattern error = Pattern.compile("^(.+?\\.kt):\\d+:\\d+: error: .*");
        String lastFile = null;
        for (String line : kotlinOutput.toString(StandardCharsets.UTF_8).split("\n")) {
            Matcher m = error.matcher(line);
            if (m.matches()) {
                lastFile = key(Paths.get(m.group(1)));
                errors.computeIfAbsent(lastFile, k -> new ArrayList<>()).add(line);
            } else if (line.startsWith("error:") || line.startsWith("exception:")) {
                errors.computeIfAbsent("(kotlin)", k -> new ArrayList<>()).add(line);
            }
        }
        System.out.println("[prepare] Kotlin: " + errors.size() + " files with errors");
        if (stopAtKotlin && !errors.isEmpty()) return errors;
        List<File> javaFiles = new ArrayList<>();
        for (Path root : roots) {
            try (Stream<Path> s = Files.walk(root)) {
                s.filter(p -> p.toString().endsWith(".java")).forEach(p -> javaFiles.add(p.toFile()));
            }
        }
        javax.tools.JavaCompiler javac = javax.tools.ToolProvider.getSystemJavaCompiler();
        javax.tools.DiagnosticCollector<javax.tools.JavaFileObject> diagnostics = new javax.tools.DiagnosticCollector<>();
        try (javax.tools.StandardJavaFileManager files = javac.getStandardFileManager(diagnostics, null, StandardCharsets.UTF_8)) {
            List<String> options = List.of("-proc:none", "-nowarn", "-Xmaxerrs", "1000000", "--release", "17",
                    "-encoding", "UTF-8", "-d", javaOut.toString(), "-cp", ktOut + File.pathSeparator + classpath);
            javac.getTask(null, files, diagnostics, options, null, files.getJavaFileObjectsFromFiles(javaFiles)).call();
        }
        int before = errors.size();
        for (javax.tools.Diagnostic<? extends javax.tools.JavaFileObject> d : diagnostics.getDiagnostics()) {
            if (d.getKind() != javax.tools.Diagnostic.Kind.ERROR) continue;
            String file = d.getSource() == null ? "(javac)" : key(Paths.get(d.getSource().toUri()));
            errors.computeIfAbsent(file, k -> new ArrayList<>())
                    .add(file + ":" + d.getLineNumber() + ": " + d.getMessage(Locale.ROOT).replace("\n", " | "));
        }
        System.out.println("[prepare] Java: " + (errors.size() - before) + " files with errors");
        return errors;
    }

    /** A compiled file's path as the project names it: src/main/java/... or stubs/... for the copies. */
    static String key(Path file) {
        Path abs = file.toAbsolutePath().normalize();
        Path buildSrc = target.resolve("build-src");
        if (abs.startsWith(buildSrc)) return "src/main/java/" + buildSrc.relativize(abs);
        Path buildStubs = target.resolve("build-stubs");
        if (abs.startsWith(buildStubs)) return "stubs/" + buildStubs.relativize(abs);
        return abs.startsWith(base) ? base.relativize(abs).toString() : abs.toString();
    }
}
