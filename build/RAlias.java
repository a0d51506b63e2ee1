import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Build helper, run by the JDK's source launcher after aapt:
 *   java build/RAlias.java R_DIR APP_PACKAGE LIB_PACKAGES(a:b:c) PACKAGE_LIST_FILE
 * aapt writes R only for the app package. Every other R package (the libraries' and the project's own, listed one a
 * line in PACKAGE_LIST_FILE) gets an R whose nested classes extend the app R's, so each id has one value everywhere
 * and javac compiles the full table once.
 */
public class RAlias {
    public static void main(String[] a) throws IOException {
        Path rDir = Paths.get(a[0]);
        String app = a[1];
        Path appR = rDir.resolve(app.replace('.', '/')).resolve("R.java");
        String src = new String(Files.readAllBytes(appR), StandardCharsets.UTF_8);
        src = src.replace("public static final class ", "public static class ");
        Files.write(appR, src.getBytes(StandardCharsets.UTF_8));
        List<String> nested = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(src);
        while (m.find()) nested.add(m.group(1));
        Set<String> pkgs = new TreeSet<>(Arrays.asList(a[2].split(":")));
        for (String line : Files.readAllLines(Paths.get(a[3]))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) pkgs.add(line);
        }
        pkgs.remove(app);
        pkgs.remove("");
        for (String p : pkgs) {
            StringBuilder sb = new StringBuilder("package ").append(p).append(";\n\npublic final class R {\n    private R() {}\n");
            for (String n : nested) {
                sb.append("    public static final class ").append(n).append(" extends ").append(app).append(".R.").append(n).append(" {}\n");
            }
            sb.append("}\n");
            Path out = rDir.resolve(p.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("RAlias: " + pkgs.size() + " R packages aliased to " + app + ".R");
    }
}
