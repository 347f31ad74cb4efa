// Build helper: copies the Kotlin sources of the given roots into one generated source folder, leaving out
// the files that the list in README.md names (lines that start with a root's path; "#" starts the reason).
//   java tools/Sources.java --list README.md --out DIR --roots DIR,DIR
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
  public static void main(String[] a) throws IOException {
    Map<String, String> o = new HashMap<>();
    for (int i = 0; i + 1 < a.length; i += 2) o.put(a[i].replaceFirst("^--", ""), a[i + 1]);
    Path top = Path.of(o.get("top")).toAbsolutePath().normalize();
    Set<String> out = new HashSet<>();
    for (String line : Files.readAllLines(top.resolve(o.get("list")))) {
      String p = line.replaceFirst("#.*", "").trim();
      if (p.matches("(library|001_pelnelor)/src/main/java/\\S+\\.kt")) out.add(p);
    }
    Path dst = Path.of(o.get("out"));
    if (Files.exists(dst)) try (Stream<Path> s = Files.walk(dst)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    int copied = 0;
    for (String root : o.get("roots").split(",")) {
      try (Stream<Path> s = Files.walk(top.resolve(root))) {
        for (Path p : s.filter(f -> f.toString().endsWith(".kt")).collect(Collectors.toList())) {
          String rel = top.relativize(p).toString();
          if (out.remove(rel)) continue;
          Path t = dst.resolve(rel);
          Files.createDirectories(t.getParent());
          Files.copy(p, t);
          copied++;
        }
      }
    }
    if (!out.isEmpty()) throw new IllegalStateException("the list names missing files: " + out);
    System.out.println("[sources] " + copied + " files in the build");
  }
}
