// Android resource step for a Maven build without Gradle (JDK 17+, no dependencies).
// Run by exec-maven-plugin as a single-file source program:
//   java build/AndroidResources.java main|test key=value...
//
//  main (generate-sources), for the AARs listed in aars=FILE (written by dependency:build-classpath):
//    1. unzip each AAR under work/aar-main/<group.artifact-version>/
//    2. unzip its classes.jar and libs/*.jar into classes=DIR (target/classes), so kotlinc, javac and
//       surefire all see them (Maven never puts an AAR on a class path)
//    3. order the libraries so that a library comes before the ones it depends on (resource precedence,
//       from the <dependencies> of each AAR's POM), after the app's own res
//    4. link everything with aapt=... once:
//         aapt2: "aapt2 compile --dir" per res dir, then "aapt2 link" with every unit as -R (lowest first)
//         aapt (v1): library res copied to work/res/ and rewritten for aapt v1 (sanitizeResDir), then one
//                    "aapt package" with -S app res first
//       Output: apk=FILE (resources.arsc + compiled XML + manifest, read by Robolectric) and work/R.txt
//       with the final ids. The R.java that aapt writes for the app package goes to work/aapt-scratch and
//       is never compiled: the app's committed R.java is (src/main/res/values/public.xml pins its ids).
//    5. write one R.java per library package (names from the library's R.txt, values from the final
//       R.txt) into rsrc=DIR, a generated source root; then check that every R field that library
//       classes read exists.
//  test (generate-test-sources): steps 1-2 for test-scope AARs (androidx.test:monitor, ...) into
//       classes=target/test-classes.
//  Both skip all work when no input changed since the last run (work/<mode>.stamp).
//  sources (generate-sources, before main): copies src=DIR to built=DIR, less the files named in
//       skip=FILE (one path a line under src, # comments): the source files not in the build yet.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidResources {
  static final String AAPT_NS = "http://schemas.android.com/aapt";
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    String mode = args[0];
    for (int i = 1; i < args.length; i++) {
      int eq = args[i].indexOf('=');
      opt.put(args[i].substring(0, eq), args[i].substring(eq + 1));
    }
    if (mode.equals("sources")) { copySources(); return; }
    Path work = Paths.get(opt.get("work"));
    Path classes = Paths.get(opt.get("classes"));
    List<Path> aars = readAarList(Paths.get(opt.get("aars")));
    Files.createDirectories(work);
    Files.createDirectories(classes);

    // Up-to-date check: skip everything if no input changed since the last successful run.
    String fingerprint = fingerprint(mode, aars);
    Path stamp = work.resolve(mode + ".stamp");
    if (Files.exists(stamp) && Files.readString(stamp).equals(fingerprint) && outputsPresent(mode, work, classes)) {
      System.out.println("[android-resources] " + mode + ": up to date");
      return;
    }

    // Forget what the previous run unpacked (a changed library version must not leave stale classes).
    Path explodeRoot = work.resolve("aar-" + mode);
    deleteTree(explodeRoot);
    Path extractedList = work.resolve(mode + "-extracted.txt");
    if (Files.exists(extractedList)) {
      for (String f : Files.readAllLines(extractedList)) Files.deleteIfExists(classes.resolve(f));
      Files.delete(extractedList);
    }
    List<Lib> libs = new ArrayList<>();
    for (Path aar : aars) libs.add(explode(aar, explodeRoot));
    Set<String> extracted = new TreeSet<>();
    for (Lib lib : libs) extractClasses(lib, classes, extracted);
    Files.write(extractedList, extracted);
    long n = extracted.stream().filter(s -> s.endsWith(".class")).count();
    System.out.println("[android-resources] " + mode + ": " + libs.size() + " AARs, " + n + " classes into " + classes);

    if (mode.equals("main")) {
      Path resRoot = work.resolve("res");
      deleteTree(resRoot);
      List<Path> libRes = new ArrayList<>();
      for (Lib lib : dependentsFirst(libs)) {
        if (lib.res != null) {
          if (isAapt2()) { libRes.add(lib.res); continue; }
          Path out = resRoot.resolve(lib.name);
          sanitizeResDir(lib.res, out);
          libRes.add(out);
        }
      }
      Path appRes = Paths.get(opt.get("res"));
      Path appIds = resRoot.resolve("_app_ids");
      writeAppIds(appRes, appIds);
      Map<String, String> symbols = runAapt(work, appRes, appIds, libRes);
      Map<String, Map<String, Set<String>>> written = writeLibraryRClasses(libs, symbols, Paths.get(opt.get("rsrc")));
      checkLibraryRReferences(libs, written);
    }
    Files.writeString(stamp, fingerprint);
  }

  static void copySources() throws IOException {
    Path src = Paths.get(opt.get("src")), built = Paths.get(opt.get("built"));
    Set<String> skip = new HashSet<>();
    for (String line : Files.readAllLines(Paths.get(opt.get("skip")))) {
      line = line.replaceAll("#.*", "").trim();
      if (!line.isEmpty()) skip.add(line);
    }
    Set<String> keep = new HashSet<>();
    int skipped = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
        if (skip.contains(rel)) { skipped++; continue; }
        keep.add(rel);
        Path out = built.resolve(rel);
        if (Files.exists(out) && Files.size(out) == Files.size(f)
            && Files.getLastModifiedTime(out).equals(Files.getLastModifiedTime(f))) continue;
        Files.createDirectories(out.getParent());
        Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
      }
    }
    if (Files.isDirectory(built)) {
      try (Stream<Path> s = Files.walk(built)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
          if (!keep.contains(built.relativize(f).toString().replace(File.separatorChar, '/'))) Files.delete(f);
      }
    }
    System.out.println("[android-resources] sources: " + keep.size() + " files into " + built + ", " + skipped + " not built yet (" + opt.get("skip") + ")");
  }

  static boolean outputsPresent(String mode, Path work, Path classes) throws IOException {
    Path list = work.resolve(mode + "-extracted.txt");
    if (!Files.exists(list)) return false;
    for (String f : Files.readAllLines(list)) if (!Files.exists(classes.resolve(f))) return false;
    return mode.equals("test") || (Files.exists(Paths.get(opt.get("apk"))) && Files.isDirectory(Paths.get(opt.get("rsrc"))));
  }

  // ---------------------------------------------------------------------------------------------
  static class Lib {
    String name, group, artifact; Path aar, dir, res, rTxt; String pkg;
  }

  // Resource precedence: a library must win over the libraries it depends on (Gradle's rule). Maven's
  // resolution order does not guarantee that, so sort with the <dependencies> of each AAR's own POM
  // (next to the .aar in the local repository): dependents first, otherwise in Maven's order.
  static List<Lib> dependentsFirst(List<Lib> libs) throws Exception {
    Map<String, Lib> byKey = new LinkedHashMap<>();
    for (Lib l : libs) byKey.put(l.group + ":" + l.artifact, l);
    Map<Lib, Set<Lib>> deps = new HashMap<>();
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    for (Lib l : libs) {
      Set<Lib> d = new HashSet<>();
      Path pom = l.aar.resolveSibling(l.aar.getFileName().toString().replaceAll("\\.aar$", ".pom"));
      if (Files.exists(pom)) {
        Document doc = dbf.newDocumentBuilder().parse(pom.toFile());
        NodeList list = doc.getElementsByTagName("dependency");
        for (int i = 0; i < list.getLength(); i++) {
          Element e = (Element) list.item(i);
          if (e.getParentNode() == null || !"dependencies".equals(e.getParentNode().getNodeName())
              || !"project".equals(e.getParentNode().getParentNode().getNodeName())) continue;
          Lib t = byKey.get(text(e, "groupId") + ":" + text(e, "artifactId"));
          if (t != null && t != l) d.add(t);
        }
      }
      deps.put(l, d);
    }
    List<Lib> out = new ArrayList<>(), left = new ArrayList<>(libs);
    while (!left.isEmpty()) {
      Lib pick = null;
      for (Lib c : left) {
        boolean neededByRemaining = false;
        for (Lib o : left) if (o != c && deps.get(o).contains(c)) { neededByRemaining = true; break; }
        if (!neededByRemaining) { pick = c; break; }
      }
      if (pick == null) pick = left.get(0);   // dependency cycle: keep Maven's order
      out.add(pick);
      left.remove(pick);
    }
    return out;
  }

  static String text(Element parent, String tag) {
    NodeList l = parent.getElementsByTagName(tag);
    return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
  }

  static List<Path> readAarList(Path list) throws IOException {
    if (!Files.exists(list)) return List.of();
    String s = Files.readString(list).trim();
    if (s.isEmpty()) return List.of();
    List<Path> out = new ArrayList<>();
    for (String p : s.split(File.pathSeparator)) if (p.endsWith(".aar")) out.add(Paths.get(p));
    return out;
  }

  static String fingerprint(String mode, List<Path> aars) throws IOException {
    StringBuilder sb = new StringBuilder(mode).append('\n');
    for (Path a : aars) sb.append(a).append(' ').append(Files.getLastModifiedTime(a).toMillis()).append('\n');
    for (String k : new TreeSet<>(opt.keySet())) sb.append(k).append('=').append(opt.get(k)).append('\n');
    for (String k : List.of("res", "manifest", "assets", "skip")) {
      if (!opt.containsKey(k)) continue;
      Path p = Paths.get(opt.get(k));
      if (!Files.exists(p)) continue;
      try (Stream<Path> s = Files.walk(p)) {
        for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
          sb.append(f).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append(' ').append(Files.size(f)).append('\n');
      }
    }
    // the tool itself
    sb.append(Files.getLastModifiedTime(Paths.get(opt.get("self"))).toMillis());
    return sb.toString();
  }

  static Lib explode(Path aar, Path root) throws IOException {
    Lib lib = new Lib();
    // ~/.m2/repository/<group path>/<artifactId>/<version>/<artifactId>-<version>.aar -> group.artifactId-version
    Path versionDir = aar.getParent(), artifactDir = versionDir.getParent();
    String group = "";
    Path repo = Paths.get(System.getProperty("user.home"), ".m2", "repository");
    if (opt.containsKey("repo")) repo = Paths.get(opt.get("repo"));
    if (artifactDir.getParent().startsWith(repo))
      group = repo.relativize(artifactDir.getParent()).toString().replace(File.separatorChar, '.') + ".";
    lib.aar = aar;
    lib.artifact = artifactDir.getFileName().toString();
    lib.group = group.isEmpty() ? "" : group.substring(0, group.length() - 1);
    lib.name = group + aar.getFileName().toString().replaceAll("\\.aar$", "");
    lib.dir = root.resolve(lib.name);
    deleteTree(lib.dir);
    unzip(aar, lib.dir, null);
    Path res = lib.dir.resolve("res");
    if (Files.isDirectory(res)) {
      try (Stream<Path> s = Files.walk(res)) {
        if (s.anyMatch(Files::isRegularFile)) lib.res = res;
      }
    }
    Path manifest = lib.dir.resolve("AndroidManifest.xml");
    if (Files.exists(manifest)) {
      Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
      if (m.find()) lib.pkg = m.group(1);
    }
    Path r = lib.dir.resolve("R.txt");
    if (Files.exists(r) && Files.size(r) > 0) lib.rTxt = r;
    return lib;
  }

  static void extractClasses(Lib lib, Path classes, Set<String> extracted) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(lib.dir.resolve("classes.jar"))) jars.add(lib.dir.resolve("classes.jar"));
    Path libs = lib.dir.resolve("libs");
    if (Files.isDirectory(libs)) {
      try (Stream<Path> s = Files.list(libs)) {
        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
      }
    }
    for (Path jar : jars) {
      unzip(jar, classes, name -> {
        boolean ok = !name.endsWith("module-info.class") && !name.equals("META-INF/MANIFEST.MF")
            && !name.startsWith("META-INF/versions/");
        if (ok) extracted.add(name);
        return ok;
      });
    }
  }

  interface NameFilter { boolean accept(String name); }

  static int unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    int classes = 0;
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        String name = e.getName();
        if (filter != null && !filter.accept(name)) continue;
        Path out = dest.resolve(name).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + name + " in " + zip);
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        if (name.endsWith(".class")) classes++;
      }
    }
    return classes;
  }

  // ---------------------------------------------------------------------------------------------
  // aapt v1 cannot read some things that aapt2 accepts in AAR resources. Rewrite them:
  //  * <id name="x"/>                      -> <item type="id" name="x"/>
  //  * <attr name="android:x" format="..."> inside a declare-styleable: drop format (aapt v1 takes it
  //    as a second definition of a framework attribute: "Attribute android:x has already been defined")
  //  * <aapt:attr name="android:drawable"> inline resources -> separate files (what aapt2 does)
  //  * @id/x used before @+id/x (forward references): every @+id/x of the library is declared in a
  //    generated values/aapt1_ids.xml
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
  static final Pattern VALUES_ID = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");

  static void sanitizeResDir(Path src, Path out) throws Exception {
    Set<String> plusIds = new TreeSet<>();
    Set<String> declaredIds = new HashSet<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    for (Path f : files) {
      Path rel = src.relativize(f);
      Path dst = out.resolve(rel.toString());
      Files.createDirectories(dst.getParent());
      String dirName = rel.getName(0).toString();
      if (!f.toString().endsWith(".xml")) { Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
      String text = Files.readString(f, StandardCharsets.UTF_8);
      if (dirName.startsWith("values")) {
        text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
        text = stripAndroidAttrFormats(text);
        Matcher m = VALUES_ID.matcher(text);
        while (m.find()) declaredIds.add(m.group(1) != null ? m.group(1) : m.group(2));
        Files.writeString(dst, text, StandardCharsets.UTF_8);
      } else {
        Matcher m = PLUS_ID.matcher(text);
        while (m.find()) plusIds.add(m.group(1));
        if (text.contains(AAPT_NS)) {
          extractInlineResources(f, dst, text);
        } else {
          Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    plusIds.removeAll(declaredIds);
    if (!plusIds.isEmpty()) writeIds(out.resolve("values").resolve("aapt1_ids.xml"), plusIds);
  }

  static String stripAndroidAttrFormats(String text) {
    Matcher m = Pattern.compile("<attr\\b[^>]*>").matcher(text);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String tag = m.group();
      if (tag.matches("(?s).*\\bname=\"android:[^\"]+\".*")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
      m.appendReplacement(sb, Matcher.quoteReplacement(tag));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  static void writeIds(Path file, Collection<String> ids) throws IOException {
    Files.createDirectories(file.getParent());
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    Files.writeString(file, sb.toString(), StandardCharsets.UTF_8);
  }

  // <aapt:attr name="android:drawable"><vector .../></aapt:attr> under element E becomes
  // res/<same dir>/<file>__aapt<N>.xml holding <vector .../>, and E gets android:drawable="@<type>/<file>__aapt<N>".
  static void extractInlineResources(Path srcFile, Path dstFile, String text) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    String base = dstFile.getFileName().toString().replaceAll("\\.xml$", "");
    String dirName = dstFile.getParent().getFileName().toString();
    String type = dirName.contains("-") ? dirName.substring(0, dirName.indexOf('-')) : dirName;
    int[] counter = {0};
    extractInline(doc, doc.getDocumentElement(), dstFile.getParent(), base, type, counter);
    write(doc, dstFile);
  }

  static void extractInline(Document doc, Element root, Path dir, String base, String type, int[] counter) throws Exception {
    NodeList all = root.getElementsByTagNameNS(AAPT_NS, "attr");
    List<Element> inl = new ArrayList<>();
    for (int i = 0; i < all.getLength(); i++) inl.add((Element) all.item(i));
    for (Element a : inl) {
      if (a.getParentNode() == null) continue;
      Element parent = (Element) a.getParentNode();
      Element child = null;
      for (Node c = a.getFirstChild(); c != null; c = c.getNextSibling())
        if (c instanceof Element) { child = (Element) c; break; }
      parent.removeChild(a);
      if (child == null) continue;
      String resName = base + "__aapt" + (counter[0]++);
      Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      nd.setXmlStandalone(true);
      Element copy = (Element) nd.importNode(child, true);
      nd.appendChild(copy);
      // carry the namespace declarations of the original root
      NamedNodeMap attrs = doc.getDocumentElement().getAttributes();
      for (int i = 0; i < attrs.getLength(); i++) {
        Attr at = (Attr) attrs.item(i);
        if (at.getName().startsWith("xmlns:") && !copy.hasAttribute(at.getName()))
          copy.setAttributeNS("http://www.w3.org/2000/xmlns/", at.getName(), at.getValue());
      }
      write(nd, dir.resolve(resName + ".xml"));
      String attrName = a.getAttribute("name");  // e.g. android:drawable
      String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
      String local = attrName.contains(":") ? attrName.substring(attrName.indexOf(':') + 1) : attrName;
      String ns = prefix == null ? null : root.lookupNamespaceURI(prefix);
      if (ns == null && "android".equals(prefix)) ns = "http://schemas.android.com/apk/res/android";
      parent.setAttributeNS(ns, attrName, "@" + type + "/" + resName);
    }
  }

  static void write(Document doc, Path file) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
    Files.createDirectories(file.getParent());
    try (OutputStream os = Files.newOutputStream(file)) {
      t.transform(new DOMSource(doc), new StreamResult(os));
    }
  }

  // ids of the app: every @+id/x in its XML files, and every <public type="id"> (aapt v1 refuses a
  // public id that no values file defines, and refuses @id/x before the @+id/x that creates it)
  static void writeAppIds(Path appRes, Path out) throws IOException {
    deleteTree(out);
    Set<String> ids = new TreeSet<>();
    Set<String> declared = new HashSet<>();
    Pattern publicId = Pattern.compile("<public\\s+[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<public\\s+[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");
    try (Stream<Path> s = Files.walk(appRes)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String text = Files.readString(f, StandardCharsets.UTF_8);
        Matcher m = PLUS_ID.matcher(text);
        while (m.find()) ids.add(m.group(1));
        m = publicId.matcher(text);
        while (m.find()) ids.add(m.group(1) != null ? m.group(1) : m.group(2));
        m = VALUES_ID.matcher(text);
        while (m.find()) declared.add(m.group(1) != null ? m.group(1) : m.group(2));
      }
    }
    ids.removeAll(declared);
    writeIds(out.resolve("values").resolve("aapt1_ids.xml"), ids);
  }

  // ---------------------------------------------------------------------------------------------
  static boolean isAapt2() {
    return Paths.get(opt.getOrDefault("aapt", "aapt")).getFileName().toString().startsWith("aapt2");
  }

  static void run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(String.join(" ", cmd));
      System.err.println(output);
      throw new RuntimeException(cmd.get(0) + " failed with exit code " + rc);
    }
  }

  // appRes, appIds and libRes are in priority order: earlier wins.
  static Map<String, String> runAapt(Path work, Path appRes, Path appIds, List<Path> libRes) throws Exception {
    Path apk = Paths.get(opt.get("apk"));
    Path scratch = work.resolve("aapt-scratch");
    deleteTree(scratch);
    Files.createDirectories(scratch);
    Files.createDirectories(apk.getParent());
    String aapt = opt.getOrDefault("aapt", "aapt");
    boolean hasAssets = opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")));
    List<String> cmd;
    List<String> log = new ArrayList<>();
    if (!isAapt2()) {
      cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
          "-M", opt.get("manifest"), "-I", opt.get("framework")));
      cmd.addAll(List.of("-S", appRes.toString(), "-S", appIds.toString()));
      for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
      if (hasAssets) cmd.addAll(List.of("-A", opt.get("assets")));
      cmd.addAll(List.of("-F", apk.toString(), "-J", scratch.toString(), "--output-text-symbols", work.toString()));
    } else {
      // aapt2: compile every res dir to a .flat archive, then link them as overlays, lowest priority first.
      Path flat = work.resolve("flat");
      deleteTree(flat);
      Files.createDirectories(flat);
      List<Path> units = new ArrayList<>();
      List<Path> dirs = new ArrayList<>(libRes);
      Collections.reverse(dirs);             // lowest priority first
      dirs.add(appIds);
      dirs.add(appRes);
      for (Path d : dirs) {
        String unit = d.equals(appRes) ? "app" : d.equals(appIds) ? "app-ids" : d.getParent().getFileName().toString();
        Path z = flat.resolve(String.format("%03d-%s.zip", units.size(), unit));
        List<String> c = new ArrayList<>(List.of(aapt, "compile", "--dir", d.toString(), "-o", z.toString()));
        if (!d.equals(appRes) && !d.equals(appIds)) c.add("--legacy");
        log.add(String.join(" ", c));
        run(c);
        units.add(z);
      }
      cmd = new ArrayList<>(List.of(aapt, "link", "-o", apk.toString(), "-I", opt.get("framework"),
          "--manifest", opt.get("manifest"), "--auto-add-overlay", "--no-version-vectors",
          "--java", scratch.toString(), "--output-text-symbols", work.resolve("R.txt").toString()));
      if (hasAssets) cmd.addAll(List.of("-A", opt.get("assets")));
      for (Path z : units) cmd.addAll(List.of("-R", z.toString()));
    }
    log.add(String.join(" ", cmd));
    Files.writeString(work.resolve("aapt-command.txt"), String.join("\n", log) + "\n");
    System.out.println("[android-resources] " + Paths.get(aapt).getFileName() + " (" + libRes.size()
        + " library res dirs; full command lines in " + work.resolve("aapt-command.txt") + ")");
    run(cmd);
    Map<String, String> symbols = new LinkedHashMap<>();
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);   // int anim abc_fade_in 0x7f010000 / int[] styleable X { ... }
      if (f.length == 4) symbols.put(f[1] + " " + f[2], f[0] + " " + f[3]);
    }
    return symbols;
  }

  static Map<String, Map<String, Set<String>>> writeLibraryRClasses(List<Lib> libs, Map<String, String> symbols, Path outRoot) throws IOException {
    deleteTree(outRoot);
    String appPkg = null;
    Matcher pm = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Paths.get(opt.get("manifest"))));
    if (pm.find()) appPkg = pm.group(1);
    // package -> type -> names (several AARs may share a package)
    Map<String, Map<String, Set<String>>> byPkg = new TreeMap<>();
    int missing = 0;
    for (Lib lib : libs) {
      if (lib.rTxt == null || lib.pkg == null || lib.pkg.equals(appPkg)) continue;
      // a package whose R the project commits (the app's own R ids) keeps that one
      if (opt.containsKey("built") && Files.exists(Paths.get(opt.get("built"), lib.pkg.replace('.', '/'), "R.java"))) continue;
      Map<String, Set<String>> types = byPkg.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
      for (String line : Files.readAllLines(lib.rTxt)) {
        String[] f = line.split(" ", 4);
        if (f.length < 3) continue;
        if (!symbols.containsKey(f[1] + " " + f[2])) { missing++; continue; }
        types.computeIfAbsent(f[1], k -> new TreeSet<>()).add(f[2]);
      }
    }
    // packages of the app with no committed R (appR=pkg,pkg) get every symbol of the final table
    for (String pkg : opt.getOrDefault("appR", "").split(",")) {
      if (pkg.isBlank()) continue;
      Map<String, Set<String>> types = byPkg.computeIfAbsent(pkg.trim(), k -> new TreeMap<>());
      for (String key : symbols.keySet()) {
        String[] f = key.split(" ");
        types.computeIfAbsent(f[0], k -> new TreeSet<>()).add(f[1]);
      }
    }
    int classes = 0;
    for (Map.Entry<String, Map<String, Set<String>>> e : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder();
      sb.append("/* Generated by build/AndroidResources.java from the library's R.txt and the app's final R.txt. */\n");
      sb.append("package ").append(e.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, Set<String>> t : e.getValue().entrySet()) {
        sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String name : t.getValue()) {
          String v = symbols.get(t.getKey() + " " + name);
          String javaType = v.substring(0, v.indexOf(' ')), value = v.substring(v.indexOf(' ') + 1);
          sb.append("    public static final ").append(javaType).append(' ').append(name).append(" = ").append(value).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = outRoot.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.toString());
      classes++;
    }
    System.out.println("[android-resources] wrote " + classes + " library R classes to " + outRoot
        + (missing > 0 ? " (" + missing + " library symbols not in the final table, left out)" : ""));
    return byPkg;
  }

  // Every field that a library class reads from a library R class must exist in the generated R classes,
  // or the app dies with NoSuchFieldError / NoClassDefFoundError when that code runs. Warn about any.
  static void checkLibraryRReferences(List<Lib> libs, Map<String, Map<String, Set<String>>> written) throws IOException {
    Set<String> libPkgs = new HashSet<>();
    for (Lib lib : libs) if (lib.pkg != null) libPkgs.add(lib.pkg.replace('.', '/'));
    List<String> problems = new ArrayList<>();
    int checked = 0;
    for (Lib lib : libs) {
      Path jar = lib.dir.resolve("classes.jar");
      if (!Files.exists(jar)) continue;
      try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
          if (!e.getName().endsWith(".class")) continue;
          for (String[] ref : rFieldRefs(in.readAllBytes())) {   // {owner, field}
            String owner = ref[0];
            int cut = owner.lastIndexOf("/R$");
            String pkg = owner.substring(0, cut), type = owner.substring(cut + 3);
            if (!libPkgs.contains(pkg)) continue;   // not an R class that the build has to provide
            checked++;
            Map<String, Set<String>> types = written.get(pkg.replace('/', '.'));
            if (types == null || !types.getOrDefault(type, Set.of()).contains(ref[1]))
              problems.add(lib.name + ": " + e.getName() + " reads " + owner.replace('/', '.') + "." + ref[1]);
          }
        }
      }
    }
    if (problems.isEmpty()) {
      System.out.println("[android-resources] all " + checked + " R field reads in library classes resolve");
    } else {
      System.out.println("[android-resources] WARNING: " + problems.size() + " of " + checked
          + " R field reads in library classes do not resolve (NoSuchFieldError if that code runs):");
      problems.stream().limit(20).forEach(s -> System.out.println("  " + s));
    }
  }

  /** Fieldrefs to classes named .../R$type in a class file's constant pool. */
  static List<String[]> rFieldRefs(byte[] b) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    in.readInt(); in.readUnsignedShort(); in.readUnsignedShort();
    int n = in.readUnsignedShort();
    String[] utf = new String[n];
    int[] classIdx = new int[n], natName = new int[n], fieldClass = new int[n], fieldNat = new int[n];
    boolean[] isField = new boolean[n];
    for (int i = 1; i < n; i++) {
      int tag = in.readUnsignedByte();
      switch (tag) {
        case 1: utf[i] = in.readUTF(); break;
        case 3: case 4: in.readInt(); break;
        case 5: case 6: in.readLong(); i++; break;
        case 7: classIdx[i] = in.readUnsignedShort(); break;
        case 8: case 16: case 19: case 20: in.readUnsignedShort(); break;
        case 9: isField[i] = true; fieldClass[i] = in.readUnsignedShort(); fieldNat[i] = in.readUnsignedShort(); break;
        case 10: case 11: case 17: case 18: in.readInt(); break;
        case 12: natName[i] = in.readUnsignedShort(); in.readUnsignedShort(); break;
        case 15: in.readUnsignedByte(); in.readUnsignedShort(); break;
        default: throw new IOException("constant pool tag " + tag);
      }
    }
    List<String[]> out = new ArrayList<>();
    for (int i = 1; i < n; i++) {
      if (!isField[i]) continue;
      String owner = utf[classIdx[fieldClass[i]]];
      if (owner != null && owner.matches(".*/R\\$[a-z]+")) out.add(new String[] {owner, utf[natName[fieldNat[i]]]});
    }
    return out;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
