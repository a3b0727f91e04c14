// Build step run by the pom (antrun, generate-sources): puts the AARs' classes on the class paths,
// makes R with Debian's aapt for the app, the R packages its sources import and each AAR, and writes
// Robolectric's test_config.properties. Arguments: basedir, build directory, framework-res.apk, extra R packages (':'),
// the compile AARs and the test AARs (each a path list, as maven-dependency-plugin builds it).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks each compile AAR and copies its jars' classes into the main class directory, and does
 * the same for test-only AARs into test-classes. It then runs aapt once over the app's res and the
 * res folders of the compile AARs, and writes R sources for the app package and every collected
 * extra package. The test_config.properties file is written last and points at the resources.ap_
 * that aapt has just produced. The steps must run in this order, because the AAR unpacking
 * supplies aapt's res directories and package names.
 */
public class AndroidBuild {
	public static void main(String[] args) throws Exception {
		Path base = Paths.get(args[0]);
		Path target = Paths.get(args[1]);
		List<String> mainAars = split(args[4]);
		List<String> testAars = new ArrayList<>(split(args[5]));
		// AARs that are on both lists are unpacked only as compile AARs, so their classes are not
		// copied a second time into test-classes.
		testAars.removeAll(mainAars);

		List<Path> resDirs = new ArrayList<>();
		Set<String> packages = new LinkedHashSet<>(Arrays.asList(args[3].split(":")));
		for (String aar : mainAars) {
			Path dir = unpack(Paths.get(aar), target.resolve("aars"), target.resolve("classes"));
			if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
			Path rtxt = dir.resolve("R.txt");
			// Only an AAR with a non-empty R.txt adds its manifest package, so an AAR without
			// resources gets no R class.
			if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
		}
		// The resources and packages of test AARs are never passed to aapt.
		for (String aar : testAars) unpack(Paths.get(aar), target.resolve("aars"), target.resolve("test-classes"));

		Path manifest = base.resolve("src/main/AndroidManifest.xml");
		Path assets = base.resolve("src/main/assets");
		Path genR = target.resolve("generated-sources/r");
		Files.createDirectories(genR);
		// The app's own res is the first -S, so aapt gives it precedence over the AAR res
		// directories that are added after it.
		List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
				"-M", manifest.toString(), "-I", args[2], "-J", genR.toString(),
				"-F", target.resolve("resources.ap_").toString(), "-S", base.resolve("src/main/res").toString()));
		for (Path res : resDirs) {
			cmd.add("-S");
			cmd.add(res.toString());
		}
		if (Files.isDirectory(assets)) {
			cmd.add("-A");
			cmd.add(assets.toString());
		}
		// The app's R is already generated from the manifest given with -M, so its package is not
		// listed again as an extra package.
		packages.remove(manifestPackage(manifest));
		cmd.add("--extra-packages");
		cmd.add(String.join(":", packages));
		Process aapt = new ProcessBuilder(cmd).inheritIO().start();
		// A failed aapt run stops the build before test_config can point at a missing or stale
		// resources.ap_.
		if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

		Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
		Files.createDirectories(config.getParent());
		Properties props = new Properties();
		// The paths are absolute, so they resolve whatever the tests' working directory is.
		props.setProperty("android_resource_apk", target.resolve("resources.ap_").toAbsolutePath().toString());
		props.setProperty("android_merged_manifest", manifest.toAbsolutePath().toString());
		// This property is set even when the assets directory does not exist, although -A is added
		// only when it does.
		props.setProperty("android_merged_assets", assets.toAbsolutePath().toString());
		props.setProperty("android_custom_package", manifestPackage(manifest));
		try (OutputStream out = Files.newOutputStream(config)) {
			props.store(out, null);
		}
	}

	static List<String> split(String list) {
		List<String> out = new ArrayList<>();
		// The list is split on the platform path separator, and entries that do not end in .aar
		// are dropped, so "a.jar:b.aar" gives [b.aar].
		for (String s : list.split(File.pathSeparator)) if (s.endsWith(".aar")) out.add(s);
		return out;
	}

	static String manifestPackage(Path manifest) throws IOException {
		// A plain regex takes the first package="..." in the file text, whichever element it
		// belongs to.
		Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
		if (!m.find()) throw new IllegalStateException("no package in " + manifest);
		return m.group(1);
	}

	/** Unzips the AAR once, and its classes.jar and libs/*.jar into classes. */
	static Path unpack(Path aar, Path aars, Path classes) throws IOException {
		// The suffix is a hash of the full path, so two AARs with the same file name in different
		// directories get separate folders.
		String name = aar.getFileName().toString().replace(".aar", "") + "-" + Integer.toHexString(aar.toString().hashCode());
		Path dir = aars.resolve(name);
		Path stamp = classes.resolve("META-INF/aars/" + name);
		// The stamp lives under the classes directory, so cleaning classes forces a fresh unpack.
		// It is created only after all jars are extracted, so a run that fails partway repeats the
		// work next time.
		if (Files.exists(stamp)) return dir;
		unzip(Files.newInputStream(aar), dir, false);
		List<Path> jars = new ArrayList<>();
		if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
		if (Files.isDirectory(dir.resolve("libs"))) {
			try (DirectoryStream<Path> libs = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
				for (Path jar : libs) jars.add(jar);
			}
		}
		// When jars contain the same entry, the jar extracted later replaces the earlier file.
		// Their META-INF entries are skipped, so they are not merged into classes.
		for (Path jar : jars) unzip(Files.newInputStream(jar), classes, true);
		Files.createDirectories(stamp.getParent());
		Files.createFile(stamp);
		return dir;
	}

	static void unzip(InputStream in, Path to, boolean skipMetaInf) throws IOException {
		try (ZipInputStream zip = new ZipInputStream(in)) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
				if (e.isDirectory() || (skipMetaInf && e.getName().startsWith("META-INF/"))) continue;
				Path out = to.resolve(e.getName()).normalize();
				// Entries whose normalized path leaves the target directory, such as "../x", are
				// skipped.
				if (!out.startsWith(to)) continue;
				Files.createDirectories(out.getParent());
				// Files.copy reads only the current entry from the zip stream before the loop
				// moves to the next one.
				Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
